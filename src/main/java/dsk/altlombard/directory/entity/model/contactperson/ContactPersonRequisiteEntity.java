/*
 * JPA entity for one requisite of a contact person, stored in dirContactPersonRequisite. It holds
 * an EmployeeRequisite kind, a text value, a timestamp, and an optional description and
 * registrator. It belongs to a contact person through the ContactPersonGUID column and owns a
 * collection of requisite values that are removed with it. Besides the no-argument constructor JPA
 * needs, there is a constructor from kind and value and a copy constructor that rebuilds the value
 * entities. Identity for equals and hashCode is the GUID alone.
 */
package dsk.altlombard.directory.entity.model.contactperson;

import dsk.altlombard.directory.common.enums.EmployeeRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

//------ Сущность Реквизита контактного лица  -------------------------------
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirContactPersonRequisite\"")
public class ContactPersonRequisiteEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable {
	private static final long serialVersionUID = 931481354157652427L;
	
	@Column(name = "\"GUID\"",  length=36, nullable = false)
	@Id
	private String guid;
	
	@Column(name = "\"UserGUID\"", length=36, nullable = false)
	private String userGUID;

	//--- Значения реквизита ---
	@OneToMany(cascade = CascadeType.REMOVE)
	@JoinColumn(name = "\"ContactPersonRequisiteGUID\"", updatable = false, insertable = false)
	private Collection<ContactPersonRequisiteValueEntity> requisiteValues = new ArrayList<ContactPersonRequisiteValueEntity>();
	
	/**
	 * The enum constant is stored by its name, so renaming a constant leaves existing rows holding
	 * a name that no longer maps.
	 */
	@Column(name = "\"Name\"", length=1000, nullable = false)
	@Enumerated (EnumType.STRING)
	private EmployeeRequisite name;
	
    @Column(name = "\"Value\"", length=2000, nullable = false)
	private String value;
    
    /**
     * The converter turns LocalDateTime into a timestamp column, and the column is declared not
     * nullable.
     */
    @Column(name = "\"Date\"", nullable = false)
	@Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)	
	private LocalDateTime date;
    
    @Column(name = "\"Description\"", length=2000, nullable = true)
	private String description;
    
    @Column(name = "\"Registrator\"", length=2000, nullable = true)
	private String registrator;
    
    //------- Контактное лицо ----------------------
    @ManyToOne
	@JoinColumn(name = "\"ContactPersonGUID\"", nullable = false)
	private ContactPersonEntity contactperson;
    
    //-- Setters
    public void setContactperson(ContactPersonEntity contactperson) {this.contactperson = contactperson;}
    public void setDate(LocalDateTime date) {this.date = date;}
    public void setDescription(String description) {this.description = description;}
    public void setName(EmployeeRequisite nameEmployeeRequisite) {this.name = nameEmployeeRequisite;}
    public void setRegistrator(String registrator) {this.registrator = registrator;}
    public void setRequisiteValues(Collection<ContactPersonRequisiteValueEntity> requisiteValues) {this.requisiteValues = requisiteValues;}
	public void setUserGUID(String userGUID) {this.userGUID = userGUID;}
    public void setValue(String value) {this.value = value;}
    
    //-- Getters 
    public LocalDateTime getDate() {return this.date;}
    public EmployeeRequisite getName() {return this.name;}
    public String getValue() {return this.value;}
    public String getDescription() {return this.description;}    
    public String getRegistrator() {return this.registrator;}
    public String getUserGUID() {return this.userGUID;}
    public ContactPersonEntity getContactperson() {return contactperson;}
    
  //-- Конструкторы ------------------------  
  	public ContactPersonRequisiteEntity(){}  
  	
  	/**
  	 * Sets only kind and value. GUID, user GUID, date, contact person and the other fields stay
  	 * null until assigned.
  	 */
  	public ContactPersonRequisiteEntity(EmployeeRequisite nameEmployeeRequisite, String value) {
  		this.name = nameEmployeeRequisite;
  		this.value = value;
  	}
  	
  	/**
  	 * Copies date, kind, value, description, registrator and the contact person reference, which
  	 * is shared rather than cloned. GUID and user GUID are not copied, so the copy needs a GUID
  	 * before it is compared or hashed.
  	 */
  	public ContactPersonRequisiteEntity(ContactPersonRequisiteEntity contactPersonRequisiteEntity) {
		this.date = contactPersonRequisiteEntity.getDate();
		this.name = contactPersonRequisiteEntity.getName();
		this.value = contactPersonRequisiteEntity.getValue();
		this.description = contactPersonRequisiteEntity.getDescription();
		this.registrator = contactPersonRequisiteEntity.getRegistrator();
		this.contactperson = contactPersonRequisiteEntity.getContactperson();
		
		// Builds a new list instead of reusing the source one, so the copy and the original never
		// share value entities.
		this.requisiteValues = new ArrayList<ContactPersonRequisiteValueEntity>();
		if(!contactPersonRequisiteEntity.getRequisiteValues().isEmpty()) {
			for(ContactPersonRequisiteValueEntity cprve :contactPersonRequisiteEntity.getRequisiteValues()) {
				// Each new value keeps only its name and value, and its GUID, description and both
				// parent links are left null. For example, a source value (X, "123") becomes a
				// fresh entity (X, "123") with no GUID.
				this.requisiteValues.add(new ContactPersonRequisiteValueEntity(cprve.getName(), cprve.getValue()));
			}	
		}
  	}
	  	
    public Collection<ContactPersonRequisiteValueEntity> getRequisiteValues() {return this.requisiteValues;}
  
	@Override
	public Collection<DelBaseEntity> getEntityForDeleting() {return null;}
	@Override
	public String getGUID() {return guid;}
	@Override
	public void setGUID(String guid) {this.guid = guid;}
	@Override
	public Object getEntityKey() {return this.guid;}

	// --Подтянуть дочерние реквизиты ----
	@SuppressWarnings("unchecked")
	@Override
	public <T> T fetch() {
		// Calling size initializes the lazily loaded collection without iterating it; the result
		// is discarded.
		this.getRequisiteValues().size();
		return (T) this;
	}

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactPersonRequisiteEntity)) return false;
        ContactPersonRequisiteEntity that = (ContactPersonRequisiteEntity) o;
        // Throws NullPointerException if this entity's GUID is null.
        return guid.equals(that.guid);
    }
	
	@Override
    public int hashCode() {
        return guid.hashCode();
    }
	
	@Override
	public String toString() {
		// Only the value is printed, so the output never reads the contact person or the lazy
		// value collection.
		return "ContactPersonRequisiteEntity{" + "value='" + getValue() + '\'' + '}';
	}

}
