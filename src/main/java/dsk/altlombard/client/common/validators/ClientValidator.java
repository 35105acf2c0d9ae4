/*
 * Checks a client record, its documents and its requisites against business rules, and collects
 * every failure as a text message instead of stopping at the first one. Each public validate
 * overload runs the matching private validateFields and passes the resulting list to
 * fillExceptions. That method either throws one DSKException listing all the messages or returns
 * quietly when there are none. The client check calls the document and requisite checks for each
 * entry and merges their messages into its own list. ClientValidateParam supplies the grace period
 * used for the Russian passport replacement rule at ages 20 and 45.
 */
package dsk.altlombard.client.common.validators;

import dsk.altlombard.client.common.dto.ClientDocumentDto;
import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.dto.ClientRequisiteDto;
import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.altlombard.client.common.enums.ClientRequisite;
import dsk.altlombard.client.common.params.ClientValidateParam;
import dsk.altlombard.client.common.utils.ClientUtils;
import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;
import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.directory.common.enums.TypeDocumentIdentity;
import dsk.common.DSKException;
import dsk.common.util.LocalDateUtils;
import dsk.common.util.Strings;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class ClientValidator {


    /**
     * Throws only when at least one rule fails, and the message then joins every failure found in
     * the client, its documents and its requisites.
     */
    public void validate(ClientDto client, ClientValidateParam param) throws DSKException {
        fillExceptions(validateFields(client, param));
    }

    private List<String> validateFields(ClientDto client, ClientValidateParam param) {
        // A null param is replaced by a default-constructed one, so the passport reissue period
        // can be read below without a null check.
        if (param == null) param = new ClientValidateParam();
        List<String> exceptions = new ArrayList<>();

        if (client.getBirthplace() == null) exceptions.add("Не указано место рождения");
        // A birthplace made only of whitespace counts as missing, just like null.
        if (client.getBirthplace() != null && client.getBirthplace().trim().equals(""))  exceptions.add("Не указано место рождения");

        if (client.getGender() == null) exceptions.add("Не указан пол");
        if (client.getGender() != null && client.getGender().equals(Gender.NONE)) exceptions.add("Не указан пол");

        if (client.getDateRegistration() == null) exceptions.add("Не указана дата регистрации сведений");

        if (client.getBirthday() == null) exceptions.add("Не указана дата рождения");
        if (client.getBirthday() != null && client.getBirthday().isAfter(LocalDate.now()))  exceptions.add("Дата рождения не может превышать текущее число");
        // YEARS.between counts whole years only, so a birthday one day short of the 18th
        // anniversary gives 17 and the client is reported as a minor. A future birthday gives a
        // negative count, so that case adds this message as well as the previous one.
        if (client.getBirthday() != null && ChronoUnit.YEARS.between( client.getBirthday(), LocalDate.now()) < 18) exceptions.add("Залогодатель является несовершеннолетним");

        if (client.getDocuments() == null) {
            exceptions.add("Перечень документов пуст");
        } else {
            if (client.getDocuments().size() == 0) {
                exceptions.add("Перечень документов пуст");
            } else {
                boolean existIdentityDocument = false;
                for (ClientDocumentDto document : client.getDocuments()) {
                    // Documents marked as deleted are skipped completely. They cannot satisfy the
                    // identity-document requirement and do not get their own field checks.
                    if (document.isMarkDelete()) continue;
                    /** проверим по частям */
                    if (document.getDocumentType() != null && document.getDocumentType().isIdentity()) {existIdentityDocument = true;}
                    // Adds the per-document rules (lengths, type, names, dates) to the client's
                    // list.
                    exceptions.addAll(validateFields(document));
                }
                if (!existIdentityDocument) exceptions.add("В перечне документов нет документа удостоверяющего личность");

                // The stricter checks below apply only to the identity document that ClientUtils
                // picks. If it returns null they are skipped, although the missing-identity
                // message may already have been added.
                ClientDocumentDto document = ClientUtils.getActualIdentityDocument(client.getDocuments());
                if (document != null) {

                    if (document.getDate() == null) exceptions.add("Не указана дата выдачи документа");
                    if (Strings.isNullOrEmpty(document.getDepartament())) exceptions.add("Не указано подразделение, выдавшего документ");
                    if (Strings.isNullOrEmpty(document.getNumber())) exceptions.add("Не указан номер документа");

                    // Assumes the chosen document has a type with a non-null identity kind;
                    // otherwise this line throws instead of adding a message.
                    if (document.getDocumentType().getTypeDocumentIdentity().equals(TypeDocumentIdentity.PASSPORT_RF)) {

                        if (Strings.isNullOrEmpty(document.getSeria())) exceptions.add("Не указана серия докуента");

                        String srcSeria = document.getSeria();
                        if (srcSeria != null) {
                            // Spaces are removed before counting, so "45 06" passes as four
                            // digits, while "450" or "45A6" fail.
                            String seria = srcSeria.replace(" ", "");
                            if (seria.length() != 4 || !StringUtils.isNumeric(seria)) {
                                exceptions.add("Не правильно задана серия докуента");
                            }
                        }

                        String srcNumber = document.getNumber();
                        if (srcNumber != null) {
                            String number = srcNumber.replace(" ", "");
                            // Comparing the original length with the stripped length rejects any
                            // spaces at all. "123 456" strips to six digits but has seven
                            // characters, so it fails, while "123456" passes.
                            if (number.length() != 6 || srcNumber.length() != number.length() || !StringUtils.isNumeric(number)) {
                                exceptions.add("Не правильно задан номер докуента");
                            }
                        }
                        if (Strings.isNullOrEmpty(document.getDepartamentCode())) exceptions.add("Не указан код подраздления подразделение, выдавшего докуент");

                        // проверка срока замены паспортов
                        if (client.getBirthday() != null &&
                                document.getDate() != null) {
                            LocalDate date20 = client.getBirthday().plusYears(20);
                            LocalDate date45 = client.getBirthday().plusYears(45);
                            LocalDate date20WithPeriodReissue = client.getBirthday().plusYears(20).plusMonths(3);
                            LocalDate date45WithPeriodReissue = client.getBirthday().plusYears(45).plusMonths(3);

                            LocalDate date20_PeriodReissue = client.getBirthday().plusYears(20);
                            LocalDate date45_PeriodReissue = client.getBirthday().plusYears(45);
                            try {
                                // The grace period from param is added to each anniversary.
                                // Replacement is demanded only once today reaches the anniversary
                                // plus that period, but the issue date is compared with the bare
                                // anniversary.
                                date20_PeriodReissue = LocalDateUtils.addLocalDatePeriod(date20_PeriodReissue, param.getPassportRFPeriodReissue());
                                date45_PeriodReissue = LocalDateUtils.addLocalDatePeriod(date45_PeriodReissue, param.getPassportRFPeriodReissue());

                                // если уже наступил срок получения нового паспорта (в 45 лет)
                                if (!LocalDate.now().isBefore(date45_PeriodReissue)) {

                                    // паспорт выдан раньше 45 лет
                                    if (document.getDate().isBefore(date45)) {
                                        exceptions.add("Нужно добавить информацию о новом паспорте в связи с 45 летием");
                                    }
                                } // если уже наступил срок получения нового паспорта (в 20 лет)
                                else if (!LocalDate.now().isBefore(date20_PeriodReissue)) {

                                    // паспорт выдан раньше 20 лет
                                    if (document.getDate().isBefore(date20)) {
                                        exceptions.add("Нужно добавить информацию о новом паспорте в связи с 20 летием");
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the period arithmetic is recorded as its text
                                // rather than thrown, so the remaining checks still run and appear
                                // in the same report.
                                exceptions.add(e.toString());
                            }
                        }
                    }
                    if (document.getDocumentType().getTypeDocumentIdentity().equals(TypeDocumentIdentity.PASSPORT_RF) ||
                            document.getDocumentType().getTypeDocumentIdentity().equals(TypeDocumentIdentity.RESIDENCE_PERMIT)
                    ) {
                        if (Strings.isNullOrEmpty(document.getCountryISO())) exceptions.add("Не указано гражданство");
                        // Codes longer than three characters are rejected here; an empty code was
                        // already reported by the previous line.
                        if (Strings.isNotNullAndEmpty(document.getCountryISO()) && document.getCountryISO().length() > 3) exceptions.add("Не правильно указ код страны");
                    }
                    // Only temporary identity documents that have an end date are checked here. A
                    // missing end date is reported instead by the per-document check for periodic
                    // types.
                    if (document.getDocumentType().isPeriod() &&
                            document.getDocumentType().isIdentity() &&
                            document.getDateEnd() != null &&
                            document.getDateEnd().isBefore(LocalDate.now())
                            ) {
                            exceptions.add("Период действия временного удостоверения закончился");
                    }


                }
            }
        }
        // A null requisite list skips all requisite checks, including the registration-address
        // rule. An empty list still produces the missing-address message.
        if (client.getRequisites() != null) {
            boolean existAddressRegistration = false;
            for (ClientRequisiteDto requisite : client.getRequisites()) {
                exceptions.addAll(validateFields(requisite));
                // Finds the registration address by requisite name; several such requisites are
                // accepted.
                if (ClientRequisite.address_registration.equals(requisite.getName())) {
                    existAddressRegistration = true;
                }
            }
            if (!existAddressRegistration) exceptions.add("Не указан адрес регистрации");
        }
        return exceptions;
    }

    public void validate(ClientDocumentDto document) throws DSKException {
        fillExceptions(validateFields(document));
    }

    private List<String> validateFields(ClientDocumentDto document) {
        // A null document breaks a precondition and throws at once instead of becoming a message.
        if (document == null) throw new NullPointerException("Документ не указан");
        List<String> exceptions = new ArrayList<>();

        // Length limits apply only when a value is present; whether it is required is decided
        // separately below, by document type.
        if (Strings.isNotNullAndEmpty(document.getSeria()) && document.getSeria().length() > 10) {
            exceptions.add("Серия документа не должна превышать 10 символов");
        }
        if (Strings.isNotNullAndEmpty(document.getNumber()) && document.getNumber().length() > 50) {
            exceptions.add("Номер документа не должен превышать 50 символов");
        }

        // The type code and the resolved type are checked separately, so a document with neither
        // gets two messages.
        if (document.getDocumentTypeCode() == null) {
            exceptions.add("У документа не указан тип");
        }

        final DocumentTypeDto documentType = document.getDocumentType();
        if (documentType == null) {
            exceptions.add("Не указан тип документа");
        } else {
            if (documentType.isIdentity()) {

                if (Strings.isNullOrEmpty(document.getSurname())) exceptions.add("У документа не указана фамилия");
                if (Strings.isNullOrEmpty(document.getName())) exceptions.add("У документа не указано имя");

                // Russian passports also need a series, an issuing department and a department
                // code here. The client-level check adds the format rules on top.
                if (documentType.getTypeDocumentIdentity().equals(TypeDocumentIdentity.PASSPORT_RF)) {
                    if (Strings.isNullOrEmpty(document.getSeria())) exceptions.add("Не указана серия документа");
                    if (Strings.isNullOrEmpty(document.getDepartament())) exceptions.add("Не указано подразделение");
                    if (Strings.isNullOrEmpty(document.getDepartamentCode())) exceptions.add("Не указан код подразделения");
                }

                if (documentType.getTypeDocumentIdentity().equals(TypeDocumentIdentity.PASSPORT_FOREIGN)) {
                    if (Strings.isNullOrEmpty(document.getCountryISO()) || Strings.isNullOrEmpty(document.getCountryName()))
                        exceptions.add("Не указано гражданство");
                }
                if (document.getDate() == null) exceptions.add("Не указана дата документа");
                if (document.getDate() != null && document.getDate().isAfter(LocalDate.now())) exceptions.add("Дата документа указана не правильно");

            }
            // Applies to any periodic type, whether or not it is an identity document.
            if (documentType.isPeriod()) {
                if (document.getDateBegin() == null) exceptions.add("У документа не заполнена дата начала периода действия");
                if (document.getDateEnd() == null) exceptions.add("У документа не заполнена дата окончания периода действия");
            }
            // Number and registration date are required for every document whose type is known.
            if (Strings.isNullOrEmpty(document.getNumber())) exceptions.add("Не указан номер документа");
            if (document.getDateRegistration() == null) exceptions.add("Не указана дата регистрации сведений в документе");

        }
        return exceptions;
    }

    public void validate(ClientRequisiteDto requisite) throws DSKException {
        fillExceptions(validateFields(requisite));
    }

    private List<String> validateFields(ClientRequisiteDto requisite) {
        // As with documents, a null requisite throws at once rather than adding a message.
        if (requisite == null) throw new NullPointerException("Реквизит не указан");
        List<String> exceptions = new ArrayList<>();

        if (requisite.getName() == null) exceptions.add("У реквизита не указано наименование");
        if (Strings.isNullOrEmpty(requisite.getValue())) exceptions.add("Не указано значение реквизита");
        if (requisite.getDateRegistration() == null) exceptions.add("Не указана дата регистрации сведений в реквизите");
        return exceptions;
    }

    public void validate(ClientRequisiteValueDto requisiteValue) throws DSKException {
        fillExceptions(validateFields(requisiteValue));
    }

    private List<String> validateFields(ClientRequisiteValueDto requisiteValue) {
        if (requisiteValue == null) throw new NullPointerException("Значение реквизит не указано");
        List<String> exceptions = new ArrayList<>();
        // Requisite values have no registration date, so only the name and the value are checked.
        if (requisiteValue.getName() == null) exceptions.add("У значения реквизита не указано наименование");
        if (Strings.isNullOrEmpty(requisiteValue.getValue())) exceptions.add("Не указано значение значения реквизита");
        return exceptions;
    }

    /**
     * Returns normally when the list is empty. Otherwise it builds one message that starts with a
     * newline and puts each failure on its own "* " line, so two failures A and B give "\n* A\n*
     * B\n".
     */
    private void fillExceptions(List<String> exceptions)  throws DSKException {
        if (exceptions.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            exceptions.stream().forEach(exception ->
                    stringBuilder.append("* ").append(exception).append("\n")
            );
            throw new DSKException(stringBuilder.toString());
        }
    }
}
