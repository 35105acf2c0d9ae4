package dsk.repository.enterprise.common;

import dsk.common.DSKException;

/**
 * Общий интерфейс для сервиса обмена и репрезитарием (Центр)
 */
public interface ServiceRepositoryEnterprise {
	
	/**
	 * Возвращает все данные для конкретного рабочего места
	 * @return
	 */
	Object getEntityForWorkPlace(String workPlaceGUID) throws DSKException;
}
