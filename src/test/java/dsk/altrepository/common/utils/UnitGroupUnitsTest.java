/*
 * Expects one DSKException from validate on an empty UnitGroup, with a message that names both the
 * organization GUID and the filial GUID, so validation collects every null field before it throws.
 */
package dsk.altrepository.common.utils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsk.altrepository.common.objects.UnitGroup;
import dsk.common.DSKException;

import org.junit.Test;

public class UnitGroupUnitsTest {

	@Test
	public void validateCollectsNullGuidsIntoOneException() {
		try {
			UnitGroupUnits.validate(new UnitGroup());
			fail();
		} catch (DSKException e) {
			assertTrue(e.getMessage().contains("Нулевое значение OrganizationGUID"));
			assertTrue(e.getMessage().contains("Нулевое значение FilialGUID"));
		}
	}
}
