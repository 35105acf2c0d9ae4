/*
 * Compares client-related DTOs field by field: clients, client documents, client requisites and
 * requisite values each have their own static equals overload. Every overload first rejects a null
 * argument with a NullPointerException, then walks a fixed list of fields and returns false at the
 * first mismatch, and true only when all of them agree. String fields are passed through
 * Strings.getString on both sides before comparison; other fields use equals or a direct flag
 * comparison. No state is kept between calls, and Object.equals of the DTOs is not involved.
 */
package dsk.altlombard.client.common.equals;

import dsk.altlombard.client.common.dto.ClientDocumentDto;
import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.dto.ClientRequisiteDto;
import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.common.util.Strings;

/**
 * Проверка клиентов на равенство
 *
 */
public class ClientEquals {

    /**
     * Проверка на равенство клиентов
     * @param client1 первый клиент
     * @param client2 второй клиент
     * @return true, если клиенты равны, иначе false
     */
    public static boolean equals(ClientDto client1, ClientDto client2) {
        // A missing client is an error here, not simply "not equal", so callers that may hold null
        // must check before calling.
        if (client1 == null) {
            throw new NullPointerException("Не указан первый залогодатель");
        }
        if (client2 == null) {
            throw new NullPointerException("Не указан второй залогодатель");
        }
        // GUID is checked first and each failed check returns at once, so later fields, including
        // those that would throw on null, are never read for clients that already differ.
        if (!Strings.getString(client1.getGUID()).equals(Strings.getString(client2.getGUID()))) {
            return false;
        }
        if (!Strings.getString(client1.getGlobalGUID()).equals(Strings.getString(client2.getGlobalGUID()))) {
            return false;
        }
        if (!Strings.getString(client1.getName()).equals(Strings.getString(client2.getName()))) {
            return false;
        }
        // Birthday is compared by calling equals on the first client's value, so that value must
        // be set; this line is reached only after GUID, global GUID and name matched.
        if (!client1.getBirthday().equals(client2.getBirthday())) {
            return false;
        }
        if (!Strings.getString(client1.getBirthplace()).equals(Strings.getString(client2.getBirthplace()))) {
            return false;
        }
        // Gender follows the same rule as birthday: the first client's value must be non-null.
        if (!client1.getGender().equals(client2.getGender())) {
            return false;
        }
        if (!Strings.getString(client1.getINN()).equals(Strings.getString(client2.getINN()))) {
            return false;
        }
        if (!Strings.getString(client1.getSNILS()).equals(Strings.getString(client2.getSNILS()))) {
            return false;
        }
        if (!Strings.getString(client1.getTelephone()).equals(Strings.getString(client2.getTelephone()))) {
            return false;
        }
        if (!Strings.getString(client1.getEmail()).equals(Strings.getString(client2.getEmail()))) {
            return false;
        }
        // Registration date is compared directly as well, so it must be set on the first client.
        if (!client1.getDateRegistration().equals(client2.getDateRegistration())) {
            return false;
        }
        if (!Strings.getString(client1.getDescription()).equals(Strings.getString(client2.getDescription()))) {
            return false;
        }
        // Both the delete and deleted flags must agree; one side flagged and the other not counts
        // as a different client.
        if (client1.isDelete() != client2.isDelete()) {
            return false;
        }
        if (client1.isDeleted() != client2.isDeleted()) {
            return false;
        }
        // Reached only when every listed field matched; fields not checked above do not affect the
        // result.
        return true;
    }

    /**
     * Проверка на равенство документов
     * @param document1 первый документ
     * @param document2 второй документ
     * @return true, если документы равны, иначе false
     */
    public static boolean equals(ClientDocumentDto document1, ClientDocumentDto document2) {
        // Same contract as the client overload: a null document throws instead of returning false.
        if (document1 == null) {
            throw new NullPointerException("Не указан первый документ");
        }
        if (document2 == null) {
            throw new NullPointerException("Не указан второй документ");
        }
        if (!Strings.getString(document1.getGUID()).equals(Strings.getString(document2.getGUID()))) {
            return false;
        }
        // The document type code is compared by calling equals on the first document's value, so
        // it must be non-null.
        if (!document1.getDocumentTypeCode().equals(document2.getDocumentTypeCode())) {
            return false;
        }
        if (!Strings.getString(document1.getSurname()).equals(Strings.getString(document2.getSurname()))) {
            return false;
        }
        if (!Strings.getString(document1.getName()).equals(Strings.getString(document2.getName()))) {
            return false;
        }
        if (!Strings.getString(document1.getPatronymic()).equals(Strings.getString(document2.getPatronymic()))) {
            return false;
        }
        if (!Strings.getString(document1.getSeria()).equals(Strings.getString(document2.getSeria()))) {
            return false;
        }
        if (!Strings.getString(document1.getNumber()).equals(Strings.getString(document2.getNumber()))) {
            return false;
        }
        // Date is allowed to be absent; this rejects the case where exactly one side is null, for
        // example null against a set date returns false.
        if (((document1.getDate() == null) && (document2.getDate() != null)) ||
                (document2.getDate() == null && document1.getDate() != null)) {
            return false;
        }
        // When both dates are null neither branch fires and comparison continues, so two documents
        // without a date match on this field; only two non-null dates reach equals.
        if (document1.getDate() != null && document2.getDate() != null) {
            if (!document1.getDate().equals(document2.getDate())) {
                return false;
            }
        }
        // Begin date uses the same null-aware two-step pattern as getDate above.
        if (((document1.getDateBegin() == null) && (document2.getDateBegin() != null)) ||
                (document2.getDateBegin() == null && document1.getDateBegin() != null)) {
            return false;
        }
        if (document1.getDateBegin() != null && document2.getDateBegin() != null) {
            if (!document1.getDateBegin().equals(document2.getDateBegin())) {
                return false;
            }
        }
        // End date uses the same pattern, so two documents with no end date still compare equal on
        // it.
        if (((document1.getDateEnd() == null) && (document2.getDateEnd() != null)) ||
                (document2.getDateEnd() == null && document1.getDateEnd() != null)) {
            return false;
        }
        if (document1.getDateEnd() != null && document2.getDateEnd() != null) {
            if (!document1.getDateEnd().equals(document2.getDateEnd())) {
                return false;
            }
        }
        if (!Strings.getString(document1.getDepartament()).equals(Strings.getString(document2.getDepartament()))) {
            return false;
        }
        if (!Strings.getString(document1.getDepartamentCode()).equals(Strings.getString(document2.getDepartamentCode()))) {
            return false;
        }
        if (!Strings.getString(document1.getCountryISO()).equals(Strings.getString(document2.getCountryISO()))) {
            return false;
        }
        if (!Strings.getString(document1.getCountryName()).equals(Strings.getString(document2.getCountryName()))) {
            return false;
        }
        // Unlike the three optional dates above, registration date is compared directly and must
        // be set on the first document.
        if (!document1.getDateRegistration().equals(document2.getDateRegistration())) {
            return false;
        }
        if (!Strings.getString(document1.getGlobalGUID()).equals(Strings.getString(document2.getGlobalGUID()))) {
            return false;
        }
        if (!Strings.getString(document1.getClientGUID()).equals(Strings.getString(document2.getClientGUID()))) {
            return false;
        }
        if (!Strings.getString(document1.getDescription()).equals(Strings.getString(document2.getDescription()))) {
            return false;
        }
        if (document1.isDelete() != document2.isDelete()) {
            return false;
        }
        if (document1.isDeleted() != document2.isDeleted()) {
            return false;
        }
        // True only after all fields, including the client GUID that links the document to its
        // owner, matched.
        return true;
    }

