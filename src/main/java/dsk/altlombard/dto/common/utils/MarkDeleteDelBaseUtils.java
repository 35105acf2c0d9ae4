package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.dto.basic.DelBaseDto;
import dsk.common.DSKException;

public class MarkDeleteDelBaseUtils {

	/**
	 * Проставить или снять пометку на удаление.
	 *
	 * @param dto
	 * @param ownerGuid
	 *            пользователь проставляющий пометку на удаление
	 * @param delete
	 *            true - проставить пометку на удаление / false - снять пометку на удаление
	 * @throws DSKException
	 * 
	 */
	public static void markDelete(DelBaseDto dto, String ownerGuid, boolean delete) throws DSKException {

		// Marking an object that is already marked fails, and so does unmarking one that is not
		// marked. Such a repeated call throws instead of doing nothing.
		if (delete && dto.isDelete())
			throw new DSKException("Нельзя установить пометку на удаление на уже помеченный объект");

		if ((!delete) && (!dto.isDelete()))
			throw new DSKException("Нельзя снять пометку на удаление с не помеченного на удаление объекта");

		// An object flagged as deleted through its owner cannot change its own mark. The owner has
		// to be unmarked first.
		if (dto.isDeleted())
			throw new DSKException("Объект принадлежит удаленному объекту");

		// The owner gets the delete mark, and its dependents below get the deleted flag.
		dto.setDelete(delete);
		dto.setUserGUIDDelete(ownerGuid);

		markSubDeleted(dto, ownerGuid, delete);

	}

	/**
	 * Проставить или снять пометку на удаление заисимых значений.
	 *
	 * @param dto
	 * @param ownerGuid
	 *            пользователь проставляющий пометку на удаление
	 * @param delete
	 *            true - проставить пометку на удаление / false - снять пометку на удаление
	 * 
	 */
	private static void markSubDeleted(DelBaseDto dto, String ownerGuid, boolean delete) {

		// A null collection means there are no dependents. The collection is fetched a second time
		// for the iteration.
		if (dto.getEntityForDeleting() == null)
			return;

		dto.getEntityForDeleting().stream().forEach(e -> markDeleted(e, ownerGuid, delete));
	}

	/**
	 * Проставить или снять пометку на удаление заисимых значений.
	 *
	 * @param dto
	 *            Объект проставляющий пометку на удалени
	 * @param ownerGuid
	 *            пользователь проставляющий пометку на удаление
	 * @param delete
	 *            true - проставить пометку на удаление / false - снять пометку на удаление
	 * 
	 */
	private static void markDeleted(DelBaseDto dto, String ownerGuid, boolean delete) {

		// A dependent that carries its own delete mark is skipped together with its whole subtree.
		// This keeps that mark when the owner is marked or unmarked.
		if (dto.isDelete())
			return;

		dto.setDeleted(delete);
		dto.setUserGUIDDelete(ownerGuid);

		// Recurses to any depth. A cycle among dependents would recurse without end.
		markSubDeleted(dto, ownerGuid, delete);
	}

}
