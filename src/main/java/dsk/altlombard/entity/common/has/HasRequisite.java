package dsk.altlombard.entity.common.has;

import java.time.LocalDateTime;

/**Для получения и установки реквизита
 *
 */
public interface HasRequisite extends HasPropertie {

	/**
	 * Filled from Requisite.toString() by RequisiteSetValue.
	 */
	String getRequisiteName();
	
	void setRequisiteName(String value);
	
	LocalDateTime getDate();
	
}
