/*
 * Checks that the PersonDocumentDto copy constructor carries the registration date over from its
 * source.
 */
package dsk.altlombard.directory.common.dto.person;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;

import org.junit.Test;

public class PersonDocumentDtoTest {

	@Test
	public void copyKeepsDateRegistration() {
		PersonDocumentDto source = new PersonDocumentDto();
		source.setDateRegistration(LocalDate.of(2024, 3, 5));

		assertEquals(LocalDate.of(2024, 3, 5), new PersonDocumentDto(source).getDateRegistration());
	}
}
