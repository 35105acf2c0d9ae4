/*
 * Checks how reconciliation with authorised values treats a value that is no longer authorised. A
 * saved value, recognised by its UUID, stays in the list and is marked deleted, while an unsaved
 * one is removed and the authorised entries are left as they are.
 */
package dsk.altlombard.dto.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.RequisiteValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RequisiteValuesUtilsTest {

	@Test
	public void savedValueNoLongerAuthorizedIsMarkedDeleted() throws Exception {
		ClientRequisiteValueDto saved = new ClientRequisiteValueDto(CommonRequisiteValue.address_city, "Тула");
		saved.setUUID("U1");
		List<ClientRequisiteValueDto> values = new ArrayList<>(Collections.singletonList(saved));

		// The empty authorised map means the city value is no longer authorised.
		RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues(new RequisiteValue[] {CommonRequisiteValue.address_city},
				values, Collections.emptyMap(), ClientRequisiteValueDto.class);

		assertTrue(values.contains(saved) && saved.isDelete());
	}

	@Test
	public void unsavedValueNoLongerAuthorizedIsRemovedAlone() throws Exception {
		ClientRequisiteValueDto street = new ClientRequisiteValueDto(CommonRequisiteValue.address_street, "Ленина");
		ClientRequisiteValueDto city = new ClientRequisiteValueDto(CommonRequisiteValue.address_city, "Тула");
		List<ClientRequisiteValueDto> values = new ArrayList<>(Arrays.asList(street, city));

		// Only street is authorised, with the same text it already holds.
		RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues(
				new RequisiteValue[] {CommonRequisiteValue.address_city, CommonRequisiteValue.address_street},
				values, Collections.singletonMap(CommonRequisiteValue.address_street, "Ленина"), ClientRequisiteValueDto.class);

		// The city value, which has no UUID, is removed; street remains as the same object, and
		// nothing is added.
		assertEquals(Collections.singletonList(street), values);
	}
}
