/*
 * Pairs a persistence unit name with entity class names held as strings in a HashSet, so a name
 * added twice is kept once. getEntityClassNames returns the live set and setEntityClassNames
 * replaces it, so later additions go into whichever set was set last.
 */
package dsk.altlombard.data.common;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PersistentEntityInfo {
	private String persistenceUnitName = "";
	private Set<String> entityClassNames;
	
	public PersistentEntityInfo(String persistenceUnitName) {
		entityClassNames = new HashSet<String>();
		this.persistenceUnitName = persistenceUnitName;
	}
	
	public PersistentEntityInfo(String persistenceUnitName, String[] entityClassNames) {
		this.entityClassNames = new HashSet<String>();
		this.persistenceUnitName = persistenceUnitName;
		Collections.addAll(this.entityClassNames, entityClassNames);
	}
	
	public String getPersistenceUnitName() {
		return (persistenceUnitName);
	}
	
	public Set<String> getEntityClassNames() {
		return (entityClassNames);
	}
	
	public void setEntityClassNames(Set<java.lang.String> s) {
		entityClassNames = s;
	}
	
	public void addEntityClassNames(String[] classNames) {
		Collections.addAll(entityClassNames, classNames);
	}
}
