/*
 * Mutable row for one product of a pledge, linked by pledgeGuid, with name, weight, loan and paid
 * sum all kept as text.
 */
package dsk.altlombard.cabinet.android.odjects.entity;

/**
 * One product of a pledge with its loan and the sum paid on it, as stored in the "loanOperation"
 * table.
 */
public class ProductLoanOperationEntity {
    private String guid;
    private String pledgeGuid;
    private String name;
    /**
     * Has a getter but no setter, so it can be read here but not set through a setter method.
     */
    private String weight;
    private String loan;
    private String paidOnLoan;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    public String getPaidOnLoan() {
        return paidOnLoan;
    }

    public void setPaidOnLoan(String paidOnLoan) {
        this.paidOnLoan = paidOnLoan;
    }
}
