/*
 * Mutable bean implementing PledgeOperation, and the type Jackson creates for it. Every field
 * starts null. The four-argument constructor fills the date, percents, repayments and period but
 * not the estimation sum or the GUID. Before such an object satisfies the @NotNull checks declared
 * on PledgeOperation, setSummaEstimations and setGUID must be called.
 */
package dsk.altlombard.servicedriver.common.params;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class SimplePledgeOperation implements PledgeOperation, Serializable {
	// Исключаю serialVersionUID из поиска неиспользуемого кода
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -1256447116351624224L;

	/**
	 * No field has a default, so any getter returns null until its setter or a constructor sets
	 * the value.
	 */
	private LocalDate date;
	private BigDecimal summaRepayments;
	private BigDecimal summaEstimations;
	private BigDecimal summaPercents;
	private String periodPledge;
	private String guid;

	public void setDate(LocalDate date) {
        this.date = date;
	}

	public void setPeriodPledge(String periodPledge) {
        this.periodPledge = periodPledge;
	}

	public void setSummaEstimations(BigDecimal summaEstimations) {
        this.summaEstimations = summaEstimations;
	}

	public void setSummaPercents(BigDecimal summaPercents) {
        this.summaPercents = summaPercents;
	}

	public void setSummaRepayments(BigDecimal summaRepayments) {
        this.summaRepayments = summaRepayments;
	}

	@Override
	public LocalDate getDate() {
		return date;
	}

	@Override
	public BigDecimal getSummaPercents() {
		return summaPercents;
	}

	@Override
	public BigDecimal getSummaRepayments() {
		return summaRepayments;
	}

	@Override
	public BigDecimal getSummaEstimations() {
		return summaEstimations;
	}

	@Override
	public String getPeriodPledge() {
		return periodPledge;
	}

	public SimplePledgeOperation() {
	}

	/**
	 * Leaves summaEstimations and guid null; for example, an operation built here and validated
	 * unchanged is reported for a missing estimation sum and a missing GUID.
	 */
	public SimplePledgeOperation(LocalDate date, BigDecimal summaPercents, BigDecimal summaRepayments, String periodPledge) {
		this.date = date;
		this.summaPercents = summaPercents;
		this.summaRepayments = summaRepayments;
		this.periodPledge = periodPledge;
	}

	@Override
	public String getGUID() {
		return guid;
	}

	/**
	 * Only way to set the GUID, as neither constructor takes it.
	 */
	public void setGUID(String guid) {
		this.guid = guid;
	}

}
