package dsk.common.db.objects;

/**
 * Тип базы данных.
 * Имена констант совпадают со значениями ParameterName.SQL_TYPE_*, так что тип читается из
 * настроек через valueOf, а toString даёт то же имя.
 */
public enum TypeBase {
    /**
     * valueOf matches the settings text exactly, case included, so renaming a constant breaks
     * reading.
     */
    postgresql,
    oracle
}
