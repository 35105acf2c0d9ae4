/*
 * Tests the document-type validator and the document helpers in DocumentUtils. Small factories
 * build a DocumentTypeDto and a PersonDocumentDto. The refusal helper turns a validator
 * DSKException into its message, so each rule fits in one assertion. The tests cover which type
 * fields are required, how the identity document is chosen by issue date and deletion, and how the
 * full document description is assembled.
 */
package dsk.altlombard.directory.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;
import dsk.altlombard.directory.common.dto.person.PersonDocumentDto;
import dsk.altlombard.directory.common.enums.TypeDocumentIdentity;
import dsk.altlombard.directory.common.utils.validator.DocumentTypeValidator;
import dsk.common.DSKException;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Проверка вида документа и выбор документа, удостоверяющего личность.
 */
public class DocumentJobsTest {

    /**
     * Sets each field the validator looks at, so every case differs from a valid type in just the
     * field under test.
     */
    static DocumentTypeDto type(Integer code, String name, boolean identity, TypeDocumentIdentity kind, String countryISO) {
        DocumentTypeDto type = new DocumentTypeDto();
        type.setCode(code);
        type.setName(name);
        type.setIdentity(identity);
        type.setTypeDocumentIdentity(kind);
        type.setDefaultCountryISO(countryISO);
        return type;
    }

    /**
     * Returns the validator's refusal message, or null when the type passes.
     */
    static String refusal(DocumentTypeDto type) {
        try {
            DocumentTypeValidator.validate(type);
        } catch (DSKException e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void documentTypeNeedsCodeNameAndIdentityKind() {
        assertNull(refusal(type(21, "Паспорт гражданина РФ", true, TypeDocumentIdentity.PASSPORT_RF, "643")));
        assertNull(refusal(type(14, "СНИЛС", false, TypeDocumentIdentity.NONE, null)));
        assertEquals("У вида документа не указан код", refusal(type(null, "Паспорт", false, TypeDocumentIdentity.NONE, null)));
        assertEquals("У вида документа не указано наименование", refusal(type(1, "", false, TypeDocumentIdentity.NONE, null)));
        // An identity type whose kind is NONE is refused, while the non-identity type with NONE
        // above passes.
        assertEquals("Для вида документа удостоверяющего личность должен быть указан тип",
                refusal(type(1, "Паспорт", true, TypeDocumentIdentity.NONE, null)));
        // An identity type with a kind but an empty country ISO is refused with the citizenship
        // message.
        assertEquals("Не указано гражданство", refusal(type(21, "Паспорт", true, TypeDocumentIdentity.PASSPORT_RF, "")));
    }

    static PersonDocumentDto document(boolean identity, LocalDate date) {
        PersonDocumentDto doc = new PersonDocumentDto();
        // Every document here gets code 1, kind PASSPORT_RF and country 643; only the identity
        // flag and the matching name differ.
        doc.setDocumentType(type(1, identity ? "Паспорт" : "СНИЛС", identity, TypeDocumentIdentity.PASSPORT_RF, "643"));
        doc.setDate(date);
        return doc;
    }

    @Test
    public void identityDocumentIsTheLatestLiveOneIssuedByTheDate() {
        PersonDocumentDto first = document(true, LocalDate.of(2010, 1, 1));
        PersonDocumentDto second = document(true, LocalDate.of(2020, 1, 1));
        PersonDocumentDto deleted = document(true, LocalDate.of(2022, 1, 1));
        deleted.setDelete(true);
        PersonDocumentDto other = document(false, LocalDate.of(2021, 1, 1));
        // The list is not in date order, so the expected picks cannot come from position alone.
        List<PersonDocumentDto> docs = Arrays.asList(second, first, deleted, other);

        // Of the four, the 2022 passport is marked deleted and the 2021 document is not an
        // identity one, so the latest live identity document is the 2020 one.
        assertSame(second, DocumentUtils.getActualIdentityDocument(docs));
        // The asked date is inclusive: a document issued on 01.01.2020 counts for that day.
        assertSame(second, DocumentUtils.getIdentityDocumentForDate(docs, LocalDate.of(2020, 1, 1)));
        assertSame(first, DocumentUtils.getIdentityDocumentForDate(docs, LocalDate.of(2019, 12, 31)));
        // No identity document was issued by 2009, so null is returned rather than an exception.
        assertNull(DocumentUtils.getIdentityDocumentForDate(docs, LocalDate.of(2009, 1, 1)));
    }

    @Test
    public void documentDescriptionListsThePresentParts() {
        PersonDocumentDto doc = document(true, LocalDate.of(2020, 2, 1));
        doc.setSeria("45 01");
        doc.setNumber("123456");
        doc.setDepartament("ОВД Тверской");
        // Parts are joined by a comma and a space in the order name, series, number, issuer, issue
        // date, and the date is written as dd.MM.yyyy.
        assertEquals("Паспорт, серия 45 01, номер 123456, выдан ОВД Тверской, дата выдачи 01.02.2020",
                DocumentUtils.getDocumentFull(doc));
    }
}
