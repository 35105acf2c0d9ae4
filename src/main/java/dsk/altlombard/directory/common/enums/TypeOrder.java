/*
 * Names the two cash order kinds, receipt and withdrawal, with Russian labels that getName() and
 * toString() return.
 */
package dsk.altlombard.directory.common.enums;

public enum TypeOrder {
	
	RECEIPT("приходный кассовый ордер"),
	WITHDRAWAL("расходный кассовый ордер");
	
	private String name;
	
	private TypeOrder(String name) {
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
