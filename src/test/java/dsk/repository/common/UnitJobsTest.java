/*
 * Checks the unit helpers of Common, SectionControl and UnitGroupCommon, and the alt-repository
 * DTO helpers (UnitUtils, RepositoryUtils, UnitSortUnits, UnitGroupUnits) that are expected to
 * give the same answers. Static builders fill a handful of fields: GUID, parent, type and number,
 * plus, for entities, a code equal to the GUID. tree() builds new units on every call, so a test
 * that changes its units leaves the others untouched. The expected lists are compared as ordered
 * lists, so they pin the walk and sort orders as well as which units are in them.
 */
package dsk.repository.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UnitWorkPeriodDto;
import dsk.altrepository.common.utils.RepositoryUtils;
import dsk.altrepository.common.utils.UnitGroupUnits;
import dsk.altrepository.common.utils.UnitSortUnits;
import dsk.altrepository.common.utils.UnitUtils;
import dsk.common.DSKException;
import dsk.repository.entity.Section;
import dsk.repository.entity.Unit;
import dsk.repository.entity.UnitType;
import dsk.repository.entity.UnitWorkPeriod;
import dsk.repository.object.FUnitGroup;
import dsk.repository.object.UnitGroup;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Подразделения: период работы, дерево, сортировка; права по разделам; группы подразделений.
 */
public class UnitJobsTest {

