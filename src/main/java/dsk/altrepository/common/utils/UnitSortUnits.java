package dsk.altrepository.common.utils;

import dsk.altrepository.common.dto.UnitDto;
import dsk.repository.entity.UnitType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * Сортировка подразделений
 *
 */
public class UnitSortUnits {
	
	/**
	 * Сортировать подразделения по порядку
	 * @param units Подразделения
	 * @return Отсортированные подразделения
	 */
	public static List<UnitDto> sortByNumber(List<UnitDto> units) {
		
		if(units==null) {
			throw new NullPointerException("Не указан массив подразделений");
		}
		
		Collections.sort(units, new Comparator<UnitDto>() {
			/**
			 * Сравнение по номеру
			 */
			@Override
			public int compare(UnitDto o1, UnitDto o2) {
				
				// Units without a number go after numbered units; two such units are equal.
				if(o1.getNumber()==null || o2.getNumber()==null) {
					return o1.getNumber()==null ? (o2.getNumber()==null ? 0 : 1) : -1;
				}
				
				return o1.getNumber().compareTo(o2.getNumber());
			};
		});
		
		return units;
	}
	
	/**
	 * Сортировать подразделения по типу, потом по порядку
	 * @param units Подразделения
	 * @return Отсортированные подразделения
	 */
	public static List<UnitDto> sortByTypeAndNumber(List<UnitDto> units) {
		
		if(units==null) {
			throw new NullPointerException("Не указан массив подразделений");
		}
		
		Collections.sort(units, new Comparator<UnitDto>() {
			/**
			 * Сравнение по типу, потом по номеру
			 */
			@Override
			public int compare(UnitDto o1, UnitDto o2) {
				
				// Order is organization, then division, then filial, then any other type, then by
				// number within the same type.
				if(o1.getType().equals(UnitType.organization) && !o2.getType().equals(UnitType.organization)) {
					return -1;
				}
				if(o1.getType().equals(UnitType.division)) {
					
					if(o2.getType().equals(UnitType.organization)) {
						return 1;
					}
					if(!o2.getType().equals(UnitType.division)) {
						return -1;
					}	
				}
				// Two types that match none of these rules, or the same type, fall through to the
				// number comparison.
				if(o1.getType().equals(UnitType.filial) && !o2.getType().equals(UnitType.filial)) {
					return 1;
				}
				
				if(o1.getNumber()==null || o2.getNumber()==null) {
					return o1.getNumber()==null ? (o2.getNumber()==null ? 0 : 1) : -1;
				}
				
				return o1.getNumber().compareTo(o2.getNumber());
			};
		});
		
		return units;
	}

}
