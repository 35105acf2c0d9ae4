/*
 * Carries one counterparty requisite between layers: an enum name, a string value, a timestamp,
 * descriptive fields and a collection of nested value entries, plus whatever state BaseDto adds.
 * Both copy constructors build a new nested list, so a copy never shares the source's collection.
 * The first keeps only each entry's name and value, while the second copies each entry in full.
 * The HasRequisite accessors expose name, value and date under the interface's generic names, and
 * @JsonIgnore keeps them out of the JSON form.
 */
package dsk.altlombard.directory.common.dto.contragent;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.ContragentRequisite;
import dsk.altlombard.dto.common.Propertie;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

public class ContragentRequisiteDto extends BaseDto implements Serializable, HasRequisite
{
    /**
     * Fixed version for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 4456062264083732378L;
    /**
     * Starts as an empty list so the copy constructors can iterate it. setRequisiteValues may
     * replace it with any collection, including null, and copying such an instance then throws
     * NullPointerException.
     */
    private Collection<ContragentRequisiteValueDto> requisiteValues = new ArrayList<>();
    private String guid;
    /**
     * Written and read as text: the date, an '@' separator, then the time to milliseconds. The
     * same pattern sits on setDate so input and output agree.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd@HH:mm:ss.SSS")
    private LocalDateTime date;
    private ContragentRequisite name;
    private String value;
    private String description;
    private String registrator;
    private String userGUID;
    
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd@HH:mm:ss.SSS")
    public void setDate(LocalDateTime date)
    {
        this.date = date;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    public void setName(ContragentRequisite name)
    {
        this.name = name;
    }
    public void setRegistrator(String registrator)
    {
        this.registrator = registrator;
    }
    public void setRequisiteValues(Collection<ContragentRequisiteValueDto> requisiteValues)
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
    @Override
    public String toString()
    {
        // Reads every part through its getter; null parts print as "null", and the nested entries
        // print through the collection's own toString.
        return "ContragentRequisiteDto(guid=" + this.getGUID() + ", date=" + this.getDate() + ", name=" + this.getName() + ", value="
                + this.getValue() + ", description=" + this.getDescription() + ", registrator=" + this.getRegistrator() + ", userGUID="
                + this.getUserGUID() + ", requisiteValues=" + this.getRequisiteValues() + ")";
    }
    public LocalDateTime getDate()
    {
        return date;
    }
    public ContragentRequisite getName()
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
    public ContragentRequisiteDto()
    {
    }
    /**
     * Copies the scalar fields and the BaseDto state, then rebuilds the value entries from name
     * and value alone. The copied entries therefore lose their guid, userGUID, description and
     * BaseDto state. Throws NullPointerException if dto or its requisite collection is null.
     */
    public ContragentRequisiteDto(ContragentRequisiteDto dto)
    {
        this.guid = dto.getGUID();
        this.date = dto.getDate();
        this.name = dto.getName();
        this.value = dto.getValue();
        this.description = dto.getDescription();
        this.registrator = dto.getRegistrator();
        this.userGUID = dto.getUserGUID();
        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());
        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setVersion(dto.getVersion());
        this.requisiteValues = new ArrayList<>();
        if (!dto.getRequisiteValues().isEmpty())
        {
            for (ContragentRequisiteValueDto crve: dto.getRequisiteValues())
                this.requisiteValues.add(new ContragentRequisiteValueDto(crve.getName(), crve.getValue()));
        }
    }
    /**
     * Same field copy as the other copy constructor, except that each value entry goes through
     * ContragentRequisiteValueDto's copy constructor. Each entry's guid, userGUID, description and
     * BaseDto state therefore survive in the copy. Requires dto and its requisite collection to be
     * non-null.
     */
    public ContragentRequisiteDto(ContragentRequisiteDto dto, boolean history)
    {
        this.guid = dto.getGUID();
        this.userGUID = dto.getUserGUID();
        this.name = dto.getName();
        this.date = dto.getDate();
        this.description = dto.getDescription();
        this.registrator = dto.getRegistrator();
        this.value = dto.getValue();
        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());
        this.setVersion(dto.getVersion());
        this.requisiteValues = new ArrayList<>();
        if (!dto.getRequisiteValues().isEmpty())
        {
            for (ContragentRequisiteValueDto crve: dto.getRequisiteValues())
                this.requisiteValues.add(new ContragentRequisiteValueDto(crve));
        }
    }
    /**
     * Shorthand for a requisite known only by name and value. guid, date, description, registrator
     * and userGUID stay null, and requisiteValues stays the empty list.
     */
    public ContragentRequisiteDto(ContragentRequisite name, String value)
    {
        this.name = name;
        this.value = value;
    }
    public Collection<ContragentRequisiteValueDto> getRequisiteValues()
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
    @JsonIgnore
    @Override
    public LocalDateTime getRequisiteDate()
    {
        return this.date;
    }
    /**
     * Gives the same text as getPropertieName, and likewise throws when name is null.
     */
    @JsonIgnore
    @Override
    public String getRequisiteName()
    {
        return this.name.toString();
    }
    /**
     * Enum.valueOf needs the exact declared constant name: any other string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    @JsonIgnore
    @Override
    public void setRequisiteName(String name)
    {
        this.name = ContragentRequisite.valueOf(name);
    }
}
