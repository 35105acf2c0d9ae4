package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.has.HasKey;
import dsk.altlombard.dto.common.has.HasKeyGUID;
import dsk.altlombard.dto.common.has.HasKeyUUID;
import dsk.common.util.Strings;

/**
 * Методы для работы с ключами в dto.
 *
 */
public class KeyUtils {

	/**
	 * Проверка DTO на новизну (отсутствие ключа). Метод можно использовать,
	 * когда известно, что в качестве ключа используется значение поля UUID или
	 * GUID, или ключ представлен через метод getEntityKey().
	 * 
	 * @param dto
	 *            DTO, проверяемый на новизну.
	 * @return true -- если новый, false -- если был сохранен ранее.
	 */
	static public boolean isNew(HasKey dto) {

		// The GUID is checked before the UUID, so a DTO that implements both is judged by its GUID
		// alone.
		if (dto instanceof HasKeyGUID)
			return Strings.isNullAndEmpty(((HasKeyGUID) dto).getGUID());

		if (dto instanceof HasKeyUUID)
			return Strings.isNullAndEmpty(((HasKeyUUID) dto).getUUID());

		// Only for keys other than GUID or UUID. Here only null counts as new, with no check for
		// an empty value.
		return dto.getEntityKey() == null;
	}
}
