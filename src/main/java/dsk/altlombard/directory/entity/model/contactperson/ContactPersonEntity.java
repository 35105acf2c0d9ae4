/*
 * JPA entity for a contact person row in dirContactPerson, keyed by a GUID string and scoped to an
 * organization through its base class. Each contact person must reference a person and may
 * reference a contragent. It owns a collection of requisites that are deleted along with it. fetch
 * walks the requisites so that they and their values get loaded, and equals and hashCode rely only
 * on the GUID.
 */
package dsk.altlombard.directory.entity.model.contactperson;

import dsk.altlombard.directory.entity.model.contragent.ContragentEntity;
import dsk.altlombard.directory.entity.model.person.PersonEntity;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

//-------------- Сущность контактного лица ----------------------------------------
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirContactPerson\"")
public class ContactPersonEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable{
	private static final long serialVersionUID = 5912862659120095073L;

	/**
	 * Primary key. equals and hashCode dereference it, so it must be set before the entity is
	 * compared or placed in a hash-based collection.
	 */
	@Column(name = "\"GUID\"",  length=36, nullable = false)
	@Id
	private String guid;
	
	//--- Родитель ------
   	@Column(name = "\"ParentGUID\"", length=36, nullable = true )
   	private String parentGUID;
   	
   	@Column(name = "\"Name\"", nullable = true, length=200)
    private String name;
   	
   	@Column(name = "\"Telephone\"", nullable = true, length=200)
   	 private String telephone;
   	
   	//----- Дополнительное описание  --------
   	@Column(name = "\"Description\"", length=2000, nullable = true)
	private String description;
	
	@Column(name = "\"UserGUID\"", length=36, nullable = false)
	private String userGUID;
	
	/**
	 * Boolean flag stored as an integer through the converter; false on a new instance.
	 */
	@Column(name = "\"fGroup\"", nullable = false)
	@Convert(converter = BooleanIntegerPersistenceConverter.class)
	private boolean fGroup = Boolean.FALSE;
	
	//----- Активен (обязательный) ---------------------
	@Column(name = "\"fActive\"", nullable = false)
	@Convert(converter = BooleanIntegerPersistenceConverter.class)
	private boolean fActive;
	
	//------ ФЛ -----------------------------------------------------------
	@ManyToOne
	@JoinColumn(name = "\"PersonGUID\"", nullable = false)
	private PersonEntity person;
	
	//------- Контрагент -------------------------------------------------
	@ManyToOne
	@JoinColumn(name = "\"ContragentGUID\"", nullable = true)
	private ContragentEntity contragent;
	
	// --- Реквизиты ---
	@OneToMany(cascade = CascadeType.REMOVE)
	@JoinColumn(name = "\"ContactPersonGUID\"", updatable = false, insertable = false)
	private Collection<ContactPersonRequisiteEntity> requisites = new ArrayList<ContactPersonRequisiteEntity>();
	
	//-- Setters
	public void setActive(boolean fActive) {this.fActive = fActive;}
	public void setContragent(ContragentEntity contragent) {this.contragent = contragent;}
	public void setDescription(String description) {this.description = description;}
	public void setGroup(boolean fGroup) {this.fGroup = fGroup;}
	public void setName(String name) { this.name = name;}
	public void setParentGUID(String parentGUID) {this.parentGUID = parentGUID;}
	public void setPerson(PersonEntity person) {this.person = person;}
	/**
	 * Replaces the whole collection. The join column is neither insertable nor updatable from this
	 * side, so the link in the database is written through each requisite's own contactperson
	 * field.
	 */
	public void setRequisites(Collection<ContactPersonRequisiteEntity> requisites) {this.requisites = requisites;}
	public void setTelephone(String telephone) {this.telephone = telephone;}
	public void setUserGUID(String userGUID) {this.userGUID = userGUID;}
	
	//-- Getters
	public String getParentGUID() {return this.parentGUID;}
	public String getName() {return this.name;}
	public String getTelephone() {return this.telephone;}
	public String getDescription() {return this.description;}
	public String getUserGUID() {return this.userGUID;}
	public boolean isGroup() {return this.fGroup;}
	public boolean isActive() {return this.fActive;}
	public PersonEntity getPerson() {return this.person;}
	public ContragentEntity getContragent() {return this.contragent;}
	public Collection<ContactPersonRequisiteEntity> getRequisites() {return this.requisites;}


	/**
	 * Returns null, so no additional entities are supplied for deletion alongside this one.
	 */
	@Override
    public Collection<DelBaseEntity> getEntityForDeleting(){
        return null;
    }
	
	@Override
	public String getGUID() {return guid;}

	@Override
	public void setGUID(String guid) {this.guid = guid;
	}

	@Override
	public Object getEntityKey() {return this.guid;}

	//--Подтянуть дочерние реквизиты
	@SuppressWarnings("unchecked")
	@Override
	public <T> T fetch() {
		// Iterating the collection initializes it, and each requisite's fetch then touches its
		// values, so two levels of lazily loaded children are read.
		for (ContactPersonRequisiteEntity requisite : getRequisites()) {requisite.fetch();}
		// Returns this entity cast to whatever type the caller expects. A mismatched target type
		// fails with ClassCastException at the call site.
		return (T) this;
	}

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactPersonEntity)) return false;
        ContactPersonEntity that = (ContactPersonEntity) o;
        // Any object of this class or a subclass with the same GUID is equal, whatever its other
        // fields hold.
        return guid.equals(that.guid);
    }
	
	@Override
    public int hashCode() {
        return guid.hashCode();
    }

}
