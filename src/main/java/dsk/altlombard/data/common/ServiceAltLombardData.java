package dsk.altlombard.data.common;

import dsk.altlombard.data.common.objects.ALEntityManagerFactory;
import dsk.altlombard.data.common.objects.DataListener;
import dsk.common.DSKException;
import dsk.common.db.objects.DBCParameters;
import dsk.repository.object.UnitGroup;

/**
 * Data service that registers entity classes and listeners and hands out entity manager factories
 * per connection parameters or per unit group.
 */
public interface ServiceAltLombardData {
	String getWorkPlaceGUID() throws DSKException;
	Integer getProgramType();

	/**
        Добавляет регистрационную информацию об описываемых классах сущностей.
        @param persistentEntityInfo Описываемые классы сущностей 
        @throws DSKException
    */
	void registrationEntities(PersistentEntityInfo persistentEntityInfo) throws DSKException;

	
	/**
        Удаляет регистрационную информацию об описываемых классах сущностей.
        @param persistentEntityInfo Описываемые классы сущностей 
        @throws DSKException
    */
	void unregistrationEntities(PersistentEntityInfo persistentEntityInfo) throws DSKException;
	
	/**
		Добавляет прослушиватель изменения данных по параметрам подключений к базам данных.
		@param dataListener Прослушиватель изменения данных. 
		@throws DSKException
	*/
	void registrationListener(DataListener dataListener) throws DSKException;

	/**
		Удаляет прослушиватель.
		@param dataListener Прослушиватель изменения данных. 
		@throws DSKException
	*/
	void unregistrationListener(DataListener dataListener) throws DSKException;

	/**
		Возвращает сущность. 
		@param dbcParameters Параметры подключения к базам данных. 
		@return Сущность.
		@throws DSKException
	*/
	ALEntityManagerFactory getALEntityManagerFactoryForDBCParameters(DBCParameters dbcParameters) throws DSKException;
	
	/**
		Возвращает сущность. 
		@param unitGroup Поветвь.
		@return Сущность.
		@throws DSKException
	*/
	ALEntityManagerFactory getALEntityManagerFactoryForUnitGroup(UnitGroup unitGroup) throws DSKException;
}
