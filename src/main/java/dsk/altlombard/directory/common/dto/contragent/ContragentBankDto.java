/*
 * One bank entry of a contragent: the rs, ks and bik strings, the bank name, a default flag and a
 * user GUID, exposed through the Bank interface's accessors. A copy constructor duplicates every
 * field together with the BaseDto state, and toString renders the entry as one line of text.
 */
package dsk.altlombard.directory.common.dto.contragent;

import dsk.altlombard.directory.common.Bank;
import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;

public class ContragentBankDto extends BaseDto implements Serializable, Bank {
    private static final long serialVersionUID = 830676346394637160L;

    private String guid;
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

    public ContragentBankDto() {
        // empty
    }

    /**
     * Copies every field, including the deletion flags, organization GUID and version, so the copy
     * matches the source field for field. Every copied value is a String, a boolean or an Integer,
     * so nothing mutable is shared.
     */
    public ContragentBankDto(ContragentBankDto dto) {
        this.guid = dto.getGUID();
        this.rs = dto.getRS();
        this.ks = dto.getKS();
        this.bik = dto.getBIK();
        this.bank = dto.getBank();
        this.fDefault = dto.isDefault();
        this.userGUID = dto.getUserGUID();

        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());
        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setVersion(dto.getVersion());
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

    @Override
    public String toString() {
        return new StringBuilder()
                .append("Р/С ").append(getRS())
                .append(" в ").append(getBank())
                .append(", К/С ").append(getKS())
                .append(", БИК ").append(getBIK())
                .toString();
    }
}
