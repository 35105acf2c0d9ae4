/*
 * Writes a CommonRequisiteValue into JSON as a plain string holding its constant name, which is
 * the exact text CommonRequisiteValueDeserializer matches when reading the value back.
 */
package dsk.altlombard.directory.common.enums.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.IOException;

public final class CommonRequisiteValueSerializer extends JsonSerializer<CommonRequisiteValue> {
	@Override
	public void serialize(final CommonRequisiteValue value, final JsonGenerator gen, final SerializerProvider serializer)
			throws IOException, JsonProcessingException {
		// name() is used rather than toString(), so an overridden toString on the enum would not
		// change the JSON form.
		gen.writeString(value.name());
	}
}
