/*
 * Integer codes for pledge states, with a lookup that turns a code into its display name.
 */
package dsk.altlombard.pledge.common.objects;

public class PledgeStatusFlag {
	public static int ACTIVE = 1;
	public static int ARCHIVE = 2;
	public static int WAYBILL = 31;
	public static int SHIPED = 32;
	public static int RESERVE = 33;
	public static int ARRECT = 4;
	public static int RECESS = 5;

	/**
	 * Checks each constant in turn with ==, so 31, 32 and 33 are separate codes, not a range; any
	 * other code, such as 3, returns null.
	 */
	public static String getFlagNameByCode(int flag) {
		if (flag == ACTIVE) {
			return "активный";
		}
		if (flag == ARCHIVE) {
			return "выкупленный";
		}
		if (flag == WAYBILL) {
			return "в накладной";
		}
		if (flag == SHIPED) {
			return "отгруженный";
		}
		if (flag == RESERVE) {
			return "зарезервированный";
		}
		if (flag == ARRECT) {
			return "арестованный";
		}
		if (flag == RECESS) {
			return "изъятый";
		}
		return null;
	}
}
