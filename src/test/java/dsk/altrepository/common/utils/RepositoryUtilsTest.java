/*
 * Exercises two RepositoryUtils helpers with hand-built DTOs. isUnitWork decides from a unit's
 * work periods whether it works in a date range, and sortFUnitGroupByName orders FUnitGroup lists,
 * here with both flags false.
 */
package dsk.altrepository.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UnitWorkPeriodDto;
import dsk.altrepository.common.objects.FUnitGroup;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RepositoryUtilsTest {

	@Test
	public void unitWorksInRangeThatOverlapsTheEndOfItsPeriod() {
		UnitWorkPeriodDto period = new UnitWorkPeriodDto();
		period.setDateBegin(LocalDate.of(2024, 1, 1));
		period.setDateEnd(LocalDate.of(2024, 1, 10));
		UnitDto unit = new UnitDto();
		unit.setWorkPeriods(Collections.singletonList(period));

		// The range starts inside the period and runs past its end, so a partial overlap is enough
		// for isUnitWork to answer true.
		assertTrue(RepositoryUtils.isUnitWork(unit, LocalDate.of(2024, 1, 5), LocalDate.of(2024, 1, 20)));
	}

	@Test
	public void unitGroupsWithoutFilialNumberAreSortedByFilialName() throws Exception {
		List<FUnitGroup> list = new ArrayList<>(Arrays.asList(group("Б"), group("А")));

		RepositoryUtils.sortFUnitGroupByName(list, false, false);

		assertEquals("А", list.get(0).getFilial().getName());
	}

	/**
	 * Every group gets the same organization GUID and a null middle argument, so only the filial
	 * name can decide the order, and "А" must come before "Б".
	 */
	private static FUnitGroup group(String filialName) throws Exception {
		UnitDto filial = new UnitDto();
		filial.setGUID(filialName);
		filial.setName(filialName);
		UnitDto organization = new UnitDto();
		organization.setGUID("O");
		return new FUnitGroup(organization, null, filial);
	}
}
