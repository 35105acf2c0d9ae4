/*
 * Tests the JPA attribute converters by turning values into their column form and back. Each
 * converter is also shown to carry null through as null in both directions.
 */
package dsk.altlombard.entity.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Test;

/**
 * Преобразователи JPA: значение сущности в столбец и обратно.
 */
public class ConverterJobsTest {

    @Test
    public void valuesSurviveTheRoundTripThroughTheColumn() {
        BooleanIntegerPersistenceConverter flag = new BooleanIntegerPersistenceConverter();
        // Booleans are stored as 1 for true and 0 for false.
        assertEquals(Integer.valueOf(1), flag.convertToDatabaseColumn(true));
        assertEquals(Integer.valueOf(0), flag.convertToDatabaseColumn(false));
        assertTrue(flag.convertToEntityAttribute(1));
        // A column value other than 1, here 2, reads as false.
        assertFalse(flag.convertToEntityAttribute(2));
        assertNull(flag.convertToEntityAttribute(flag.convertToDatabaseColumn(null)));

        LocalDateDatePersistenceConverter date = new LocalDateDatePersistenceConverter();
        // A leap day checks that the date survives the conversion unchanged.
        LocalDate day = LocalDate.of(2024, 2, 29);
        assertEquals(day, date.convertToEntityAttribute(date.convertToDatabaseColumn(day)));
        assertNull(date.convertToEntityAttribute(date.convertToDatabaseColumn(null)));

        LocalDateTimeTimestampPersistenceConverter timestamp = new LocalDateTimeTimestampPersistenceConverter();
        // The 123000000 nanoseconds make the round trip fail if any fraction of a second is lost.
        LocalDateTime moment = LocalDateTime.of(2024, 3, 5, 10, 30, 15, 123000000);
        assertEquals(moment, timestamp.convertToEntityAttribute(timestamp.convertToDatabaseColumn(moment)));
        assertNull(timestamp.convertToEntityAttribute(timestamp.convertToDatabaseColumn(null)));
    }
}
