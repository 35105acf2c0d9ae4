/*
 * Sets or clears the delete mark on a DelBaseEntity and pushes a deleted flag down to its
 * dependents. markDelete checks the request, sets the root's own flag and user GUID, then
 * markSubDeleted walks getEntityForDeleting recursively through markDeleted.
 */
package dsk.altlombard.entity.common.utils;

import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.common.DSKException;

public class MarkDeleteDelBaseEntityUtils {

	public static void markDelete(DelBaseEntity entity, String userGUID, boolean markDelete) throws DSKException {

		//	Проверка
		
		if (markDelete) {
			// Marking an entity that is already marked, or unmarking one that is not marked,
			// throws before any field changes.
			if (entity.isDelete())
				throw new DSKException("Нельзя установить пометку на удаление на уже помеченный объект");
		} else {
			if (!entity.isDelete())
				throw new DSKException("Нельзя снять пометку на удаление с не помеченного на удаление объекта");
		}
		
		// An entity already flagged deleted through a parent cannot be toggled by itself.
		if (entity.isDeleted()) 
			throw new DSKException("Объект принадлежит удаленному объекту");

		//	Устанавливаем пометку на удаление

		entity.setDelete(markDelete);
		entity.setUserGUIDDelete(userGUID);

		//	Устанавливаем пометку на удаление для всех зависимых объектов

		markSubDeleted(entity, userGUID, markDelete);
	}

	private static void markSubDeleted(DelBaseEntity entity, String userGUID, boolean markDelete) {
		if (entity.getEntityForDeleting() != null) {
			entity.getEntityForDeleting().stream()
					.forEach(e -> {
						markDeleted(e, userGUID, markDelete);
					});
		}
	}

	private static void markDeleted(DelBaseEntity entity, String userGUID, boolean markDelete) {
		// A dependent with its own delete mark is skipped, together with its whole subtree.
		if (entity.isDelete()) {
			return;
		}
		entity.setDeleted(markDelete);
		entity.setUserGUIDDelete(userGUID);
		// устанавливаем пометку на удаление для всех зависимых объектов
		markSubDeleted(entity, userGUID, markDelete);
	}	

}
