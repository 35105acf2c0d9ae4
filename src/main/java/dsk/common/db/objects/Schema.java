package dsk.common.db.objects;

import dsk.common.db.DBCommon;

/**
 * Подстановка схемы в SQL-запросы
 */
public class Schema {

    /**
     * Схема как префикс имени таблицы ("public" -> "public."), пустая схема остаётся пустой.
     *
     * @param schema Имя схемы
     * @return String
     */
    public static String getSchema(String schema) {
        return DBCommon.convSchema(schema);
    }

    /**
     * Имя схемы без изменений.
     *
     * @param schema Имя схемы
     * @return String
     */
    public static String getSchemaName(String schema) {
        // Returns the argument itself, including null. Use getSchema where the name must stand
        // before a table name.
        return schema;
    }
}
