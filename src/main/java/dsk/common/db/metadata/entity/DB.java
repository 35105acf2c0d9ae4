package dsk.common.db.metadata.entity;

import dsk.common.db.objects.DBCParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * База данных: параметры подключения и прочитанные из неё таблицы.
 */
public class DB {

    private DBCParameters dbcParameters;
    private List<Table> tables;

    public DB(DBCParameters dbcParameters) {
        this.dbcParameters = dbcParameters;
        // Starts as an empty list, never null, so callers can iterate before any metadata is read.
        this.tables = new ArrayList<>();
    }

    public DBCParameters getDbcParameters() {
        return dbcParameters;
    }
    /**
     * Returns the live list; readMetaData clears and refills it.
     */
    public List<Table> getTables() {
        return tables;
    }

}
