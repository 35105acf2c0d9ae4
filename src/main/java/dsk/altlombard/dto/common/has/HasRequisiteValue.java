package dsk.altlombard.dto.common.has;

import dsk.altlombard.dto.common.RequisiteValue;

/**
 * Requisite value accessors that stand apart from HasPropertie. The name is typed as
 * RequisiteValue, not as a string.
 */
public interface HasRequisiteValue {

	RequisiteValue getRequisiteValueName();

	/**
	 * Получить значение реквизита.
	 *
	 * @return значение реквизита
	 */
	String getRequisiteValueValue();

	/**
	 * Установить значение реквизита.
	 *
	 * @param requisiteValueValue значение реквизита
	 */
	void setRequisiteValueValue(String requisiteValueValue);

	/**
	 * Sets the typed name of the requisite value.
	 */
	void setRequisiteValueName(RequisiteValue requisiteValueName);

	/**
	 * Получить признак стро должно быть удалено или нет.
	 *
	 * @return true - сущность помечена на удаление), false - сущность не помечена на удаление
	 */
	boolean isMarkDelete();
}
