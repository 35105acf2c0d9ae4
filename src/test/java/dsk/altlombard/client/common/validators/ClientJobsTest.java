/*
 * Exercises client validation, client naming and record comparison on fixtures built by the type,
 * passport and client factories. Each validation test starts from a client that ClientValidator
 * accepts and then changes fields to break chosen rules. The errors helper turns the thrown
 * DSKException into its message, so several rules can be checked against one text. The naming test
 * expects ClientUtils to pick one identity document out of several, and the equality test expects
 * ClientEquals to compare deletion flags and document dates.
 */
package dsk.altlombard.client.common.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsk.altlombard.client.common.dto.ClientDocumentDto;
import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.dto.ClientRequisiteDto;
import dsk.altlombard.client.common.enums.ClientRequisite;
import dsk.altlombard.client.common.equals.ClientEquals;
import dsk.altlombard.client.common.utils.ClientUtils;
import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;
import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.directory.common.enums.TypeDocumentIdentity;
import dsk.common.DSKException;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Проверка залогодателя перед записью, его имя и документы, сравнение записей.
 */
public class ClientJobsTest {

    /**
     * Captured once when the class is initialised; every fixture date is an offset from it, so age
     * checks stay relative to the day of the run.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * The identity flag also chooses the type's name, so an identity type is always named Паспорт
     * and any other type СНИЛС; the document text asserted in the naming test starts with that
     * name.
     */
    static DocumentTypeDto type(boolean identity, TypeDocumentIdentity kind, int priority) {
        DocumentTypeDto type = new DocumentTypeDto();
        type.setName(identity ? "Паспорт" : "СНИЛС");
        type.setIdentity(identity);
        type.setTypeDocumentIdentity(kind);
        type.setPriority(priority);
        return type;
    }

    /**
     * A fully filled passport of priority 1 and code 21 whose given name and patronymic are
     * lowercase, which lets the naming test show that the output is capitalised, for example анна
     * becomes Анна.
     */
    static ClientDocumentDto passport(String surname, LocalDate date) {
        ClientDocumentDto doc = new ClientDocumentDto();
        doc.setDocumentType(type(true, TypeDocumentIdentity.PASSPORT_RF, 1));
        doc.setDocumentTypeCode(21);
        doc.setSurname(surname);
        doc.setName("анна");
        doc.setPatronymic("борисовна");
        doc.setSeria("45 01");
        doc.setNumber("123456");
        doc.setDepartament("ОВД Тверской");
        doc.setDepartamentCode("770-001");
        doc.setCountryISO("643");
        doc.setDate(date);
        doc.setDateRegistration(TODAY);
        return doc;
    }

    /**
     * Includes a registration address requisite so the validator's address rule is met by default;
     * the lists are copied into ArrayList because tests clear or extend them, and Arrays.asList
     * alone is fixed-size and would throw.
     */
    static ClientDto client(LocalDate birthday, ClientDocumentDto... documents) {
        ClientDto client = new ClientDto();
        client.setBirthday(birthday);
        client.setBirthplace("г. Москва");
        client.setGender(Gender.FEMALE);
        client.setDateRegistration(TODAY);
        client.setDocuments(new ArrayList<>(Arrays.asList(documents)));
        ClientRequisiteDto address = new ClientRequisiteDto();
        address.setName(ClientRequisite.address_registration);
        address.setValue("Москва г, Тверская ул, д 1");
        address.setDateRegistration(TODAY);
        client.setRequisites(new ArrayList<>(Arrays.asList(address)));
        return client;
    }

    /**
     * Returns the validation message, or an empty string when validate throws nothing, so a
     * passing client can be checked with assertEquals against the empty string.
     */
    static String errors(ClientDto client) {
        try {
            new ClientValidator().validate(client, null);
        } catch (DSKException e) {
            return e.getMessage();
        }
        return "";
    }

    @Test
    public void completeClientPassesValidation() throws DSKException {
        // Passes when nothing is thrown: a 30-year-old with a five-year-old passport and an
        // address breaks no rule.
        new ClientValidator().validate(client(TODAY.minusYears(30), passport("Иванова", TODAY.minusYears(5))), null);
    }

    @Test
    public void everyBrokenRuleIsReportedInOneException() {
        ClientDocumentDto doc = passport("Иванова", TODAY.minusYears(1));
        // A four-character seria, a number containing a space, a four-character country code, age
        // 17 and no address requisite break five rules at once; each must appear as its own bullet
        // line in a single message.
        doc.setSeria("450");
        doc.setNumber("123 456");
        doc.setCountryISO("RUS1");
        ClientDto client = client(TODAY.minusYears(17), doc);
        client.getRequisites().clear();
        String errors = errors(client);
        assertTrue(errors, errors.contains("* Залогодатель является несовершеннолетним\n"));
        assertTrue(errors, errors.contains("* Не правильно задана серия докуента\n"));
        assertTrue(errors, errors.contains("* Не правильно задан номер докуента\n"));
        assertTrue(errors, errors.contains("* Не правильно указ код страны\n"));
        assertTrue(errors, errors.contains("* Не указан адрес регистрации\n"));
    }

