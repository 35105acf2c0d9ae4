package dsk.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Форматирование чисел
 */
public class Num {

  /**
   * Денежная сумма с двумя знаками после точки, например 123.45 или 10.00; половина копейки
   * округляется вверх.
   */
  public static String toStringMoney(BigDecimal value) {
    // Negative halves round away from zero, so -0.005 gives "-0.01". A null value throws.
    return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

}
