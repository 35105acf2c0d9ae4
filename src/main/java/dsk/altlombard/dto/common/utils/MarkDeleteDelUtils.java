package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.dto.basic.DelDto;
import dsk.common.DSKException;

public class MarkDeleteDelUtils {

	/**
	 * Установить или снять пометку на удаление на / с данного объекта
	 * 
	 * @param dto
	 * @param ownerGuid
	 *            пользователь проставляющий пометку на удаление
	 * @param delete
	 *            true - установить пометку на удаление / false - снять пометку на удаление
	 * @throws DSKException
	 * 
	 */
	public static void markDelete(DelDto dto, String ownerGuid, boolean delete) throws DSKException {

		// The rules match MarkDeleteDelBaseUtils, applied to DelDto. A repeated mark or unmark
		// throws.
		if ((delete) && (dto.isDelete())) throw new DSKException(
			"Нельзя установить пометку на удаление на уже помеченный объект");

		if ((!delete) && (!dto.isDelete())) throw new DSKException(
			"Нельзя снять пометку на удаление с не помеченного на удаление объекта");

		// Objects deleted through an owner are locked until that owner is unmarked.
		if (dto.isDeleted()) throw new DSKException("Объект принадлежит удаленному объекту");

		// The delete mark is set only on this object. Its dependents get the deleted flag through
		// markSubDeleted.
		dto.setDelete(delete);
		dto.setUserGUIDDelete(ownerGuid);

		markSubDeleted(dto, ownerGuid, delete);

	}

	/**
	 * Проставить или снять пометку на удаление заисимых значений.
	 *
	 * @param dto
	 *            Объект, для которого устанавливается/снимается пометка на удаление
	 * @param ownerGuid
	 *            пользователь, проставляющий пометку на удаление
	 * @param delete
	 *            true - проставить пометку на удаление / false - снять пометку на удаление
	 * 
	 */
	private static void markSubDeleted(DelDto dto, String ownerGuid, boolean delete) {

		// No dependents when the collection is null.
		if (dto.getEntityForDeleting() == null) return;

		dto.getEntityForDeleting().stream().forEach(e -> markDeleted(e, ownerGuid, delete));
	}

	/**
	 * установить или снять пометку на удаление заисимых значений.
	 *
	 * @param dto
	 *            Объект проставляющий пометку на удалени
	 * @param ownerGuid
	 *            пользователь проставляющий пометку на удаление
	 * @param delete
	 *            true - проставить пометку на удаление / false - снять пометку на удаление
	 * 
	 */
	private static void markDeleted(DelDto dto, String ownerGuid, boolean delete) {

		// A dependent with its own delete mark is left untouched, and so is its subtree.
		if (dto.isDelete()) return;

		dto.setDeleted(delete);
		dto.setUserGUIDDelete(ownerGuid);

		// The recursion has no depth limit and no guard against cycles.
		markSubDeleted(dto, ownerGuid, delete);
	}

}
