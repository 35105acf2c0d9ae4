package dsk.repository.common;

import dsk.common.DSKException;
import dsk.repository.entity.Group;
import dsk.repository.entity.License;
import dsk.repository.entity.LicenseWorkPlace;
import dsk.repository.entity.Password;
import dsk.repository.entity.ProgramType;
import dsk.repository.entity.Section;
import dsk.repository.entity.Unit;
import dsk.repository.entity.UnitType;
import dsk.repository.entity.User;
import dsk.repository.entity.WorkPlace;
import dsk.repository.object.FUnitGroup;

import java.util.Date;
import java.util.List;

/**
 * Contract of the repository used by clients: lookups filtered by program type, license handling,
 * entity export and password checks. Methods that declare DSKException report failures through it;
 * the rest declare no checked exception.
 */
public interface ServiceRepositoryPublic {

	/**
	 * Список типов ПО
	 * 
	 * @return
	 */
	List<ProgramType> getProgramTypesForWorkPlace(String workPlaceGUID);

	/**
	 * Same result as the work place variant, but selected by a user identifier rather than a work
	 * place GUID.
	 */
	List<ProgramType> getProgramTypesForUser(String userIdent);

	/**
	 * ****************************************************************************************
	 * ****************************************************************************************
	 *
	 * Блок Сущности, сгруппированные по типам ПО
	 * 
	 * ****************************************************************************************
	 * ****************************************************************************************
	 */

	/**
	 * Список рабочих мест
	 * 
	 * @return
	 */
	List<WorkPlace> getWorkPlacesByProgramType(Integer programTypeID);

	/**
	 * Список рабочих мест
	 * 
	 * @return
	 */
	List<WorkPlace> getWorkPlacesForUnit(String unitIdent, Integer programTypeID);

	/**
	 * Список групп
	 * 
	 * @return
	 */
	List<Group> getGroupsByUnit(String unitIdent, Integer programTypeId) throws DSKException;

	/**
	 * Список подразделений по типу ПО
	 * 
	 * @return
	 */
	List<Unit> getAllChildUnitsForUnit(String unitIdent, Integer programTypeId, boolean isWorkPlace)
			throws DSKException;

	/**
	 * Список подразделений по типу ПО
	 * 
	 * @return
	 */
	List<Unit> getAllParentAndChildUnits(String unitIdent, Integer programTypeId, boolean isWorkPlace)
			throws DSKException;
	
	/**
	 * Список подразделений по типу ПО
	 * 
	 * @return
	 */
	List<Unit> getAllChildUnitsForUnit(String unitIdent, UnitType unitType, Integer programTypeId)
			throws DSKException;

	/**
	 * Список пользователей
	 * 
	 * @return
	 */
	List<User> getUsersByUnit(String unitGUID, Integer programTypeId, boolean isWorkPlace) throws DSKException;

	/**
	 * Список пользователей
	 * 
	 * @return
	 */
	List<User> getUserByProgramType(Integer programTypeID);

	/**
	 * ****************************************************************************************
	 * ****************************************************************************************
	 *
	 * Блок Сущности определенные классом типа ПО
	 * 
	 * ****************************************************************************************
	 * ****************************************************************************************
	 */

	/**
	 * Рабочее место
	 * 
	 * @return
	 */
	WorkPlace getWorkPlace(String ident);

	/**
	 * Разделы для действий определенных типом ПО
	 * 
	 * @return
	 */
	List<Section> getSectionsByProgramType(Integer programTypeId);

	/**
	 * Подразделение
	 * 
	 * @return
	 */
	Unit getUnit(String ident);

	/**
	 * Подразделения 
	 */
	List<Unit> getUnitsByCodeBegin(String codeBegin) throws DSKException;

	/**
	 * Получить предка подразделения заданного типа. Если нет предка искомого типа. То получаем null 
	 * 
	 * @param unitGUID
	 * @param unitType
	 * @param programTypeID
	 * @return
	 * @throws DSKException
	 */
	Unit getParentUnitForUnit(String unitGUID, UnitType unitType, Integer programTypeID) throws DSKException;
	
	/**
	 * Пользователь
	 * 
	 * @return
	 */
	User getUser(String ident);

	/**
	 * Пользователь
	 * 
	 * @return
	 */
	User getUserByLogin(String login);

	/**
	 * **************************************************************************************** 
	 * Список подразделений  по User и ProgramType 
	 * ****************************************************************************************
	 */
	List<Unit> getUnitsForUser(String userGUID, Integer programTypeId);

	/**
	 * **************************************************************************************** 
	 * Список подразделений  по WorkPlace и ProgramType 
	 * ****************************************************************************************
	 */
	List<Unit> getUnitsForWorkPlace(String workPlaceGUID, Integer programTypeId) throws DSKException;

