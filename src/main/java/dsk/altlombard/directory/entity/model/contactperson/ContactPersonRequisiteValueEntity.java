/*
 * JPA entity for one value of a contact person requisite, stored in dirContactPersonRequisiteValue
 * with a CommonRequisiteValue name and an optional text value and description. Each row can point
 * to both a contact person and a requisite. The ContactPersonRequisiteGUID column written here is
 * the one the requisite entity reads for its non-insertable value collection. setName accepts any
 * RequisiteValue and converts it to this entity's enum, and equals and hashCode use only the GUID.
 */
package dsk.altlombard.directory.entity.model.contactperson;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.common.has.HasRequisiteValue;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

//---------  Сущность Значения реквизита контактного лица ------------------------
@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirContactPersonRequisiteValue\"")
public class ContactPersonRequisiteValueEntity extends OrganizationDelBaseEntity implements  HasRequisiteValue, HasKeyGUID, Serializable{
    private static final long serialVersionUID = 1629559745683904138L;
    
    @Column(name = "\"GUID\"",  length=36, nullable = false)
	@Id
	private String guid;
    
    @Column(name = "\"Name\"", length=1000, nullable = false)
	@Enumerated (EnumType.STRING)
	private CommonRequisiteValue name;
    
    @Column(name = "\"Value\"", length=2000, nullable = true)
   	private String value;
    
    @Column(name = "\"Description\"", length=2000, nullable = true)
   	private String description;

    //--- Контактное лицо -----------
    @ManyToOne
	@JoinColumn(name = "\"ContactPersonGUID\"")
	private ContactPersonEntity contactPerson;
    
    //--- Реквизит контактного лица -----
    @ManyToOne
	@JoinColumn(name = "\"ContactPersonRequisiteGUID\"")
	private ContactPersonRequisiteEntity contactPersonRequisite;
    
    //---  Setters  ---------
    public void setContactPerson(ContactPersonEntity contactPerson) {this.contactPerson = contactPerson;}
    /**
     * Links the value to its requisite. This is the side that fills ContactPersonRequisiteGUID,
     * which the requisite's collection only reads.
     */
    public void setContactPersonRequisite(ContactPersonRequisiteEntity contactPersonRequisite) {this.contactPersonRequisite = contactPersonRequisite;}
    public void setDescription(String description) {this.description = description;}

    
    @Override
	public void setValue(String value) {this.value = value;}
    
    //---  Getters ----------
    @Override
	public CommonRequisiteValue getName() {return name;}

    @Override
	public String getValue() {return value;}
   
    public String getDescription() {return this.description;}
   
    public ContactPersonEntity getContactPerson() {return this.contactPerson;}
    public ContactPersonRequisiteEntity getContactPersonRequisite() {return this.contactPersonRequisite;}
    
  //-- Конструкторы ------------------------
  	public ContactPersonRequisiteValueEntity() {}  
  	
  	/**
  	 * Leaves GUID, description and both links null. The requisite copy constructor builds values
  	 * this way.
  	 */
  	public ContactPersonRequisiteValueEntity(CommonRequisiteValue name, String value) {
  		this.name = name;
  		this.value = value;
  	}
    
    //--- Дополнительная сущность для удаления
	@Override
    public Collection<DelBaseEntity> getEntityForDeleting()
    {
		// Returns null, so no additional entities are supplied for deletion.
		return null;
    }

	//---Ключ (уникальное поле записи)---------------
	@Override
	public String getGUID() {return this.guid;}
	@Override
	public void setGUID(String guid) {this.guid = guid;}
	
	@Override
	public void setName(RequisiteValue nameEmployeeRequisiteValue) {
		// Any other RequisiteValue is mapped by its string form through Enum.valueOf, so a value
		// whose toString is X becomes CommonRequisiteValue.X. A string with no matching constant
		// throws IllegalArgumentException, and a null argument throws NullPointerException.
		if(nameEmployeeRequisiteValue instanceof CommonRequisiteValue){
			this.name = (CommonRequisiteValue)nameEmployeeRequisiteValue;
		}else{
			this.name = CommonRequisiteValue.valueOf(nameEmployeeRequisiteValue.toString());
		}
	}
	@Override
	public Object getEntityKey() {return this.guid;}
	
	@Override
    public String toString() {
        // Returns the raw value, which may be null because the column is nullable.
        return getValue();
    }

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactPersonRequisiteValueEntity)) return false;
        ContactPersonRequisiteValueEntity that = (ContactPersonRequisiteValueEntity) o;
        // Equality rests on the GUID alone and throws NullPointerException if this entity's GUID
        // is unset.
        return guid.equals(that.guid);
    }
	
	@Override
    public int hashCode() {
        return guid.hashCode();
    }
	
	
}
