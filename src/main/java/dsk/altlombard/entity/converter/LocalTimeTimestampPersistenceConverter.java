package dsk.altlombard.entity.converter;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a time of day in a timestamp column; autoApply applies it to every LocalTime attribute.
 */
@Converter (autoApply = true)
public class LocalTimeTimestampPersistenceConverter implements AttributeConverter<LocalTime, Timestamp> {

    @Override
    public Timestamp convertToDatabaseColumn(LocalTime entityValue) {
        if (entityValue != null) {
            // The date part is filler; only the time survives the round trip, which drops the
            // date again on read.
            return Timestamp.valueOf(LocalDateTime.of(LocalDate.EPOCH, entityValue));
        }
        return null;
    }

    @Override
    public LocalTime convertToEntityAttribute(Timestamp databaseValue) {
        if (databaseValue != null) {
            return databaseValue.toLocalDateTime().toLocalTime();
        }
        return null;
    }

}
