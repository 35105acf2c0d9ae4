package dsk.altlombard.entity.common.utils;

import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.common.util.Strings;

/**Методы имеющие отношение к ключу
 *
 */
public class KeyUtils {
	
	/**Является ли объект новым?
	 * @param entity
	 * @return
	 */
	public static boolean isNew(HasKey entity){
		// For GUID-keyed entities the GUID decides, and getEntityKey is ignored.
		if (entity instanceof HasKeyGUID){
			return Strings.isNullAndEmpty(((HasKeyGUID)entity).getGUID());	
		}
		// For other keys only null means new.
		return entity.getEntityKey() == null;
	}

}
