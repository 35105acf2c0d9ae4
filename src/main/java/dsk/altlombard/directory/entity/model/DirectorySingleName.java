package dsk.altlombard.directory.entity.model;

//-------- Класс Элемента когда наименование единое "наименование" для всех организаций -----------
public class DirectorySingleName
{
	/**
	 * Non-final public statics, so any caller can reassign these shared names.
	 */
	public static String DOCUMENTTYPE 		= "DocumentType";
	public static String PRODUCTTYPE 		= "ProductType";
	public static String PRODUCTNAMETYPE 	= "ProductNameType";
	
}
