/*
 * Tests requisite lookup and typed requisite values for client DTOs, service DTOs and
 * organization-unit entities. Factories build requisites with a name, text and registration date,
 * and requisite values with a name, text, UUID and delete flag. The tests trace how the actual and
 * the dated requisite are chosen, and how the finders keep or skip deleted values. They also cover
 * how typed values are written as text and parsed back, and how a list of values is reconciled
 * with a map of authorised values, for DTOs and for entities alike.
 */
package dsk.altlombard.dto.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.dto.ClientRequisiteDto;
import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.altlombard.client.common.enums.ClientRequisite;
import dsk.altlombard.client.common.utils.ClientUtils;
import dsk.altlombard.directory.common.address.AddressCommonRequisiteValues;
import dsk.altlombard.directory.common.dto.service.ServiceRequisiteDto;
import dsk.altlombard.directory.common.enums.ServiceRequisite;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.directory.entity.model.organizationunit.OrganizationUnitRequisiteValueEntity;
import dsk.altlombard.dto.common.RequisiteValue;
import dsk.altlombard.entity.common.utils.PropertieGetValue;
import dsk.common.DSKException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Поиск реквизитов (актуального и на дату), типизированные значения, сверка с авторизованными
 * значениями.
 */
public class RequisiteJobsTest {

    /**
     * The date is the registration date that the dated lookups compare with.
     */
    static ClientRequisiteDto requisite(ClientRequisite name, String value, LocalDate date) {
        ClientRequisiteDto requisite = new ClientRequisiteDto();
        requisite.setName(name);
        requisite.setValue(value);
        requisite.setDateRegistration(date);
        return requisite;
    }

    /**
     * In the reconciliation tests a non-null uuid makes the value count as saved, and delete is
     * its own mark.
     */
    static ClientRequisiteValueDto value(CommonRequisiteValue name, String value, String uuid, boolean delete) {
        ClientRequisiteValueDto dto = new ClientRequisiteValueDto(name, value);
        dto.setUUID(uuid);
        dto.setDelete(delete);
        return dto;
    }

    @Test
    public void registrationAddressIsTheActualOrTheDatedRequisite() throws DSKException {
        // This deleted requisite is the latest registration address by date, so every lookup below
        // must pass over it.
        ClientRequisiteDto deleted = requisite(ClientRequisite.address_registration, "C", LocalDate.of(2022, 1, 1));
        deleted.setDelete(true);
        ClientDto client = new ClientDto();
        client.setRequisites(Arrays.asList(
                requisite(ClientRequisite.address_registration, "A", LocalDate.of(2020, 1, 1)),
                deleted,
                requisite(ClientRequisite.address_actual, "X", LocalDate.of(2023, 1, 1)),
                requisite(ClientRequisite.address_registration, "B", LocalDate.of(2021, 1, 1))));

        // Among the live registration requisites A (2020) and B (2021), the later B wins; X has
        // another name and is ignored.
        assertEquals("B", ClientUtils.getClientAddressRegistrationValue(client));
        // At 23:00 on 31.12.2020 only A is registered, so A is returned.
        assertEquals("A", ClientUtils.getClientAddressRegistrationValue(client, LocalDateTime.of(2020, 12, 31, 23, 0)));
        // At midnight on 01.01.2021 B already counts, so the boundary is inclusive.
        assertEquals("B", ClientUtils.getClientAddressRegistrationValue(client, LocalDateTime.of(2021, 1, 1, 0, 0)));
        // Before the first registration nothing matches, and the result is null rather than an
        // exception.
        assertNull(ClientUtils.getClientAddressRegistrationValue(client, LocalDateTime.of(2019, 1, 1, 0, 0)));
        assertNull(ClientUtils.getClientAddressActualEqualRegistrationValue(client));
    }

