/*
 * Adds textual periods to java.time values and converts between java.time, java.util.Date and
 * java.sql date types. Both period methods parse the same suffix grammar and rethrow any failure
 * as DSKException. Conversions that involve java.util.Date go through the JVM's default time zone,
 * so the same Date can give different local values on machines set to different zones.
 */
package dsk.common.util;

import dsk.common.DSKException;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public class LocalDateUtils {

  /**
   * Reads the period without regard to case. A trailing "d" means days, "m" or "mon" means months,
   * "y" means years, and no suffix means plain days. For example, "3MON" drops three characters
   * and adds 3 months, while "10" adds 10 days. A null or unparsable period is rethrown as
   * DSKException.
   */
  public static LocalDate addLocalDatePeriod(LocalDate date, String period) throws DSKException {
    try {
      if (period.toLowerCase().endsWith("d")){
        return date.plusDays(Long.valueOf(period.substring(0, period.length() - 1)));
      } else if (period.toLowerCase().endsWith("m") || period.toLowerCase().endsWith("mon")){
        int suffixLength = period.toLowerCase().endsWith("mon") ? 3 : 1;
        return date.plusMonths(Long.valueOf(period.substring(0, period.length() - suffixLength)));
      } else if (period.toLowerCase().endsWith("y")){
        return date.plusYears(Long.valueOf(period.substring(0, period.length() - 1)));
      } else{
        return date.plusDays(Integer.valueOf(period));
      }
    } catch (Exception e) {
      throw e instanceof DSKException ? (DSKException) e : new DSKException(e);
    }
  }

  /**
   * Uses the same suffix grammar as addLocalDatePeriod on a date-time, so the time of day is kept.
   */
  public static LocalDateTime addLocalDateTimePeriod(LocalDateTime date, String period) throws DSKException {
    try {
      if (period.toLowerCase().endsWith("d")){
        return date.plusDays(Long.valueOf(period.substring(0, period.length() - 1)));
      } else if (period.toLowerCase().endsWith("m") || period.toLowerCase().endsWith("mon")){
        int suffixLength = period.toLowerCase().endsWith("mon") ? 3 : 1;
        return date.plusMonths(Long.valueOf(period.substring(0, period.length() - suffixLength)));
      } else if (period.toLowerCase().endsWith("y")){
        return date.plusYears(Long.valueOf(period.substring(0, period.length() - 1)));
      } else{
        return date.plusDays(Integer.valueOf(period));
      }
    } catch (Exception e) {
      throw e instanceof DSKException ? (DSKException) e : new DSKException(e);
    }
  }

  public static LocalDate convSqlDateToLocalDate(java.sql.Date date){
    return new java.sql.Date(date.getTime()).toLocalDate();
  }

  public static LocalDateTime convSqlTimestampToLocalDateTime(Timestamp date){
    return new Timestamp(date.getTime()).toLocalDateTime();
  }

  public static java.sql.Date convLocalDateToSqlDate(LocalDate date){
    return java.sql.Date.valueOf(date);
  }

  public static Timestamp convLocalDateTimeToSqlTimestamp(LocalDateTime datetime){
    return Timestamp.valueOf(datetime);
  }

  public static LocalDate convDateToLocalDate(Date date) {
    // The instant is placed in the system default zone, so the resulting day depends on where the
    // JVM runs.
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
  }

  public static LocalDateTime convDateToLocalDateTime(Date date) {
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
  }

  public static Date convLocalDateToDate(LocalDate date){
    // Midnight of the given day in the system default zone becomes the Date's instant.
    return Date.from(date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
  }

  public static Date convLocalDateTimeToDate(LocalDateTime datetime){
    return Date.from(datetime.atZone(ZoneId.systemDefault()).toInstant());
  }


}
