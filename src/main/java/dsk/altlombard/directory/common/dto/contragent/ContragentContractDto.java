/*
 * Holds one contract of a contragent: name, number, date, a default flag and a user GUID. A copy
 * constructor duplicates every field together with the BaseDto state.
 */
package dsk.altlombard.directory.common.dto.contragent;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDate;

public class ContragentContractDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 186264067063913679L;

    private String guid;
    private String name;
    private String number;
    /**
     * Jackson writes and reads the date as a year-month-day string. The setter carries the same
     * format so that reading parses what writing produced.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;
    private boolean fDefault;
    private String userGUID;

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setDefault(boolean fDefault) {
        this.fDefault = fDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public LocalDate getDate() {
        return date;
    }

    public boolean isDefault() {
        return fDefault;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public ContragentContractDto() {
        // empty
    }

    /**
     * Copies field for field. The LocalDate is shared with the source, and that is enough because
     * LocalDate is immutable.
     */
    public ContragentContractDto(ContragentContractDto dto) {
        this.guid = dto.getGUID();
        this.name = dto.getName();
        this.number = dto.getNumber();
        this.date = dto.getDate();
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
}
