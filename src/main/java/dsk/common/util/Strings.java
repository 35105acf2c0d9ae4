/*
 * Null-tolerant string helpers: blank tests that treat whitespace-only text as empty,
 * null-to-empty conversions, and capitalisation.
 */
package dsk.common.util;

public class Strings {


  /**
   * @deprecated same as {@link #isNullOrEmpty(String)}
   */
  @Deprecated
  public static boolean isNullAndEmpty(String str) {
    return str == null || str.trim().equals("");
  }

  public static boolean isNotNullAndEmpty(String str) {
    return str != null && !str.trim().equals("");
  }

  public static boolean isNullOrEmpty(String str) {
    return str == null || str.trim().equals("");
  }

  public static String getString(String str) {
    return str == null ? "" : str;
  }

  public static String getString(Object obj) {
    return obj == null ? "" : obj.toString();
  }

  /**
   * Unlike getString(Object), keeps null as null instead of returning "".
   */
  public static String getStringOrNull(Object obj) {
    return obj == null ? null : obj.toString();
  }

  /**
   * Lowercases and trims before capitalising, so "  hELLO " becomes "Hello", and null or blank
   * input gives "".
   */
  public static String upperFirstLetter(String str){
    String _str = str == null ? null : str.toLowerCase();
    if (_str == null){
      return "";
    }
    _str = _str.trim();
    if (_str.equals("")){
      return "";
    } else
    if (_str.length() == 1){
      return _str.toUpperCase();
    } else {
      return _str.substring(0, 1).toUpperCase() + _str.substring(1, _str.length()).toLowerCase();
    }
  }

}
