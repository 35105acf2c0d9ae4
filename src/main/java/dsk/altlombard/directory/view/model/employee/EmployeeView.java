/*
 * Maps one row of the quoted "dirEmployee" table to a JPA entity that ties a PersonView to an
 * organization, with active and accountable-person flags. Organization, deletion and audit columns
 * come from OrganizationDelBaseEntity and are read here only through inherited getters, as
 * toString shows. Key, equality and hash all use the guid column, so it must be set first.
 */
package dsk.altlombard.directory.view.model.employee;

import dsk.altlombard.directory.view.model.person.PersonView;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 *
 * Сотрудник организации
 *
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirEmployee\"")
public class EmployeeView extends OrganizationDelBaseEntity implements HasKey, HasFetch, Serializable {
	private static final long serialVersionUID = 7183534978844076555L;
	/**
	 * Primary key of 36 characters; a null value makes equals and hashCode throw
	 * NullPointerException.
	 */
	@Id
	@Column(name = "\"GUID\"", nullable = false, length = 36)
	private String guid;
	@Column(name = "\"Description\"", nullable = true, length = 2000)
	private String description;
	@Column(name = "\"UserGUID\"", nullable = false, length = 36)
	private String userGUID;
	/**
	 * Both flags pass through BooleanIntegerPersistenceConverter between the field and its
	 * non-null column.
	 */
	@Convert(converter = BooleanIntegerPersistenceConverter.class)
	@Column(name = "\"fActive\"", nullable = false)
	private boolean fActive;
	@Convert(converter = BooleanIntegerPersistenceConverter.class)
	@Column(name = "\"fAccountablePerson\"", nullable = false)
	private boolean fAccountablePerson;
	/**
	 * Non-null PersonGUID foreign key; several employees may share one PersonView.
	 */
	@JoinColumn(name = "\"PersonGUID\"", nullable = false)
	@ManyToOne
	private PersonView person;

	public EmployeeView() {
	}

	public boolean isActive() {
		return fActive;
	}

	public void setActive(boolean fActive) {
		this.fActive = fActive;
	}

	public boolean isAccountablePerson() {
		return fAccountablePerson;
	}

	public void setAccountablePerson(boolean fAccountablePerson) {
		this.fAccountablePerson = fAccountablePerson;
	}
	/**
	 * Gives callers null, not an empty collection, so they must null-check before iterating.
	 */
	@Override
	public Collection<DelBaseEntity> getEntityForDeleting() {
		return null;
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public PersonView getPerson() {
		return person;
	}

	public void setPerson(PersonView person) {
		this.person = person;
	}

	@Override
	public Object getEntityKey() {
		return guid;
	}

	/**
	 * Casts this to the caller's chosen T without a check; a wrong T surfaces as
	 * ClassCastException at the call site.
	 */
	@Override
	public <T> T fetch() {
		return (T) this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// instanceof rejects null and accepts subclasses, so objects of different subclasses with
		// the same guid compare equal.
		if (!(o instanceof EmployeeView))
			return false;

		EmployeeView that = (EmployeeView) o;

		return guid.equals(that.guid);
	}

	@Override
	public int hashCode() {
		return guid.hashCode();
	}

	/**
	 * Besides its own fields, appends the inherited organization, deletion and audit values
	 * through the superclass getters.
	 */
	@Override
	public String toString() {
		return "EmployeeView{" +
				"guid='" + guid + '\'' +
				", description='" + description + '\'' +
				", userGUID='" + userGUID + '\'' +
				", fActive=" + fActive +
				", person=" + person +
				", organizationGUID=" + getOrganizationGUID() +
				", fDelete=" + isDelete() +
				", fDeleted=" + isDeleted() +
				", userGUIDDelete=" + getUserGUIDDelete() +
				", DateCreateRow=" + getDateCreate() +
				", DateModifRow=" + getDateModify() +
				", UserGUIDCreate=" + getUserGUIDCreate() +
				", UserGUIDModify=" + getUserGUIDModify() +
				'}';
	}
}