    @Test
    public void identityDocumentIsRequired() {
        // With no documents at all, the empty-list message is expected.
        assertTrue(errors(client(TODAY.minusYears(30))).contains("Перечень документов пуст"));

        // A non-identity document on its own does not satisfy the rule that an identity document
        // must be present.
        ClientDocumentDto other = new ClientDocumentDto();
        other.setDocumentType(type(false, TypeDocumentIdentity.NONE, 9));
        other.setDocumentTypeCode(5);
        other.setNumber("123-456-789 00");
        other.setDateRegistration(TODAY);
        String errors = errors(client(TODAY.minusYears(30), other));
        assertTrue(errors, errors.contains("В перечне документов нет документа удостоверяющего личность"));

        // The passport is present this time, so only the second document's missing type is under
        // test.
        other.setDocumentType(null);
        errors = errors(client(TODAY.minusYears(30), passport("Иванова", TODAY.minusYears(5)), other));
        assertTrue(errors, errors.contains("* Не указан тип документа\n"));
    }

    @Test
    public void passportMustBeReissuedAt20And45AfterTheGracePeriod() {
        LocalDate born46 = TODAY.minusYears(46);
        // A 46-year-old holding a passport issued at age 30, which is before the 45th birthday,
        // must be told to replace it.
        assertTrue(errors(client(born46, passport("Иванова", born46.plusYears(30)))).contains("в связи с 45 летием"));

        LocalDate born21 = TODAY.minusYears(21);
        // This passport was issued at 14 and the client turned 20 a full year ago, so replacement
        // for the 20th birthday is overdue.
        assertTrue(errors(client(born21, passport("Иванова", born21.plusYears(14)))).contains("в связи с 20 летием"));

        // 20 лет исполнилось 30 дней назад: срок замены (70 дней) ещё идёт
        LocalDate born20 = TODAY.minusYears(20).minusDays(30);
        assertEquals("", errors(client(born20, passport("Иванова", born20.plusYears(14)))));
    }

    @Test
    public void clientIsNamedByTheActualIdentityDocument() throws DSKException {
        // Of four passports, the short name is expected from the 2020 one, so neither the later
        // foreign passport from 2023 nor the deleted one from 2024 is chosen.
        ClientDocumentDto old = passport("петрова", LocalDate.of(2010, 1, 1));
        ClientDocumentDto actual = passport("иванова", LocalDate.of(2020, 2, 1));
        ClientDocumentDto foreign = passport("Smith", LocalDate.of(2023, 1, 1));
        foreign.setDocumentType(type(true, TypeDocumentIdentity.PASSPORT_FOREIGN, 2));
        ClientDocumentDto deleted = passport("Удалова", LocalDate.of(2024, 1, 1));
        deleted.setDelete(true);
        ClientDto client = client(TODAY.minusYears(40), old, foreign, deleted, actual);

        assertEquals("Иванова А.Б.", ClientUtils.getClientShortName(client));
        // With the reference date 2015-01-01, the name comes from the 2010 passport instead,
        // capitalised as Петрова.
        assertEquals("Петрова Анна Борисовна", ClientUtils.getClientFullName(client, LocalDate.of(2015, 1, 1)));
        assertEquals("Паспорт 45 01 № 123456 выдан ОВД Тверской дата выдачи 01.02.2020 код подразделения 770-001",
                ClientUtils.getDocumentFullName(ClientUtils.getActualIdentityDocument(client.getDocuments())));
        // Spaces and hyphens are removed, turning 45 01-123 456 into 4501123456.
        assertEquals("4501123456", ClientUtils.normalizeSearchSeriaNumber("45 01-123 456"));
        try {
            // A client holding only the foreign passport, asked about at 2020-01-01, has no
            // identity document, so the call must throw.
            ClientUtils.getClientShortName(client(TODAY.minusYears(40), foreign), LocalDate.of(2020, 1, 1));
            fail();
        } catch (DSKException e) {
            assertEquals("Документ, удостоверяющий личность, не найден", e.getMessage());
        }
    }

    @Test
    public void equalityComparesFieldsAndDeletionState() {
        ClientDto client1 = client(LocalDate.of(1980, 5, 5));
        ClientDto client2 = client(LocalDate.of(1980, 5, 5));
        // A null telephone and an empty one must count as equal.
        client1.setTelephone(null);
        client2.setTelephone("");
        assertTrue(ClientEquals.equals(client1, client2));
        client2.setDelete(true);
        assertFalse(ClientEquals.equals(client1, client2));

        ClientDocumentDto doc1 = passport("Иванова", LocalDate.of(2020, 2, 1));
        ClientDocumentDto doc2 = passport("Иванова", LocalDate.of(2020, 2, 1));
        assertTrue(ClientEquals.equals(doc1, doc2));
        // Removing the issue date on one side is enough to make the documents differ.
        doc2.setDate(null);
        assertFalse(ClientEquals.equals(doc1, doc2));
    }
}
