/*
 * Describes an organization by GUID, INN, KPP, OGRN, name, phone, an IB flag, a user GUID and
 * special-registration inspection, date and number, and owns two collections: requisites and bank
 * accounts. BaseDto adds the organization GUID, version and deletion flags. The copy constructor
 * makes a deep copy: scalar fields are copied, and each requisite and bank is rebuilt through its
 * own copy constructor into fresh lists, so changing the copy's collections or their elements
 * leaves the source untouched.
 */
package dsk.altlombard.directory.common.dto.organization;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

public class OrganizationDto extends BaseDto implements Serializable{
	private static final long serialVersionUID = -6364612549659115577L;

	/**
	 * Starts false; read through isIB and written through setIB.
	 */
	private boolean fIb = false;
	/**
	 * Both collections start as empty lists, so a freshly built DTO can be iterated, and passed to
	 * the copy constructor, without a null check; setRequisites and setBanks replace them with the
	 * caller's collection reference as given.
	 */
	private Collection<OrganizationRequisiteDto> requisites = new ArrayList<>();	
	private Collection<OrganizationBankDto> banks = new ArrayList<>();	
	private String guid; 
	private String name;	
	private String inn;
	private String kpp;
	private String ogrn;
	private String phoneNumber;
	private String userGUID;
	private String specialRegistrationInspection;
	
	/**
	 * Serialized and parsed as text in yyyy-MM-dd form; the setter carries the same pattern so
	 * reading JSON accepts what writing produces.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	private LocalDate specialRegistrationDate;
	
	private String specialRegistrationNumber;
	
	
	public void setBanks(Collection<OrganizationBankDto> banks) {
		this.banks = banks;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRequisites(Collection<OrganizationRequisiteDto> requisites) {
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

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public OrganizationDto() {
		super();
	}

	/**
	 * The source's requisites and banks must be non-null because isEmpty is called on each.
	 * Requisites go through OrganizationRequisiteDto's single-argument copy constructor, which
	 * rebuilds each nested requisite value from its name and value only.
	 */
	public OrganizationDto(OrganizationDto organization) {
		this.guid = organization.getGUID();
		this.name = organization.getName();
		this.inn = organization.getINN();
		this.kpp = organization.getKPP();
		this.ogrn = organization.getOGRN();
		this.phoneNumber = organization.getPhoneNumber();
		this.fIb = organization.isIB();
		this.userGUID = organization.getUserGUID();
		this.setOrganizationGUID(organization.getOrganizationGUID());
		this.setVersion(organization.getVersion());
		this.setDelete(organization.isDelete());
		this.setDeleted(organization.isDeleted());		
		
		this.specialRegistrationInspection = organization.getSpecialRegistrationInspection();
		this.specialRegistrationDate = organization.getSpecialRegistrationDate();
		this.specialRegistrationNumber = organization.getSpecialRegistrationNumber();

		// A new list is made even when the source has none, so the copy never shares a collection
		// with the source; an empty source yields an empty list.
		this.requisites = new ArrayList<OrganizationRequisiteDto>();
		if(!organization.getRequisites().isEmpty())
			for(OrganizationRequisiteDto requisite : organization.getRequisites())
				this.requisites.add(new OrganizationRequisiteDto(requisite));
		
		// Each bank is copied whole, GUID and deletion state included, through
		// OrganizationBankDto's copy constructor.
		this.banks = new ArrayList<OrganizationBankDto>();
		if(!organization.getBanks().isEmpty())
			for(OrganizationBankDto bank : organization.getBanks())
				this.banks.add(new OrganizationBankDto(bank));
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

	public Collection<OrganizationRequisiteDto> getRequisites() {
		return requisites;
	}

	public Collection<OrganizationBankDto> getBanks() {
		return banks;
	}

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
