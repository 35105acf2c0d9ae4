/*
 * Validates a DB description, then opens a connection of the type named in its connection
 * parameters. It passes the DB and that open connection to the Oracle or PostgreSQL metadata
 * reader, which rebuilds the DB's table list.
 */
package dsk.common.db.metadata;

import dsk.common.DSKException;
import dsk.common.db.connections.DSKConnection;
import dsk.common.db.connections.DSKConnectionFactory;
import dsk.common.db.metadata.entity.DB;
import dsk.common.db.metadata.factory.OracleInfoLogic;
import dsk.common.db.metadata.factory.PostgresqlInfoLogic;
import dsk.common.db.objects.TypeBase;

public class MDInfoLogic {

    public void fillInfoDB(DB db) throws DSKException {
        // Both checks run before any connection is made, so a missing DB or missing parameters
        // fail with DSKException without touching the database.
        if (db == null) throw new DSKException("Переменная базы данных пустая");
        if (db.getDbcParameters() == null)
            throw new DSKException("Не указаны параметры подключения к базе");
        // The same TypeBase picks both the connection and the reader; for a type that is neither
        // oracle nor postgresql, a connection is opened but no metadata is read.
        DSKConnection connection = new DSKConnectionFactory().createConnection(db.getDbcParameters().getTypeBase());
        connection.open(db.getDbcParameters());
        if (db.getDbcParameters().getTypeBase().equals(TypeBase.oracle)) {
            OracleInfoLogic.readMetaData(db, connection);
        }
        if (db.getDbcParameters().getTypeBase().equals(TypeBase.postgresql)) {
            PostgresqlInfoLogic.readMetaData(db, connection);
        }
    }

}
