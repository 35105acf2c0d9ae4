/*
 * Holds one nested value entry of an employee requisite: a CommonRequisiteValue name, a string
 * value, and guid, userGUID and description on top of BaseDto. EmployeeRequisiteDto creates its
 * copies through the two-argument constructor, so a copied entry keeps only name and value.
 */
package dsk.altlombard.directory.common.dto.employee;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.Serializable;

public class EmployeeRequisiteValueDto extends BaseDto implements Serializable
{
    private static final long serialVersionUID = -7038250611226051776L;
    private String description;
    private String guid;
    private String userGUID;
    private CommonRequisiteValue name;
    private String value;
    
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
    public EmployeeRequisiteValueDto()
    {
    }
    /**
     * guid, userGUID and description stay null, and the BaseDto state keeps its defaults.
     */
    public EmployeeRequisiteValueDto(CommonRequisiteValue name, String value)
    {
        this.name = name;
        this.value = value;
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
