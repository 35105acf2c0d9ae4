package dsk.altlombard.dto.common.has;

import dsk.altlombard.dto.common.Propertie;

/**
 * Интерфейс с набором методов для работы с реквизитом.
 *
 *
 */
public interface HasPropertie {

	/**
	 * Получить наименование реквизита.
	 *
	 * @return наименование реквизита
	 */
	String getPropertieName();

	/**
	 * Получить значение реквизита.
	 *
	 * @return значение реквизита
	 */
	String getPropertieValue();

	/**
	 * Установить реквизит.
	 *
	 * @param propertie реквизит
	 */
	void setPropertie(Propertie propertie);

	/**
	 * Установить значение реквизита.
	 *
	 * @param propertieValue значение реквизита
	 */
	void setPropertieValue(String propertieValue);

	/**
	 * Получить признак стро должно быть удалено или нет.
	 *
	 * @return true - сущность помечена на удаление), false - сущность не помечена на удаление
	 */
	boolean isMarkDelete();

}
