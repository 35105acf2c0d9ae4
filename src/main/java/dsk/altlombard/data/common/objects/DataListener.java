package dsk.altlombard.data.common.objects;

import dsk.repository.object.FUnitGroup;

/**
 * Callbacks fired when an entity manager factory is created and when it is first used for a unit
 * group.
 */
public interface DataListener {
	/**
		Событие происходит при создании сущности. 
		@param aLEntityManagerFactory Сущность. 
	*/
	void onALEntityManagerFactoryCreate(ALEntityManagerFactory aLEntityManagerFactory);
	
	/**
		Событие происходит при первом обращении к сущности. 
		@param aLEntityManagerFactory Cущность. 
		@param unitGroup Поветвь.  
	*/
	void onALEntityManagerFactoryFirstCall(ALEntityManagerFactory aLEntityManagerFactory, FUnitGroup unitGroup);
}
