package dsk.altrepository.common.utils;

import dsk.altrepository.common.objects.FUnitGroup;
import dsk.altrepository.common.objects.UnitGroup;
import dsk.common.DSKException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Группы подразделений
 *
 */
public class UnitGroupUnits {
	
	/**
	 * Проверка группы представления на корректность
	 * @param ug Группа  подразделений
	 * @throws DSKException В случае не корректности настроек
	 */
	public static void validate(UnitGroup ug) throws DSKException {
		// All field errors are gathered first, so one exception reports all of them together.
		fillExceptions(validateField(ug));
	}

	/**
	 * Автоматическая проверка полей формы
	 * 
	 * @param ug Группа  подразделений
	 * @return Список полей,не прошедшие валидацию
	 */
	private static List<String> validateField(UnitGroup ug) {
		List<String> exceptions = new ArrayList<>();
		
		/**
		 * Основная организация
		 * Филиал
		 */
		
		if(ug.getOrganizationGUID()==null)
			exceptions.add("Нулевое значение OrganizationGUID");
		if(ug.getFilialGUID()==null)
			exceptions.add("Нулевое значение FilialGUID");
	
		/**
		 * Основная организация
		 * Филиал
		 */
		
		if("".equals(ug.getOrganizationGUID()))
			exceptions.add("Пустое значение OrganizationGUID");
		if("".equals(ug.getFilialGUID()))
			exceptions.add("Пустое значение FilialGUID");
		
		return exceptions;
	}

	/**
	 * Подготовить список ошибок
	 * 
	 * @param exceptions Список ошибок
	 * @throws DSKException В случае не корректности
	 */
	private static void fillExceptions(List<String> exceptions) throws DSKException {
		if (exceptions.size() > 0) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("\n");
			// Each error goes on its own "* " line after a leading line break.
			exceptions.stream().forEach(exception -> stringBuilder.append("* ").append(exception).append("\n"));
			throw new DSKException(stringBuilder.toString());
		}
	}
	
	/**
	 * Признак группы указана корректно
	 * @param ug Текущая группа
	 * @return true - корректно, false иначе
	 * @throws DSKException В случае не корректности
	 */
	public static boolean isValidate(UnitGroup ug) throws DSKException {
		
		if(ug==null)
			throw new DSKException("Пустое значение UnitGroup");
		
		// Returns false for missing or empty GUIDs; throws only when the group itself is null.
		if(ug.getOrganizationGUID()==null)
			return false;
		
		if(ug.getFilialGUID()==null)
			return false;
		
		if(ug.getOrganizationGUID().equals(""))
			return false;
		
		if(ug.getFilialGUID().equals(""))
			return false;
		
		return true;
		
	}
	
	/**
	 * Признак того, что указаны одиночный айди (оброзует иерархию)
	 * @param ug Текущая группа
	 * @return true - идентификаторы указаны, false иначе
	 * @throws DSKException В случае не корректности
	 */
	public static boolean isValidateSingle(UnitGroup ug) throws DSKException {
		
		/**
		 * Проверка на корректность
		 */
		if(ug==null)
			throw new DSKException("Пустое значение UnitGroup");
		
		// A set filial GUID marks the group as a single hierarchy; a null filial GUID throws.
		return !ug.getFilialGUID().equals("");
		
	}
	
	/**
	 * Признак того, что указаны иерархические данные(не образует иерархтю , образуется в процессе поиска)
	 * @param ug Текущая группа
	 * @return true - идентификаторы указаны, false иначе
	 * @throws DSKException В случае не корректности
	 */
	public static boolean isValidateGroup(UnitGroup ug) throws DSKException {
		
		if(ug==null)
			throw new DSKException("Пустое значение UnitGroup");
		
		boolean result = true;
		
		// Group mode needs an empty filial and a non-empty organization.
		if(!ug.getFilialGUID().equals("")) {
			result = false;
		}
		
		if(ug.getOrganizationGUID().equals("")) {
			result = false;
		}
		
		return result;
		
	}
	
	/**
	 * Группа подразделений включает текущюю (Условие входимости)
	 * @param source Текущая группа
	 * @param destination Искомая грппа (включает)
	 * @return Результат проверки
	 * @throws DSKException В случае не корректности
	 */
	public static boolean isInclude(FUnitGroup source,UnitGroup destination) throws DSKException {
		
		// Source is an FUnitGroup but is passed to isValidate(UnitGroup).
		if(isValidate(source) && (isValidate(destination)
				|| (destination.getOrganizationGUID()!=null && destination.getFilialGUID()!=null))) {
			
			// An empty destination includes every source.
			if(destination.isEmpty())
				return true;
			
			/**
			 * 1. Искомая группа  образует иерархию
			 */
			if(isValidateSingle(destination)) {
			
				/**
				 * Достаточно сравнить решь по единственному айди
				 */
				if(source.getFilialGUID().equals(destination.getFilialGUID()))
					return true;
				else
				return false;
			}
			
			/**
			 * 2. Иерархии не будет , только верхние 2 узла
			 */
			if(isValidateGroup(destination)) {
			
				if(destination.getOrganizationGUID().equals(source.getOrganizationGUID())) {
					// An empty division in the destination matches every division of the same
					// organization; a null division throws.
					if(destination.getDivisionGUID().equals(""))
						return true;
					else
					{
						if(destination.getDivisionGUID().equals(source.getDivisionGUID())) {
							return true;
						}
						else
						return false;
					}
				}
				else
				return false;
			}
			
			return false;
		}
		
		return false;
		
	}

}
