/*
 * Carries a repayment record tied to an order: an estimation and a summa amount, payment method
 * and transaction identifiers, and GUID links to the unit, order, repayment, pledged product and
 * remote pledge payment. It holds no date fields, so it needs no format annotations, and Jackson
 * maps it through the plain accessors. Identity rests only on guid, which getGUID, getEntityKey,
 * equals and hashCode all read, so setGUID must come before comparing or hashing.
 */
package dsk.altlombard.pledge.common.dto;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;

public class PledgeRepaymentRemoteDto extends BaseDto implements HasKeyGUID, Serializable {
	/**
	 * Java serialization also checks the class name, so this UID only governs streams of this
	 * class.
	 */
	private static final long serialVersionUID = -4556750372365561038L;
	private String unitGUID;
    private String orderGUID;
    private String pledgeRepaymentGUID;
    private String pledgeProductGUID;
     /**
      * Both amounts are BigDecimal, so BigDecimal.equals tells 1.0 from 1.00 by scale, while
      * compareTo treats them as equal.
      */
     private BigDecimal estimation;
    private BigDecimal summa;
    /**
     * Boxed Integer, so a value left out of the JSON stays null rather than 0.
     */
    private Integer paymentMethod;
    private String paymentTransactionID;
    private String paymentNumber;
    private String pledgePaymentRemoteGUID;

    /**
	 * @param estimation the estimation to set
	 */
	public void setEstimation(BigDecimal estimation) {
		this.estimation = estimation;
	}
	/**
     * @param orderGUID the orderGUID to set
     */
    public void setOrderGUID(String orderGUID) {
        this.orderGUID = orderGUID;
    }
    /**
     * @param paymentMethod the paymentMethod to set
     */
    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    /**
     * @param paymentNumber the paymentNumber to set
     */
    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }
    /**
     * @param paymentTransactionID the paymentTransactionID to set
     */
    public void setPaymentTransactionID(String paymentTransactionID) {
        this.paymentTransactionID = paymentTransactionID;
    }
    /**
     * @param pledgePaymentRemoteGUID the pledgePaymentRemoteGUID to set
     */
    public void setPledgePaymentRemoteGUID(String pledgePaymentRemoteGUID) {
        this.pledgePaymentRemoteGUID = pledgePaymentRemoteGUID;
    }
    /**
	 * @param pledgeProductGUID the pledgeProductGUID to set
	 */
	public void setPledgeProductGUID(String pledgeProductGUID) {
		this.pledgeProductGUID = pledgeProductGUID;
	}
	/**
	 * @param pledgeRepaymentGUID the pledgeRepaymentGUID to set
	 */
	public void setPledgeRepaymentGUID(String pledgeRepaymentGUID) {
		this.pledgeRepaymentGUID = pledgeRepaymentGUID;
	}
	/**
     * @param summa the summa to set
     */
    public void setSumma(BigDecimal summa) {
        this.summa = summa;
    }
    /**
     * @param unitGUID the unitGUID to set
     */
    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }
    public String getUnitGUID() {
        return unitGUID;
    }
    public String getOrderGUID() {
		return orderGUID;
	}
    public String getPledgeRepaymentGUID() {
		return pledgeRepaymentGUID;
	}
    public String getPledgeProductGUID() {
		return pledgeProductGUID;
	}
    public BigDecimal getEstimation() {
		return estimation;
	}
	public BigDecimal getSumma() {
        return summa;
    }
    public Integer getPaymentMethod() {
        return paymentMethod;
    }
    /**
	 * @return the paymentTransactionID
	 */
	public String getPaymentTransactionID() {
		return paymentTransactionID;
	}
	public String getPaymentNumber() {
        return paymentNumber;
    }
    public String getPledgePaymentRemoteGUID() {
        return pledgePaymentRemoteGUID;
    }
    @Override
    public String getGUID() {
        return guid;
    }
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }
    private String guid;
    @Override
    public Object getEntityKey() {
        return guid;
    }
    /**
     * Equal when the guid strings match, whatever the amounts. A null guid on this instance throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeRepaymentRemoteDto)) return false;

        PledgeRepaymentRemoteDto that = (PledgeRepaymentRemoteDto) o;

        return guid.equals(that.guid);

    }
    /**
     * Built from guid alone, which matches equals.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

}
