/*
 * JPA entity for the quoted "Client" table, holding a client's identity numbers, birth data,
 * contacts, registration date, description, version timestamp and GUIDs. Field access means the
 * persistence provider reads and writes the fields directly, so the plain getters and setters
 * carry no mapping logic. Identity, for equals and hashCode, rests only on the uuid primary key.
 */
package dsk.altlombard.client.view;

import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.unit.UnitDelBaseEntity;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Клиент
 */
@Access(value = AccessType.FIELD)
@Entity
@Table(name = "\"Client\"")
public class ClientView extends UnitDelBaseEntity
{
	/*ИНН*/
	@Column(length = 20, name = "\"INN\"")
	private String INN;
	
	/*СНИЛС*/
	@Column(length = 20, name = "\"SNILS\"")
	private String SNILS;
	
	/*Дата рождения*/
	@Column(name = "\"Birthday\"")
	@Convert(converter=LocalDateDatePersistenceConverter.class)
	private LocalDate birthday;
	
	/*Место рождения*/
	@Column(length = 500, name = "\"Birthplace\"")
	private String birthplace;
	
	/*Дата регистрации*/
	@Column(name = "\"DateRegistration\"")
	private LocalDate dateRegistration;
	
	/*Описание*/
	@Column(length = 300, name = "\"Description\"")
	private String description;
	
	/*Версионность*/
	@Column(name = "\"DtVersion\"")
	private Instant dtVersion;
	
	/*Электронная почта*/
	@Column(length = 200, name = "\"EMail\"")	
	private String email;
	
	/*Глобальный идентификатор*/
	@Column(length = 36, name = "\"GlobalGUID\"")

	private String globalGUID;
	
	/*Идентификатор*/
	@Column(length = 36, name = "\"GUID\"", nullable = false)
	private String guid;
	
	/*Наименование клиента*/
	@Column(length = 1000, name = "\"Name\"", nullable = false)
	private String name;
	
	/*Телефон*/
	@Column(length = 20, name = "\"Telephone\"")
	private String telephone;
	

	
	/*Идентификатор пользователя*/
	@Column(length = 36, name = "\"UserGUID\"")
	private String userGUID;
	
	/*Первичный ключ*/
	@Id
	@Column(length = 36, name = "\"UUID\"", nullable = false)
	private String uuid;	

	/**
	 * Stored as the enum constant name in a column of up to 50 characters. A new instance starts
	 * as NONE, but setGender can still store null.
	 */
	@Column(length = 50, name = "\"Gender\"")
	@Enumerated(value = EnumType.STRING)
	private Gender gender = Gender.NONE;

	/**
	 * JPA needs this no-argument constructor to build instances when loading rows.
	 */
	public ClientView() {
		super();
	}
	
	/**
	 * The birthday column goes through LocalDateDatePersistenceConverter; dateRegistration below
	 * has no converter.
	 */
	public void setBirthday(LocalDate birthday) {
		this.birthday = birthday;
	}
	
	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}
	
	public void setDateRegistration(LocalDate dateRegistration)
	{
		this.dateRegistration = dateRegistration;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDtVersion(Instant dtVersion) {
		this.dtVersion = dtVersion;
	}
	
	public void setEmail(String email) {
		this.email=email;
	}
	
	public void setGender(Gender gender) {
		this.gender = gender;
	}
	
	public void setGlobalGUID(String globalGUID) {
		this.globalGUID = globalGUID;
	}
	
	/**
	 * Writes the upper-case field INN, which the lower-case parameter name does not shadow.
	 */
	public void setINN(String iNN) {
		INN = iNN;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSNILS(String sNILS) {
		SNILS = sNILS;
	}
	
	public void setTelephone(String telephone) {
		this.telephone=telephone;
	}
		
	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}	
	
	public String getGlobalGUID() {
		return globalGUID;
	}

	public String getName() {
		return name;
	}

	public LocalDate getBirthday() {
		return birthday;
	}

	
	public String getBirthplace() {
		return birthplace;
	}
	
	public Gender getGender() {
		return gender;
	}
	
	public String getINN() {
		return INN;
	}

	public String getSNILS() {
		return SNILS;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmail() {
		return email;
	}

	public LocalDate getDateRegistration() {
		return dateRegistration;
	}

	
	public Instant getDtVersion() {
		return dtVersion;
	}

	
	public String getUserGUID() {
		return userGUID;
	}

	
	public String getDescription() {
		return description;
	}

	public String getUUID() {
		return uuid;
	}

	/**
	 * Changing the key of an instance already held in a hash-based collection leaves it stored
	 * under its old hash.
	 */
	public void setUUID(String UUID) {
		this.uuid = UUID;
	}
	
	/**
	 * GUID
	 */
	public String getGUID() {
		// A separate non-null 36-character identifier, distinct from the uuid primary key.
		return guid;
	}

	/**
	 * GUID
	 * @param guid
	 */
	public void setGUID(String guid) {
		this.guid = guid;
	}
		
	@Override
	public boolean equals(Object o) 
	{
		// Any ClientView subclass also passes the instanceof test, and two instances with the same
		// uuid are equal whatever their other fields hold. If this uuid is null, the uuid.equals
		// call throws NullPointerException.
		if (this == o) return true;
		if (!(o instanceof ClientView)) return false;
		final ClientView that = (ClientView) o;		
		return uuid.equals(that.uuid);
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing only uuid, so two clients with equal keys share a bucket.
		return uuid.hashCode();
	}

	@Override
	public Collection<DelBaseEntity> getEntityForDeleting() {
		// Returns null rather than an empty collection, so a caller must check the result before
		// iterating it.
		return null;
	}		
}
