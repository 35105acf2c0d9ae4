/*
 * Checks that a short address built from requisite values keeps only the city and street, joined
 * by a comma and a space, when the country values are those of the default country.
 */
package dsk.altlombard.directory.common.utils;

import static org.junit.Assert.assertEquals;

import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.has.HasRequisiteValue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AddressUtilsTest {

	@Test
	public void shortAddressOfDefaultCountryIsBuiltFromParts() throws Exception {
		List<HasRequisiteValue> list = Arrays.asList(
				new ClientRequisiteValueDto(CommonRequisiteValue.address_country_iso, "643"),
				new ClientRequisiteValueDto(CommonRequisiteValue.address_country_name, "Россия"),
				new ClientRequisiteValueDto(CommonRequisiteValue.address_city, "Тула"),
				new ClientRequisiteValueDto(CommonRequisiteValue.address_street, "Ленина"));

		// The country ISO code and country name are both in the list, yet neither appears in the
		// expected text.
		assertEquals("Тула, Ленина", AddressUtils.shortAddressFromRequisites(list));
	}
}
