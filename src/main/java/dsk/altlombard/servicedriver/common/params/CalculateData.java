/*
 * Holds the input of one calculation as a serializable bean: amounts, rate, pledge date, period
 * strings, flags for counting boundary dates, and optional lists of pledge operations and exclude
 * periods. Jackson reads and writes its dates as yyyy-MM-dd strings. Bean Validation annotations
 * mark missing amounts, rate or pledge date and blank period strings as invalid when a validator
 * checks the object. PledgeData and PledgeProductData extend it with identifiers.
 */
package dsk.altlombard.servicedriver.common.params;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

public class CalculateData implements Serializable {

	// Исключаю serialVersionUID из поиска неиспользуемого кода
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -3078401737239567153L;

	/**
	 * No constraint is declared on serviceDriver or serviceAttribute, so validation accepts them
	 * as null.
	 */
	private String serviceDriver;
	private String serviceAttribute;
	@NotNull(message = "Не указана величина оценки")
	private BigDecimal estimation;
	@NotNull(message = "Не указана величина залога")
	private BigDecimal loan;
	@NotNull(message = "Не указана процентная ставка")
	private BigDecimal percentRate;

	@NotNull(message = "Не указана дата залога")
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	private LocalDate datePledge = null;
	@Pattern(regexp="^(?!\\s*$).+", message = "Не указан период залога")
	private String periodPledge;
	@Pattern(regexp="^(?!\\s*$).+", message = "Не указан льготный период")
	private String periodGrace;
	/**
	 * A bean built without these setters has restructuring and includeDatePledge false and the
	 * other three include flags true.
	 */
	private boolean restructuring = false;
	private boolean includeDatePledge = false;
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	private LocalDate dateSale = null;
	private boolean includeDateSale = true;
	private boolean includeDateExclude = true;
	private boolean includeDateExcludeReturn = true;

	/**
	 * Both lists start null rather than empty, and their getters return the stored list itself, so
	 * callers must handle null, and any change made through a returned list changes this object.
	 */
	private List<PledgeOperation> pledgeOperations = null;
	private List<ExcludePeriod> excludePeriods = null;

	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	public void setDatePledge(LocalDate datePledge) {
        this.datePledge = datePledge;
    }

	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	public void setDateSale(LocalDate dateSale) {
		this.dateSale = dateSale;
	}

	public void setEstimation(BigDecimal estimation) {
		this.estimation = estimation;
	}

	public void setExcludePeriods(List<ExcludePeriod> excludePeriods) {
		this.excludePeriods = excludePeriods;
	}

	public void setIncludeDateExclude(boolean includeDateExclude) {
		this.includeDateExclude = includeDateExclude;
	}

	public void setIncludeDateExcludeReturn(boolean includeDateExcludeReturn) {
		this.includeDateExcludeReturn = includeDateExcludeReturn;
	}

	public void setIncludeDatePledge(boolean includeDatePledge) {
		this.includeDatePledge = includeDatePledge;
	}

	public void setIncludeDateSale(boolean includeDateSale) {
		this.includeDateSale = includeDateSale;
	}

	public void setLoan(BigDecimal loan) {
		this.loan = loan;
	}

	public void setPercentRate(BigDecimal percentRate) {
		this.percentRate = percentRate;
	}

	public void setPeriodGrace(String periodGrace) {
		this.periodGrace = periodGrace;
	}

	public void setPeriodPledge(String periodPledge) {
		this.periodPledge = periodPledge;
	}

	public void setPledgeOperations(List<PledgeOperation> pledgeOperations) {
		this.pledgeOperations = pledgeOperations;
	}

	public void setRestructuring(boolean restructuring) {
		this.restructuring = restructuring;
	}

	public void setServiceAttribute(String serviceAttribute) {
		this.serviceAttribute = serviceAttribute;
	}

	public void setServiceDriver(String serviceDriver) {
        this.serviceDriver = serviceDriver;
    }

	public LocalDate getDatePledge() {
		return datePledge;
	}

	public String getPeriodPledge() {
		return periodPledge;
	}

	public String getPeriodGrace() {
		return periodGrace;
	}

	public BigDecimal getPercentRate() {
		return percentRate;
	}

    public String getServiceDriver() {
		return serviceDriver;
	}

    public String getServiceAttribute() {
		return serviceAttribute;
	}

	public BigDecimal getLoan() {
		return loan;
	}

	public BigDecimal getEstimation() {
		return estimation;
	}

	public boolean isRestructuring() {
		return restructuring;
	}

	public boolean isIncludeDatePledge() {
		return includeDatePledge;
	}

	public LocalDate getDateSale() {
		return dateSale;
	}

	public boolean isIncludeDateSale() {
		return includeDateSale;
	}

	public boolean isIncludeDateExclude() {
		return includeDateExclude;
	}

	public boolean isIncludeDateExcludeReturn() {
		return includeDateExcludeReturn;
	}

	public List<PledgeOperation> getPledgeOperations() {
		return pledgeOperations;
	}

	public List<ExcludePeriod> getExcludePeriods() {
		return excludePeriods;
	}

	/**
	 * Ignores null without error, creates an ArrayList on first use and appends without checking
	 * for duplicates, so adding the same operation twice leaves it in the list twice; after
	 * setPledgeOperations it appends to the list that was passed in, which must therefore accept
	 * add.
	 */
	public void addPledgeOperation(PledgeOperation pledgeOperation) {
		if (pledgeOperation == null) {
			return;
		}

		if (pledgeOperations == null) {
			pledgeOperations = new ArrayList<>();
		}

		pledgeOperations.add(pledgeOperation);
	}

	/**
	 * Follows the same rules as addPledgeOperation for exclude periods: null is skipped, the list
	 * is created on first use, and duplicates are kept.
	 */
	public void addExcludePeriod(ExcludePeriod excludePeriod) {
		if (excludePeriod == null) {
			return;
		}

		if (excludePeriods == null) {
			excludePeriods = new ArrayList<>();
		}

		excludePeriods.add(excludePeriod);

	}

}
