/*
 * Abstract JPA mapped superclass that gives group tables the shared columns of an
 * organization-scoped, deletable record: validity dates, name, user GUID and an active flag. It
 * has no table of its own, and each subclass entity inherits these mappings. The active flag
 * implements the HasActive interface.
 */
package dsk.altlombard.directory.entity.model;

import dsk.altlombard.entity.common.has.HasActive;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.MappedSuperclass;

//------- Класс Групп -------------------------------------------
@MappedSuperclass
public abstract class DirectoryGroupEntity extends OrganizationDelBaseEntity implements Serializable, HasActive {
    private static final long serialVersionUID = -7042845240959889553L;

	/**
	 * Column names are quoted so the database keeps their exact case, and the converter maps
	 * LocalDate to the stored date type.
	 */
	@Column(name = "\"DateBegin\"", nullable = false)
	@Convert(converter = LocalDateDatePersistenceConverter.class)	
	private LocalDate dateBegin;
	
	/**
	 * Unlike DateBegin, this column may be null.
	 */
	@Column(name = "\"DateEnd\"", nullable = true)
	@Convert(converter = LocalDateDatePersistenceConverter.class)	
	private LocalDate dateEnd;

    @Column(name = "\"Name\"", length=500, nullable = false)
    private String name;
    
   	/**
   	 * Holds 36 characters, the length of a GUID in its usual text form.
   	 */
   	@Column(name = "\"UserGUID\"", length=36, nullable = false)
   	private String userGUID;
   	
   	//----- Активная группа (обязательный) -------------------
   	@Column(name = "\"fActive\"", nullable = false)
   	@Convert(converter = BooleanIntegerPersistenceConverter.class)
   	private boolean fActive = Boolean.FALSE;
    
   	//-- Setters ----------------------------------------------------
   	@Override public void setActive(boolean fActive) {this.fActive = fActive;}
	public void setDateBegin(LocalDate dateBegin) {this.dateBegin = dateBegin;}
	public void setDateEnd(LocalDate dateEnd) {this.dateEnd = dateEnd;}
	public void setName(String name) {this.name = name;}
	public void setUserGUID(String userGUID) {this.userGUID = userGUID;}
	
    //-- Getters -------------------------------------------------------
	public String getName() {return name;}
	public LocalDate getDateBegin() {return dateBegin;}
	public LocalDate getDateEnd() {return dateEnd;}
	/**
	 * Reads the flag that BooleanIntegerPersistenceConverter stores as an integer column. New
	 * instances start inactive because the field defaults to false.
	 */
	@Override public boolean isActive() {return fActive;}
	public String getUserGUID() {return this.userGUID;}
}
