/*
 * Gives each metal a Russian label and converts to a metal or label from a label or an integer
 * code. toString() returns the label, so GOLD prints as "золото", while name() still gives "GOLD".
 */
package dsk.altlombard.directory.common.enums;

public enum Metal {
	
	NONE("пусто"),
	GOLD("золото"),
	SILVER("серебро"),
	PLATINUM("платина");
	
	private String name;
	
	private Metal(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Matches the exact label, so "серебро" gives SILVER; an unknown label returns null, and a
	 * null argument throws NullPointerException.
	 */
	public static Metal getMetal(String metal) {
		
		if (metal.equals(Metal.NONE.name)) {
			return Metal.NONE;
		} else if (metal.equals(Metal.GOLD.name)) {
			return Metal.GOLD;
		} else if (metal.equals(Metal.SILVER.name)) {
			return Metal.SILVER;
		} else if (metal.equals(Metal.PLATINUM.name)) {
			return Metal.PLATINUM;
		}
		
		return null;
	}
	
	/**
	 * Вернет наименование металла в виде строке
	 */
	public static String getMetalName(int metal) {
        
        // Codes 0 to 3 follow declaration order, so 2 gives "серебро"; any other code returns
        // null.
        switch (metal) {
            
            case 0: return Metal.NONE.name;
            case 1: return Metal.GOLD.name;
            case 2: return Metal.SILVER.name;
            case 3: return Metal.PLATINUM.name;
        }
        
        return null;
    }	
	
	public static Metal getMetal(int metal) {
		
		switch (metal) {
		
			case 0: return Metal.NONE;
			case 1: return Metal.GOLD;
			case 2: return Metal.SILVER;
			case 3: return Metal.PLATINUM;
		}
		
		return null;
	}
}
