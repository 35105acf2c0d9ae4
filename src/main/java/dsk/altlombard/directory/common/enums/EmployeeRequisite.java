package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.Requisite;

/**
 * Requisite keys for an employee; one constant only.
 */
public enum EmployeeRequisite implements Requisite {
	
	// директива сущности: person
	// подсущность: employee 
	
	employee_post	// должность
}
