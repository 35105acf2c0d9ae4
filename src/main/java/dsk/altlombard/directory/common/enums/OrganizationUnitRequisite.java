/*
 * Enumerates the requisite keys of an organization unit, implementing Requisite; each constant's
 * string form is its identifier.
 */
package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.Requisite;

public enum OrganizationUnitRequisite implements Requisite {
	
	// директива сущности: branch
	
	address_registration,
	address_actual,
	address_actual_equal_registration,
	operating_mode,
	okved,
	
	// данные руководства
	authorized_person
}
