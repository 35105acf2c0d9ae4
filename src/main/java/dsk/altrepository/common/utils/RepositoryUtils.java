package dsk.altrepository.common.utils;

import dsk.altrepository.common.dto.SAGroupDto;
import dsk.altrepository.common.dto.SAUserDto;
import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UnitWorkPeriodDto;
import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.WorkPlaceDto;
import dsk.altrepository.common.dto.general.ActionDto;
import dsk.altrepository.common.dto.general.SectionDto;
import dsk.repository.entity.UnitType;
import dsk.altrepository.common.objects.FUnitGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * Утилиты
 *
 */
public class RepositoryUtils {
	
	/**Формат даты окончания срока действия*/
	private static DateFormat  expirationDateFormat= new SimpleDateFormat("dd.MM.yyyy");
	
	/**get Expiration Date Format*/
	public static DateFormat getExpirationDateFormat() {
		// SimpleDateFormat is not thread-safe, and this one shared static instance is handed to
		// every caller.
		return expirationDateFormat;
	}

	/**
	 * Признак того, что подразделение работает в переданный период времени
	 * @param u Подразделеие
	 * @param d1 Дата
	 * @param d2 Дата
	 * @return true - работает, false - не работает
	 */
	public static boolean isUnitWork(UnitDto u,LocalDate d1,LocalDate d2) {
		
		// A null period list is rejected here, while the single-date overload would fail on it
		// with a bare exception from size().
		if(u.getWorkPeriods()==null)
			throw new NullPointerException("Рабочие периоды не указаны");
		
		boolean work = false;
		
		boolean _work = false;
		
		/**
		 * Перебираем все  рабочие периоды
		 */
		for(UnitWorkPeriodDto uwp: u.getWorkPeriods()) {
			if(uwp.isDelete())
				continue;
			
			// Records that at least one non-deleted period exists; when none do, the unit counts
			// as working.
			_work = true;
			
			// With no end date, the unit counts as working if it opened on or before d2, the end
			// of the range.
			if(uwp.getDateBegin()!=null && uwp.getDateEnd()==null) {
				if(!uwp.getDateBegin().isAfter(d2)) 
					work = true;
			}
			
			/**
			 * Дата закрытия указана
			 */
			if(uwp.getDateBegin()==null && uwp.getDateEnd()!=null) {
				// With no start date, the unit counts as working if it closed on or after d1, the
				// start of the range.
				if(!uwp.getDateEnd().isBefore(d1))
					work = true;
			}
			
			if(uwp.getDateBegin()!=null && uwp.getDateEnd()!=null) {
				if(!uwp.getDateBegin().isAfter(d2) && !uwp.getDateEnd().isBefore(d1))
					work = true;
			}
			
		}
		
		// An empty list, or one where every period is deleted, counts as working.
		if(!_work) {
			work = true;
		}
		
		return work;
		
	}
	
	/**
	 * Признак того, что подразделение работает в текущий момент 
	 * @param u Подразделение
	 * @param d Дата
	 * @return true - работает, false - не работает
	 */
	public static boolean isUnitWork(UnitDto u,LocalDate d) {
		
		boolean work = false;
		
		// An empty period list counts as working; a null list throws here.
		if(u.getWorkPeriods().size()>0) {
			
			boolean _work = false;
			/**
			 * Перебираем все  рабочие периоды
			 */
			for(UnitWorkPeriodDto uwp: u.getWorkPeriods()) {
				
				if(uwp.isDelete())
					continue;
				_work = true;
				/**
				 * Дата закрытия не указана
				 */
				if(uwp.getDateBegin()!=null && uwp.getDateEnd()==null) {
					if(!uwp.getDateBegin().isAfter(d))
						work = true;
				}
				
				/**
				 * Дата закрытия указана
				 */
				if(uwp.getDateBegin()==null && uwp.getDateEnd()!=null) {
					if(!uwp.getDateEnd().isBefore(d))
						work = true;
				}
				
				if(uwp.getDateBegin()!=null && uwp.getDateEnd()!=null) {
					// Both bounds are inclusive: a period ending on d still counts as working on
					// d.
					if(!uwp.getDateBegin().isAfter(d) && !uwp.getDateEnd().isBefore(d))
						work = true;
				}
				
			}
			
				if(!_work) {
					work = true;
				}
		} 
		else {
			work = true;
		}
		
		return work;
		
	}
	
