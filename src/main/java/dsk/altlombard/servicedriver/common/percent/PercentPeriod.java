/*
 * Describes one band of days with a per-day percent rate and a per-day money amount, and renders
 * it as a Russian text line. dayBegin and dayEnd are nullable Integers, and toString picks its
 * wording by which of them is set. The rate setters turn null into zero, but the constructor does
 * not.
 */
package dsk.altlombard.servicedriver.common.percent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PercentPeriod implements Serializable
{
    private static final long serialVersionUID = -2884259713242964737L;

    /**
     * One formatter shared by every instance; pattern 0.00 always prints two decimals, so 1.5
     * becomes 1.50, using the default locale's decimal separator.
     */
    private static NumberFormat number_format = new DecimalFormat("0.00");

    /** начальный день операции */
    private Integer dayBegin = null;

    /** конечный день операции */
    private Integer dayEnd = null;

    /** процентная ставка в день*/
    private BigDecimal percentDay = BigDecimal.ZERO;

    /** процентная ставка в рублях в день */
    private BigDecimal moneyDay = BigDecimal.ZERO;

    public PercentPeriod()
    {
    }

    /**
     * Unlike the setters, this keeps null rates as null; toString then prints them as 0.00.
     */
    public PercentPeriod(Integer dayBegin, Integer dayEnd, BigDecimal percentDay, BigDecimal moneyDay)
    {
        this.dayBegin = dayBegin;
        this.dayEnd = dayEnd;
        this.percentDay = percentDay;
        this.moneyDay = moneyDay;
    }

    public Integer getDayBegin()
    {
        return dayBegin;
    }

    /**
     * Takes a primitive int, so once a day is set through here it cannot be put back to null.
     */
    public void setDayBegin(int dayBegin)
    {
        this.dayBegin = dayBegin;
    }

    public Integer getDayEnd()
    {
        return dayEnd;
    }

    public void setDayEnd(int dayEnd)
    {
        this.dayEnd = dayEnd;
    }

    public BigDecimal getPercentDay()
    {
        return percentDay;
    }

    public void setPercentDay(BigDecimal percentDay)
    {
        // Null becomes zero, so after any setter call the getter returns a number.
        this.percentDay = (percentDay == null) ? BigDecimal.ZERO : percentDay;
    }

    public BigDecimal getMoneyDay()
    {
        return moneyDay;
    }

    public void setMoneyDay(BigDecimal moneyDay)
    {
        this.moneyDay = (moneyDay == null) ? BigDecimal.ZERO : moneyDay;
    }

    public String toString()
    {
        String str = "";
        // Without a begin day the result is the empty string, whatever the other fields hold.
        if (getDayBegin() != null) {
            // Open-ended band: begin 31, percent 0.5, money 25 gives "с 31 дня 0.50% (25.00 руб.)
            // в день".
            if (getDayEnd() == null) {
                str = "с " + getDayBegin().toString() + " дня " + number_format.format(getPercentDay() == null ? 0. : getPercentDay())
                        + "% (" + number_format.format(getMoneyDay() == null ? 0. : getMoneyDay()) + " руб.) в день";
            }
            else {
                // Closed band: begin 1, end 30, percent 1, money 50 gives "с 1 по 30 день 1.00%
                // (50.00 руб.) в день".
                str = "с " + getDayBegin().toString() + " по " + getDayEnd().toString() + " день "
                        + number_format.format(getPercentDay() == null ? 0. : getPercentDay()) + "% ("
                        + number_format.format(getMoneyDay() == null ? 0. : getMoneyDay()) + " руб.) в день";
            }
        }
        return str;
    }
}