    @Test
    public void requisiteValuesAreFoundByNameSkippingDeletedOnes() throws DSKException {
        // Two values share the name, the first deleted and the second live, so each finder shows
        // by its result whether it skips deletions.
        ClientRequisiteValueDto old = value(CommonRequisiteValue.address_city, "Тверь г", "1", true);
        ClientRequisiteValueDto live = value(CommonRequisiteValue.address_city, "Москва г", "2", false);
        List<ClientRequisiteValueDto> values = Arrays.asList(old, live);
        // findRequisiteValue passes over the deleted value and returns the live one.
        assertSame(live, RequisiteValuesUtils.findRequisiteValue(values, CommonRequisiteValue.address_city));
        // findSkipDelete returns the deleted value that comes first in the list.
        assertSame(old, RequisiteValuesUtils.findSkipDelete(values, CommonRequisiteValue.address_city));
        // A name with no value in the list gives null.
        assertNull(RequisiteValuesUtils.find(values, CommonRequisiteValue.address_street));
        // The two city values give a single map entry holding the live text; address names with no
        // value in the list give no entry.
        assertEquals("{address_city=Москва г}", RequisiteValuesUtils.convertCommonRequisiteValueToMap(
                AddressCommonRequisiteValues.getCommonRequisiteValues(), values).toString());

        // The entity side repeats the same two finders with the entity enum of the same name.
        OrganizationUnitRequisiteValueEntity oldEntity = new OrganizationUnitRequisiteValueEntity(
                dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_city, "Тверь г");
        oldEntity.setDelete(true);
        OrganizationUnitRequisiteValueEntity liveEntity = new OrganizationUnitRequisiteValueEntity(
                dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_city, "Москва г");
        List<OrganizationUnitRequisiteValueEntity> entities = Arrays.asList(oldEntity, liveEntity);
        assertSame(liveEntity, dsk.altlombard.entity.common.utils.RequisiteValuesUtils.findEntityRequisiteValue(
                entities, dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_city));
        // As with DTOs, the skip-delete finder returns the deleted entity that comes first.
        assertSame(oldEntity, dsk.altlombard.entity.common.utils.RequisiteValuesUtils.findSkipDeleteEntityRequisiteValue(
                entities, dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_city));
        // A null list is refused with a DSKException instead of being treated as empty.
        try {
            RequisiteValuesUtils.find(null, CommonRequisiteValue.address_city);
            fail();
        } catch (DSKException e) {
            assertEquals("Не указан список значений реквизита", e.getMessage());
        }
    }

    @Test
    public void typedValuesAreStoredAsTextAndReadBack() throws DSKException {
        ClientRequisiteDto requisite = new ClientRequisiteDto();
        // setDate sets both the name and the text, with the date written as dd.MM.yyyy, here
        // 05.03.2024.
        RequisiteSetValue.setDate(requisite, ClientRequisite.address_actual, LocalDate.of(2024, 3, 5));
        assertEquals("05.03.2024", requisite.getValue());
        assertEquals(ClientRequisite.address_actual, requisite.getName());
        assertEquals(LocalDate.of(2024, 3, 5), RequisiteGetValue.getDate(requisite));
        // The setter without a name keeps the name already set and replaces only the text, as the
        // later integer message shows.
        RequisiteSetValue.setDouble(requisite, 1.0E7);
        // 1.0E7 comes back exactly, with a delta of 0.
        assertEquals(1.0E7, RequisiteGetValue.getDouble(requisite), 0);
        RequisiteSetValue.setBoolean(requisite, true);
        assertTrue(RequisiteGetValue.getBoolean(requisite));

        // getBoolean reads 1 and TRUE as true.
        for (String text : new String[] {"1", "TRUE"}) {
            requisite.setValue(text);
            assertTrue(RequisiteGetValue.getBoolean(requisite));
        }
        // null, empty and any other text read as false rather than failing.
        for (String text : new String[] {null, "", "yes"}) {
            requisite.setValue(text);
            assertFalse(RequisiteGetValue.getBoolean(requisite));
        }
        // PropertieGetValue accepts the mixed-case True, and a null string reads as false.
        assertTrue(PropertieGetValue.getBoolean("True"));
        assertFalse(PropertieGetValue.getBoolean((String) null));

        // A fractional text cannot be read as an integer; the message names both the text and the
        // requisite.
        requisite.setValue("1.5");
        try {
            RequisiteGetValue.getInteger(requisite);
            fail();
        } catch (DSKException e) {
            assertEquals("Не удалось преобразовать строку 1.5 в число у реквизита address_actual", e.getMessage());
        }
        // имя реквизита ставится до проверки значения
        try {
            // A null double is refused after the name has already switched to
            // address_registration, while the old text 1.5 stays.
            RequisiteSetValue.setDouble(requisite, ClientRequisite.address_registration, null);
            fail();
        } catch (DSKException e) {
            assertEquals(ClientRequisite.address_registration, requisite.getName());
            assertEquals("1.5", requisite.getValue());
        }

        // a service requisite is named and found by its requisite as the others are
        ServiceRequisiteDto seria = new ServiceRequisiteDto();
        RequisiteSetValue.setString(seria, ServiceRequisite.seria, "АБ");
        // The service requisite has no registration date set, and findActual still returns it from
        // the one-element list.
        assertSame(seria, RequisitesUtils.findActual(Arrays.asList(seria), ServiceRequisite.seria));
    }

