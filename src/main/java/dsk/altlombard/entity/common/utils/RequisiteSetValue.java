package dsk.altlombard.entity.common.utils;

import dsk.altlombard.entity.common.Requisite;
import dsk.altlombard.entity.common.has.HasRequisite;
import dsk.common.DSKException;
import dsk.common.util.Convert;

import java.time.LocalDate;

/**
 * The get* methods format a value into the stored string; the set* methods write it into a
 * property and return that same property.
 */
public class RequisiteSetValue {
	
	/**Задает логическое значение
	 * @param b
	 * @return
	 * @throws DSKException
	 */
	public static String getBoolean(Boolean b) throws DSKException{
		// Null is rejected here, even though PropertieGetValue reads a null value as false.
		if (b == null){
			throw new DSKException("Указано нулевое значение");			
		}
		// Writes "true"/"false", never "1"; PropertieGetValue.getBoolean reads both.
		return b ? "true" : "false";
	}
	
	/**Задает дату реквизита
	 * @param ld
	 * @return
	 * @throws DSKException
	 */
	public static String getDate(LocalDate ld) throws DSKException{
		if (ld == null){
			throw new DSKException("Указано нулевое значение");			
		}
		try {
			// The format must match what Convert.convStringToLocalDate reads in
			// PropertieGetValue.getDate.
			return Convert.convLocalDateToString(ld);						
		} catch (Exception e) {
			throw new DSKException("Не удалось преобразовать значение LocalDate");
		}
	}
	
	/**Задает дробное число
	 * @param value
	 * @return
	 */
	public static String getDouble(Double value) throws DSKException {
		if (value == null){
			throw new DSKException("Указано нулевое значение");			
		}
		try {
			// The format must match what Convert.strToDouble reads in PropertieGetValue.getDouble.
			return Convert.doubleToString(value);						
		} catch (Exception e) {
			throw new DSKException("Не удалось преобразовать значение Double");
		}
	}
	
	/**Задает целое число
	 * @param i
	 * @return
	 */
	public static String getInteger(Integer i) throws DSKException{
		if (i == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		try {
			return i.toString();						
		} catch (Exception e) {
			throw new DSKException("Не удалось преобразовать значение Integer");
		}
	}
	
	/**Задает простую строку
	 * @param value
	 * @return
	 */
	public static String getString(String value) throws DSKException{
		// Empty strings are allowed; only null is rejected.
		if (value == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		return value;
	}
	
	/**Задает логическое значение реквизита
	 * @param property
	 * @param value
	 * @return
	 */
	public static HasRequisite setBoolean(HasRequisite property, Boolean value) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// A null value throws before setValue runs, so the existing value is left unchanged.
		property.setValue(getBoolean(value));
		return property;
	}	
	
	/**Задает значение даты реквизита
	 * @param property
	 * @param value
	 * @return
	 * @throws DSKException
	 */
	public static HasRequisite setDate(HasRequisite property, LocalDate value) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		property.setValue(getDate(value));
		return property;
	}	
	
	/**Задает английский double форматный реквизит
	 * @param property
	 * @param value
	 * @return
	 */
	public static HasRequisite setDouble(HasRequisite property, Double value) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		property.setValue(getDouble(value));
		return property;
	}
	
	/**Задает целочисленное значение реквизита (int)
	 * @param property
	 * @param value
	 * @return
	 * @throws DSKException
	 */
	public static HasRequisite setInteger(HasRequisite property, Integer value) throws DSKException {
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		property.setValue(getInteger(value));
		return property;
	}	
	
	/**Задает строку реквизита
	 * @param property
	 * @param value
	 * @return
	 * @throws DSKException
	 */
	public static HasRequisite setString(HasRequisite property, String value) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		property.setValue(getString(value));		
		return property;	
	}
	
	/**Задает логическое значение реквизита
	 * @param property
	 * @param requisite
	 * @param value
	 * @return
	 */
	public static HasRequisite setBoolean(HasRequisite property, Requisite requisite, Boolean value) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// A null requisite throws NullPointerException, not DSKException.
		property.setRequisiteName(requisite.toString());
		return RequisiteSetValue.setBoolean(property, value);
	}
	
	/**Задает дату реквизита
	 * @param property
	 * @param requisite
	 * @param value
	 * @return
	 */
	public static HasRequisite setDate(HasRequisite property, Requisite requisite, LocalDate value) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// The name is written before the value is checked, so a null value leaves the new name
		// with the old value.
		property.setRequisiteName(requisite.toString());
		return RequisiteSetValue.setDate(property, value);
	}
	
	/**Задает значение реквизита
	 * @param property
	 * @param requisite
	 * @param value
	 * @return
	 */
	public static HasRequisite setDouble(HasRequisite property, Requisite requisite, Double value) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// The name is written before the value is checked, so a null value leaves the new name
		// with the old value.
		property.setRequisiteName(requisite.toString());
		return RequisiteSetValue.setDouble(property, value);
	}
	
	/**Задает целочисленное значение реквизита
	 * @param property
	 * @param requisite
	 * @param value
	 * @return
	 * @throws DSKException
	 */
	public static HasRequisite setInteger(HasRequisite property, Requisite requisite, Integer value) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// The name is written before the value is checked, so a null value leaves the new name
		// with the old value.
		property.setRequisiteName(requisite.toString());
		return RequisiteSetValue.setInteger(property, value);
	}
	
	/**Задает текстовое значение
	 * @param property
	 * @param requisite
	 * @param value
	 * @return
	 * @throws DSKException
	 */
	public static HasRequisite setString(HasRequisite property, Requisite requisite, String value) throws DSKException{
		if (property == null){
			throw new DSKException("Указан нулевой реквизит");			
		}
		// The name is written before the value is checked, so a null value leaves the new name
		// with the old value.
		property.setRequisiteName(requisite.toString());
		return RequisiteSetValue.setString(property, value);		
	}
	
}
