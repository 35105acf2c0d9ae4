/*
 * Enumerates the address requisite keys of a person, implementing Requisite.
 */
package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.Requisite;

public enum PersonRequisite implements Requisite {
	
	// директива сущности: person
	
	address_registration,
	address_actual,
	address_actual_equal_registration
}
