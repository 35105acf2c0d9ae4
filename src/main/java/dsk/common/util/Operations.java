/*
 * Shifts java.util.Date values by days, months or years, counts day differences, and builds month
 * names and capitalised strings. addDatePeriod accepts the same suffix grammar as the
 * LocalDateUtils period methods but lets NumberFormatException escape unchecked.
 */
package dsk.common.util;

import java.util.Calendar;
import java.util.Date;

public class Operations {

  /**
   * Adds whole 86400000 ms spans, so the clock time can move by an hour across a daylight-saving
   * change. The 1000L literal makes the product long, so large day counts don't overflow int.
   */
  public static Date addDateDays(Date date, int dest) {
    return new Date(date.getTime() + dest * 1000L * 60L * 60L * 24L);
  }

  public static Date addDatePeriod(Date date, String period) {
    if (period.toLowerCase().endsWith("d")){
      return addDateDays(date, Integer.valueOf(period.substring(0, period.length() - 1)));
    } else if (period.toLowerCase().endsWith("m") || period.toLowerCase().endsWith("mon")){
      int suffixLength = period.toLowerCase().endsWith("mon") ? 3 : 1;
      // Months go through a Calendar in the default zone, which keeps the clock time and clamps to
      // the month end. For example, Jan 31 plus "1m" gives the last day of February.
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      cal.add(Calendar.MONTH, Integer.valueOf(period.substring(0, period.length() - suffixLength)));
      return cal.getTime();
    } else if (period.toLowerCase().endsWith("y")){
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      cal.add(Calendar.YEAR, Integer.valueOf(period.substring(0, period.length() - 1)));
      return cal.getTime();
    }else{
      return addDateDays(date, Integer.valueOf(period));
    }
  }

  public static Long subDateDays(Date date1, Date date2) {
    // Each side becomes a rounded count of 86400000 ms days since the epoch, and the counts are
    // subtracted, so a later date1 gives a positive result.
    long diff = Math.round((double) Convert.atStartOfDay(date1).getTime() / 86400000) - Math.round((double) Convert.dateToBeginDay(date2).getTime() / 86400000);
    return diff;
  }

  public static Long subDateDays(java.sql.Date date1, java.sql.Date date2) {
    long diff = Convert.dateToBeginDay(date1).getTime() - Convert.dateToBeginDay(date2).getTime();
    long day = Math.round((double) diff / 86400000);
    return day;
  }

  public static String fistUp(String str) {
    if (str.length() == 0) {
      return str;
    }
    String str_ = "";
    str_ = str_ + str.toUpperCase().charAt(0);
    if (str.length() == 1) {
      return str_;
    }
    return str_ + str.substring(1, str.length());
  }

  /**
   * Maps 1 to 12 onto lowercase Russian month names; any other number returns an empty string.
   */
  public static String getMountName(int mount) {
    String name = "";
    switch (mount) {
      case 1:
        name = "январь";
        break;

      case 2:
        name = "февраль";
        break;

      case 3:
        name = "март";
        break;

      case 4:
        name = "апрель";
        break;

      case 5:
        name = "май";
        break;

      case 6:
        name = "июнь";
        break;

      case 7:
        name = "июль";
        break;

      case 8:
        name = "август";
        break;

      case 9:
        name = "сентябрь";
        break;

      case 10:
        name = "октябрь";
        break;

      case 11:
        name = "ноябрь";
        break;

      case 12:
        name = "декабрь";
        break;
    }
    return name;
  }
}
