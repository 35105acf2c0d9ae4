package dsk.common.util;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

/**
 * Преобразования дат, строк и чисел
 */
public class Convert {

  /**
   * Dates are written and read as "dd.MM.yyyy", e.g. 05.03.2020, both in requisite values and in
   * document texts.
   */
  private static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");

  public static String convLocalDateToString(LocalDate date) {
    // A null date throws NullPointerException.
    return date.format(dateFormatter);
  }

  /**
   * Bad or null text throws, so callers can turn the failure into their own message.
   */
  public static LocalDate convStringToLocalDate(String str) {
    return LocalDate.parse(str, dateFormatter);
  }

  /**
   * Number with a dot as the decimal separator, e.g. "1234.5".
   */
  public static double strToDouble(String str) {
    // Leading and trailing blanks are ignored. A comma, as in "1234,5", throws
    // NumberFormatException.
    return Double.parseDouble(str);
  }

  /**
   * Plain text with a dot as the decimal separator, with no exponent, so strToDouble reads it
   * back: 1.0E7 becomes "10000000".
   */
  public static String doubleToString(Double value) {
    // Goes through Double.toString, so 0.1 stays "0.1" rather than its full binary expansion. A
    // null, NaN or infinite value throws.
    return BigDecimal.valueOf(value).toPlainString();
  }

  public static BigDecimal convStringToBigDecimal(String str) {
    // Keeps the scale of the text, so "10.00" and "10" compare as equal but are not equals.
    return new BigDecimal(str);
  }

  public static String upperFirstLetter(String str) {
    return Strings.upperFirstLetter(str);
  }

  /**
   * Midnight of the same day in the default zone. Works for java.sql.Date too.
   */
  public static Date dateToBeginDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal.getTime();
  }

  /**
   * Start of the same day in the default zone, taken through LocalDate.
   */
  public static Date atStartOfDay(Date date) {
    // Uses getTime rather than toInstant, because java.sql.Date.toInstant throws
    // UnsupportedOperationException.
    LocalDate day = Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
  }

}
