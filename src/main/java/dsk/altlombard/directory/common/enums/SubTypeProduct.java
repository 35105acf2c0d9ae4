/*
 * Names product subtypes, mostly kinds of watch, with Russian labels that getName() and toString()
 * return; NONE means empty and OTHER covers the rest.
 */
package dsk.altlombard.directory.common.enums;

public enum SubTypeProduct {
	
	NONE("пусто"),
	WATCHES_MECHANICAL("часы механические"),
	WATCHES_ELECTROMECHANICAL("часы электромеханические"),
	WATCHES_ELECTRONIC("часы электронные"),
	OTHER("прочее");
	
	private String name;
	
	private SubTypeProduct(String name) {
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
