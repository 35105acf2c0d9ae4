/*
 * Read-write contract for document data: surname, name and patronymic, series and number, three
 * dates, a department with its code, and a country given as an ISO code and a name.
 */
package dsk.altlombard.client.common;

import java.time.LocalDate;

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
	
	String getCountryISO();

	String getCountryName();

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
	
	/**
	 * The country ISO code and the country name are set separately, and nothing here ties them
	 * together.
	 */
	void setCountryISO(String val);

	void setCountryName(String val);
}
