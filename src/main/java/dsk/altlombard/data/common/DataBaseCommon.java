/*
 * Opens a DSKConnection from connection parameters and uses the java.sql.Connection inside it to
 * create, upgrade or clear a database schema through a DBInitialFactory and an optional
 * DBUpdaterFactory. connectDB turns auto-commit off, so initDB and clearDB commit explicitly. Both
 * rethrow DSKException as is, wrap any other exception in one, and close the connection in
 * finally.
 */
package dsk.altlombard.data.common;

import dsk.altlombard.data.common.factory.DBInitialFactory;
import dsk.altlombard.data.common.factory.DBUpdaterFactory;
import dsk.common.DSKException;
import dsk.common.db.connections.DSKConnection;
import dsk.common.db.connections.DSKConnectionFactory;
import dsk.common.db.objects.DBCParameters;

public class DataBaseCommon {
	/**
	 * The schema is created only when the properties table is missing and the emptiness check
	 * passes, so a non-empty schema without that table is refused rather than overwritten. The
	 * updater then runs on every call, whether the schema was just created or already existed.
	 */
	public static void initDB(DBCParameters dbcParameters, DBInitialFactory dbInitialFactory, DBUpdaterFactory dbUpdaterFactory) throws DSKException {
		DSKConnection conn = null;
        try {
            conn = DataBaseCommon.connectDB(dbcParameters);
        	if(dbInitialFactory == null) {
        		throw new DSKException("Не найдена фабрика базы данных");
        	}
            // Проверка на существование таблицы свойств
        	if(!dbInitialFactory.existTablePropertie(conn.getConnection(), dbcParameters.getSchema())) {
                // Проверка на пустоту базы данных
        		if(!dbInitialFactory.emptyDB(conn.getConnection(), dbcParameters.getSchema())) {
        	    	throw new DSKException("База данных не пустая");
        		}
        		dbInitialFactory.createDB(conn.getConnection(), dbcParameters.getSchema());
        		// Commits the creation before the updater runs, so if the updater later fails the
        		// rollback in finally has only the updater's uncommitted work to undo.
        		conn.commit();
        	}
    		// The updater is optional; with null the method goes straight to the final commit.
    		if(dbUpdaterFactory != null) {
        		dbUpdaterFactory.updater(dbcParameters, dbInitialFactory, conn);
    		}
    		conn.commit();
        } catch (Exception e) {
        	if(e instanceof DSKException) {
    			throw (DSKException) e;
    		} else {
    			throw new DSKException(e);
    		}
		} finally {
        	if(conn != null) {
        		try {
					// Rollback first discards anything left uncommitted when an exception escaped;
					// after a successful commit there is nothing to undo. Failures here are only
					// printed, so they do not replace the exception already propagating.
					conn.rollback();
					conn.close();
				} catch (DSKException e) {
					e.printStackTrace();
				}
        	}
        }
	}
	
	/**
	 * Runs the subclass's clear scripts in one transaction. Unlike initDB, finally only closes; on
	 * a script failure, DBInitialFactory has already rolled back the underlying connection before
	 * throwing.
	 */
	public static void clearDB(DBCParameters dbcParameters, DBInitialFactory dbInitialFactory) throws DSKException {
		DSKConnection conn = null;
        try {
            // The connection is opened before the factory null check, so a missing factory still
            // passes through finally and the connection is closed.
            conn = DataBaseCommon.connectDB(dbcParameters);
        	if(dbInitialFactory == null) {
        		throw new DSKException("Не найдена фабрика базы данных");
        	}
        	dbInitialFactory.clearDB(conn.getConnection(), dbcParameters.getSchema());
    		conn.commit();
        } catch (Exception e) {
        	if(e instanceof DSKException) {
    			throw (DSKException) e;
    		} else {
    			throw new DSKException(e);
    		}
		} finally {
        	if(conn != null) {
        		try {
					conn.close();
				} catch (DSKException e) {
					e.printStackTrace();
				}
        	}
        }
	}
	
	/**
	 * A null database type is rejected before any connection is created. The caller owns the
	 * returned connection and must commit and close it.
	 */
	public static DSKConnection connectDB(DBCParameters dbcParameters) throws DSKException {
		if(dbcParameters.getTypeBase() == null) {
			throw new DSKException("Недопустимый тип базы данных");
		}
        DSKConnectionFactory cf = new DSKConnectionFactory();
		DSKConnection conn = cf.createConnection(dbcParameters.getTypeBase());
		conn.open(dbcParameters);
		conn.setAutoCommit(false);
		// Уровень изоляции READ COMMITTED
		conn.setIsolationLevel(2);
		return (conn);
	}
}
