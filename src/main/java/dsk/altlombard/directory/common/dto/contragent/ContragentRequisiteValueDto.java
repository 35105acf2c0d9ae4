/*
 * Holds one nested value entry of a counterparty requisite: a CommonRequisiteValue name, a string
 * value, and guid, userGUID and description on top of BaseDto. ContragentRequisiteDto builds these
 * in two ways. The two-argument constructor keeps only name and value, and the copy constructor
 * carries every field, including the BaseDto state.
 */
package dsk.altlombard.directory.common.dto.contragent;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.Serializable;

public class ContragentRequisiteValueDto extends BaseDto implements Serializable
{
    private static final long serialVersionUID = 264705205052197934L;
    private String guid;
    private CommonRequisiteValue name;
    private String value;
    private String userGUID;
    private String description;
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    public void setName(CommonRequisiteValue name)
    {
        this.name = name;
    }
    public void setUserGUID(String userGUID)
    {
        this.userGUID = userGUID;
    }
    public void setValue(String value)
    {
        this.value = value;
    }
    public CommonRequisiteValue getName()
    {
        return name;
    }
    public String getValue()
    {
        return value;
    }
    public String getDescription()
    {
        return description;
    }
    public String getUserGUID()
    {
        return userGUID;
    }
    public ContragentRequisiteValueDto()
    {
    }
    /**
     * guid, userGUID and description stay null, and the BaseDto state keeps its defaults.
     */
    public ContragentRequisiteValueDto(CommonRequisiteValue name, String value)
    {
        this.name = name;
        this.value = value;
    }
    /**
     * Field-by-field copy that also takes delete, deleted, organization GUID and version from
     * BaseDto. Throws NullPointerException when dto is null.
     */
    public ContragentRequisiteValueDto(ContragentRequisiteValueDto dto)
    {
        this.guid = dto.getGUID();
        this.name = dto.getName();
        this.value = dto.getValue();
        this.userGUID = dto.getUserGUID();
        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());
        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setVersion(dto.getVersion());
        this.description = dto.getDescription();
    }
    public String getGUID()
    {
        return guid;
    }
    public void setGUID(String guid)
    {
        this.guid = guid;
    }
}
