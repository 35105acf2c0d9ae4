/*
 * Carries one employee requisite: an EmployeeRequisite name, a string value, a timestamp,
 * descriptive fields and nested EmployeeRequisiteValueDto entries, plus BaseDto state. The copy
 * constructor rebuilds the nested list, keeping only name and value for each entry. HasRequisite
 * is met by mapping the interface's generic name, value and date accessors onto the same fields.
 * Only the propertie accessors carry @JsonIgnore, so Jackson also sees requisiteDate and
 * requisiteName.
 */
package dsk.altlombard.directory.common.dto.employee;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.EmployeeRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

public class EmployeeRequisiteDto extends BaseDto implements Serializable, HasRequisite
{
    private static final long serialVersionUID = -2608298175791675974L;
    /**
     * Empty by default; the copy constructor iterates it, so an instance whose list was set to
     * null cannot be copied.
     */
    private Collection<EmployeeRequisiteValueDto> requisiteValues = new ArrayList<>();
    private String guid;
    private String userGUID;
    /**
     * Text form is the date, an '@' separator and the time to milliseconds. The pattern is
     * repeated on setDate so reading and writing use one format.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd@HH:mm:ss.SSS")
    private LocalDateTime date;
    private EmployeeRequisite name;
    private String value;
    private String description;
    private String registrator;
    
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd@HH:mm:ss.SSS")
    public void setDate(LocalDateTime date)
    {
        this.date = date;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    public void setName(EmployeeRequisite name)
    {
        this.name = name;
    }
    public void setRegistrator(String registrator)
    {
        this.registrator = registrator;
    }
    public void setRequisiteValues(Collection<EmployeeRequisiteValueDto> requisiteValues)
    {
        this.requisiteValues = requisiteValues;
    }
    public void setUserGUID(String userGUID)
    {
        this.userGUID = userGUID;
    }
    public void setValue(String value)
    {
        this.value = value;
    }
    public LocalDateTime getDate()
    {
        return date;
    }
    public EmployeeRequisite getName()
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
    public String getRegistrator()
    {
        return registrator;
    }
    public String getUserGUID()
    {
        return userGUID;
    }
    public EmployeeRequisiteDto()
    {
    }
    /**
     * Copies the own fields and BaseDto state, then rebuilds the nested entries from name and
     * value alone. Their guid, userGUID, description and BaseDto state are not carried over.
     * Throws NullPointerException if dto or its requisite collection is null.
     */
    public EmployeeRequisiteDto(EmployeeRequisiteDto dto)
    {
        this.guid = dto.getGUID();
        this.userGUID = dto.getUserGUID();
        this.date = dto.getDate();
        this.name = dto.getName();
        this.value = dto.getValue();
        this.description = dto.getDescription();
        this.registrator = dto.getRegistrator();
        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());
        this.setVersion(dto.getVersion());
        this.requisiteValues = new ArrayList<>();
        if (!dto.getRequisiteValues().isEmpty())
        {
            for (EmployeeRequisiteValueDto erve: dto.getRequisiteValues())
                this.requisiteValues.add(new EmployeeRequisiteValueDto(erve.getName(), erve.getValue()));
        }
    }
    /**
     * Shorthand with only name and value set; requisiteValues stays the empty list and the other
     * fields stay null.
     */
    public EmployeeRequisiteDto(EmployeeRequisite name, String value)
    {
        this.name = name;
        this.value = value;
    }
    public Collection<EmployeeRequisiteValueDto> getRequisiteValues()
    {
        return requisiteValues;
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
     * Throws NullPointerException while name is unset.
     */
    @JsonIgnore
    @Override
    public String getPropertieName()
    {
        return this.name.toString();
    }
    @JsonIgnore
    @Override
    public void setPropertie(Propertie propertie)
    {
    	
    }
    /**
     * Reads and writes the same value field as getValue and setValue.
     */
    @JsonIgnore
    @Override
    public String getPropertieValue()
    {
        return this.value;
    }
    @JsonIgnore
    @Override
    public void setPropertieValue(String value)
    {
        this.value = value;
    }
    @Override
    public LocalDateTime getRequisiteDate()
    {
        return this.date;
    }
    /**
     * Not hidden from Jackson, so serializing an instance with no name fails here with the
     * NullPointerException from toString.
     */
    @Override
    public String getRequisiteName()
    {
        return this.name.toString();
    }
    /**
     * Enum.valueOf needs the exact declared constant name: any other string throws
     * IllegalArgumentException, and null throws NullPointerException. As a visible setter it can
     * also receive a requisiteName property during JSON reading.
     */
    @Override
    public void setRequisiteName(String name)
    {
        this.name = EmployeeRequisite.valueOf(name);
    }
}
