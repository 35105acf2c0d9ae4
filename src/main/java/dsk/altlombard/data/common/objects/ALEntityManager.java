/*
 * Wraps a JPA EntityManager so that a null manager is tolerated: each operation becomes a no-op or
 * returns null or false instead of failing, and callers need no null checks. Transactions run
 * through begin, commit and rollback on the manager's EntityTransaction. Each close variant ends a
 * still-active transaction before closing: close and rollbackAndClose roll it back, and
 * commitAndClose commits it. Queries come back wrapped in ALQuery.
 */
package dsk.altlombard.data.common.objects;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

public class ALEntityManager implements Serializable {
	private EntityManager entityManager = null;
	public ALEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public EntityManager getEntityManager() {
		return (entityManager);
	}

	public EntityTransaction getTransaction() {
		return (entityManager == null ? null : entityManager.getTransaction());
	}

	public void persist(Object entityBean) {
		if(entityManager != null) {
			entityManager.persist(entityBean);			
		}
	}

	public void merge(Object entityBean) {
		if(entityManager!= null) {
			entityManager.merge(entityBean);			
		}
	}

	public <T> T find(Class<T> entityClass, Object primaryKey) {
		return (entityManager == null ? null : entityManager.find(entityClass, primaryKey));
	}

	public void remove(Object entityBean) {
		if(entityManager != null) {
			entityManager.remove(entityBean);			
		}
	}

	public void clear() {
		if(entityManager != null) {
			entityManager.clear();			
		}
	}

	/**
	 * Per JPA, begin on an already active transaction throws IllegalStateException.
	 */
	public void begin() {
		if(entityManager != null) {
			entityManager.getTransaction().begin();
		}
	}

	public void commit() {
		if(entityManager != null) {
			entityManager.getTransaction().commit();
		}
	}

	public void rollback() {
		if(entityManager != null) {
			entityManager.getTransaction().rollback();
		}
	}

	/**
	 * Unlike rollbackAndClose, this does not test isOpen before touching the transaction and
	 * closing.
	 */
	public void close() {
		if(entityManager != null) {
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().rollback();
			} 
			entityManager.close();
		}
	}
	
	public ALQuery createQuery(String qlString) {
		return (entityManager == null ? null : new ALQuery(entityManager.createQuery(qlString)));
	}
	
	public ALQuery createNativeQuery(String sqlString) {
		return (entityManager == null ? null : new ALQuery(entityManager.createNativeQuery(sqlString)));
	}

	public ALQuery createNativeQuery(String sqlString, Class resultClass) {
		return (entityManager == null ? null : new ALQuery(entityManager.createNativeQuery(sqlString, resultClass)));
	}
	
	public boolean isOpen() {
		return (entityManager != null && entityManager.isOpen());
	}
	
	/**
	 * If the commit throws, close is skipped and the manager stays open, so the caller still has
	 * to close it.
	 */
	public void commitAndClose() {
		if(entityManager != null && entityManager.isOpen()) {
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().commit();
			} 
			entityManager.close();
		}
	}
	
	public void rollbackAndClose() {
		if(entityManager != null && entityManager.isOpen()) {
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().rollback();
			} 
			entityManager.close();
		}
	}
}