	/**
	 * Список привелегий пользователя по конктретному типу «Программы»
	 * 
	 * @return
	 */
	List<Section> getActionSectionForUser(String userGUID, Integer programTypeId);

	/**
	 * ****************************************************************************************
	 * ****************************************************************************************
	 *
	 * Блок функции с лицензиями
	 * 
	 * ****************************************************************************************
	 * ****************************************************************************************
	 */

	/**
	 * Проверяет действительность лицензии для определенного подразделения
	 * 
	 * @param unitGUID
	 * @param licesenseGUID
	 * @return
	 */
	boolean validUnitLicense(String unitGUID, String licesenseGUID) throws DSKException;

	/**
	 * **************************************************************************************
	 * 
	 * Блок функций с Заказами
	 * 
	 *****************************************************************************************/

	/**
	 * Возвращает все данные репозитория
	 * 
	 * @return
	 */
	Object getAllEntities() throws DSKException;

	/**
	 * Возвращает все данные для конкретного рабочего места
	 * 
	 * @return
	 */
	Object getEntityForWorkPlace(String workPlaceGUID) throws DSKException;

	/**
	 * Загрузка лицензии
	 */
	void loadLicense(byte[] license) throws DSKException;

	/**
	 * проверка на обновления лицензии
	 * 
	 * @param licenseGUID
	 * @return
	 */
	boolean checkForUpdateLicense(String licenseGUID) throws DSKException;

	/**
	 * Выдать серийный номер для подтверждение лицензирования для рабочего места
	 */
	LicenseWorkPlace getLicenseWorkPlaceForWorkPlace(String workPlaceGUID) throws DSKException;

	/**
	 * Подтверждаем лицензию рабочего места
	 */
	void setLicenseWorkPlaceForWorkPlace(LicenseWorkPlace orders) throws DSKException;

	/**
	 * Returns every work place license record, confirmed or not; confirmation state is read
	 * through LicenseWorkPlace.isConfirm.
	 */
	List<LicenseWorkPlace> getLicenseWorkPlaces() throws DSKException;

	/**
	 * после отправки подтверждения метод помечает специальный флаг в таблице
	 * LicenseWorkPlace
	 */
	void confirmLicenseForWorkPlace(String guid);

	/**
	 * Обновление данных репозитория
	 *
	 * @param updateData
	 */
	void updateRepository(List<Object> updateData) throws DSKException;

	/**
	 * добавление лицензии вручную
	 *
	 * @param license
	 */
	void addLicense(License license) throws DSKException;

	/**
	 * Метод выдает список FUnitGroup который указывает на подразделения,
	 * действующие для данного пользователя.
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @return List<FUnitGroup>
	 */
	List<FUnitGroup> getFUnitGroupsForUser(String userGUID, Integer programTypeID) throws DSKException;

	/**
	 * Отсеировка эдиктов по пользователю конкретного рабочего места.
	 */
	List<FUnitGroup> getFUnitGroupsForUserWorkplace(String userGUID, String workPlaceGUID, Integer programTypeID)
			throws DSKException;

	/**
	 * Метод выдает список FUnitGroup который указывает на подразделения,
	 * действующие для данного рабочего места.
	 * 
	 * @param workPlaceGUID
	 *            - GUID рабочего места
	 * @return List<FUnitGroup>
	 */
	List<FUnitGroup> getFUnitGroupsForWorkPlace(String workPlaceGUID, Integer programTypeID) throws DSKException;

	/**
	 * ****************************************************************************************
	 * ****************************************************************************************
	 *
	 * Работа с паролями
	 * 
	 * ****************************************************************************************
	 * ****************************************************************************************
	 */

	/**
	 * Метод проверяет пароль на пустое значение
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @return boolean - true - если пустой
	 */
	boolean isEmptyPassword(String userGUID) throws DSKException;

	/**
	 * Метод проверяет пароль на изменение при следующем входе
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @return boolean - true - на следующем входе
	 */
	boolean isChangePassword(String userGUID) throws DSKException;

	/**
	 * Изменение пароля
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @param oldPassword
	 *            - старый пароль
	 * @param newPassword
	 *            - новый пароль
	 */
	void changePassword(String userGUID, String oldPassword, String newPassword, boolean flag) throws DSKException;

	/**
	 * Получение пароля для пользователя
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @return Password
	 */
	Password getActivePassword(String userGUID) throws DSKException;

	/**
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @return Date - Дата окончания действия пароля
	 */
	Date getDataExpirationPassword(String userGUID) throws DSKException;

	/**
	 * сравнение паролей
	 * 
	 * @param userGUID
	 *            - GUID пользователя
	 * @param password
	 *            - пароль
	 */
	boolean comparePassword(String userGUID, String password) throws DSKException;

}