	/**Сорттировать список подразделений по номеру
	 * @param list Список подразделений
	 * @return Список отсортированных подразделений
	 */
	public static List<UnitDto> sortUnit(List<UnitDto> list) {
		
		Collections.sort(list, new Comparator<UnitDto>(){
			
			@Override
			public int compare(UnitDto o1, UnitDto o2)
			{
			
				// Units with a null number are placed first; two null numbers compare as equal.
				if(o1.getNumber()==null && o2.getNumber()==null)
					return 0;
				if(o1.getNumber()==null)
					return -1;
				if(o2.getNumber()==null)
					return 1;
			
				// Only the int value of each number is compared.
				return Integer.valueOf(o1.getNumber().intValue()).compareTo(Integer.valueOf(o2.getNumber().intValue()));
			}
		});
		
		return list;
	}
	
	/**Сорттировать список подразделений по названию
	 * @param list Список подразделений 
	 * @return  Список отсортированных подразделений
	 */
	public static List<UnitDto> sortUnitByName(List<UnitDto> list) {
		
		Collections.sort(list, new Comparator<UnitDto>(){
			
			@Override
			public int compare(UnitDto o1, UnitDto o2)
			{
				// Names must be non-null, or the sort throws.
				return o1.getName().compareTo(o2.getName());
			}
		});
		
		return list;
	}
	
	/**Сорттировать список номенклатуры дел иерархии подразделений по номеру
	 * @param list Список номенклатуры дел
	 * @return Список отсортированных номенклатур дел
	 */
	public static List<FUnitGroup> sortFUnitGroupByNumber(List<FUnitGroup> list) {
		
		Collections.sort(list, new Comparator<FUnitGroup>(){
			
			@Override
			public int compare(FUnitGroup o1, FUnitGroup o2)
			{
			
				/**
				 * 1. Основная организация (проверки на null ни на что не влияют)
				 */
				if(o1.getOrganization()==null && o2.getOrganization()==null) {
					
				}
				if(o1.getOrganization()==null) {
				}
				if(o2.getOrganization()==null) {
				}
				
				// The empty null checks have no effect, so a null organization throws here; a null
				// number sorts after a set one.
				if(o1.getOrganization().getNumber()==null && o2.getOrganization().getNumber()==null) {
					
				}
				
				int compare;
				
				if(o1.getOrganization().getNumber()!=null)
				 compare = o2.getOrganization().getNumber()!=null ? o1.getOrganization().getNumber().compareTo(o2.getOrganization().getNumber()) : -1;
				else
				 compare = o2.getOrganization().getNumber()!=null ? 1 : 0;
				
				if(compare!=0)
					return compare;
				
				/**
				 * 2. Подразделение (проверки на null ни на что не влияют)
				 */
				if(o1.getDivision()==null && o2.getDivision()==null) {
					
				}
				if(o1.getDivision()==null) {
				}
				if(o2.getDivision()==null) {
				}
				
				if(o1.getDivision().getNumber()==null && o2.getDivision().getNumber()==null) {
					
				}
				
				if(o1.getDivision().getNumber()!=null)
					 compare = o2.getDivision().getNumber()!=null ? o1.getDivision().getNumber().compareTo(o2.getDivision().getNumber()) : -1;
				else
					 compare = o2.getDivision().getNumber()!=null ? 1 : 0;
			
				if(compare!=0)
					return compare;
				
				/**
				 * 3. Филиал (проверки на null ни на что не влияют)
				 */
				if(o1.getFilial()==null && o2.getFilial()==null) {
					
				}
				if(o1.getFilial()==null) {
				}
				if(o2.getFilial()==null) {
				}
				
				if(o1.getFilial().getNumber()==null && o2.getFilial().getNumber()==null) {
					
				}
				
				if(o1.getFilial().getNumber()!=null)
					compare = o2.getFilial().getNumber()!=null ? o1.getFilial().getNumber().compareTo(o2.getFilial().getNumber()) : -1;
				else
					 compare = o2.getFilial().getNumber()!=null ? 1 : 0;
				
				// The filial number is the last key, so its result is returned even when it is
				// zero.
				return compare;
			}
		});
		
		return list;
	}
	
