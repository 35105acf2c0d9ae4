/*
 * Contract made only of getter and setter pairs, thirteen of each, covering the holder's names,
 * series, number, three dates, issuing department and its code, the country ISO code and name, and
 * the type.
 */
package dsk.altlombard.directory.common;

import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;

import java.time.LocalDate;

/**
 * Common fields of a person's document: holder's name, series and number, dates, issuing
 * department, country and the document type.
 */
public interface Document {

	String getSurname();

	String getName();

	String getPatronymic();

	String getSeria();

	String getNumber();

	LocalDate getDate();

	LocalDate getDateBegin();

	LocalDate getDateEnd();

	String getDepartament();

	String getDepartamentCode();

	/**
	 * Country code and name are separate properties; nothing in the contract keeps them
	 * consistent, so both setters must be called.
	 */
	String getCountryISO();

	String getCountry();

	DocumentTypeDto getDocumentType();

	void setSurname(String surname);

	void setName(String name);

	void setPatronymic(String patronymic);

	void setSeria(String seria);

	void setNumber(String number);

	void setDate(LocalDate date);

	void setDateBegin(LocalDate date);

	void setDateEnd(LocalDate date);

	void setDepartament(String departament);

	void setDepartamentCode(String departamentCode);

	void setCountryISO(String countryISO);

	void setCountry(String country);

	void setDocumentType(DocumentTypeDto documentType);
}
