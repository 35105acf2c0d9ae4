/*
 * Checks that building a PersonDocumentEntity from another one carries its registration date over
 * to the copy.
 */
package dsk.altlombard.directory.entity.model.person;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;

import org.junit.Test;

public class PersonDocumentEntityTest {

	@Test
	public void copyKeepsDateRegistration() {
		PersonDocumentEntity source = new PersonDocumentEntity();
		source.setDateRegistration(LocalDate.of(2024, 3, 5));

		// An equal but separate LocalDate is compared, so value equality is what is checked.
		assertEquals(LocalDate.of(2024, 3, 5), new PersonDocumentEntity(source).getDateRegistration());
	}
}
