package dsk.repository.entity;

/**
 * Тип организации.
 */
public enum UnitType 
{
	/**
	 * Холдинг.
	 */
	holding,
	/**
	 * Организация.
	 */
	organization,
	/**
	 * Подразделение.
	 */
	division,
	/**
	 * Филиал.
	 */
	filial,
	/**
	 * Отдел.
	 */
	department;
}
