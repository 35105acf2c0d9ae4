package dsk.altlombard.common;

/**
 * Параметры и настройки БЗ
 */
public class Properties {

	/*Имена сервисов*/
	public static String SERVICE_SERVER_NAME = "AltLombardServer";	
	/**
	 * These public static fields are not final, so any code can reassign them at runtime and every
	 * later reader sees the new value.
	 */
	public static String SERVICE_CORE_NAME = "AltLombardCore";	
	/*
	 * Порт подключения по умолчанию
	 * */
	public static Integer RMI_PORT_DEFAULT = 49001;
	/*
	 *  Порт подключения по умолчанию для локального варианта*/
	public static Integer RMI_PORT_LOCAL_DEFAULT = 49002;

	/*
	 * Порт HTTP для сервера лицензий*/
	public static Integer HTTP_LICENSE_PORT_DEFAULT = 8080;

	/*
	 * Имя файла параметров*/
	public static String FILE_PROPERTIES = "lombard.properties";
	/*имя файла настроечных параметров текущей РМ по умолчанию
	 * */
	public static String FILE_WORK_PLACE_PROPERTIES = "workplace.properties";
	

}
