/*
 * Describes one added-percent period as a serializable value: a begin and end date, a per-day
 * percent and a total percents amount, each with a plain setter and getter. No method ties the
 * total to the rate or the length of the period; whatever the caller sets is returned as is.
 */
package dsk.altlombard.servicedriver.common.value;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class PledgeAddedPercentValue implements Serializable {
    private static final long serialVersionUID = -4689715622177100991L;
    /**
     * Both dates pass through Jackson as year-month-day strings; the annotation is repeated on the
     * setters so reading through them uses the same pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dateBegin;
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dateEnd;
    /**
     * The two amounts start at BigDecimal.ZERO, while both dates start null.
     */
    private BigDecimal percentDay = BigDecimal.ZERO;
    private BigDecimal percents = BigDecimal.ZERO;

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDateBegin(LocalDate dateBegin) {
        this.dateBegin = dateBegin;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDateEnd(LocalDate dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setPercentDay(BigDecimal percentDay) {
        this.percentDay = percentDay;
    }

    public void setPercents(BigDecimal percents) {
        this.percents = percents;
    }

    public LocalDate getDateBegin() {
        return dateBegin;
    }

    public LocalDate getDateEnd() {
        return dateEnd;
    }

    public BigDecimal getPercentDay() {
        return percentDay;
    }

    public BigDecimal getPercents() {
        return percents;
    }
}
