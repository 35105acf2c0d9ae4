/*
 * Carries one repayment record as a transfer object that Jackson and Java serialization can both
 * handle: the amount, the operation number, payment method and transaction identifiers, two dates
 * and a timestamp, plus GUID links to the unit, user, pledge, pledged product and pledge payment.
 * Jackson fills and reads it through the plain setters and getters, and the date fields are fixed
 * to string patterns. Identity rests on the guid field alone, since getGUID, getEntityKey, equals
 * and hashCode all read it, so setGUID must be called before the object is compared or put in a
 * hash-based collection.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class PledgeRepaymentDto extends BaseDto implements HasKeyGUID, Serializable {
	/**
	 * The fixed UID lets Java-serialized instances load after recompiling, as long as field
	 * changes stay compatible.
	 */
	private static final long serialVersionUID = -4556750372365561038L;
	private String unitGUID;
    private String pledgeProductGUID;
    private String userGUID;
    
    /**
     * Written and read as a date, a space and a time to whole seconds, so fractional seconds are
     * not written and an input string that does not match the pattern fails to parse. Jackson
     * merges this annotation with the one on setData into a single property format.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private LocalDateTime data;
    
    /**
     * BigDecimal keeps the amount exact in decimal, with none of the rounding a double would add.
     */
    private BigDecimal summa;
     
    /**
     * Date-only string with no time part; paymentDate uses the same pattern.
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dataSmena;
    /**
     * Boxed types here and below stay null when the JSON leaves them out, rather than taking 0.
     */
    private Long numOper;
    private Integer paymentMethod;
    private String paymentTransactionID;
    private String paymentNumber;
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate paymentDate;
    private String pledgeGUID;
    private String pledgePaymentGUID;
    
    /**
     * @param data the data to set
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public void setData(LocalDateTime data) {
    	this.data = data;
    }
    /**
     * @param dataSmena the dataSmena to set
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDataSmena(LocalDate dataSmena) {
    	this.dataSmena = dataSmena;
    }
    /**
     * @param numOper the numOper to set
     */
    public void setNumOper(Long numOper) {
    	this.numOper = numOper;
    }
    /**
     * @param paymentDate the paymentDate to set
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setPaymentDate(LocalDate paymentDate) {
    	this.paymentDate = paymentDate;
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
     * @param pledgeGUID the pledgeGUID to set
     */
    public void setPledgeGUID(String pledgeGUID) {
    	this.pledgeGUID = pledgeGUID;
    }
    /**
	 * @param pledgePaymentGUID the pledgePaymentGUID to set
	 */
	public void setPledgePaymentGUID(String pledgePaymentGUID) {
		this.pledgePaymentGUID = pledgePaymentGUID;
	}
	/**
	 * @param pledgeProductGUID the pledgeProductGUID to set
	 */
	public void setPledgeProductGUID(String pledgeProductGUID) {
		this.pledgeProductGUID = pledgeProductGUID;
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
    /**
     * @param userGUID the userGUID to set
     */
    public void setUserGUID(String userGUID) {
    	this.userGUID = userGUID;
    }
    public String getUnitGUID() {
        return unitGUID;
    }
    public String getPledgeProductGUID() {
		return pledgeProductGUID;
	}
	public String getUserGUID() {
        return userGUID;
    }
    public LocalDateTime getData() {
		return data;
	}
	public BigDecimal getSumma() {
		return summa;
	}
	public LocalDate getDataSmena() {
		return dataSmena;
	}
	public Long getNumOper() {
		return numOper;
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
	public LocalDate getPaymentDate() {
		return paymentDate;
	}
	public String getPledgeGUID() {
		return pledgeGUID;
	}
	/**
	 * @return the pledgePaymentGUID
	 */
	public String getPledgePaymentGUID() {
		return pledgePaymentGUID;
	}
	@Override
    public String getGUID() {
        return guid;
    }
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }
    /**
     * Declared among the methods, but it is the single identity key behind getGUID, getEntityKey,
     * equals and hashCode.
     */
    private String guid;
    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }
    /**
     * Two instances are equal when their guid strings match, whatever their amounts or dates, and
     * the instanceof test also accepts subclasses. If this guid is null it throws
     * NullPointerException; if only the other guid is null it returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgeRepaymentDto)) return false;

        PledgeRepaymentDto that = (PledgeRepaymentDto) o;

        return guid.equals(that.guid);

    }
    /**
     * Agrees with equals because both use only guid, and a null guid throws NullPointerException
     * here.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

}
