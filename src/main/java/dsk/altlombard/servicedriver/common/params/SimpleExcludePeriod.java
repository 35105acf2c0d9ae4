/*
 * Mutable bean implementing ExcludePeriod, and the type Jackson creates for it. The begin and end
 * dates are set through setters or constructors. The two sums start at BigDecimal.ZERO, so a
 * period built without them reports zero rather than null. The GUID can only be set through
 * setGUID.
 */
package dsk.altlombard.servicedriver.common.params;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class SimpleExcludePeriod implements ExcludePeriod, Serializable {
	// Исключаю serialVersionUID из поиска неиспользуемого кода
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -1162941550015038149L;

	private LocalDate dateBegin;
	/**
	 * End date may stay null, as ExcludePeriod declares no constraint on it.
	 */
	private LocalDate dateEnd = null;
	/**
	 * ZERO defaults mean a period built from dates alone reports zero loan and estimation sums;
	 * the four-argument constructor or the setters can still replace them with null.
	 */
	private BigDecimal summaLoan = BigDecimal.ZERO;
	private BigDecimal summaEstimation = BigDecimal.ZERO;
	private String guid;

	public void setDateBegin(LocalDate dateBegin) {
		this.dateBegin = dateBegin;
	}

	public void setDateEnd(LocalDate dateEnd) {
        this.dateEnd = dateEnd;
	}

	public void setSummaEstimation(BigDecimal summaEstimation) {
        this.summaEstimation = summaEstimation;
	}

	public void setSummaLoan(BigDecimal summaLoan) {
        this.summaLoan = summaLoan;
	}

	@Override
	public LocalDate getDateBegin() {
		return dateBegin;
	}

	public SimpleExcludePeriod() {
	}

	public SimpleExcludePeriod(LocalDate dateBegin, LocalDate dateEnd) {
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
	}

	public SimpleExcludePeriod(LocalDate dateBegin, LocalDate dateEnd, BigDecimal summaLoan, BigDecimal summaEstimation) {
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
		this.summaLoan = summaLoan;
		this.summaEstimation = summaEstimation;
	}

	@Override
	public LocalDate getDateEnd() {
		return dateEnd;
	}

	@Override
	public BigDecimal getSummaLoan() {
		return summaLoan;
	}

	@Override
	public BigDecimal getSummaEstimation() {
		return summaEstimation;
	}

	@Override
	public String getGUID() {
		return guid;
	}

	/**
	 * The only way to set the GUID, since no constructor accepts one.
	 */
	public void setGUID(String guid) {
		this.guid = guid;
	}

}
