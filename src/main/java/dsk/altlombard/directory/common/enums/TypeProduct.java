/*
 * Names top-level product types with Russian labels that getName() and toString() return; NONE
 * means empty and OTHER covers anything else.
 */
package dsk.altlombard.directory.common.enums;

public enum TypeProduct {
	
	NONE("пусто"),
	JEWELRY("ювелирное изделие"),
	GEMSTONE("драгоценный камень"),
	OTHER("прочее");
	
	private String name;
	
	private TypeProduct(String name) {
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
