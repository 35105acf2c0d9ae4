package dsk.altrepository.common.utils;

import dsk.altrepository.common.dto.UnitDto;
import dsk.repository.entity.UnitType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 
 * Утилиты для подразделений
 *
 */
public class UnitUtils {
	
	/**
	 * Получить все дочерние подразделения указанного типа для заданного подразделения
	 * @param allUnits Все подразделения
	 * @param units Подразделения, в которые будет добавлено найденные (если НЕ указано, то вернется новый массив )
	 * @param unit Подразеление, для которого выбираются дочерние подразделения
	 * @param type Требуемый тип подразделения
	 * @return Массив подразделений
	 */
	public static List<UnitDto> getAllChildUnits(List<UnitDto> allUnits, List<UnitDto> units, UnitDto unit, UnitType type) {
	
		if(allUnits==null) {
			throw new NullPointerException("Не указаны подразделения для отбора");
		}
		if(unit==null) {
			throw new NullPointerException("Не указано подразделение от которого вести поиск");
		}
		if(type==null) {
			throw new NullPointerException("Не указан тип подразделение");
		}
		// A deleted starting unit returns null, not the list that was passed in.
		if(unit.isDelete()) {
			return null;
		}
		List<UnitDto> _units;
		if(units==null) {
			_units = new ArrayList<UnitDto>();
		}
		else {
			_units = units;
		}
		
		//Старт работы рукрсвиной функции (Выборка всех подразделений, имеющих для каждого родительский код) Оптимизация отбора
		Map<String, List<UnitDto>> mapUnitsByParentGUID = allUnits.stream().filter(x->x.getParentGUID()!=null).collect(Collectors.groupingBy(UnitDto::getParentGUID, Collectors.toList()));
	
		return getAllChildUnits(mapUnitsByParentGUID, _units, unit,type);
	}
	
	/**
	 * Получить все дочерние подразделения указанного типа для заданного подразделения (рукрсивная функция, заполняет переданный массив)
	 * @param mapUnitsByParentGUID Map подразделений (ключ GUID родительского кода)
	 * @param units Подразделения, в которые будет добавлено найденные (самодостаточная функция)
	 * @param unit Подразеление, для которого выбираются дочерние подразделения
	 * @param type Требуемый тип подразделения
	 * @return Массив подразделений
	 */
	private static List<UnitDto> getAllChildUnits(Map<String, List<UnitDto>> mapUnitsByParentGUID, List<UnitDto> units, UnitDto unit, UnitType type) {
	
		// The starting unit is included when it has the wanted type itself.
		if(unit.getType().equals(type)) {
			units.add(unit);
		}
		
		List<UnitDto> parentUnits = mapUnitsByParentGUID.get(unit.getGUID());
		if(parentUnits!=null) {
			// Deleted units are skipped along with their whole subtree; a cycle in parent GUIDs
			// would recurse without end.
			parentUnits.stream().filter(x->x.isDelete()==false).forEach(x->getAllChildUnits(mapUnitsByParentGUID,units,x,type));
		}
		
		return units;
	}

}
