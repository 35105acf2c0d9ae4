/*
 * Substitutes the {schema} and {schema_name} placeholders in SQL text with whatever
 * Schema.getSchema and Schema.getSchemaName return for a schema name, given directly or read from
 * DBCParameters.
 */
package dsk.common.db;

import dsk.common.db.objects.DBCParameters;
import dsk.common.db.objects.Schema;

/**
 * Обработка SQL-запросов
 */
public class PrepareSQL {
    public static String prepareSQL(String sql, String schema) {
        return sql.replace("{schema}", Schema.getSchema(schema)).replace("{schema_name}", Schema.getSchemaName(schema));
    }

    public static String prepareSQL(String sql, DBCParameters dbcParameters) {
        return sql.replace("{schema}", Schema.getSchema(dbcParameters.getSchema())).replace("{schema_name}", Schema.getSchemaName(dbcParameters.getSchema()));
    }
}
