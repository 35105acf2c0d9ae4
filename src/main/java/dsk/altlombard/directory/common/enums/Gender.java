package dsk.altlombard.directory.common.enums;

/**
 * Gender of a person; NONE means unset, and toString returns the display name.
 */
public enum Gender {
	
	NONE("пусто"),
	MALE("мужской"),
	FEMALE("женский");
	
	/**
	 * By default Jackson writes the constant name, such as MALE, not this text.
	 */
	private String name;
	
	private Gender(String name) {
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