    /**
     * Проверка на равенство реквизитов клиента
     * @param requisite1 первый реквизит
     * @param requisite2 второй реквизит
     * @return true, если реквизиты равны, иначе false
     */
    public static boolean equals(ClientRequisiteDto requisite1, ClientRequisiteDto requisite2) {
        // A null requisite throws, matching the other overloads.
        if (requisite1 == null) {
            throw new NullPointerException("Не указан первый реквизит");
        }
        if (requisite2 == null) {
            throw new NullPointerException("Не указан второй реквизит");
        }
        if (!Strings.getString(requisite1.getGUID()).equals(Strings.getString(requisite2.getGUID()))) {
            return false;
        }
        // Name is compared with equals on the first requisite's value rather than through
        // Strings.getString, so it must be non-null.
        if (!requisite1.getName().equals(requisite2.getName())) {
            return false;
        }
        if (!Strings.getString(requisite1.getValue()).equals(Strings.getString(requisite2.getValue()))) {
            return false;
        }
        // Registration date is compared directly and must be set on the first requisite.
        if (!requisite1.getDateRegistration().equals(requisite2.getDateRegistration())) {
            return false;
        }
        if (!Strings.getString(requisite1.getGlobalGUID()).equals(Strings.getString(requisite2.getGlobalGUID()))) {
            return false;
        }
        if (!Strings.getString(requisite1.getClientGUID()).equals(Strings.getString(requisite2.getClientGUID()))) {
            return false;
        }
        // Delete and deleted flags must both match for the requisites to be equal.
        if (requisite1.isDelete() != requisite2.isDelete()) {
            return false;
        }
        if (requisite1.isDeleted() != requisite2.isDeleted()) {
            return false;
        }
        return true;
    }

    /**
     * Проверка на равенство значений реквизитов клиента
     * @param requisiteValue1 первое значение реквизита
     * @param requisiteValue2 второе значение реквизита
     * @return true, если значения реквизитов равны, иначе false
     */
    public static boolean equals(ClientRequisiteValueDto requisiteValue1, ClientRequisiteValueDto requisiteValue2) {
        // A null requisite value throws, as in the other overloads.
        if (requisiteValue1 == null) {
            throw new NullPointerException("Не указано первое значение реквизита");
        }
        if (requisiteValue2 == null) {
            throw new NullPointerException("Не указано второе значение реквизита");
        }
        if (!Strings.getString(requisiteValue1.getGUID()).equals(Strings.getString(requisiteValue2.getGUID()))) {
            return false;
        }
        // Name must be non-null on the first value, since equals is called on it directly.
        if (!requisiteValue1.getName().equals(requisiteValue2.getName())) {
            return false;
        }
        if (!Strings.getString(requisiteValue1.getValue()).equals(Strings.getString(requisiteValue2.getValue()))) {
            return false;
        }
        // The owning requisite's GUID is part of equality, so identical value text under a
        // different requisite counts as different.
        if (!Strings.getString(requisiteValue1.getClientRequisiteGUID()).equals(Strings.getString(requisiteValue2.getClientRequisiteGUID()))) {
            return false;
        }
        if (!Strings.getString(requisiteValue1.getGlobalGUID()).equals(Strings.getString(requisiteValue2.getGlobalGUID()))) {
            return false;
        }
        if (!Strings.getString(requisiteValue1.getClientGUID()).equals(Strings.getString(requisiteValue2.getClientGUID()))) {
            return false;
        }
        if (requisiteValue1.isDelete() != requisiteValue2.isDelete()) {
            return false;
        }
        if (requisiteValue1.isDeleted() != requisiteValue2.isDeleted()) {
            return false;
        }
        // Unlike the requisite overload, no registration date is checked here; equality rests on
        // the fields listed above.
        return true;
    }

}
