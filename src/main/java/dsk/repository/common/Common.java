/*
 * Static helpers for repository entities. They check whether a unit is active on a date or over a
 * date range from its work periods, and they move dates to the start or the last second of a day.
 * They also sort several entity lists in place with custom comparators and filter units by code
 * prefix. Finally, they follow unit parent links by GUID, downward to collect a subtree and upward
 * to find the nearest ancestor of a given type.
 */
package dsk.repository.common;

import dsk.repository.entity.Action;
import dsk.repository.entity.SAGroup;
import dsk.repository.entity.SAUser;
import dsk.repository.entity.Section;
import dsk.repository.entity.Unit;
import dsk.repository.entity.UnitType;
import dsk.repository.entity.UnitWorkPeriod;
import dsk.repository.entity.User;
import dsk.repository.entity.WorkPlace;
import dsk.repository.object.FUnitGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Common 
{

	/**
	 * The getter hands this same formatter instance to every caller.
	 */
	private static DateFormat expirationDateFormat = new SimpleDateFormat("dd.MM.yyyy");
	
	public static DateFormat getExpirationDateFormat()
	{
		return expirationDateFormat;
	}


	/**
	 * Returns true if any non-deleted work period overlaps the range d_b..d_e. The period's begin
	 * is taken from the start of its day and its end from the end of its day. Example: a period
	 * 01.03–10.03 matches a range starting 10.03 15:00, because its end stretches to 10.03
	 * 23:59:59. A unit with no periods, or with only deleted ones, counts as always working.
	 */
	public static boolean isUnitWork( Unit u, Date d_b, Date d_e )
	{
		//Если есть период работы проверятем
		boolean work = false;
		if ( u.getWorkPeriods().size() > 0 )
		{
			boolean _work = false;
			for ( UnitWorkPeriod uwp : u.getWorkPeriods() )
			{
				if ( uwp.isDelete() )
					continue;
				// Any non-deleted period makes the result depend on the checks below, even a
				// period with both bounds null, which matches none of them.
				_work = true;
				//Проаеряем входит ли период в период работы единицы
				if ( ( uwp.getDataBegin() != null ) && ( uwp.getDataEnd() == null ) &&  ( dateToBeginDay(uwp.getDataBegin()).getTime() <= d_e.getTime() ) )
				{
					work = true;
				}
				if ( ( uwp.getDataBegin() == null ) && ( uwp.getDataEnd() != null ) &&  ( dateToEndDay(uwp.getDataEnd()).getTime() >= d_b.getTime() ) )
				{
					work = true;
				}
				if ( ( uwp.getDataBegin() != null ) && ( uwp.getDataEnd() != null ) && ( dateToBeginDay(uwp.getDataBegin()).getTime() <= d_e.getTime() ) && ( dateToEndDay(uwp.getDataEnd()).getTime() >= d_b.getTime()  ) )
				{
					work = true;
				}
			}
			if ( !_work )
			{
				// единица используется всегда
				work = true;
			}
		}
		else
		{
			// единица используется всегда
			work = true;
		}
		return work;
	}
	
	/**
	 * Applies the same rule as the range version to a single instant d. For example, a period with
	 * only an end of 05.04 matches any d up to 05.04 23:59:59.
	 */
	public static boolean isUnitWork( Unit u, Date d )
	{
		//Если есть период работы проверятем
		boolean work = false;
		if ( u.getWorkPeriods().size() > 0 )
		{
			boolean _work = false;
			for ( UnitWorkPeriod uwp : u.getWorkPeriods() )
			{
				if ( uwp.isDelete() )
					continue;
				_work = true;
				//Проаеряем входит ли период в период работы единицы
				if ( ( uwp.getDataBegin() != null ) && ( uwp.getDataEnd() == null ) &&  ( dateToBeginDay(uwp.getDataBegin()).getTime() <= d.getTime() ) )
				{
					work = true;
				}
				if ( ( uwp.getDataBegin() == null ) && ( uwp.getDataEnd() != null ) &&  ( dateToEndDay(uwp.getDataEnd()).getTime() >= d.getTime() ) )
				{
					work = true;
				}
				if ( ( uwp.getDataBegin() != null ) && ( uwp.getDataEnd() != null ) && ( dateToBeginDay(uwp.getDataBegin()).getTime() <= d.getTime() ) && ( dateToEndDay(uwp.getDataEnd()).getTime() >= d.getTime()  ) )
				{
					work = true;
				}
			}
			if ( !_work )
			{
				// единица используется всегда
				work = true;
			}
		}
		else
		{
			// единица используется всегда
			work = true;
		}
		return work;
	}


    /**
     * Uses the default time zone. HOUR is the 12-hour field, so setting it to 0 together with AM
     * gives midnight. Example: 14:30 on 03.05 becomes 00:00:00.000 on 03.05.
     */
    public static Date dateToBeginDay( Date date )
    {
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
    	cal.set(Calendar.HOUR,0);
    	cal.set(Calendar.MINUTE,0);
    	cal.set(Calendar.SECOND,0);
    	cal.set(Calendar.MILLISECOND,0);
    	cal.set(Calendar.AM_PM, Calendar.AM);
    	
    	return cal.getTime();
    }
    
    /**
     * HOUR 11 with PM gives 23:59:59. Milliseconds are zeroed, so 23:59:59.500 on the same day
     * compares later than this end.
     */
    public static Date dateToEndDay( Date date )
    {
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
    	cal.set(Calendar.HOUR,11);
    	cal.set(Calendar.MINUTE,59);
    	cal.set(Calendar.SECOND,59);
    	cal.set(Calendar.MILLISECOND,0);
    	cal.set(Calendar.AM_PM, Calendar.PM);
    	
    	return cal.getTime();
    }

	
	
	/**
	 * Sorts in place and returns the same list. Null numbers come first, and set numbers compare
	 * as Integer values, so 10 sorts after 9.
	 */
	public static List<Unit> sortUnit(List<Unit> list)
	{
		Collections.sort(list,new Comparator<Unit>() {
			@Override
			public int compare( Unit o1, Unit o2 )
			{
				if ( o1.getNumber() == null )
				{
					return ( o2.getNumber() == null ) ? 0 : -1;
				}
				if ( o2.getNumber() == null )
				{
					return 1;
				}
				return Integer.valueOf(o1.getNumber()).compareTo(Integer.valueOf(o2.getNumber()));
			}
		});
		
		return list;
	}

	public static List<Unit> sortUnitByName(List<Unit> list)
	{
		Collections.sort(list,new Comparator<Unit>() {
			@Override
			public int compare( Unit o1, Unit o2 )
			{
				return o1.getName().compareTo(o2.getName());
			}
		});
		
		return list;
	}

	
	/**
	 * Sorts by organization, then division, then filial number; a null organization, division or
	 * filial throws, and a null number sorts after a set one.
	 */
	public static List<FUnitGroup> sortFUnitGroupByNumber(List<FUnitGroup> list)
	{
		Collections.sort(list,new Comparator<FUnitGroup>() {
			@Override
			public int compare( FUnitGroup o1, FUnitGroup o2 )
			{
				if ( ( o1.getOrganization() == null ) && ( o2.getOrganization() == null ) )
				{
				}
				if ( o1.getOrganization() == null )
				{
				}
				if ( o2.getOrganization() == null )
				{
				}
				if ( ( o1.getOrganization().getNumber() == null ) && ( o2.getOrganization().getNumber() == null ) )
				{
				}
				int compare;
				if ( ( o1.getOrganization().getNumber() == null ) )
				{
					compare = ( o2.getOrganization().getNumber() == null ) ? 0 : 1;
				}
				else if ( o2.getOrganization().getNumber() == null )
				{
					compare = -1;
				}
				else
				{
					compare = o1.getOrganization().getNumber().compareTo(o2.getOrganization().getNumber());
				}
				// Division is compared only when the organizations tie, and filial only when the
				// divisions tie.
				if ( compare != 0 ) return compare;
				
				if ( ( o1.getDivision() == null ) && ( o2.getDivision() == null ) )
				{
				}
				if ( o1.getDivision() == null )
				{
				}
				if ( o2.getDivision() == null )
				{
				}
				if ( ( o1.getDivision().getNumber() == null ) && ( o2.getDivision().getNumber() == null ) )
				{
				}
				if ( ( o1.getDivision().getNumber() == null ) )
				{
					compare = ( o2.getDivision().getNumber() == null ) ? 0 : 1;
				}
				else if ( o2.getDivision().getNumber() == null )
				{
					compare = -1;
				}
				else
				{
					compare = o1.getDivision().getNumber().compareTo(o2.getDivision().getNumber());
				}
				if ( compare != 0 ) return compare;
				
				if ( ( o1.getFilial() == null ) && ( o2.getFilial() == null ) )
				{
				}
				if ( o1.getFilial() == null )
				{
				}
				if ( o2.getFilial() == null )
				{
				}
				if ( ( o1.getFilial().getNumber() == null ) && ( o2.getFilial().getNumber() == null ) )
				{
				}
				if ( ( o1.getFilial().getNumber() == null ) )
				{
					compare = ( o2.getFilial().getNumber() == null ) ? 0 : 1;
				}
				else if ( o2.getFilial().getNumber() == null )
				{
					compare = -1;
				}
				else
				{
					compare = o1.getFilial().getNumber().compareTo(o2.getFilial().getNumber());
				}
				return compare;
			}
		});
		
		return list;
	}

	/**
	 * Uses the same three-level ordering with nulls last, but by name. The organization or
	 * division level is skipped when its flag is false: compare stays 0 and the next level
	 * decides. The filial name is always compared. Example: with sortOrganization false, groups
	 * from different organizations are ordered by division name.
	 */
	public static List<FUnitGroup> sortFUnitGroupByName(List<FUnitGroup> list, final boolean sortOrganization, final boolean sortDivision )
	{
		Collections.sort(list,new Comparator<FUnitGroup>() {
			@Override
			public int compare( FUnitGroup o1, FUnitGroup o2 )
			{
				int compare = 0;
				
				if ( sortOrganization ) 
				{
					if ( ( o1.getOrganization() == null ) && ( o2.getOrganization() == null ) )
					{
					}
					if ( o1.getOrganization() == null )
					{
					}
					if ( o2.getOrganization() == null )
					{
					}
					if ( ( o1.getOrganization().getName() == null ) && ( o2.getOrganization().getName() == null ) )
					{
					}
					if ( ( o1.getOrganization().getName() == null ) )
					{
						compare = ( o2.getOrganization().getName() == null ) ? 0 : 1;
					}
					else if ( o2.getOrganization().getName() == null )
					{
						compare = -1;
					}
					else
					{
						compare = o1.getOrganization().getName().compareTo(o2.getOrganization().getName());
					}
				}
				if ( compare != 0 ) return compare;

				if ( sortDivision ) 
				{
					
					if ( ( o1.getDivision() == null ) && ( o2.getDivision() == null ) )
					{
					}
					if ( o1.getDivision() == null )
					{
					}
					if ( o2.getDivision() == null )
					{
					}
					if ( ( o1.getDivision().getName() == null ) && ( o2.getDivision().getName() == null ) )
					{
					}
					if ( ( o1.getDivision().getName() == null ) )
					{
						compare = ( o2.getDivision().getName() == null ) ? 0 : 1;
					}
					else if ( o2.getDivision().getName() == null )
					{
						compare = -1;
					}
					else
					{
						compare = o1.getDivision().getName().compareTo(o2.getDivision().getName());
					}
				}
				if ( compare != 0 ) return compare;
				
				if ( ( o1.getFilial() == null ) && ( o2.getFilial() == null ) )
				{
				}
				if ( o1.getFilial() == null )
				{
				}
				if ( o2.getFilial() == null )
				{
				}
				if ( ( o1.getFilial().getName() == null ) && ( o2.getFilial().getName() == null ) )
				{
				}
				if ( ( o1.getFilial().getName() == null ) )
				{
					compare = ( o2.getFilial().getName() == null ) ? 0 : 1;
				}
				else if ( o2.getFilial().getName() == null )
				{
					compare = -1;
				}
				else
				{
					compare = o1.getFilial().getName().compareTo(o2.getFilial().getName());
				}
				return compare;
			}
		});
		
		return list;
	}

	/**
	 * A null login on o1 returns -1 at once; otherwise a null login on o2 sorts o2 first.
	 */
	public static List<User> sortUserByLogin(List<User> list)
	{
		Collections.sort(list,new Comparator<User>() {
			@Override
			public int compare( User o1, User o2 )
			{
				if ( o1.getLogin() == null )
				{
					return -1;
				}
				if ( o2.getLogin() == null )
				{
					return 1;
				}
				return o1.getLogin().compareTo(o2.getLogin());
			}
		});
		
		return list;
	}


	/**
	 * Builds a new list that keeps the input order and holds only the units whose code starts with
	 * codeBegin.
	 */
	public static List<Unit> filterUnitByCodeBegin( List<Unit> list, String codeBegin )
	{
		List<Unit> l = new ArrayList<Unit>();
		for ( Unit u : list )
		{
			if ( u.getCode().startsWith(codeBegin) )
			{
				l.add(u);
			}
		}
		return l;
	}


	public static List<WorkPlace> sortWorkPlaceByName(List<WorkPlace> list)
	{
		Collections.sort(list,new Comparator<WorkPlace>() {
			@Override
			public int compare( WorkPlace o1, WorkPlace o2 )
			{
				return o1.getName().compareTo(o2.getName());
			}
		});
		
		return list;
	}

	public static List<Action> sortActionByCode( List<Action> list )
	{
		Collections.sort(list,new Comparator<Action>() {
			@Override
			public int compare( Action o1, Action o2 )
			{
				return o1.getCode().compareTo(o2.getCode());
			}
		});
		
		return list;
	}

	public static List<Section> sortSectionByCode( List<Section> list )
	{
		Collections.sort(list,new Comparator<Section>() {
			@Override
			public int compare( Section o1, Section o2 )
			{
				return o1.getCode().compareTo(o2.getCode());
			}
		});
		
		return list;
	}

	/**
	 * SAUser and SAGroup entries are ordered by their section code.
	 */
	public static List<SAUser> sortSAUserByCode( List<SAUser> list )
	{
		Collections.sort(list,new Comparator<SAUser>() {
			@Override
			public int compare( SAUser o1, SAUser o2 )
			{
				return o1.getSectionCode().compareTo(o2.getSectionCode());
			}
		});
		
		return list;
	}

	public static List<SAGroup> sortSAGroupByCode( List<SAGroup> list )
	{
		Collections.sort(list,new Comparator<SAGroup>() {
			@Override
			public int compare( SAGroup o1,SAGroup o2 )
			{
				return o1.getSectionCode().compareTo(o2.getSectionCode());
			}
		});
		
		return list;
	}



	/**
	 * Returns the unit first, followed by every descendant found in units by matching parentGUID
	 * to GUID, depth first. Returns null for a null list or a null unit.
	 */
	public static List<Unit> getAllSubUnit(List<Unit> units,Unit unit)
	{
		if ( units == null ) return null;
		if ( unit == null ) return null;
		List<Unit> list = new ArrayList<Unit>();
		list.add(unit);
		getSubUnits(units, unit, list);
		return list;
	}

	private static void getSubUnits( List<Unit> units, Unit unit, List<Unit> list )
	{
		for ( Unit u : units )
		{
			// Skipping the unit itself by identity stops a unit that names itself as parent from
			// recursing again on itself.
			if ( u == unit ) continue;
			if ( u.getParentGUID() == null ) continue;
			if ( u.getParentGUID().equals(unit.getGUID()) )
			{
				list.add(u);
				getSubUnits(units, u, list);
			}
		}
	}

	/**
	 * Climbs from unit through parentGUID links and returns the first ancestor whose type equals
	 * unitType. Returns null when the unit has no parent, or when a parent GUID has no match in
	 * units.
	 */
	public static Unit getParentUnitForUnitByType( List<Unit> units, Unit unit, UnitType unitType)
	{
		if ( unit == null ) return null;
		if ( units == null ) return null;
		if ( unit.getParentGUID() == null ) return null;
		if ( unit.getParentGUID().equals("") ) return null;
		Unit _unit = unit;
		Unit parentUnit = null;
		// Each pass looks up the parent of the current unit. A type match ends the search with
		// that parent; otherwise the parent becomes the current unit. Example: C has parent B of
		// another type, and B has parent A of the wanted type, so A is returned after two passes.
		while ( _unit != null )
		{
			boolean find = false;
			boolean exit = false;
			for ( Unit unit2 : units )
			{
				if ( unit2.getGUID().equals(_unit.getParentGUID()) )
				{
					if ( unit2.getType().equals(unitType) )
					{
						parentUnit = unit2;
						find = true;
						exit = true;
						break;
					}
					else
					{
						_unit = unit2;
						find = true;
						break;
					}
				}
			}
			if ( ( !find ) || ( exit ) )
			{
				return parentUnit;
			}
		}
		return parentUnit;
	}

	
	
}
