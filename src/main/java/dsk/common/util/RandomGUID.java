/*
 * Each instance draws one random UUID when constructed, upper-cases it and returns that same text
 * from every toString call.
 */
package dsk.common.util;

import java.util.UUID;

/**
 * Случайный GUID вида XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX (36 символов).
 */
public class RandomGUID {

  private final String guid;

  public RandomGUID() {
    guid = UUID.randomUUID().toString().toUpperCase();
  }

  @Override
  public String toString() {
    return guid;
  }

}
