/*
 * Property holder whose name is set as a Propertie but read back as a String, with a string value
 * and a mark-delete query.
 */
package dsk.altlombard.entity.common.has;

import dsk.altlombard.entity.common.Propertie;

/**Для получения и установки реквизита
 *
 */
public interface HasPropertie{

	void setPropertie(Propertie value);
	
	String getPropertie(); 
	
	void setValue(String value);
	
	String getValue(); 
	
	boolean isMarkDelete();
	
}
