/*
 * Stores Boolean entity attributes as integer columns, true as 1 and false as 0, with null kept as
 * null in both directions.
 */
package dsk.altlombard.entity.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter
public class BooleanIntegerPersistenceConverter implements AttributeConverter<Boolean, Integer> {

    @Override
    public Integer convertToDatabaseColumn(Boolean attribute) {
        return attribute == null ? null : attribute ? 1 : 0;
    }

    @Override
    public Boolean convertToEntityAttribute(Integer dbData) {
        // Only 1 reads back as true. Any other non-null integer, such as 2 or -1, becomes false.
        return dbData == null ? null : dbData.equals(1) ? Boolean.TRUE : Boolean.FALSE;
    }
}
