package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.has.HasPropertie;
import dsk.common.DSKException;
import dsk.common.util.Convert;

import java.math.BigDecimal;
import java.time.LocalDate;

public class RequisiteGetValue {

	/**
	 * Метод для логического преобразования строки в котором данные реквизита
	 * 
	 * @param propertie
	 *            -- реквизит
	 * @return Логическое
	 */
	static public boolean getBoolean(HasPropertie propertie) throws DSKException {
		// A null property throws. A null or empty value is not an error and reads as false.
		if (propertie == null)
			throw new DSKException("Указан нулевой реквизит");
		else {
			// Only "1" or "true" in any letter case give true. Any other text, such as "yes" or
			// "0", gives false and does not throw.
			if (propertie.getPropertieValue() == null)
				return false;
			else if (propertie.getPropertieValue().equals(""))
				return false;
			else
				return propertie.getPropertieValue().equals("1") || propertie.getPropertieValue().toLowerCase().equals("true");
		}
	}

	/**
	 * Метод для преобразования строки в котором данные реквизита в дату
	 * 
	 * @param propertie
	 *            -- реквизит
	 * @return дата
	 */
	static public LocalDate getDate(HasPropertie propertie) throws DSKException {
		if (propertie == null)
			throw new DSKException("Указан нулевой реквизит");
		else {
			// Any failure in parsing, including a null value, comes back as a DSKException that
			// names the value and the requisite.
			try {
				return Convert.convStringToLocalDate(propertie.getPropertieValue());
			}
			catch (Exception e) {
				// The message says "number" even for dates.
				throw new DSKException("Не удалось преобразовать строку " + propertie.getPropertieValue() + " в число у реквизита "
					+ propertie.getPropertieName());
			}
		}
	}

	/**
	 * Метод для преобразования строки в котором данные реквизита в число с
	 * плавающей запятой
	 * 
	 * @param propertie
	 *            -- реквизит
	 * @return Double
	 */
	static public double getDouble(HasPropertie propertie) throws DSKException {
		if (propertie == null)
			throw new DSKException("Указан нулевой реквизит");
		else {
			// Any failure in conversion, including a null value, comes back as a DSKException.
			try {
				double value = Convert.strToDouble(propertie.getPropertieValue());
				return value;
			}
			catch (Exception e) {
				throw new DSKException("Не удалось преобразовать строку " + propertie.getPropertieValue() + " в число у реквизита "
					+ propertie.getPropertieName());
			}
		}
	}

	/**
	 * Метод для преобразования строки в котором данные реквизита в BigDecimal с
	 * плавающей запятой
	 * 
	 * @param propertie
	 *            -- реквизит
	 * @return BigDecimal
	 */
	static public BigDecimal getBigDecimal(HasPropertie propertie) throws DSKException {
		if (propertie == null)
			throw new DSKException("Указан нулевой реквизит");
		else {
			// The ZERO default is never returned. The method either returns the parsed value or
			// throws.
			BigDecimal value = BigDecimal.ZERO;
			try {
				value = Convert.convStringToBigDecimal(propertie.getPropertieValue());
				return value;
			}
			catch (Exception e) {
				throw new DSKException("Не удалось преобразовать строку " + propertie.getPropertieValue() + " в число у реквизита "
					+ propertie.getPropertieName());
			}
		}
	}

	/**
	 * Метод для преобразования строки в котором данные реквизита в целое число
	 * 
	 * @param propertie
	 *            -- реквизит
	 * @return целое число
	 */
	static public int getInteger(HasPropertie propertie) throws DSKException {
		if (propertie == null)
			throw new DSKException("Указан нулевой реквизит");
		else {
			try {
				// Integer.valueOf accepts only a plain decimal int. Text such as "1.5", " 7" or a
				// value above 2147483647 throws NumberFormatException, which comes back as a
				// DSKException.
				int value = Integer.valueOf(propertie.getPropertieValue());
				return value;
			}
			catch (Exception e) {
				throw new DSKException("Не удалось преобразовать строку " + propertie.getPropertieValue() + " в число у реквизита "
					+ propertie.getPropertieName());
			}
		}
	}

	/**
	 * Returns the raw value without conversion. It may be null or empty, and only a null property
	 * throws.
	 */
	static public String getString(HasPropertie propertie) throws DSKException {
		if (propertie == null)
			throw new DSKException("Указан нулевой реквизит");
		else {
			String value = propertie.getPropertieValue();
			return value;
		}
	}
}
