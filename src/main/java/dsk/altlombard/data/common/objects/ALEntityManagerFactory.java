/*
 * Pairs a JPA EntityManagerFactory with the connection parameters passed alongside it.
 * createEntityManager wraps each new manager in ALEntityManager and returns null when no factory
 * is held; close shuts the factory down. Replacing the parameters through setDBCParameters leaves
 * the factory itself unchanged.
 */
package dsk.altlombard.data.common.objects;

import dsk.common.db.objects.DBCParameters;

import javax.persistence.EntityManagerFactory;

public class ALEntityManagerFactory {
	private DBCParameters dbcParameters = null;
	private EntityManagerFactory entityManagerFactory = null;
	
	public ALEntityManagerFactory(DBCParameters dbcParameters, EntityManagerFactory entityManagerFactory) {
		this.dbcParameters = dbcParameters;
		this.entityManagerFactory = entityManagerFactory;
	}
	
	public EntityManagerFactory getEntityManagerFactory() {
		return (entityManagerFactory);
	}

	public ALEntityManager createEntityManager() {
		return (entityManagerFactory == null ? null : new ALEntityManager(entityManagerFactory.createEntityManager()));
	}

	public void close() {
		if(entityManagerFactory != null) {
			entityManagerFactory.close();
		}
	}

	public DBCParameters getDBCParameters() {
		return dbcParameters;
	}

	public void setDBCParameters(DBCParameters dbcParameters) {
		this.dbcParameters = dbcParameters;
	}
}
