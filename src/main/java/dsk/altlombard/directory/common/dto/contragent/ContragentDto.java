/*
 * Carries one contragent: inn, kpp, ogrn and ogrnip strings, names, telephone, fIb and group
 * flags, special-registration details, and three child collections of requisites, bank entries and
 * contracts. Plain setters store whatever they receive. The copy constructor instead builds an
 * independent object: it copies scalar and BaseDto fields, then fills fresh ArrayLists with copies
 * made by each child's own copy constructor. ContragentDtos wraps a list of these objects, and
 * ContactPersonDto links to one.
 */
package dsk.altlombard.directory.common.dto.contragent;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

public class ContragentDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 731328387198211256L;

    /**
     * All three collections start empty, so a new object can be iterated without null checks. The
     * collection setters replace them with the caller's collections exactly as given.
     */
    private Collection<ContragentRequisiteDto> requisites = new ArrayList<>();
    private Collection<ContragentBankDto> banks = new ArrayList<>();
    private Collection<ContragentContractDto> contracts = new ArrayList<>();

    private String guid;
    private String parentGUID;
    private String name;
    private String nameFull;
    private String inn;
    private String kpp;
    private String ogrn;
    private String ogrnip;
    private String telephone;
    private boolean fIb;
    private boolean fGroup;
    private String userGUID;
    private String specialRegistrationInspection;
    /**
     * Jackson uses a year-month-day string for this date on both write and read, and the setter
     * repeats the format.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate specialRegistrationDate;
    private String specialRegistrationNumber;

    public void setBanks(Collection<ContragentBankDto> banks) {
        this.banks = banks;
    }

    public void setContracts(Collection<ContragentContractDto> contracts) {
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

    public void setRequisites(Collection<ContragentRequisiteDto> requisites) {
        this.requisites = requisites;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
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

    public ContragentDto() {
        // empty
    }

    /**
     * The scalar fields are Strings, booleans, an Integer and a LocalDate, all immutable, so plain
     * assignment copies them fully.
     */
    public ContragentDto(ContragentDto dto) {
        this.guid = dto.getGUID();
        this.parentGUID = dto.getParentGUID();
        this.name = dto.getName();
        this.nameFull = dto.getNameFull();
        this.inn = dto.getINN();
        this.kpp = dto.getKPP();
        this.ogrn = dto.getOGRN();
        this.ogrnip = dto.getOGRNIP();
        this.telephone = dto.getTelephone();
        this.fIb = dto.isIB();
        this.fGroup = dto.isGroup();
        this.userGUID = dto.getUserGUID();

        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setVersion(dto.getVersion());
        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());

        this.specialRegistrationInspection = dto.getSpecialRegistrationInspection();
        this.specialRegistrationDate = dto.getSpecialRegistrationDate();
        this.specialRegistrationNumber = dto.getSpecialRegistrationNumber();

        // Each source collection must be non-null, because isEmpty is called on it. The result is
        // always a new ArrayList, whatever collection type the source used, so adding or removing
        // children on the copy leaves the source unchanged.
        this.requisites = new ArrayList<>();
        if (!dto.getRequisites().isEmpty()) {
            for (ContragentRequisiteDto requisite : dto.getRequisites()) {
                this.requisites.add(new ContragentRequisiteDto(requisite));
            }
        }

        // Every bank entry is duplicated with all of its fields, deletion flags and version. A
        // source with two banks yields two new ContragentBankDto objects in the source's iteration
        // order.
        this.banks = new ArrayList<>();
        if (!dto.getBanks().isEmpty()) {
            for(ContragentBankDto bank : dto.getBanks()) {
                this.banks.add(new ContragentBankDto(bank));
            }
        }

        // Contracts follow the same pattern, and the copies share their immutable LocalDate values
        // with the source.
        this.contracts = new ArrayList<>();
        if (!dto.getContracts().isEmpty()) {
            for(ContragentContractDto contract : dto.getContracts()) {
                this.contracts.add(new ContragentContractDto(contract));
            }
        }
    }

    public Collection<ContragentRequisiteDto> getRequisites() {
        return requisites;
    }

    public Collection<ContragentBankDto> getBanks() {
        return banks;
    }

    public Collection<ContragentContractDto> getContracts() {
        return contracts;
    }

    /**
     * Backs BaseDto's abstract GUID accessors with the guid field.
     */
    public String getGUID() {
        return guid;
    }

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

    @Override
    public String toString() {
        return name;
    }
}
