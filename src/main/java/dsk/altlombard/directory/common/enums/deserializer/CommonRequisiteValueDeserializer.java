/*
 * Turns a JSON token's text back into the CommonRequisiteValue constant whose name matches it
 * exactly, by scanning all constants in order. It is the reading side of
 * CommonRequisiteValueSerializer, which writes the same name.
 */
package dsk.altlombard.directory.common.enums.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.IOException;

public final class CommonRequisiteValueDeserializer extends JsonDeserializer<CommonRequisiteValue> {
	@Override
	public CommonRequisiteValue deserialize(final JsonParser parser, final DeserializationContext context) throws IOException,
			JsonProcessingException {
		final String id = parser.getText();

		for (CommonRequisiteValue item : CommonRequisiteValue.values()) {
			if (item.name().equals(id)) return item;
		}

		// Text that matches no constant, including a match that differs only in letter case,
		// yields null rather than an exception.
		return null;
	}
}