    @Test
    public void authorisedValuesAddReviveAndDropEntries() throws DSKException {
        // The city value has no UUID and is live; the street value has UUID u1 and is marked
        // deleted.
        ClientRequisiteValueDto city = value(CommonRequisiteValue.address_city, "Тверь г", null, false);
        ClientRequisiteValueDto street = value(CommonRequisiteValue.address_street, "Старая ул", "u1", true);
        List<ClientRequisiteValueDto> values = new ArrayList<>(Arrays.asList(city, street));
        // Street is authorised with new text and home is authorised although the list lacks it;
        // city is not authorised.
        Map<RequisiteValue, String> authorised = new HashMap<>();
        authorised.put(CommonRequisiteValue.address_street, "Тверская ул");
        authorised.put(CommonRequisiteValue.address_home, "д 1");

        // Reconciles the list with the map over the address names, creating any new entry as an
        // instance of the given class.
        RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues(
                AddressCommonRequisiteValues.getCommonRequisiteValues(), values, authorised, ClientRequisiteValueDto.class);

        // The unsaved city is removed, the deleted street is revived with the authorised text, and
        // a new home value is appended, leaving two entries in that order.
        assertEquals(2, values.size());
        assertSame(street, values.get(0));
        assertFalse(street.isDelete());
        assertEquals("Тверская ул", street.getValue());
        assertEquals(CommonRequisiteValue.address_home, values.get(1).getName());
        assertEquals("д 1", values.get(1).getValue());
    }

    @Test
    public void authorisedEntityValuesAddReviveAndDropEntries() throws DSKException {
        // The street value is saved under GUID g1 and marked deleted; the city value has no GUID.
        OrganizationUnitRequisiteValueEntity street = new OrganizationUnitRequisiteValueEntity(
                dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_street, "Старая ул");
        street.setGUID("g1");
        street.setDelete(true);
        OrganizationUnitRequisiteValueEntity city = new OrganizationUnitRequisiteValueEntity(
                dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_city, "Тверь г");
        List<OrganizationUnitRequisiteValueEntity> values = new ArrayList<>(Arrays.asList(street, city));
        Map<dsk.altlombard.entity.common.enums.CommonRequisiteValue, String> authorised = new HashMap<>();
        authorised.put(dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_street, "Тверская ул");
        authorised.put(dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_home, "д 1");

        // Here the names to reconcile are given as an explicit array of the entity enum.
        dsk.altlombard.entity.common.utils.RequisiteValuesUtils.compareAndFillAutorizedRequisiteValues(
                new dsk.altlombard.entity.common.enums.CommonRequisiteValue[] {
                        dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_city,
                        dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_street,
                        dsk.altlombard.entity.common.enums.CommonRequisiteValue.address_home},
                values, authorised, OrganizationUnitRequisiteValueEntity.class);

        // The outcome matches the DTO case: the unsaved city is gone, street is revived at index 0
        // with the new text, and home is appended.
        assertEquals(2, values.size());
        assertSame(street, values.get(0));
        assertFalse(street.isDelete());
        assertEquals("Тверская ул", street.getValue());
        assertEquals("д 1", values.get(1).getValue());
    }
}
