/*
 * Lists fixed requisite values shared by several entities, implementing RequisiteValue. These
 * constants have no fields or overrides, so each constant's toString() and name() are its exact
 * lower-case identifier, and renaming a constant changes its string form.
 */
package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.RequisiteValue;

public enum CommonRequisiteValue implements RequisiteValue {
	
	// ---------- общие ----------
	address,
	// адреса
	address_registration,
	address_actual,
	address_coordinates,
	address_post,
	address_postcode,
	address_country_iso,
	address_country_name,
	address_subject_number,
	address_subject_name,
    address_district,
    address_city,
    address_settlement,
    address_street,
    address_home,
    address_housing,
    address_apartment,
    // проверка на террористов
    terrorist_control_catalog_number,
    terrorist_control_catalog_date,
    // автроизованный представитель
    authorized_person_post,
    authorized_person_name,
    authorized_person_document
}
