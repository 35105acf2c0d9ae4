package dsk.altlombard.directory.common.enums;

/**
 * Kinds of identity document; NONE means unset, and toString returns the display name.
 */
public enum TypeDocumentIdentity {
	
	NONE("пусто"),
	PASSPORT_RF("паспорт гражданина РФ"),
	PASSPORT_FOREIGN("паспорт иностранного гражданина"),
	RESIDENCE_PERMIT("вид на жительство");
	
	/**
	 * Enum.valueOf takes the constant name, such as PASSPORT_RF, never this display text.
	 */
	private String name;
	
	private TypeDocumentIdentity(String name) {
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
