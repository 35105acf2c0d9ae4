/*
 * Maps one row of the quoted "dirContactPerson" table to a JPA entity that links a PersonView to
 * an organization. The organization and deletion columns are inherited from
 * OrganizationDelBaseEntity. With field access, the persistence provider fills the fields
 * directly, and the accessors serve only application code. Identity comes from the guid column
 * alone: getEntityKey, equals and hashCode all read it, so it must be set before the object is
 * compared, hashed or used as a key.
 */
package dsk.altlombard.directory.view.model.contactperson;

import dsk.altlombard.directory.view.model.person.PersonView;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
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
 * Контактное лицо
 *
 */
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirContactPerson\"")
public class ContactPersonView extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {
	private static final long serialVersionUID = -4629963197453366638L;

	/**
	 * Primary key of 36 characters; equals and hashCode dereference it, so a null guid makes them
	 * throw NullPointerException.
	 */
	@Id
	@Column(name = "\"GUID\"", nullable = false, length = 36)
	private String guid;
	@Column(name = "\"Description\"", nullable = true, length = 2000)
	private String description;
	@Column(name = "\"UserGUID\"", nullable = false, length = 36)
	private String userGUID;
	/**
	 * The boolean is written and read through BooleanIntegerPersistenceConverter rather than by
	 * the provider's default boolean mapping.
	 */
	@Convert(converter = BooleanIntegerPersistenceConverter.class)
	@Column(name = "\"fActive\"", nullable = false)
	private boolean fActive;
	/**
	 * Many contact persons can reference one PersonView; the foreign key sits in this table's
	 * non-null PersonGUID column.
	 */
	@JoinColumn(name = "\"PersonGUID\"", nullable = false)
	@ManyToOne
	private PersonView person;
	@Column(name = "\"ContragentGUID\"", length = 36)
	private String contragentGUID;

	public ContactPersonView() {
	}

	/**
	 * Returns null, not an empty collection, so callers must check before iterating.
	 */
	@Override
	public Collection<DelBaseEntity> getEntityForDeleting() {
		return null;
	}

	@Override
	public Object getEntityKey() {
		return guid;
	}

	/**
	 * Returns this instance cast to whatever type the caller asks for; the cast is unchecked, so a
	 * wrong T fails with ClassCastException at the caller's assignment, not here.
	 */
	@Override
	public <T> T fetch() {
		return (T) this;
	}

	public boolean isActive() {
		return fActive;
	}

	public void setActive(boolean fActive) {
		this.fActive = fActive;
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

	public String getContragentGUID() {
		return contragentGUID;
	}

	public void setContragentGUID(String contragentGUID) {
		this.contragentGUID = contragentGUID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// instanceof rejects null and also accepts subclasses, so comparing with null returns
		// false before guid is touched.
		if (!(o instanceof ContactPersonView))
			return false;

		ContactPersonView that = (ContactPersonView) o;

		return guid.equals(that.guid);

	}

	@Override
	public int hashCode() {
		return guid.hashCode();
	}

	@Override
	public String toString() {
		return "ContactPersonView{" +
				"guid='" + guid + '\'' +
				", description='" + description + '\'' +
				", userGUID='" + userGUID + '\'' +
				", fActive=" + fActive +
				", person=" + person +
				'}';
	}
}
