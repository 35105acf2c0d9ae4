/*
 * Works on the authorized_person requisites. Two methods restrict shared RequisiteValuesUtils
 * routines to the set from AutorizedPersonCommonRequisiteValues, and getValue assembles a Russian
 * contract phrase from the post, name and document requisites.
 */
package dsk.altlombard.directory.common.utils;

import dsk.altlombard.directory.common.autorizedperson.AutorizedPersonCommonRequisiteValues;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.RequisiteValue;
import dsk.altlombard.dto.common.has.HasRequisiteValue;
import dsk.altlombard.dto.common.utils.RequisiteValuesUtils;
import dsk.common.DSKException;

import java.util.Collection;
import java.util.Map;

public class AutorizedPersonUtils {
	/**
	 * The set from AutorizedPersonCommonRequisiteValues decides which requisites the shared
	 * compare-and-fill routine handles.
	 */
	public static void compareAndFillAutorizedPersonRequisiteValues (Collection requisiteValues, Map<RequisiteValue, String> maps, Class className) throws DSKException {
		RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues (AutorizedPersonCommonRequisiteValues.getCommonRequisiteValues(), requisiteValues, maps, className);
	} //compareAndFillAutorizedPersonRequisiteValues
	
	//преобразует коллекцию CommonRequisiteValue экземпляров в мапу
	public static Map<RequisiteValue, String> convertCommonRequisiteValueToMap (Collection requisiteValues) throws DSKException {
		return RequisiteValuesUtils.convertCommonRequisiteValueToMap (AutorizedPersonCommonRequisiteValues.getCommonRequisiteValues(), requisiteValues);
	} //convertCommonRequisiteValueToMap
	
	/**
	 * Each missing requisite becomes an empty string, so a phrase is always produced; with none
	 * found it reads "в лице  , действующего на основании " with blank slots.
	 */
	public static String getValue (Collection<HasRequisiteValue> requisiteValues) throws DSKException {
		HasRequisiteValue requisite;
		String result;
		
		requisite =  RequisiteValuesUtils.find(requisiteValues, CommonRequisiteValue.authorized_person_post);
		String autorized_person_post = requisite != null ? requisite.getRequisiteValueValue() : "";
		
		requisite =  RequisiteValuesUtils.find(requisiteValues, CommonRequisiteValue.authorized_person_name);
		String authorized_person_name = requisite != null ? requisite.getRequisiteValueValue() : "";
		
		requisite =  RequisiteValuesUtils.find(requisiteValues, CommonRequisiteValue.authorized_person_document);
		String authorized_person_document = requisite != null ? requisite.getRequisiteValueValue() : "";
		
		// Fixed order: post, then name, then document, joined by single spaces and the fixed
		// connecting words.
		result = "в лице " + autorized_person_post  + " "  + authorized_person_name + ", действующего на основании " + authorized_person_document;
		
		return result;
	} //getValue
} //AutorizedPersonUtils