	/**Сорттировать список номенклатуры дел по названию
	 * @param list Список подразделений 
	 * @param sortOrganization Сортировать по основной организации
	 * @param sortDivision Сортировать по подразделению
	 * @return  Список отсортированных номенклатура дел
	 */
	public static List<FUnitGroup> sortFUnitGroupByName(List<FUnitGroup> list,boolean sortOrganization,boolean sortDivision) {
		
		Collections.sort(list, new Comparator<FUnitGroup>(){
			
			@Override
			public int compare(FUnitGroup o1, FUnitGroup o2)
			{
				// When both flags are false, only the filial names decide the order.
				int compare = 0;
				
				/**
				 * 1. Основная организация (проверки на null ни на что не влияют)
				 */
				if(sortOrganization) {
					if(o1.getOrganization()==null && o2.getOrganization()==null) {}
					
					if(o1.getOrganization()==null) {}
					
					if(o2.getOrganization()==null) {}
					
					if(o1.getOrganization().getName()==null && o2.getOrganization().getName()==null) {}
					
					if(o1.getOrganization().getName()!=null)
					 compare = o2.getOrganization().getName()!=null ? o1.getOrganization().getName().compareTo(o2.getOrganization().getName()) : -1;
					else
					 compare = o2.getOrganization().getName()!=null ? 1 : 0;
				}
				
				if(compare!=0)
					return compare;
				
				/**
				 * 2. Подразделение (проверки на null ни на что не влияют)
				 */
				if(sortDivision) {
					if(o1.getDivision()==null && o2.getDivision()==null) {}
					
					if(o1.getDivision()==null) {}
					
					if(o2.getDivision()==null) {}
					
					if(o1.getDivision().getName()==null && o2.getDivision().getName()==null) {}
					
					if(o1.getDivision().getName()!=null)
						 compare = o2.getDivision().getName()!=null ? o1.getDivision().getName().compareTo(o2.getDivision().getName()) : -1;
						else
						 compare = o2.getDivision().getName()!=null ? 1 : 0;
				}
		
				if(compare!=0)
					return compare;
				
				/**
				 * 3. Филиал (проверки на null ни на что не влияют)
				 */
				if(o1.getFilial()==null && o2.getFilial()==null) {}
				
				if(o1.getFilial()==null) {}
				
				if(o2.getFilial()==null) {}
				
				if(o1.getFilial().getName()==null && o2.getFilial().getName()==null) {}
				
				if(o1.getFilial().getName()!=null)
					 compare = o2.getFilial().getName()!=null ? o1.getFilial().getName().compareTo(o2.getFilial().getName()) : -1;
					else
					 compare = o2.getFilial().getName()!=null ? 1 : 0;
				
				return compare;
			}
		});
		
		return list;
	}
	
	
	/**Сорттировать список пользователей по логину
	 * @param list Список пользователей 
	 * @return  Список отсортированных пользователей
	 */
	public static List<UserDto> sortUserByLogin(List<UserDto> list) {
		
		Collections.sort(list, new Comparator<UserDto>(){
			
			@Override
			public int compare(UserDto o1, UserDto o2)
			{
				if(o1.getLogin()==null)
					return -1;
				if(o2.getLogin()==null)
					return 1;
			
				// A null login sorts first; logins are compared case-sensitively.
				return o1.getLogin().compareTo(o2.getLogin());
			}
		});
		
		return list;
	}
	
	/**
	 * Отфильтровать список организацинных единиц
	 * @param list список организацинных единиц
	 * @param codeBegin Начало кода
	 * @return отфильтрованный список организацинных единиц
	 */
	public static List<UnitDto> filterUnitByCodeBegin(List<UnitDto> list,String codeBegin) {
		
		// The input list is left unchanged; matches are copied into a new list in their original
		// order.
		List<UnitDto> l = new ArrayList<>();
		
		for(UnitDto u:list) {
			// Every unit must have a non-null code, and codeBegin must not be null; an empty
			// prefix matches every unit.
			if(u.getCode().startsWith(codeBegin))
				l.add(u);
		}
		
		return l;
		
	}
	
	
	/**Сорттировать список рабочих мест по названию
	 * @param list Список рабочих мест 
	 * @return  Список отсортированных рабочих мест
	 */
	public static List<WorkPlaceDto> sortWorkPlaceByName(List<WorkPlaceDto> list) {
		
		Collections.sort(list, new Comparator<WorkPlaceDto>(){
			
			@Override
			public int compare(WorkPlaceDto o1, WorkPlaceDto o2)
			{
				return o1.getName().compareTo(o2.getName());
			}
		});
		
		return list;
	}
	
	/**Сорттировать список действий по коду
	 * @param list Список действий
	 * @return  Список отсортированных действий
	 */
	public static List<ActionDto> sortActionByCode(List<ActionDto> list) {
		
		Collections.sort(list, new Comparator<ActionDto>(){
			
			@Override
			public int compare(ActionDto o1, ActionDto o2)
			{
				return o1.getCode().compareTo(o2.getCode());
			}
		});
		
		return list;
	}
	
	/**Сорттировать список разделов по коду
	 * @param list Список разделов
	 * @return  Список отсортированных разделов
	 */
	public static List<SectionDto> sortSectionByCode(List<SectionDto> list) {
		
		Collections.sort(list, new Comparator<SectionDto>(){
			
			@Override
			public int compare(SectionDto o1, SectionDto o2)
			{
				return o1.getCode().compareTo(o2.getCode());
			}
		});
		
		return list;
	}
	
