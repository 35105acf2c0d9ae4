/*
 * Holds one bank account of an organization: RS, KS and BIK strings, the bank name, a default flag
 * and a user GUID, plus BaseDto's organization GUID, version and deletion fields. The RS, KS, BIK
 * and bank accessors implement the Bank interface, so code written against Bank can read and set
 * them. A copy constructor duplicates all of this, and toString renders a one-line account
 * description.
 */
package dsk.altlombard.directory.common.dto.organization;

import dsk.altlombard.directory.common.Bank;
import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;

public class OrganizationBankDto extends BaseDto implements Serializable, Bank {
	private static final long serialVersionUID = -6689238848409308104L;

	private String guid; // guid банка
	private String rs;
	private String ks;
	private String bik;
	private String bank;
	private boolean fDefault;
	private String userGUID;

	@Override
	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setDefault(boolean fDefault) {
		this.fDefault = fDefault;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	@Override
	public String getBank() {
		return bank;
	}

	public boolean isDefault() {
		return fDefault;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public OrganizationBankDto() {
		super();
	}

	/**
	 * Copies each field, including the inherited organization GUID, version and deletion flags;
	 * OrganizationDto's copy constructor calls this for every bank it duplicates.
	 */
	public OrganizationBankDto(OrganizationBankDto organizationBank) {
		this.guid = organizationBank.getGUID();
		this.rs = organizationBank.getRS();
		this.ks = organizationBank.getKS();
		this.bik = organizationBank.getBIK();
		this.bank = organizationBank.getBank();
		this.fDefault = organizationBank.isDefault();
		this.userGUID = organizationBank.getUserGUID();
		this.setDelete(organizationBank.isDelete());
		this.setDeleted(organizationBank.isDeleted());
		this.setOrganizationGUID(organizationBank.getOrganizationGUID());
		this.setVersion(organizationBank.getVersion());
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	@Override
	public String getRS() {
		return rs;
	}

	@Override
	public void setRS(String rs) {
		this.rs = rs;
	}

	@Override
	public String getKS() {
		return ks;
	}

	@Override
	public void setKS(String ks) {
		this.ks = ks;
	}

	@Override
	public String getBIK() {
		return bik;
	}

	@Override
	public void setBIK(String bik) {
		this.bik = bik;
	}

	/**
	 * Joins RS, bank name, KS and BIK behind fixed labels; an unset field appears as the text
	 * null, because Java string concatenation renders null that way.
	 */
	@Override
	public String toString() {
		return "Р/С " + getRS() + " в " + getBank() + ", К/С " + getKS() + ", БИК " + getBIK();
	}


}
