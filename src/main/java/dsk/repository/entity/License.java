/*
 * JPA entity for a license record keyed by GUID, holding licensor, licensee, unit and workplace
 * lists, serial, expiration and signature as plain strings. Table and column names are quoted so
 * the database keeps their exact case. Each getter turns a null field into an empty string and
 * stores it back. Each setter except setGUID does the same on write. Equality and hash code depend
 * on the GUID alone.
 */
package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Информация о лицензиях
 *
 */
@Entity
@Table(name = "\"License\"")
public class License implements Serializable {
	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = -6994279539493163532L;
	
	/**
	 * GUID лицензии
	 */
	@Id
	@Column(name="\"GUID\"", length = 40)
	private String guid = "";
	
	/**
	 * Лицензиар
	 */
	@Column(name="\"Licensor\"", length = 2000)
	private String licensor = "";

	/**
	 * Лицензиат
	 */
	@Column(name="\"Licensee\"", length = 2000)
	private String licensee = "";
	
	/**
	 * Подразделения, для которых действительно данное описание
	 */
	@Column(name="\"Units\"", length = 5000)
	private String units = "";
	
	/**
	 * Рабочие места
	 */
	@Column(name="\"WorkPlaces\"", length = 5000)
	private String workPlaces = "";
	
	/**
	 * Серийный номер
	 */
	@Column(name="\"Serial\"", length = 2000)
	private String serial = "";
	
	/**
	 * Дата окончания действия лицензии
	 */
	@Column(name="\"Expiration\"", length = 100)
	private String expiration = "";
	
	/**
	 * Подпись лицензии
	 */
	@Column(name="\"Signature\"", length = 2000)
	private String signature = "";

	
	public String getGUID() {
		if (guid == null) guid = "";
		return guid;
	}

	/**
	 * Stores the value as given, null included; getGUID later turns a null into an empty string.
	 */
	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getLicensor() {
		if (licensor == null) licensor = "";
		return licensor;
	}

	/**
	 * Assigns first and then replaces a null with an empty string, so the field is not left null
	 * after this call.
	 */
	public void setLicensor(String licensor) {
		this.licensor = licensor;
		if (licensor == null) this.licensor = "";
	}

	public String getLicensee() {
		if (licensee == null) licensee = "";
		return licensee;
	}

	public void setLicensee(String licensee) {
		this.licensee = licensee;
		if (licensee == null) this.licensee = "";
	}

	public String getUnits() {
		if (units == null) units = "";
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
		if (units == null) this.units = "";
	}

	/**
	 * Like the other getters, this writes the empty string back into the field, so a getter call
	 * can also change the entity state.
	 */
	public String getWorkPlaces() {
		if (workPlaces == null) workPlaces = "";
		
		return workPlaces;
	}

	public void setWorkPlaces(String workPlaces) {
		this.workPlaces = workPlaces;
		if (workPlaces == null) this.workPlaces = "";
	}

	public String getExpiration() {
		if (expiration == null) expiration = "";
		return expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
		if (expiration == null) this.expiration = "";
	}

	public void setSerial(String serial) {
		this.serial = serial;
		if (serial == null) this.serial = "";
	}

	public String getSerial() {
		if (serial == null) serial = "";
		return serial;
	}

	public void setSignature(String signature) {
		this.signature = signature;
		if (signature == null) this.signature = "";
	}

	public String getSignature() {
		if (signature == null) signature = "";
		return signature;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (!(o instanceof License)) return false;

        License obj = (License) o;
        // Compares the raw field, not getGUID, so two licenses with null GUIDs count as equal
        // without either being normalized.
        return guid != null ? guid.equals(obj.guid) : obj.guid == null;
	}

	@Override
	public int hashCode() {
		return (guid != null ? guid.hashCode() : 0);
	}	
}
