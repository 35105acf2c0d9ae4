/*
 * Checks Common.sortFUnitGroupByName for entity-based groups with both flags false. The groups
 * share organization GUID "O" and a null middle argument, so only the filial name decides the
 * order, and a group whose filial has no name must sort after a named one.
 */
package dsk.repository.common;

import static org.junit.Assert.assertEquals;

import dsk.repository.entity.Unit;
import dsk.repository.object.FUnitGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommonTest {

	@Test
	public void unitGroupWithoutFilialNameSortsLast() throws Exception {
		List<FUnitGroup> list = new ArrayList<>(Arrays.asList(group("F1", "А"), group("F2", null)));

		Common.sortFUnitGroupByName(list, false, false);

		assertEquals("А", list.get(0).getFilial().getName());
	}

	private static FUnitGroup group(String filialGUID, String filialName) throws Exception {
		Unit filial = new Unit();
		filial.setGUID(filialGUID);
		filial.setName(filialName);
		Unit organization = new Unit();
		organization.setGUID("O");
		return new FUnitGroup(organization, null, filial);
	}
}
