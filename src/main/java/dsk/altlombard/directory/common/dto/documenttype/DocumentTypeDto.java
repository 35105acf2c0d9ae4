/*
 * Describes a document type as a flat record: name, code, priority, four boolean flags, an
 * identity-document kind, a fill-fields string and a default country in ISO and plain form, on top
 * of BaseDto state. Values arrive through the setters or through the copy constructor, which takes
 * every field from another instance. toString yields just the name.
 */
package dsk.altlombard.directory.common.dto.documenttype;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.TypeDocumentIdentity;

import java.io.Serializable;

public class DocumentTypeDto extends BaseDto implements Serializable
{
    private static final long serialVersionUID = -270446926357694055L;
	/**
	 * Defaults make a fresh instance an inactive type with an empty name, all flags false and
	 * priority zero. code, guid, typeDocumentIdentity, fillFields and both country fields start
	 * null.
	 */
	private String name = "";
	private boolean fActive = false;
	private boolean fIdentity = false;
	private boolean fMigrationCard = false;
	private boolean fPeriod = false;
	private Integer priority = 0;

	private String guid;
	private Integer code;
	private TypeDocumentIdentity typeDocumentIdentity;
	private String fillFields;
	private String defaultCountryISO;
	private String defaultCountry;
	
	/**
	 * The boolean setters drop the f prefix of their fields, pairing with isActive, isIdentity,
	 * isMigrationCard and isPeriod.
	 */
	public void setActive(boolean fActive)
    {
        this.fActive = fActive;
    }
    public void setCode(Integer code)
    {
        this.code = code;
    }
    public void setDefaultCountry(String defaultCountry)
    {
        this.defaultCountry = defaultCountry;
    }
    public void setDefaultCountryISO(String defaultCountryISO)
    {
        this.defaultCountryISO = defaultCountryISO;
    }
    public void setFillFields(String fillFields)
    {
        this.fillFields = fillFields;
    }
    public void setIdentity(boolean fIdentity)
    {
        this.fIdentity = fIdentity;
    }
    public void setMigrationCard(boolean fMigrationCard)
    {
        this.fMigrationCard = fMigrationCard;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public void setPeriod(boolean fPeriod)
    {
        this.fPeriod = fPeriod;
    }
    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }
    public void setTypeDocumentIdentity(TypeDocumentIdentity typeDocumentIdentity)
    {
        this.typeDocumentIdentity = typeDocumentIdentity;
    }
    public Integer getCode()
    {
        return code;
    }
    public DocumentTypeDto()
	{
	}
	/**
	 * Copies every own field and the BaseDto state. The Integer and String values are shared
	 * rather than duplicated, which is harmless because both types are immutable. Throws
	 * NullPointerException when dto is null.
	 */
	public DocumentTypeDto(DocumentTypeDto dto)
	{
		this.guid = dto.getGUID();
		this.code = dto.getCode();
    	this.name = dto.getName();
    	this.fActive = dto.isActive();
    	this.fIdentity = dto.isIdentity();
    	this.typeDocumentIdentity = dto.getTypeDocumentIdentity();
    	this.fMigrationCard = dto.isMigrationCard();
    	this.fPeriod = dto.isPeriod();
    	this.priority = dto.getPriority();
    	
		this.fillFields = dto.getFillFields();
		this.defaultCountryISO = dto.getDefaultCountryISO();
		this.defaultCountry = dto.getDefaultCountry();
		
		this.setOrganizationGUID(dto.getOrganizationGUID());
		this.setVersion(dto.getVersion());
		this.setDelete(dto.isDelete());
		this.setDeleted(dto.isDeleted());
		this.setVersion(dto.getVersion());
    }
	public String getName()
	{
		return name;
	}
	public boolean isActive()
	{
		return fActive;
	}
    public boolean isIdentity()
    {
        return fIdentity;
    }
    public TypeDocumentIdentity getTypeDocumentIdentity()
    {
        return typeDocumentIdentity;
    }
    public boolean isMigrationCard()
    {
        return fMigrationCard;
    }
    public boolean isPeriod()
    {
        return fPeriod;
    }
    public Integer getPriority()
    {
        return priority;
    }
    public String getFillFields()
    {
        return fillFields;
    }
    public String getDefaultCountryISO()
    {
        return defaultCountryISO;
    }
    public String getDefaultCountry()
    {
        return defaultCountry;
    }
	public String getGUID()
	{
		return guid;
	}
	public void setGUID(String guid)
	{
		this.guid = guid;
	}
    /**
     * Returns only the name, so printing or concatenating the object shows just that. After
     * setName(null) it returns null.
     */
    @Override
    public String toString()
    {
        return name;
    }
}
