/*
 * Names gemstone kinds with Russian labels, which getName() and toString() both return; NONE marks
 * no stone.
 */
package dsk.altlombard.directory.common.enums;

public enum Stone {
	
	NONE("пусто"),
	DIAMOND("бриллиант"),
	EMERALD("изумруд");
	
	private String name;
	
	private Stone(String name) {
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
