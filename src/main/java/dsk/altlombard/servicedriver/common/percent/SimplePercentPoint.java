/*
 * Mutable bean behind PercentPoint: setters fill it while the interface exposes only getters, and
 * it is the class Jackson creates for that interface. Every number starts at zero and the date
 * starts null.
 */
package dsk.altlombard.servicedriver.common.percent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class SimplePercentPoint implements PercentPoint, Serializable
{
	private static final long serialVersionUID = 5097251561956230981L;

	/* дата изменения */
	private LocalDate date;

	/* процентнная ставка дней */
	private BigDecimal percentRate = BigDecimal.ZERO;

	/* сумма займа */
	private BigDecimal loan = BigDecimal.ZERO;

	/* минимальный количество дней */
	private int minDays = 0;

	/* минимальная сумма начисленных процентов */
	private BigDecimal minPercents = BigDecimal.ZERO;

	/* код операции @см константы */
	private byte operation = 0;

	/* код раздела @см константы */
	private byte section = 0;
	
	/**
	 * The date starts null; set it before sorting with PercentPointComporator, which calls isAfter
	 * and isEqual on it.
	 */
	public void setDate(LocalDate date)
	{
		this.date = date;
	}

	/**
	 * Accepts null, which replaces the zero default; the comparator calls compareTo on loan values
	 * of points with equal dates.
	 */
	public void setLoan(BigDecimal loan)
	{
		this.loan = loan;
	}

	public void setMinDays(int minDays)
	{
		this.minDays = minDays;
	}

	public void setMinPercents(BigDecimal minPercents)
	{
		this.minPercents = minPercents;
	}

	public void setOperation(byte operation)
	{
		this.operation = operation;
	}

	public void setPercentRate(BigDecimal percentRate)
	{
		this.percentRate = percentRate;
	}

	public void setSection(byte section)
	{
		this.section = section;
	}

	@Override
	public LocalDate getDate()
	{
		return date;
	}

	@Override
	public BigDecimal getPercentRate()
	{
		return this.percentRate;
	}

	@Override
	public BigDecimal getLoan()
	{
		return loan;
	}

	@Override
	public int getMinDays()
	{
		return this.minDays;
	}

	@Override
	public BigDecimal getMinPercents()
	{
		return minPercents;
	}

	@Override
	public byte getOperation()
	{
		return this.operation;
	}

	@Override
	public byte getSection()
	{
		return this.section;
	}
}
