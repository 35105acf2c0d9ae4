/*
 * Reads a HasPropertie's string value as boolean, LocalDate, double, BigDecimal, String or int.
 * Each getter that takes a property throws DSKException for a null property. The date, double,
 * BigDecimal and int getters wrap any conversion failure in a DSKException whose message holds the
 * raw value and the property name. The String overload of getBoolean holds the parsing rule for
 * booleans.
 */
package dsk.altlombard.entity.common.utils;

import dsk.altlombard.entity.common.has.HasPropertie;
import dsk.common.DSKException;
import dsk.common.util.Convert;

import java.math.BigDecimal;
import java.time.LocalDate;

/**Геттер реквизита
 *
 */
public class PropertieGetValue {
	
	/**Возвращает логическое значение реквизита
	 * @param property
	 * @return
	 */
	public static boolean getBoolean(HasPropertie property) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");	
		}
		// Delegates to the String overload, so a null or empty value gives false instead of an
		// exception.
		return PropertieGetValue.getBoolean(property.getValue());
	}	
	
	/**Возвращает логическое значение строки
	 * @param value
	 * @return
	 */
	public static boolean getBoolean(String value) throws DSKException{
		if (value == null){
			return false;
		}		
		if (value.equals("")){
			return false;
		}		
		// Only "1", or "true" in any letter case, counts as true. For example "TRUE" gives true,
		// while "yes", "0" and " true" give false.
		return value.equals("1") || value.toLowerCase().equals("true");
	}
	
	/**Возвращает дату реквизита
	 * @param property
	 * @return
	 * @throws DSKException
	 */
	public static LocalDate getDate(HasPropertie property) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		try {
			// Parsing is left to Convert. Any exception it throws becomes a DSKException, and the
			// original exception is not attached.
			return Convert.convStringToLocalDate(property.getValue());
		} catch (Exception e){
			throw new DSKException("Не удалось преобразовать строку "+property.getValue()+" в число у реквизита "+property.getPropertie());
		}			
	}	
	
	/**Возвращает английский double форматный реквизит
	 * @param property
	 * @return
	 */
	public static double getDouble(HasPropertie property) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		try {
			// Convert.strToDouble does the parsing, and any exception it raises is rethrown as a
			// DSKException naming the value and the property.
			double value = Convert.strToDouble(property.getValue());
			return value;
		} catch (Exception e){
			throw new DSKException("Не удалось преобразовать строку "+property.getValue()+" в число у реквизита "+property.getPropertie());
		}		
		
	}
	
	/**Возвращает BigDecimal
	 * @param property
	 * @return
	 * @throws DSKException
	 */
	public static BigDecimal getBigDecimal(HasPropertie property) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		BigDecimal result = BigDecimal.ZERO;
		try {
			BigDecimal value = Convert.convStringToBigDecimal(property.getValue());
			return value;
		} catch (Exception e){
			throw new DSKException("Не удалось преобразовать строку "+property.getValue()+" в число у реквизита "+property.getPropertie());
		}		
		
	}	
	
	/**Возвращает стандартную строку
	 * @param property
	 * @return
	 * @throws DSKException
	 */
	public static String getString(HasPropertie property) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// Returns the value exactly as stored, null included, with no conversion.
		String value = property.getValue();
		return value;		
	}	
	
	/**Возвращает целочисленное значение реквизита (int)
	 * @param property
	 * @return
	 * @throws DSKException
	 */
	public static int getInteger(HasPropertie property) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		try {
			// Integer.valueOf accepts only decimal integers in int range. For example "12" gives
			// 12, while "12.5", "", null or "2147483648" throw NumberFormatException, which is
			// caught and rethrown as a DSKException.
			int value = Integer.valueOf(property.getValue());
			return value;
		} catch (Exception e){
			throw new DSKException("Не удалось преобразовать строку "+property.getValue()+" в число у реквизита "+property.getPropertie());
		}		
		
	}	
	
}
