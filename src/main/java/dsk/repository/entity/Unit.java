/*
 * JPA entity for one row of the quoted "Unit" table: an organisational unit with name, code,
 * number, contacts, a type stored as text and its parent's GUID. The type column is stored as a
 * plain string and turned into a UnitType only when read through getType. The parent link is a
 * bare GUID string, not a mapped relation. Work periods are loaded eagerly through the UnitGUID
 * column that UnitWorkPeriod also maps from its side. Identity in equals and hashCode rests on the
 * GUID alone.
 */
package dsk.repository.entity;

import dsk.repository.entity.flag.FlagAMD;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Структура предприятия.
 */
@Entity
@Table(name = "\"Unit\"")
public class Unit extends FlagAMD implements Serializable
{
    /**
     * Fixed so that serialized Unit instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 5875783260813559988L;
    
    /**
     * Глобальный идентификатор.
     */
    @Id
    @Column(name = "\"GUID\"", length = 40)
    private String guid = "";
    
    /**
     * Наименование.
     */
    @Column(name = "\"Name\"", length = 200, nullable = false)
    private String name = "";

    /**
     * Адрес.
     */
    @Column(name = "\"Address\"", length = 500)
    private String address = ""; 

    /**
     * Описание.
     */
    @Column(name = "\"Description\"", length = 400)
    private String description = "";

    /**
     * Глобальный идентификатор родительской сущности.
     */
    @Column(name = "\"ParentGUID\"", length = 40)
    private String parent_guid = "";
    
    /**
     * Код.
     */
    @Column(name = "\"Code\"", length = 20, nullable = false)
    private String code = "";
    
    /**
     * Номер.
     */
    @Column(name = "\"Number\"", length = 20, nullable = false)
    private String number = "";
    
    /**
     * Префикс номера.
     */
    @Column(name = "\"NumberPrefix\"", length = 10)
    private String numberPrefix = "";
    
    /**
     * Тип. Из перечисления UnitType
     */
    @Column(name = "\"Type\"", length = 40, nullable=false)
    private String type = "filial";
    
    /**
     * Телефон.
     */
    @Column(name = "\"Telephone\"", length = 500)
    private String telephone = "";
    
    /**
     * Электронная почта.
     */
    @Column(name = "\"Email\"", length = 500)
    private String email = "";
    
    /**
     * Рабочие периоды подразделения.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "\"UnitGUID\"")
    private List<UnitWorkPeriod> workPeriods;
    
    /**
     * The GUID is the primary key and defaults to an empty string, so a new Unit has a non-null
     * but blank id until one is set.
     */
    public String getGUID() {
        return guid;
    }
	public void setGUID(String value) {
        this.guid = value;
    }
	
	public String getName() {
        return name;
    }
	public void setName(String value) {
        this.name = value;
    }	
	
	public String getDescription() {
        return description;
    }
	public void setDescription(String value) {
        this.description = value;
    }
	
	/**
	 * The hierarchy is a plain column, not a relation, so getting the parent Unit needs a separate
	 * lookup by this GUID; an empty string is the default.
	 */
	public String getParentGUID() {
        return parent_guid;
    }
	public void setParentGUID(String value) {
        this.parent_guid = value;
    }
	
	public String getCode() {
        return code;
    }
	public void setCode(String value) {
        this.code = value;
    }
	
	public String getNumber() {
        return number;
    }
	public void setNumber(String value) {
        this.number = value;
    }
	
	public String getNumberPrefix() {
        return numberPrefix;
    }
	public void setNumberPrefix(String value) {
        this.numberPrefix = value;
    }
	
    /**
     * Возвращает тип.
     */
	public UnitType getType() {
        // Enum.valueOf matches the stored text exactly and case-sensitively: "filial" gives
        // UnitType.filial, while "Filial" throws IllegalArgumentException and a null type throws
        // NullPointerException.
        return UnitType.valueOf(this.type);
    }
    /**
     * Задаёт тип.
     * @param type Тип. Из перечисления UnitType.
     */
	public void setType(String type) {
        // The string is stored unchecked, so a value that is not a UnitType constant name is saved
        // but makes getType throw later; passing UnitType.division.name() keeps the two in step.
        this.type = type;
    }
	
	/**
	 * The list is not initialised, so it is null until set or loaded; it is fetched eagerly with
	 * the Unit.
	 */
	public List<UnitWorkPeriod> getWorkPeriods() {
        return this.workPeriods;
    }
	public void setWorkPeriods(List<UnitWorkPeriod> workPeriods) {
        this.workPeriods = workPeriods;
    }
	
	public String getAddress() {
		return this.address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getTelephone() {
		return this.telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	
	public String getEmail() {
		return this.email;
	}
	public void setEmail(String email) {
		this.email = email;
	}

    /**
     * Only the GUID is compared and every other field is ignored. Two new Units that both keep the
     * default "" GUID are therefore equal, and a null GUID equals only another null GUID.
     */
    @Override
    public boolean equals(Object o) {
	    if (this == o) return true;
	    if (!(o instanceof Unit)) return false;
        Unit other = (Unit) o;
        return this.guid != null 
        		? this.guid.equals(other.guid) 
        		: other.guid == null;
    }

    /**
     * Matches equals: equal GUIDs give equal hashes, and a null GUID gives 0. Because the GUID is
     * mutable, changing it while the Unit is in a HashSet or used as a map key makes it
     * unreachable there.
     */
    @Override
    public int hashCode() {
        return this.guid != null 
        		? this.guid.hashCode() 
        		: 0;
    }
    
    /**
     * Display text is the name alone, which may be empty or null.
     */
    @Override
    public String toString() {
    	return this.name;
    }
}