    /**
     * Builds an instant in 2024, on the hour, in the JVM's default zone, so at(1, 10, 23) is 23:00
     * local time on 10 January and the day boundaries the checks probe fall at local midnight.
     */
    static Date at(int month, int day, int hour) {
        return Date.from(LocalDateTime.of(2024, month, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The code repeats the GUID, which is what filterUnitByCodeBegin is tested against below; the
     * type is stored as the enum's name, and the work periods start as an empty ArrayList that the
     * tests append to.
     */
    static Unit unit(String guid, String parent, UnitType type, String number) {
        Unit unit = new Unit();
        unit.setGUID(guid);
        unit.setParentGUID(parent);
        unit.setType(type.name());
        unit.setNumber(number);
        unit.setCode(guid);
        unit.setWorkPeriods(new ArrayList<>());
        return unit;
    }

    static UnitWorkPeriod period(Date begin, Date end, boolean delete) {
        UnitWorkPeriod period = new UnitWorkPeriod();
        period.setDataBegin(begin);
        period.setDataEnd(end);
        period.setDelete(delete);
        return period;
    }

    @Test
    public void unitWorksWithinItsLivePeriodsToTheEndOfTheLastDay() {
        Unit unit = unit("F1", null, UnitType.filial, "1");
        // With no work periods at all, the unit counts as working.
        assertTrue(Common.isUnitWork(unit, at(1, 1, 0)));
        // A period marked deleted is expected to be ignored: the unit still works on 1 June, far
        // outside that period's 1–10 January range.
        unit.getWorkPeriods().add(period(at(1, 1, 12), at(1, 10, 12), true));
        assertTrue(Common.isUnitWork(unit, at(6, 1, 0)));

        unit.getWorkPeriods().add(period(at(1, 1, 12), at(1, 10, 12), false));
        // The live period starts at 12:00 on 1 January, yet midnight that day already counts, so
        // the comparison is by day, not by instant.
        assertTrue(Common.isUnitWork(unit, at(1, 1, 0)));
        // 23:00 on 10 January still counts although the period ends at 12:00: the last day is
        // covered to its end, while the next midnight, 11 January, is not.
        assertTrue(Common.isUnitWork(unit, at(1, 10, 23)));
        assertFalse(Common.isUnitWork(unit, at(1, 11, 0)));
        // The two-date form asks about a range: 5–20 January overlaps the live period and passes,
        // while 11–20 January lies wholly after it and fails.
        assertTrue(Common.isUnitWork(unit, at(1, 5, 0), at(1, 20, 0)));
        assertFalse(Common.isUnitWork(unit, at(1, 11, 0), at(1, 20, 0)));

        // A period with a null end, starting 1 February, keeps the unit working through 31
        // December.
        unit.getWorkPeriods().add(period(at(2, 1, 0), null, false));
        assertTrue(Common.isUnitWork(unit, at(12, 31, 0)));
    }

    /**
     * Hierarchy O → D → F1 → X, with F2 directly under O and O2 as a second root whose parent is
     * an empty string rather than null; numbers are strings, and F2's is null.
     */
    List<Unit> tree() {
        return new ArrayList<>(Arrays.asList(
                unit("O", null, UnitType.organization, "2"),
                unit("D", "O", UnitType.division, "10"),
                unit("F1", "D", UnitType.filial, "9"),
                unit("F2", "O", UnitType.filial, null),
                unit("X", "F1", UnitType.department, "1"),
                unit("O2", "", UnitType.organization, "3")));
    }

    /**
     * Keeps the GUIDs in list order, so list equality checks order as well as content.
     */
    static List<String> guids(List<Unit> units) {
        return units.stream().map(Unit::getGUID).collect(Collectors.toList());
    }

    @Test
    public void unitTreeIsWalkedDownAndUp() {
        List<Unit> units = tree();
        // The subtree of O starts with O itself and takes each branch whole before the next
        // sibling, in list order (D, F1, X, then F2); O2 is not reached.
        assertEquals(Arrays.asList("O", "D", "F1", "X", "F2"), guids(Common.getAllSubUnit(units, units.get(0))));
        // From X, the organization ancestor O is three levels up, past F1 and D; the division
        // ancestor D is two levels up.
        assertSame(units.get(0), Common.getParentUnitForUnitByType(units, units.get(4), UnitType.organization));
        assertSame(units.get(1), Common.getParentUnitForUnitByType(units, units.get(4), UnitType.division));
        // O2 has no ancestor of the holding type, which gives null rather than an exception.
        assertNull(Common.getParentUnitForUnitByType(units, units.get(5), UnitType.holding));
        // sortUnit is expected to order by number read as a number, not as text: F2's null comes
        // first, then 1, 2, 3, 9 and 10, so "10" comes after "9"; the type plays no part.
        assertEquals(Arrays.asList("F2", "X", "O", "O2", "F1", "D"), guids(Common.sortUnit(units)));
        // Codes equal the GUIDs here, so the prefix "O" keeps O and O2 in list order and drops D,
        // F1, F2 and X.
        assertEquals(Arrays.asList("O", "O2"), guids(Common.filterUnitByCodeBegin(units, "O")));
    }

    /**
     * The actions come from the varargs as a list; a call with no actions gives an empty list.
     */
    static Section section(String code, String parent, String... actions) {
        Section section = new Section();
        section.setCode(code);
        section.setParentCode(parent);
        section.setActions(Arrays.asList(actions));
        return section;
    }

    @Test
    public void rightIsGrantedInTheSectionOrInheritedFromItsParents() {
        // all is the full section tree 1 > 1.1 > 1.1.1 with no actions; user holds view on 1 and
        // edit on 1.1.1.
        List<Section> all = Arrays.asList(section("1", null), section("1.1", "1"), section("1.1.1", "1.1"));
        List<Section> user = Arrays.asList(section("1", null, "view"), section("1.1.1", "1.1", "edit"));
        assertTrue(SectionControl.control(all, user, "1.1.1", "edit"));
        // view is inherited down from section 1, through 1.1, to 1.1.1.
        assertTrue(SectionControl.control(all, user, "1.1.1", "view"));
        // A right held on a child does not flow up: edit on 1.1.1 grants nothing on 1.1.
        assertFalse(SectionControl.control(all, user, "1.1", "edit"));
        assertFalse(SectionControl.control(all, user, "1.1.1", "delete"));
        // A user whose only entry is action "999" on the root is expected to pass delete on 1.1,
        // an action that no section lists.
        assertTrue(SectionControl.control(all, Arrays.asList(section("1", null, "999")), "1.1", "delete"));
        // A null list of user sections refuses the right instead of throwing.
        assertFalse(SectionControl.control(all, null, "1", "view"));
    }

    @Test
    public void concreteUnitGroupFallsUnderTheRuleOfItsFilial() throws DSKException {
        FUnitGroup source = new FUnitGroup("O", "D", "F1");
        // A group with the same first and third GUID and a null second one is expected to include
        // the source; F2 in the third place excludes it, although the first two match.
        assertTrue(UnitGroupCommon.isInclude(source, new UnitGroup("O", null, "F1")));
        assertFalse(UnitGroupCommon.isInclude(source, new UnitGroup("O", "D", "F2")));
        // A null source is rejected with DSKException carrying exactly this message, not with a
        // false result.
        try {
            UnitGroupCommon.isInclude(null, new UnitGroup("O", null, "F1"));
            fail();
        } catch (DSKException e) {
            assertEquals("Пустое значение FUnitGroup", e.getMessage());
        }
        // setFilial is expected to refuse unit F2 here with DSKException and to leave getFilial()
        // null afterwards.
        try {
            source.setFilial(unit("F2", "D", UnitType.filial, "2"));
            fail();
        } catch (DSKException e) {
            assertNull(source.getFilial());
        }

        // The altrepository objects of the same names must give the same two answers through
        // UnitGroupUnits.
        dsk.altrepository.common.objects.FUnitGroup dto = new dsk.altrepository.common.objects.FUnitGroup("O", "D", "F1");
        assertTrue(UnitGroupUnits.isInclude(dto, new dsk.altrepository.common.objects.UnitGroup("O", null, "F1")));
        assertFalse(UnitGroupUnits.isInclude(dto, new dsk.altrepository.common.objects.UnitGroup("O", "D", "F2")));
    }

    /**
     * Unlike unit(), the type is the enum itself, the number is an Integer and the delete flag can
     * be set; no code is filled.
     */
    static UnitDto dto(String guid, String parent, UnitType type, Integer number, boolean delete) {
        UnitDto unit = new UnitDto();
        unit.setGUID(guid);
        unit.setParentGUID(parent);
        unit.setType(type);
        unit.setNumber(number);
        unit.setDelete(delete);
        unit.setWorkPeriods(new ArrayList<>());
        return unit;
    }

    static List<String> dtoGuids(List<UnitDto> units) {
        return units.stream().map(UnitDto::getGUID).collect(Collectors.toList());
    }

    @Test
    public void unitDtosFollowTheSameRules() {
        UnitDto org = dto("O", null, UnitType.organization, 3, false);
        UnitDto division = dto("D", "O", UnitType.division, 2, false);
        UnitDto filial1 = dto("F1", "D", UnitType.filial, 1, false);
        UnitDto filial2 = dto("F2", "O", UnitType.filial, 0, false);
        // The list is in none of the orders expected below, so the sorts are checked on unsorted
        // input.
        List<UnitDto> units = new ArrayList<>(Arrays.asList(filial1, division, filial2, org));

        // From O, filials are collected at any depth: F1 through D, and F2 directly. The next line
        // shows that the starting unit counts too when it is of the asked type.
        assertEquals(Arrays.asList("F1", "F2"), dtoGuids(UnitUtils.getAllChildUnits(units, null, org, UnitType.filial)));
        assertEquals(Arrays.asList("F1"), dtoGuids(UnitUtils.getAllChildUnits(units, null, filial1, UnitType.filial)));
        // Deleting D cuts off its whole branch: F1 disappears, although F1 itself is not deleted.
        division.setDelete(true);
        assertEquals(Arrays.asList("F2"), dtoGuids(UnitUtils.getAllChildUnits(units, null, org, UnitType.filial)));
        // Starting from a deleted unit gives null, not an empty list.
        assertNull(UnitUtils.getAllChildUnits(units, null, division, UnitType.filial));
        // The organization of F1 is found two levels up, past the division.
        assertSame(org, RepositoryUtils.getParentUnitForUnitByType(units, filial1, UnitType.organization));

        // Type order comes first (organization, division, filial), then number within a type, so
        // F2 (0) comes before F1 (1).
        assertEquals(Arrays.asList("O", "D", "F2", "F1"), dtoGuids(UnitSortUnits.sortByTypeAndNumber(units)));
        // By number alone, ascending: F2 0, F1 1, D 2, O 3, whatever the type.
        assertEquals(Arrays.asList("F2", "F1", "D", "O"), dtoGuids(UnitSortUnits.sortByNumber(units)));

        // LocalDate periods cover 1–10 January inclusive, with no time of day involved.
        UnitWorkPeriodDto period = new UnitWorkPeriodDto();
        period.setDateBegin(LocalDate.of(2024, 1, 1));
        period.setDateEnd(LocalDate.of(2024, 1, 10));
        filial1.setWorkPeriods(Collections.singletonList(period));
        // The end date itself still counts; the day after does not.
        assertTrue(RepositoryUtils.isUnitWork(filial1, LocalDate.of(2024, 1, 10)));
        assertFalse(RepositoryUtils.isUnitWork(filial1, LocalDate.of(2024, 1, 11)));
        // F2 has no work periods, so any date counts as working.
        assertTrue(RepositoryUtils.isUnitWork(filial2, LocalDate.of(2024, 1, 11)));
    }
}
