/*
 * Checks that a LocalTime of hours, minutes and seconds comes back unchanged after conversion to
 * its column type and back.
 */
package dsk.altlombard.entity.converter;

import static org.junit.Assert.assertEquals;

import java.time.LocalTime;

import org.junit.Test;

public class LocalTimeTimestampPersistenceConverterTest {

	@Test
	public void timeSurvivesTheRoundTrip() {
		LocalTimeTimestampPersistenceConverter converter = new LocalTimeTimestampPersistenceConverter();
		LocalTime time = LocalTime.of(10, 30, 15);

		assertEquals(time, converter.convertToEntityAttribute(converter.convertToDatabaseColumn(time)));
	}
}
