/*
 * Static helpers over client DTOs that pick a client's current document, format names and document
 * descriptions from it, normalize series-and-number text, and look up address requisites. The name
 * methods that take a ClientDto first choose the identity document through
 * getActualIdentityDocument, then format it with the ClientDocumentDto overloads. Requisite
 * methods check their arguments and return null when the client has no requisites; otherwise they
 * delegate to RequisitesUtils.findActual for the current value or RequisitesUtils.find for a given
 * moment. Value variants unwrap the result, and no state is kept between calls.
 */
package dsk.altlombard.client.common.utils;

import dsk.altlombard.client.common.dto.ClientDocumentDto;
import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.dto.ClientRequisiteDto;
import dsk.altlombard.client.common.enums.ClientRequisite;
import dsk.altlombard.dto.common.utils.RequisiteGetValue;
import dsk.altlombard.dto.common.utils.RequisitesUtils;
import dsk.common.DSKException;
import dsk.common.util.Convert;
import dsk.common.util.Strings;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class ClientUtils {

	/**
	 * Negating compareTo sorts dates descending, so findFirst returns the newest non-deleted
	 * document, e.g. 2020-03-05 before 2010-01-01. Dates are not null-filtered, so they are
	 * expected to be set. An empty or fully deleted collection gives null.
	 */
	public static ClientDocumentDto getActualDocument(Collection<ClientDocumentDto> documents) {
		Optional<ClientDocumentDto> optional = documents.stream().filter((x) -> !x.isMarkDelete())
			.sorted((o1,o2)->o1.getDate().compareTo(o2.getDate())*-1)
			.findFirst();
		if(optional.isPresent()) {
			return optional.get();
		}
		return null;
	}

	/**
	 * Ranks by ascending priority value, then by newest date. A priority-1 document dated 2015
	 * beats a priority-2 one dated 2020, and of two priority-1 documents the 2019 one wins. A null
	 * collection throws; no match returns null.
	 */
	public static ClientDocumentDto getActualIdentityDocument(Collection<ClientDocumentDto> documents) {
		if(documents == null) throw new NullPointerException("Не указан массив документов");
		// Documents without a type or a date are filtered out here, so the sort cannot hit null.
		Optional<ClientDocumentDto> optional = documents.stream().filter((x) -> 
			!x.isMarkDelete() 
			&& x.getDocumentType() != null && x.getDocumentType().isIdentity() 
			&& x.getDate() != null)
			.sorted((o1,o2)->{
				//сортировка документов по приоритету (сначала приоритетные документы) - первые в массиве
				int comp = o1.getDocumentType().getPriority().compareTo(o2.getDocumentType().getPriority());
				//сортировка документов в рамках одного приоритета по дате(сначала наибольшая дата(последние))
				if(comp == 0)
					comp = o1.getDate().compareTo(o2.getDate())*-1;
				return comp;
			})
			.findFirst();
		if(optional.isPresent()) {
			return optional.get();
		}
		return null;
	}

	/**
	 * Uses the same ranking but keeps only documents dated on or before date, because isAfter is
	 * negated. For 2018-06-01, a document dated 2018-06-01 qualifies and one dated 2019-01-10 is
	 * skipped.
	 */
	public static ClientDocumentDto getActualIdentityDocument(Collection<ClientDocumentDto> documents, LocalDate date) {
		if(documents == null) throw new NullPointerException("Не указан массив документов");
		if(date == null) throw new NullPointerException("Не указана дата поиска по массиву документов");
		Optional<ClientDocumentDto> optional = documents.stream().filter((x) -> 
			!x.isMarkDelete() 
			&& x.getDocumentType().isIdentity() 
			&& x.getDate() != null&& !x.getDate().isAfter(date))
			.sorted((o1,o2)->{
				//сортировка документов по приоритету (сначала приоритетные документы) - первые в массиве
				int comp = o1.getDocumentType().getPriority().compareTo(o2.getDocumentType().getPriority());
				//сортировка документов в рамках одного приоритета по дате(сначала наибольшая дата(последние))
				if(comp == 0)
					comp = o1.getDate().compareTo(o2.getDate())*-1;
				return comp;
			})
			.findFirst();
		if(optional.isPresent()) {
			return optional.get();
		}
		return null;
	}

	/**
	 * Returns the newest non-deleted identity document of each type code, so two passports plus
	 * one other identity type give two entries. groupingBy rejects null keys, so kept documents
	 * need a type code. Result order is not set here, and nothing matching gives an empty list.
	 */
	public static Collection<ClientDocumentDto> getActualIdentityDocumentByType(Collection<ClientDocumentDto> documents) {
		//группируем документы, удостоверяющие личность, по типу
		Map<Integer,List<ClientDocumentDto>> groupDocument = documents.stream()
				.filter((x)-> x.getDocumentType()!=null&&!x.isMarkDelete()&&x.getDocumentType().isIdentity())
				.collect(Collectors.groupingBy(ClientDocumentDto::getDocumentTypeCode));
		List<ClientDocumentDto> idenDocuments = new ArrayList<>();
		//выбираем документ с наибольшей датой в каждой группе
		groupDocument.forEach((key,value)->{
			Optional<ClientDocumentDto> optional = value.stream()
					.sorted((o1,o2)->o1.getDate().compareTo(o2.getDate())*-1)
					.findFirst();
			if(optional.isPresent()) {
				idenDocuments.add(optional.get());
			}				
		});
		return idenDocuments;
	}


	/**
	 * Appends the surname through Convert.upperFirstLetter plus a space, then an upper-cased
	 * initial with a dot for name and patronymic; name anna and patronymic maria add "A.M.". A
	 * surname alone leaves a trailing space, and the document is not null-checked.
	 */
	public static String getClientShortName(ClientDocumentDto document) {
		StringBuffer buffer = new StringBuffer();
		if(Strings.isNotNullAndEmpty(document.getSurname()))
			buffer.append(Convert.upperFirstLetter(document.getSurname())).append(" ");
		if(Strings.isNotNullAndEmpty(document.getName()))
			buffer.append(document.getName().toUpperCase().charAt(0)).append(".");
		if(Strings.isNotNullAndEmpty(document.getPatronymic()))
			buffer.append(document.getPatronymic().toUpperCase().charAt(0)).append(".");
		return buffer.toString();
	}
	/**
	 * Puts a space only before name and patronymic, so an empty surname gives a leading space. All
	 * parts empty gives an empty string, and a null document gives null.
	 */
	public static String getClientFullName(ClientDocumentDto document) {
		if(document == null) return null;
		StringBuffer buffer = new StringBuffer();
		if(Strings.isNotNullAndEmpty(document.getSurname())) {
			buffer.append(Convert.upperFirstLetter(document.getSurname()));
		}
		if(Strings.isNotNullAndEmpty(document.getName())) {
			buffer.append(" ").append(Convert.upperFirstLetter(document.getName()));
		}
		if(Strings.isNotNullAndEmpty(document.getPatronymic())) {
			buffer.append(" ").append(Convert.upperFirstLetter(document.getPatronymic()));
		}
		return buffer.toString();
	}

	/**
	 * A null client or no identity document ends in DSKException, so a missing document never
	 * yields a name.
	 */
	public static String getClientShortName(ClientDto client) throws DSKException {
		if(client == null) throw new DSKException("Не указан залогодатель");
		ClientDocumentDto document = getActualIdentityDocument(client.getDocuments());
		if(document==null)
			throw new DSKException("Документ, удостоверяющий личность, не найден");
		
		return getClientShortName(document);
	}
	
	/**
	 * Only documents issued on or before date are considered, so the name valid at that date is
	 * used.
	 */
	public static String getClientShortName(ClientDto client, LocalDate date) throws DSKException {
		if(client == null) throw new DSKException("Не указан залогодатель");
		ClientDocumentDto document = getActualIdentityDocument(client.getDocuments(),date);
		if(document==null)
			throw new DSKException("Документ, удостоверяющий личность, не найден");
		
		return getClientShortName(document);
	}
	
	public static String getClientFullName(ClientDto client) throws DSKException {
		if(client == null) throw new DSKException("Не указан залогодатель");
		ClientDocumentDto document = getActualIdentityDocument(client.getDocuments());
		if(document==null)
			throw new DSKException("Документ, удостоверяющий личность, не найден");
		
		return getClientFullName(document);
	}

	/**
	 * When no document matches the date, this overload raises NullPointerException rather than
	 * DSKException, which handlers catching only DSKException do not see.
	 */
	public static String getClientFullName(ClientDto client, LocalDate date) throws DSKException {
		if(client == null) throw new DSKException("Не указан залогодатель");
		ClientDocumentDto document = getActualIdentityDocument(client.getDocuments(),date);
		if(document==null)
			throw new NullPointerException("Документ, удостоверяющий личность, не найден");
		
		return getClientFullName(document);
	}


	/**
	 * Adds each present part with its label, e.g. type Passport, seria 1234 and number 567890 give
	 * "Passport 1234 № 567890". The document type must be set, because its name is read
	 * unconditionally.
	 */
	public static String getDocumentFullName(ClientDocumentDto document) {
		if(document==null) return null;
		StringBuilder sb = new StringBuilder();
		sb
		.append(document.getDocumentType().getName());
		if(Strings.isNotNullAndEmpty(document.getSeria())) 
			sb.append(" ").append(document.getSeria());
		if(Strings.isNotNullAndEmpty(document.getNumber())) 
			sb.append(" № ").append(document.getNumber());
		if(Strings.isNotNullAndEmpty(document.getDepartament())) 
			sb.append(" выдан ").append(document.getDepartament());
		if(document.getDate() != null) 
			sb.append(" дата выдачи ").append(Convert.convLocalDateToString(document.getDate()));
		if(Strings.isNotNullAndEmpty(document.getDepartamentCode())) 
			sb.append(" код подразделения ").append(document.getDepartamentCode());
		return sb.toString();
	}
	
	/**
	 * Concatenates with no separator, e.g. "1234" and "567890" give "1234567890"; the document
	 * must not be null.
	 */
	public static String getDocumentSerialNumber(ClientDocumentDto document) {
		StringBuilder sb = new StringBuilder();
		sb.append(Strings.getString(document.getSeria()))
			.append(Strings.getString(document.getNumber()));
		return sb.toString();
	}

	/**
	 * Drops spaces and hyphens and lowercases the rest, e.g. "12 34-567 890" becomes "1234567890".
	 * Tabs stay, and null throws.
	 */
	public static String normalizeSearchSeriaNumber(String value) {
		return value
			.replace(" ", "")
			.replace("-", "")
			.toLowerCase();
	}

	public static String getClientAddressRegistrationValue(ClientDto client) throws DSKException {
		ClientRequisiteDto requisite = getClientAddressRegistration(client);
		return requisite==null?null:requisite.getValue();		
	}

	public static String getClientAddressRegistrationValue(ClientDto client, LocalDateTime datetime) throws DSKException {
		ClientRequisiteDto requisite = getClientAddressRegistration(client, datetime);
		return requisite==null?null:requisite.getValue();		
	}

	/**
	 * Returns null before RequisitesUtils is called, so a client without requisites counts as
	 * having no address rather than failing.
	 */
	public static ClientRequisiteDto getClientAddressRegistration(ClientDto client) throws DSKException {
        if (client == null) throw new DSKException("Не указан залогодатель");
        if(client.getRequisites()==null) return null;
		return RequisitesUtils.findActual(client.getRequisites(), ClientRequisite.address_registration);
	}

	/**
	 * Reads the registration address in effect at datetime rather than the current one; both
	 * arguments are required.
	 */
	public static ClientRequisiteDto getClientAddressRegistration(ClientDto client, LocalDateTime datetime) throws DSKException {
        if (client == null) throw new DSKException("Не указан залогодатель");
        if (datetime == null) throw new DSKException("Не указана актуальная дата");
        if(client.getRequisites()==null) return null;
		return RequisitesUtils.find(datetime, client.getRequisites(), ClientRequisite.address_registration);
	}

	/**
	 * The result has three states: null when the requisite is missing, otherwise the flag from
	 * RequisiteGetValue.getBoolean.
	 */
	public static Boolean getClientAddressActualEqualRegistrationValue(ClientDto client) throws DSKException {
		ClientRequisiteDto requisite = getClientAddressActualEqualRegistration(client);
		return requisite==null?null:RequisiteGetValue.getBoolean(requisite);		
	}

	public static Boolean getClientAddressActualEqualRegistrationValue(ClientDto client, LocalDateTime datetime) throws DSKException {
		ClientRequisiteDto requisite = getClientAddressActualEqualRegistration(client, datetime);
		return requisite==null?null:(RequisiteGetValue.getBoolean(requisite));		
	}

	public static ClientRequisiteDto getClientAddressActualEqualRegistration(ClientDto client) throws DSKException {
        if (client == null) throw new DSKException("Не указан залогодатель");
        if(client.getRequisites()==null) return null;
		return RequisitesUtils.findActual(client.getRequisites(), ClientRequisite.address_actual_equal_registration);
	}

	public static ClientRequisiteDto getClientAddressActualEqualRegistration(ClientDto client, LocalDateTime datetime) throws DSKException {
        if (client == null) throw new DSKException("Не указан залогодатель");
        if (datetime == null) throw new DSKException("Не указана актуальная дата");
        if(client.getRequisites()==null) return null;
		return RequisitesUtils.find(datetime, client.getRequisites(), ClientRequisite.address_actual_equal_registration);
	}

	public static ClientRequisiteDto getClientAddressActual(ClientDto client) throws DSKException {
        if (client == null) throw new DSKException("Не указан залогодатель");
        if(client.getRequisites()==null) return null;
		return RequisitesUtils.findActual(client.getRequisites(), ClientRequisite.address_actual);
	}

	public static String getClientAddressActualValue(ClientDto client) throws DSKException {
		ClientRequisiteDto requisite = getClientAddressActual(client);
		return requisite==null?null:requisite.getValue();		
	}

	public static ClientRequisiteDto getClientAddressActual(ClientDto client, LocalDateTime datetime) throws DSKException {
        if (client == null) throw new DSKException("Не указан залогодатель");
        if (datetime == null) throw new DSKException("Не указана актуальная дата");
        if(client.getRequisites()==null) return null;
        return RequisitesUtils.find(datetime, client.getRequisites(), ClientRequisite.address_actual);
	}

	/**
	 * Searches at the start of the given day, e.g. 2021-03-10 becomes 2021-03-10T00:00. A null
	 * date throws before the client is checked.
	 */
	public static String getClientAddressActualValue(ClientDto client, LocalDate datetime) throws DSKException {
		ClientRequisiteDto requisite = getClientAddressActual(client,datetime.atStartOfDay());
		return requisite==null?null:requisite.getValue();		
	}
}
