/*
 * Holds client search criteria as a mutable bean: name parts, birth date, and identity-document
 * type, series and number. It has a no-argument constructor and a getter and setter per field,
 * which suits Jackson binding. Any field may stay null.
 */
package dsk.altlombard.client.common.params;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDate;

public class ClientSearchParam implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after recompiling;
	 * changing it makes such data fail to deserialize.
	 */
	private static final long serialVersionUID = 8193355614113627547L;
	
	private String surname;
	private String name;
	private String patronymic;
	/**
	 * The pattern on both the field and its setter makes Jackson read and write the birth date as
	 * a plain string such as 1980-05-17.
	 */
	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	private LocalDate birthday;
	private Integer documentTypeCode;
	/**
	 * Series and number are held together here, beside the separate seria and number fields;
	 * nothing in this class keeps the three consistent.
	 */
	private String documentSeriaNumber;
	private String documentSeria;
	private String documentNumber;
	
	public ClientSearchParam() {
	}

	@JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
	public void setBirthday(LocalDate birthday) {
		this.birthday = birthday;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public void setDocumentSeria(String documentSeria) {
		this.documentSeria = documentSeria;
	}

	public void setDocumentSeriaNumber(String documentSeriaNumber) {
		this.documentSeriaNumber = documentSeriaNumber;
	}

	public void setDocumentTypeCode(Integer documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPatronymic(String patronymic) {
		this.patronymic = patronymic;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getSurname() {
		return surname;
	}

	public String getName() {
		return name;
	}

	public String getPatronymic() {
		return patronymic;
	}

	public LocalDate getBirthday() {
		return birthday;
	}

	public Integer getDocumentTypeCode() {
		return documentTypeCode;
	}

	public String getDocumentSeria() {
		return documentSeria;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public String getDocumentSeriaNumber() {
		return documentSeriaNumber;
	}	
}
