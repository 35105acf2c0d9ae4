/*
 * Fixed set of requisite names that implements the RequisiteValue marker, so SimpleRequisiteValue
 * can pair one constant with a string value. The constants group address parts, terrorist-control
 * catalog number and date, and authorized person post, name and document.
 */
package dsk.altlombard.entity.common.enums;

import dsk.altlombard.entity.common.RequisiteValue;

/** Реквизит
 *
 */
public enum CommonRequisiteValue implements RequisiteValue{
	address,
	address_registration,
	address_actual,
	address_post, 
	address_postcode,
	address_country_iso,		//	Код страны ISO-3166
	address_country_name,		//	Страна
	address_subject_number,
	address_subject_name,
	address_district,
	address_city,
	address_settlement,
	address_street,
	address_home,
	address_housing,
	address_apartment,
	
	address_coordinates,
	
	terrorist_control_catalog_number,		//	Номер проверочного каталога
	terrorist_control_catalog_date,			//	Дата проверочного каталога (дата актуализации)
	
	authorized_person_post,
	authorized_person_name,
	authorized_person_document;
	
}
