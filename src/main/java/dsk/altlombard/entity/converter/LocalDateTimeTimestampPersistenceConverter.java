/*
 * Applied by the JPA provider to every LocalDateTime attribute because autoApply is true; each
 * direction passes null through and otherwise copies the date and time fields, nanoseconds
 * included, so a value round-trips unchanged.
 */
package dsk.altlombard.entity.converter;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a LocalDateTime in a timestamp column, keeping null as null.
 */
@Converter (autoApply = true)
public class LocalDateTimeTimestampPersistenceConverter implements AttributeConverter<LocalDateTime, Timestamp> {

    @Override
    public Timestamp convertToDatabaseColumn(LocalDateTime entityValue) {
        if (entityValue != null) {
            return Timestamp.valueOf(entityValue);
        }
        return null;
    }

    @Override
    public LocalDateTime convertToEntityAttribute(Timestamp databaseValue) {
        if (databaseValue != null) {
            return databaseValue.toLocalDateTime();
        }
        return null;
    }

}
