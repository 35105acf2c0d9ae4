package dsk.altlombard.dto.common.has;

import java.time.LocalDateTime;

/**
 * Requisite with a date and a text name on top of the property accessors.
 */
public interface HasRequisite extends HasPropertie {

	LocalDateTime getRequisiteDate();

	/**
	 * Установить наименование реквизита.
	 *
	 * @param requisiteName наименование реквизита
	 */
	void setRequisiteName(String requisiteName);

	/**
	 * Получить текстовое наименование реквизита.
	 *
	 * @return текстовое наименование реквизита
	 */
	String getRequisiteName();
}
