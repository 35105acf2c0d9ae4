package dsk.altlombard.common.object;

/**
 * Key names for stored settings, grouped by where they apply. The fields are public and not final,
 * so any code can reassign a key.
 */
public class PropertieName {
	//Станция
	public static String waybill_buying_create_auto = "waybill_buying_create_auto"; //режим создания путевого листа на покупку
	public static String waybill_create_auto = "waybill_create_auto"; //режим создания путевого листа на займ
	/**
	 * Counter of waybills for the buying groups.
	 */
	public static String wb_last = "wb_last"; //счетчик путевых листов групп покупки
	public static String waybill_buying_return = "waybill_buying_return";
	public static String multi_unit = "multi_unit"; //статус мультиподразделения
	
	//Касса
	public static String read_only = "read_only";
	public static String close_mode = "close_mode";
	
	//Выгрузка из 1С
	public static String pledge_registration = "pledge_registration";
}
