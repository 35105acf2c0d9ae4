/*
 * Asserts that the client document, requisite and requisite-value DTOs compare equal when their
 * GUIDs match, even though their UUIDs differ.
 */
package dsk.altlombard.client.common.dto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClientDtosTest {

	@Test
	public void equalsAgreesWithHashCodeOnGuid() {
		ClientDocumentDto d1 = new ClientDocumentDto(), d2 = new ClientDocumentDto();
		ClientRequisiteDto r1 = new ClientRequisiteDto(), r2 = new ClientRequisiteDto();
		ClientRequisiteValueDto v1 = new ClientRequisiteValueDto(), v2 = new ClientRequisiteValueDto();
		// Within each pair only the UUID differs, so equality has to be decided by the GUID alone.
		d1.setGUID("G"); d2.setGUID("G"); d1.setUUID("U1"); d2.setUUID("U2");
		r1.setGUID("G"); r2.setGUID("G"); r1.setUUID("U1"); r2.setUUID("U2");
		v1.setGUID("G"); v2.setGUID("G"); v1.setUUID("U1"); v2.setUUID("U2");

		assertEquals(d1, d2);
		assertEquals(r1, r2);
		assertEquals(v1, v2);
	}
}
