/*
 * Maps a contragent to the dirContragent table and acts as the parent of its requisites, bank
 * accounts and contracts. Each of these is a one-to-many collection on the children's
 * ContragentGUID column. The children write that column through their own contragent field, while
 * deleting a contragent cascades to all three collections. Helper lookups pick the default bank
 * and the default contract among rows not marked deleted. fetch forces the requisites, their
 * values and the banks to load. Identity, equality and hashing all go by the GUID.
 */
package dsk.altlombard.directory.entity.model.contragent;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Access(value=AccessType.FIELD)
@Entity
@Table(name="\"dirContragent\"")
public class ContragentEntity extends OrganizationDelBaseEntity 
    implements HasKeyGUID, HasFetch, Serializable {

    private static final long serialVersionUID = 628301158667597672L;
    /**
     * fIb and fGroup default to false and pass through BooleanIntegerPersistenceConverter into
     * non-null columns.
     */
    @Column(name="\"fIB\"", nullable=false)
    @Convert(converter=BooleanIntegerPersistenceConverter.class)
    private boolean fIb = false;
    @Column(name="\"fGroup\"", nullable=false)
    @Convert(converter=BooleanIntegerPersistenceConverter.class)
    private boolean fGroup = false;
    /**
     * Because insertable and updatable are false, saving this collection never writes
     * ContragentGUID; each ContragentRequisiteEntity sets it through its own contragent field. The
     * REMOVE cascade deletes the requisites when the contragent is deleted.
     */
    @JoinColumn(name="\"ContragentGUID\"", insertable = false, updatable = false)
    @OneToMany(cascade = CascadeType.REMOVE)
    private Collection<ContragentRequisiteEntity> requisites = new ArrayList<>();
    /**
     * Banks use the same mapping: each bank's contragent field owns the foreign key, and deleting
     * the contragent deletes its banks.
     */
    @JoinColumn(name="\"ContragentGUID\"", insertable = false, updatable = false)
    @OneToMany(cascade = CascadeType.REMOVE)
    private Collection<ContragentBankEntity> banks = new ArrayList<>();
    /**
     * Contracts follow the same pattern. None of the three collections sets a fetch type, so the
     * JPA default of lazy loading for one-to-many applies.
     */
    @JoinColumn(name="\"ContragentGUID\"", insertable = false, updatable = false)
    @OneToMany(cascade = CascadeType.REMOVE)
    private Collection<ContragentContractEntity> contracts = new ArrayList<>();
    @Column(name="\"GUID\"", length = 36, nullable = false)
    @Id
    private String guid;
    /**
     * A plain string column with no relation mapping; nothing here checks that it refers to an
     * existing row.
     */
    @Column(name="\"ParentGUID\"", length=36)
    private String parentGUID;
    @Column(name="\"Name\"", length = 500, nullable = false)
    private String name;
    @Column(name="\"NameFull\"", length = 500, nullable = false)
    private String nameFull;
    @Column(name="\"INN\"", length = 50)
    private String inn;
    @Column(name="\"KPP\"", length = 50)
    private String kpp;
    @Column(name="\"OGRN\"", length = 50)
    private String ogrn;
    @Column(name="\"OGRNIP\"", length = 50)
    private String ogrnip;
    @Column(name="\"Telephone\"", length = 50)
    private String telephone;
    @Column(name="\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;
    @Column(name = "\"SpecialRegistrationInspection\"", length = 200)
    private String specialRegistrationInspection;
    @Column(name = "\"SpecialRegistrationDate\"", nullable = true)
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    private LocalDate specialRegistrationDate;
    @Column(name = "\"SpecialRegistrationNumber\"", length = 100, nullable = true)
    private String specialRegistrationNumber;
    
    /**
     * Stores the given collection object itself, replacing the old reference rather than copying
     * elements into it.
     */
    public void setBanks(Collection<ContragentBankEntity> banks) {
      this.banks = banks;
    }

    public void setContracts(Collection<ContragentContractEntity> contracts) {
      this.contracts = contracts;
    }

    public void setGroup(boolean fGroup) {
        this.fGroup = fGroup;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setNameFull(String nameFull) {
      this.nameFull = nameFull;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public void setRequisites(Collection<ContragentRequisiteEntity> requisites) {
      this.requisites = requisites;
    }

    public void setSpecialRegistrationDate(LocalDate specialRegistrationDate) {
      this.specialRegistrationDate = specialRegistrationDate;
    }

    public void setSpecialRegistrationInspection(String specialRegistrationInspection) {
      this.specialRegistrationInspection = specialRegistrationInspection;
    }

    public void setSpecialRegistrationNumber(String specialRegistrationNumber) {
      this.specialRegistrationNumber = specialRegistrationNumber;
    }
    
    public void setTelephone(String telephone) {
      this.telephone = telephone;
    }

    public void setUserGUID(String userGUID) {
      this.userGUID = userGUID;
    }
    
    public String getParentGUID() {
        return parentGUID;
    }
    
    public String getName() {
        return name;
    }

  public String getNameFull() {
    return nameFull;
  }

    public String getTelephone() {
      return telephone;
  }
    
    public ContragentEntity() {
    }
  
  /**
   * Copies every scalar field and builds a new ArrayList for each collection. Adding to or
   * removing from the copy's lists leaves the source's lists unchanged, but the elements are the
   * same entity objects.
   */
  public ContragentEntity(ContragentEntity contragentEntity) {
    this.guid               = contragentEntity.getGUID();
    this.parentGUID         = contragentEntity.getParentGUID();
    this.name               = contragentEntity.getName();
    this.nameFull           = contragentEntity.getNameFull();
    this.inn                = contragentEntity.getINN();
    this.kpp                = contragentEntity.getKPP();
    this.ogrn               = contragentEntity.getOGRN();
    this.ogrnip             = contragentEntity.getOGRNIP();
    this.telephone          = contragentEntity.getTelephone();
    this.fIb                = contragentEntity.isIB();
    this.fGroup             = contragentEntity.isGroup();
    this.userGUID           = contragentEntity.getUserGUID();
    this.specialRegistrationInspection = contragentEntity
        .getSpecialRegistrationInspection();
    this.specialRegistrationDate = contragentEntity.getSpecialRegistrationDate();
    this.specialRegistrationNumber = contragentEntity.getSpecialRegistrationNumber();
    this.requisites         = new ArrayList<>(contragentEntity.getRequisites());
    this.banks              = new ArrayList<>(contragentEntity.getBanks());
    this.contracts          = new ArrayList<>(contragentEntity.getContracts());
  }
  
  public boolean isGroup() {
      return fGroup;
    }

    public String getUserGUID() {
      return userGUID;
    }

  public String getSpecialRegistrationInspection() {
    return specialRegistrationInspection;
  }

  public LocalDate getSpecialRegistrationDate() {
    return specialRegistrationDate;
  }

  public String getSpecialRegistrationNumber() {
    return specialRegistrationNumber;
  }
  
  public Collection<ContragentRequisiteEntity> getRequisites() {
    return requisites;
  }

  public Collection<ContragentBankEntity> getBanks() {
    return banks;
  }

  public Collection<ContragentContractEntity> getContracts() {
    return contracts;
  }
  
    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getINN() {
        return inn;
    }

    public void setINN(String inn) {
        this.inn = inn;
    }

    public String getKPP() {
        return kpp;
    }

    public void setKPP(String kpp) {
        this.kpp = kpp;
    }

    public String getOGRN() {
        return ogrn;
    }

    public void setOGRN(String ogrn) {
        this.ogrn = ogrn;
    }

    public String getOGRNIP() {
        return ogrnip;
    }

    public void setOGRNIP(String ogrnip) {
        this.ogrnip = ogrnip;
    }

    public boolean isIB() {
        return fIb;
    }

    public void setIB(boolean fIb) {
        this.fIb = fIb;
    }
    
  /**
   * Scans banks in collection order and returns the first one that is flagged default and not
   * marked deleted. For example, with [A default but marked deleted, B default, C default] it
   * returns B; when no bank qualifies it returns null.
   */
  public ContragentBankEntity getBankDefault() {
    for (ContragentBankEntity contragentBank: getBanks()) {
      if (!contragentBank.isMarkDelete() && contragentBank.isDefault())
        return contragentBank;
    }
    return null;
  }

  /**
   * Applies the same rule to contracts: the first non-deleted default contract in iteration order,
   * or null when none qualifies.
   */
  public ContragentContractEntity getContractDefault() {
    for (ContragentContractEntity contragentContr: getContracts()) {
      if (!contragentContr.isMarkDelete() && contragentContr.isDefault())
        return contragentContr;
    }
    return null;
  }
  
  @Override
  public Object getEntityKey() {
    return guid;
  }

  @Override
  public <T> T fetch() {
    // Each requisite's fetch touches its own values, so this loads two levels, the requisites and
    // then their values.
    for (ContragentRequisiteEntity requisite: getRequisites())
      requisite.fetch();
    
    // touching the collection forces the lazy banks to load
    banks.size();
    // Contracts are not touched here and keep whatever load state they had; the result is this
    // instance cast to the caller's type.
    return (T) this;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContragentEntity )) return false;

      ContragentEntity that = (ContragentEntity) o;

      // Calls equals on this instance's GUID, so the GUID must be set before instances are
      // compared or put in hashed collections. hashCode below has the same requirement.
      return guid.equals(that.guid);

  }

  @Override
  public int hashCode() {
    return guid.hashCode();
  }

  @Override
  public Collection getEntityForDeleting() {
    // Returns the requisites collection this entity holds, not a copy; banks and contracts are not
    // included.
    return requisites;
  }
}
