/*
 * Enumerates the requisite keys of an organization, implementing Requisite; unlike the unit
 * version, it also has director, accountant and merchandiser.
 */
package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.Requisite;

public enum OrganizationRequisite implements Requisite {
	
	// директива сущности: organization
	
	address_registration,
	address_actual,
	address_actual_equal_registration,
	operating_mode,
	okved,
	
	// данные руководства
	authorized_person,
	director,
	accountant,
	merchandiser
}
