/*
 * Names three kinds of organization unit; getName() and toString() both return the Russian label,
 * such as "филиал" for FILIAL.
 */
package dsk.altlombard.directory.common.enums;

public enum OrganizationUnitType {
	
	ORGANIZATION("организация"),
	DIVIZION("подразделение"),
	FILIAL("филиал");
	
	private String name;
	
	private OrganizationUnitType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
