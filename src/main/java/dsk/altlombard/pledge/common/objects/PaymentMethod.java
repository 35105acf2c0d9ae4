/*
 * Maps integer payment-method codes 1 to 4 to display names held in one array, where code n is
 * stored at index n-1.
 */
package dsk.altlombard.pledge.common.objects;

public class PaymentMethod {
	public static int CASH_PAYMENT = 1;
	public static int BANK_CARD_PAYMENT = 2;
	public static int BANK_TRANSFER_PAYMENT = 3;
	public static int MIXED = 4;
	private static String[] methods = { "оплата наличными", "оплата банковской картой", "оплата безналичным переводом",
			"смешанный" };

	/**
	 * Hands out the shared array itself, so writing into it changes every later lookup.
	 */
	public static String[] getMethods() {
		return methods;
	}

	/**
	 * Returns the names for codes 1, 2 and 4, leaving out code 3.
	 */
	public static String[] getShowMethods() {
		return new String[] { methods[0], methods[1], methods[3] };
	}

	public static String getMethodNameByCode(int method) {
		// codes are 1-based
		if (method > methods.length || method < 1) {
			return null;
		}
		return methods[method - 1];
	}

	/**
	 * Exact, case-sensitive match that returns -1 when nothing matches; a null name throws
	 * NullPointerException.
	 */
	public static int getMethodCodeByName(String method) {
		for (int i = 0; i < methods.length; i++) {
			if (method.equals(methods[i])) {
				return i + 1;
			}
		}
		return -1;
	}
}
