/*
 * Builds readable address strings from address requisites held either as HasRequisiteValue items
 * or as a map keyed by requisite, and converts between those two forms. The two-argument entry
 * points pick the short form for registration and actual addresses and the post form for postal
 * ones. Both forms join the non-empty parts with ", " in the order AddressCommonRequisiteValues
 * lists them. The short form, and the map-based post form, fall back to just the country name when
 * the country ISO code differs from defaultISO. Conversion and comparison are handed to
 * RequisiteValuesUtils, restricted to the address requisite set.
 */
package dsk.altlombard.directory.common.utils;

import dsk.altlombard.directory.common.address.AddressCommonRequisiteValues;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.RequisiteValue;
import dsk.altlombard.dto.common.has.HasRequisiteValue;
import dsk.altlombard.dto.common.utils.RequisiteValuesUtils;
import dsk.common.DSKException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AddressUtils {

	/**
	 * An address must carry this code in address_country_iso to be written out part by part; any
	 * other code reduces the address to its country name.
	 */
	public static String defaultISO = "643";
	
	public static String addressFromRequisites(Collection<HasRequisiteValue> list, CommonRequisiteValue addressType) throws DSKException {
		if (addressType.equals(CommonRequisiteValue.address_registration) || addressType.equals(CommonRequisiteValue.address_actual))
			return shortAddressFromRequisites (list);
		if (addressType.equals(CommonRequisiteValue.address_post))
			return postAddressFromRequisites (list);
		// Any other requisite type gives an empty string rather than an exception.
		return "";		
	} //addressFromRequisites
	
	public static String addressFromMaps(Map<RequisiteValue, String> maps, CommonRequisiteValue addressType) {
		if (addressType.equals(CommonRequisiteValue.address_registration) || addressType.equals(CommonRequisiteValue.address_actual))
			return shortAddressFromMaps (maps);
		if (addressType.equals(CommonRequisiteValue.address_post))
			return postAddressFromMaps (maps);
		return "";		
	} //addressFromMaps
	
	/**
	 * Without an address type, the short form is used.
	 */
	public static String addressFromRequisites(Collection<HasRequisiteValue> list) throws DSKException {
		return shortAddressFromRequisites (list);
	} //addressFromRequisites
	
	public static String addressFromMaps(Map<RequisiteValue, String> maps) {
		return shortAddressFromMaps (maps);
	} //addressFromMaps
	
	public static String postAddressFromRequisites (Collection<HasRequisiteValue> list) throws DSKException {
		HasRequisiteValue requisite;
		
		String result = "";
		// This variant does not look at the country code, so foreign addresses are also joined
		// part by part here.
		for (CommonRequisiteValue item : AddressCommonRequisiteValues.getCommonRequisiteValuesForPostAddress()) {
			requisite =  RequisiteValuesUtils.find(list, item);
			// A missing requisite counts as empty and adds neither text nor separator; a present
			// one contributes its toString().
			String value = requisite == null ? "" : requisite.toString();
			// The separator is added only when both the text so far and the new part are
			// non-empty, so parts "A", "", "B" give "A, B" with no doubled commas.
			if (!value.equals("") && !result.equals("")) {
				result = result + ", ";
			} //if
			result = result + value;
		} //for
		return result;
	} //postAddressFromRequisites
	
	public static String postAddressFromMaps (Map<RequisiteValue, String> maps) {
		String value;
		
		String result = "";
		//если страна адреса - страна по умолчанию
		if (maps.get(CommonRequisiteValue.address_country_iso).equals(defaultISO)) {
			for (CommonRequisiteValue item : AddressCommonRequisiteValues.getCommonRequisiteValuesForPostAddress()) {
				value = maps.get(item);
				if (value == null) value = "";
				if (!value.equals("") && !result.equals("")) {
					result = result + ", ";
				}
				result = result + value;
			} //for
		} // if
		else {
			// For a non-default country the result is only the stored country name, or null if the
			// map lacks that key.
			result = maps.get(CommonRequisiteValue.address_country_name);
		} //if
		return result;
	} //postAddressFromMaps
	
	//Формирует краткий адрес
	public static String shortAddressFromRequisites (Collection<HasRequisiteValue> list) throws DSKException {
		HasRequisiteValue requisite;
		
		String result = "";
		String defaultCountry = "";
		
		// If find gives null here, the next line throws NullPointerException, so the country
		// requisite has to be present.
		requisite = RequisiteValuesUtils.find(list, CommonRequisiteValue.address_country_iso);
		//если страна адреса - страна по умолчанию
		if (requisite.getRequisiteValueValue().equals(defaultISO)) {
			for (CommonRequisiteValue item : AddressCommonRequisiteValues.getCommonRequisiteValuesForAddress()) {
				requisite =  RequisiteValuesUtils.find(list, item);
				String value = requisite == null ? "" : requisite.toString();
				if (!value.equals("") && !result.equals("")) {
					result = result + ", ";
				} //if
				result = result + value;
			} //for
		} // if
		else {
			requisite = RequisiteValuesUtils.find(list, CommonRequisiteValue.address_country_name);
			// defaultCountry stays empty, so a foreign address without a country name becomes an
			// empty string here, whereas the map-based form returns null.
			result = requisite != null ? requisite.getRequisiteValueValue() : defaultCountry;
		} //if
		return result;
	} //shortAddressFromRequisites
	
	public static String shortAddressFromMaps (Map<RequisiteValue, String> maps) {
		String value;
		
		String result = "";
		//если страна адреса - страна по умолчанию
		if (maps.get(CommonRequisiteValue.address_country_iso).equals(defaultISO)) {
			for (CommonRequisiteValue item : AddressCommonRequisiteValues.getCommonRequisiteValuesForAddress()) {
				value = maps.get(item);
				if (value == null) value = "";
				if (!value.equals("") && !result.equals("")) {
					result = result + ", ";
				}
				result = result + value;
			} //for
		} // if
		else {
			result = maps.get(CommonRequisiteValue.address_country_name);
		} //if
		return result;
	} //shortAddressFromMaps
	
	//преобразует массив пар значений Map<CommonRequisiteValue, String> в соответствующий массив HasRequisiteValue T с заданным
	// типом T
	public static<T> List<T> convertMapToCommonRequisiteValue(Class<T> entityClass, Map<CommonRequisiteValue, String> maps) throws DSKException {
		// A null map is rejected; an empty map gives an empty list.
		if (maps == null) throw new DSKException("Не указан список значений реквизита");
		
		List<T> list = new ArrayList<>();
		
		String value;
		// Only address-set requisites are copied, in that set's order; other keys are ignored and
		// null values skipped.
		for (CommonRequisiteValue item : AddressCommonRequisiteValues.getCommonRequisiteValues()) {
			value = maps.get(item);
			if (value != null)
				list.add(createEntityRequisiteValue(entityClass, item, value));
		} //for
		
		return list;
	} //convertMapToCommonRequisiteValue
	
	//преобразует коллекцию CommonRequisiteValue экземпляров в мапу
	public static Map<RequisiteValue, String> convertCommonRequisiteValueToMap (Collection requisiteValues) throws DSKException {
		// The address requisite set is passed along with the collection, and the mapping itself
		// happens in RequisiteValuesUtils.
		return RequisiteValuesUtils.convertCommonRequisiteValueToMap (AddressCommonRequisiteValues.getCommonRequisiteValues(), requisiteValues);
	} //convertCommonRequisiteValueToMap

	private static<T> T createEntityRequisiteValue(Class<T> entityClass, RequisiteValue requisite, String value) throws DSKException {
		T obj;
		try {
			// entityClass needs an accessible no-argument constructor; otherwise the reflective
			// call throws and the catch below wraps the failure.
			obj = entityClass.getDeclaredConstructor().newInstance();
			if (obj instanceof HasRequisiteValue) {
				((HasRequisiteValue) obj).setRequisiteValueName(requisite);
				((HasRequisiteValue) obj).setRequisiteValueValue(value);
			} //if
			else
				throw new DSKException("Не соответствующий тип класса для значения реквизита" );
		} catch (Exception e) {
			// Every failure is caught here and wrapped in a new DSKException, including the
			// type-mismatch DSKException thrown just above.
			throw new DSKException(e);
		} //try
		return obj;
	} //createEntityRequisiteValue
	
	public static void compareAndFillAddressRequisiteValues (Collection requisiteValues, Map<RequisiteValue, String> maps, Class className) throws DSKException {
		// As with convertCommonRequisiteValueToMap, the shared routine is limited to the address
		// requisite set.
		RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues (AddressCommonRequisiteValues.getCommonRequisiteValues(), requisiteValues, maps, className);
	} //compareAndFillAddressRequisiteValues

} //AddressUtils
