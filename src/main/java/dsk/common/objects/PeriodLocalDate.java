/*
 * Serializable date range with a no-argument constructor and setters for JSON binding, plus a
 * two-argument constructor for direct use. Nothing here checks that either date is set or that
 * dateBegin comes before dateEnd.
 */
package dsk.common.objects;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * Период дат: начало и окончание. В JSON даты передаются строками yyyy-MM-dd.
 */
public class PeriodLocalDate implements Serializable {

  private static final long serialVersionUID = -3149712003436468790L;

  @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
  private LocalDate dateBegin;

  @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
  private LocalDate dateEnd;

  public PeriodLocalDate() {
  }

  /**
   * Stores both dates as given; either may be null.
   */
  public PeriodLocalDate(LocalDate dateBegin, LocalDate dateEnd) {
    this.dateBegin = dateBegin;
    this.dateEnd = dateEnd;
  }

  public LocalDate getDateBegin() {
    return dateBegin;
  }

  public void setDateBegin(LocalDate dateBegin) {
    this.dateBegin = dateBegin;
  }

  public LocalDate getDateEnd() {
    return dateEnd;
  }

  public void setDateEnd(LocalDate dateEnd) {
    this.dateEnd = dateEnd;
  }
}
