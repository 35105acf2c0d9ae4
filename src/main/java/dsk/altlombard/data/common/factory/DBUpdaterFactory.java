/*
 * Callback that initDB runs after its creation check, receiving the parameters, the initial
 * factory and the open connection.
 */
package dsk.altlombard.data.common.factory;

import dsk.common.DSKException;
import dsk.common.db.connections.DSKConnection;
import dsk.common.db.objects.DBCParameters;

public interface DBUpdaterFactory {
	void updater(DBCParameters dbcParameters, DBInitialFactory dbInitialFactory, DSKConnection connection) throws DSKException;
}
