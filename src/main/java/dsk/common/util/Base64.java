package dsk.common.util;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * Декодирование Base64 (на java.util.Base64)
 */
public class Base64 {

  public static byte[] decode(String str) {
    // Uses the basic alphabet: line breaks, spaces, or the URL-safe '-' and '_' throw
    // IllegalArgumentException.
    return java.util.Base64.getDecoder().decode(str);
  }

  /**
   * Decodes the text and reads one serialized Java object from the bytes. A bad text or stream
   * throws IllegalArgumentException with the cause attached.
   */
  public static Object decodeToObject(String str) {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(decode(str)))) {
      return in.readObject();
    } catch (Exception e) {
      throw new IllegalArgumentException("Не удалось восстановить объект из Base64", e);
    }
  }

}