	/**Сорттировать список полномочий по коду раздела
	 * @param list Список полномочий
	 * @return  Список отсортированных полномочий
	 */
	public static List<SAUserDto> sortSAUserByCode(List<SAUserDto> list) {
		
		Collections.sort(list, new Comparator<SAUserDto>(){
			
			@Override
			public int compare(SAUserDto o1, SAUserDto o2)
			{
				return o1.getSectionCode().compareTo(o2.getSectionCode());
			}
		});
		
		return list;
	}
	
	/**Сорттировать список полномочий по коду раздела
	 * @param list Список полномочий
	 * @return  Список отсортированных полномочий
	 */
	public static List<SAGroupDto> sortSAGroupByCode(List<SAGroupDto> list) {
		
		Collections.sort(list, new Comparator<SAGroupDto>(){
			
			@Override
			public int compare(SAGroupDto o1, SAGroupDto o2)
			{
				return o1.getSectionCode().compareTo(o2.getSectionCode());
			}
		});
		
		return list;
	}
	
	/**Получить все  дочерние подразделения от указанного
	 * @param units Список всех организационных единиц
	 * @param unit Основное подразденение
	 * @return  Список подразделений
	 */
	public static List<UnitDto> getAllSubUnit(List<UnitDto> units,UnitDto unit) {
		
		// Returns null instead of an empty list when either argument is missing.
		if(units==null)
			return null;
		if(unit==null)
			return null;
		
		List<UnitDto> list = new ArrayList<>();
		/**
		 * Запоминаем начальный узел
		 */
		list.add(unit);
		
		// The result keeps the starting unit first, then its descendants in depth-first order.
		getSubUnits(units,unit,list);
		
		return list;
	}
	
	/**
	 * Depth-first walk over the flat list, one full scan per visited unit; a GUID cycle here would
	 * recurse without end.
	 */
	private static void getSubUnits(List<UnitDto> units,UnitDto unit,List<UnitDto> list) {
		
		/**  Перебираем все подраздеения*/
		for(UnitDto u: units) {
			/** Пропускаем текущий элемент */
			if(u==unit)
				continue;
			
			/**  Это подразделение является дочерним для текущего подразделения*/
			if(u.getParentGUID()!=null)
			if(u.getParentGUID().equals(unit.getGUID())) {

				list.add(u);

				/** Вызываем рукурсивно для текущего подразделения  */
				getSubUnits(units,u,list);
			}
			
		}
		
	}
	
	/**
	 * Получить родительское подразделение указанного типа по текущему 
	 * @param units Подразделения
	 * @param unit Текущее подразделение
	 * @param unitType Тип поиска
	 * @return Подразделении указанного типа или null, если не удалось найти
	 */
	public static UnitDto getParentUnitForUnitByType (List<UnitDto> units,UnitDto unit,UnitType unitType) {
		
		if(unit==null)
			return null;
		
		if(units==null)
			return null;
		
		if(unit.getParentGUID()==null)
			return null;
		
		// A unit with an empty parent GUID is treated as a root with no parents.
		if(unit.getParentGUID().equals(""))
			return null;
		
		/**
		 * Текущее подразделение
		 */
		UnitDto _unit = unit;
		
		/**
		 * Искомое подразделение
		 */
		UnitDto parentUnit = null;
		
		while(_unit!=null) {
			
			/**
			 * Признак того, что найдено родительское подразделение
			 */
			boolean find = false;
			
			boolean exit = false;
			
			for(UnitDto unit2:units) { 
				
				// Every unit in the list must have a non-null GUID.
				if(!unit2.getGUID().equals(_unit.getParentGUID()))
					continue;
				
				/**
				 * Проверяем тип родительской организации
				 */
				if(unit2.getType().equals(unitType)) {
				 /**
				  * Нашли нужное подразделение
				  */	
				 parentUnit = unit2;
				 
				 find = true;
				 exit = true;
				}
				else {
				 /**
				  * Продолжаем поиск выше
				  */	
				 _unit = unit2;
				 // The walk moves up one level and repeats the scan; a parent cycle with no unit
				 // of the wanted type would loop forever.
				 find = true;
				 
				}
				
				break;
				
			}
			
		
			// The walk stops when a parent is missing from the list or a unit of the wanted type
			// is found; if it is never found, null is returned.
			if(!find || exit)
				break;
			
		}
		
		return parentUnit;
	}
	
	
}
