/*
 * Exercises RequisiteUtils, AddressUtils and AutorizedPersonUtils on address and authorised-person
 * requisites. An address form is a string map seeded by clearAddressForEdit. saveAddressRequisites
 * turns that map into twelve typed requisite values plus a joined display text, and
 * fillAddressRequisiteMap turns those values back into an equal map. The authorised-person tests
 * do the same for three fields. The comparison test shows which differences count as a change, and
 * the last test builds address text directly from value maps.
 */
package dsk.altlombard.directory.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.altlombard.directory.common.dto.contragent.ContragentRequisiteDto;
import dsk.altlombard.directory.common.dto.organization.OrganizationRequisiteDto;
import dsk.altlombard.directory.common.dto.organizationunit.OrganizationUnitRequisiteDto;
import dsk.altlombard.directory.common.dto.organizationunit.OrganizationUnitRequisiteValueDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.RequisiteValue;
import dsk.altlombard.dto.common.has.HasRequisiteValue;
import dsk.common.DSKException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Адрес и уполномоченное лицо: части реквизита и их текст.
 */
public class AddressJobsTest {

    private final RequisiteUtils utils = new RequisiteUtils();

    HashMap<String, String> address() {
        // Starting from the cleared map means every key the form uses is present; eleven are
        // filled here, and keys left blank, such as housing, are still saved as empty parts.
        HashMap<String, String> map = utils.clearAddressForEdit();
        map.put("country", "Россия");
        map.put("countryISO", "643");
        map.put("subject", "Нижегородская обл");
        map.put("district", "Ленинский");
        map.put("city", "Нижний Новгород");
        map.put("street", "Большая Покровская");
        map.put("streetType", "ул");
        map.put("home", "12");
        map.put("homeType", "д");
        map.put("apartment", "5");
        map.put("apartmentType", "кв");
        return map;
    }

    static String part(ContragentRequisiteDto requisite, CommonRequisiteValue name) {
        // Finds one part by enum identity; get() fails the test with NoSuchElementException if
        // that part is missing.
        return requisite.getRequisiteValues().stream().filter(x -> x.getName() == name).findFirst().get().getValue();
    }

    @Test
    public void addressPartsAreSavedAsTextAndReadBack() {
        ContragentRequisiteDto requisite = new ContragentRequisiteDto();
        utils.saveAddressRequisites(requisite, address());

        // Each part is stored with its type attached (district with р-н, city with г, street with
        // ул, house as д 12, apartment as кв 5), and the display text joins the non-empty parts
        // with commas, leaving out the country code.
        assertEquals("Россия, Нижегородская обл, Ленинский р-н, Нижний Новгород г, Большая Покровская ул, д 12, кв 5",
                requisite.getValue());
        assertEquals(12, requisite.getRequisiteValues().size());
        assertEquals("Ленинский р-н", part(requisite, CommonRequisiteValue.address_district));
        assertEquals("Большая Покровская ул", part(requisite, CommonRequisiteValue.address_street));
        assertEquals("д 12", part(requisite, CommonRequisiteValue.address_home));
        assertEquals("", part(requisite, CommonRequisiteValue.address_housing));
        // Reading back splits the types off into streetType, homeType and the like, so the map
        // equals the one that was saved.
        assertEquals(address(), utils.fillAddressRequisiteMap(requisite));

        HashMap<String, String> edited = address();
        edited.put("home", "14");
        edited.put("apartment", "");
        // Saving again updates the existing values in place: the count stays at 12, the house
        // becomes д 14, and the cleared apartment is kept as an empty part that drops out of the
        // display text.
        utils.saveAddressRequisites(requisite, edited);
        assertEquals(12, requisite.getRequisiteValues().size());
        assertEquals("д 14", part(requisite, CommonRequisiteValue.address_home));
        assertEquals("", part(requisite, CommonRequisiteValue.address_apartment));
        assertTrue(requisite.getValue().endsWith("Большая Покровская ул, д 14"));

        // a settlement saved without its type is read back as it was typed
        edited.put("settlement", "Кстово");
        edited.put("settlementType", "");
        utils.saveAddressRequisites(requisite, edited);
        HashMap<String, String> read = utils.fillAddressRequisiteMap(requisite);
        assertEquals(Arrays.asList("Кстово", ""), Arrays.asList(read.get("settlement"), read.get("settlementType")));
    }

