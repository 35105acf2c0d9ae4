/*
 * Applied by the JPA provider to every LocalDate attribute because autoApply is true; each
 * direction passes null through and otherwise copies year, month and day, so a value round-trips
 * unchanged.
 */
package dsk.altlombard.entity.converter;

import java.sql.Date;
import java.time.LocalDate;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a LocalDate in a date column, keeping null as null.
 */
@Converter (autoApply = true)
public class LocalDateDatePersistenceConverter implements AttributeConverter<LocalDate, Date> {

    @Override
    public Date convertToDatabaseColumn(LocalDate entityValue) {
        if (entityValue != null) {
            return Date.valueOf(entityValue);
        }
        return null;
    }

    @Override
    public LocalDate convertToEntityAttribute(Date databaseValue) {
        if (databaseValue != null) {
            return databaseValue.toLocalDate();
        }
        return null;
    }

}
