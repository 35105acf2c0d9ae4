/*
 * Mutable row for one operation on a pledge, linked to its pledge by pledgeGuid. Interest and loan
 * are strings; the active ticket screen sums them after skipping null, empty and "--" values.
 */
package dsk.altlombard.cabinet.android.odjects.entity;

import java.time.LocalDate;

/**
 * One operation on a pledge (interest and loan paid on a date) as stored in the "operation"
 * table.
 */
public class OperationEntity {
    private String guid;
    /**
     * Matched against the pledge's guid to pick this pledge's operations out of all stored ones.
     */
    private String pledgeGuid;
    private LocalDate date;
    private String percent;
    private String loan;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPledgeGuid() {
        return pledgeGuid;
    }

    public void setPledgeGuid(String pledgeGuid) {
        this.pledgeGuid = pledgeGuid;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }
}
