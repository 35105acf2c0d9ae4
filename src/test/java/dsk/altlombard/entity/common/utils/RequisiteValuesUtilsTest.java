/*
 * Checks the entity side of the reconciliation: a person requisite value saved under a GUID and
 * absent from the empty authorised map stays in the list and is marked deleted instead of being
 * removed.
 */
package dsk.altlombard.entity.common.utils;

import static org.junit.Assert.assertTrue;

import dsk.altlombard.directory.entity.model.person.PersonRequisiteValueEntity;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RequisiteValuesUtilsTest {

	@Test
	public void savedValueNoLongerAuthorizedIsMarkedDeleted() throws Exception {
		PersonRequisiteValueEntity saved = new PersonRequisiteValueEntity();
		saved.setGUID("G1");
		saved.setName(CommonRequisiteValue.address_city);
		saved.setValue("Тула");
		List<PersonRequisiteValueEntity> values = new ArrayList<>(Collections.singletonList(saved));

		// Only the city name is reconciled, and with no authorised text it is dropped from the
		// authorised set.
		RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues(new CommonRequisiteValue[] {CommonRequisiteValue.address_city},
				values, Collections.emptyMap(), PersonRequisiteValueEntity.class);

		assertTrue(values.contains(saved) && saved.isDelete());
	}
}