    @Test
    public void unitAddressWithMissingPartsIsCompleted() {
        OrganizationUnitRequisiteDto requisite = new OrganizationUnitRequisiteDto();
        // The unit already holds two parts; saving must add the other ten without duplicating
        // those two, reaching 12 values with a single apartment entry.
        requisite.getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_country_name, "Россия"));
        requisite.getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_city, "Нижний Новгород г"));
        utils.saveAddressRequisites(requisite, address());

        assertEquals(12, requisite.getRequisiteValues().size());
        assertEquals(Arrays.asList("кв 5"), requisite.getRequisiteValues().stream()
                .filter(x -> x.getName() == CommonRequisiteValue.address_apartment)
                .map(OrganizationUnitRequisiteValueDto::getValue).collect(Collectors.toList()));

        // a part that was there takes the new value too
        OrganizationUnitRequisiteDto moved = new OrganizationUnitRequisiteDto();
        moved.getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_city, "Арзамас г"));
        // Арзамас г is replaced by Нижний Новгород г, and the single-element list shows that no
        // second city entry was added.
        utils.saveAddressRequisites(moved, address());
        assertEquals(Arrays.asList("Нижний Новгород г"), moved.getRequisiteValues().stream()
                .filter(x -> x.getName() == CommonRequisiteValue.address_city)
                .map(OrganizationUnitRequisiteValueDto::getValue).collect(Collectors.toList()));
    }

    static HashMap<String, String> person(String post, String name, String document) {
        HashMap<String, String> map = new HashMap<>();
        map.put("post", post);
        map.put("name", name);
        map.put("document", document);
        return map;
    }

    @Test
    public void authorisedPersonPhraseDependsOnTheFilledFields() throws DSKException {
        // All-empty fields give an empty phrase; otherwise в лице is followed by the post and the
        // name, and действующего на основании plus the document appears only when a document is
        // given.
        assertEquals("", utils.assembleAuthorizedPersonValue(person("", "", "")));
        assertEquals("в лице Иванова И.И., действующего на основании доверенности",
                utils.assembleAuthorizedPersonValue(person("", "Иванова И.И.", "доверенности")));
        assertEquals("в лице директора Иванова И.И.", utils.assembleAuthorizedPersonValue(person("директора", "Иванова И.И.", "")));
        assertEquals("в лице Иванова И.И.", utils.assembleAuthorizedPersonValue(person("", "Иванова И.И.", "")));

        OrganizationRequisiteDto requisite = new OrganizationRequisiteDto();
        utils.saveAuthorizedPersonRequisites(requisite, person("директора", "Иванова И.И.", "устава"));
        assertEquals("в лице директора Иванова И.И., действующего на основании устава", requisite.getValue());
        // One requisite value per field, and reading them back yields the same three-key map.
        assertEquals(3, requisite.getRequisiteValues().size());
        assertEquals(person("директора", "Иванова И.И.", "устава"), utils.fillAuthorizedPersonRequisiteMap(requisite));

        // Listed with the document first, the values still give the same phrase as the saved
        // requisite.
        List<HasRequisiteValue> values = Arrays.asList(
                new ClientRequisiteValueDto(CommonRequisiteValue.authorized_person_document, "устава"),
                new ClientRequisiteValueDto(CommonRequisiteValue.authorized_person_post, "директора"),
                new ClientRequisiteValueDto(CommonRequisiteValue.authorized_person_name, "Иванова И.И."));
        assertEquals(requisite.getValue(), AutorizedPersonUtils.getValue(values));
    }

    /**
     * A unit address with a display value and a coordinates part, the two things the unit
     * comparison looks at.
     */
    static OrganizationUnitRequisiteDto unitAddress(String value, String coordinates) {
        OrganizationUnitRequisiteDto requisite = new OrganizationUnitRequisiteDto();
        requisite.setValue(value);
        requisite.getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_coordinates, coordinates));
        return requisite;
    }

    @Test
    public void changeIsDetectedOnDisplayValuesAndUnitCoordinates() {
        List<ContragentRequisiteDto> before = new ArrayList<>();
        // Three contragent requisites with values Тула, Тула and true, used both as the list and
        // as the three compared requisites.
        for (String value : new String[] {"Тула", "Тула", "true"}) {
            ContragentRequisiteDto requisite = new ContragentRequisiteDto();
            requisite.setValue(value);
            before.add(requisite);
        }
        // compareAddresses returns true for an empty list with null requisites, false when the
        // first two requisites share the value Тула, and true once the true-valued requisite takes
        // the second place.
        assertTrue(utils.compareAddresses(Collections.emptyList(), null, null, null));
        assertFalse(utils.compareAddresses(before, before.get(0), before.get(1), before.get(2)));
        assertTrue(utils.compareAddresses(before, before.get(0), before.get(2), before.get(2)));
        // compareAuthorizedPersons returns true when the first requisite is null and false for two
        // requisites with equal values.
        assertTrue(utils.compareAuthorizedPersons(null, before.get(0)));
        assertFalse(utils.compareAuthorizedPersons(before.get(0), before.get(1)));

        List<OrganizationUnitRequisiteDto> unit = Arrays.asList(unitAddress("Тула", "54.19,37.61"),
                unitAddress("Тула", "54.19,37.61"), unitAddress("true", ""));
        // For units, a fresh requisite with the same value and coordinates gives false, while
        // 54.20 instead of 54.19 gives true even though the value is still Тула.
        assertFalse(utils.compareAddresses(unit, unitAddress("Тула", "54.19,37.61"), unit.get(1), unit.get(2)));
        assertTrue(utils.compareAddresses(unit, unitAddress("Тула", "54.20,37.61"), unit.get(1), unit.get(2)));
    }

    @Test
    public void addressTextIsBuiltFromPartsOfTheDefaultCountryOnly() throws DSKException {
        Map<RequisiteValue, String> maps = new HashMap<>();
        maps.put(CommonRequisiteValue.address_country_iso, "643");
        maps.put(CommonRequisiteValue.address_country_name, "Россия");
        maps.put(CommonRequisiteValue.address_postcode, "300000");
        maps.put(CommonRequisiteValue.address_city, "Тула г");
        maps.put(CommonRequisiteValue.address_street, "");
        maps.put(CommonRequisiteValue.address_home, "д 1");
        // The registration text leaves out the country, the postcode and the empty street, giving
        // Тула г, д 1; the post kind puts the postcode in front, and the plain address kind yields
        // an empty string for these maps.
        assertEquals("Тула г, д 1", AddressUtils.addressFromMaps(maps, CommonRequisiteValue.address_registration));
        assertEquals("300000, Тула г, д 1", AddressUtils.addressFromMaps(maps, CommonRequisiteValue.address_post));
        assertEquals("", AddressUtils.addressFromMaps(maps, CommonRequisiteValue.address));

        Map<CommonRequisiteValue, String> parts = new HashMap<>();
        parts.put(CommonRequisiteValue.address_city, "Тула г");
        parts.put(CommonRequisiteValue.address_postcode, "300000");
        List<ClientRequisiteValueDto> values = AddressUtils.convertMapToCommonRequisiteValue(ClientRequisiteValueDto.class, parts);
        // The converted list prints the postcode before the city, and postAddressFromRequisites
        // joins the two in that order.
        assertEquals("[300000, Тула г]", values.toString());
        assertEquals("300000, Тула г", AddressUtils.postAddressFromRequisites(new ArrayList<>(values)));

        // With code 398 and the name Казахстан instead of 643 and Россия, both the short and the
        // postal texts reduce to the country name alone.
        maps.put(CommonRequisiteValue.address_country_iso, "398");
        maps.put(CommonRequisiteValue.address_country_name, "Казахстан");
        assertEquals("Казахстан", AddressUtils.shortAddressFromMaps(maps));
        assertEquals("Казахстан", AddressUtils.postAddressFromMaps(maps));
    }
}
