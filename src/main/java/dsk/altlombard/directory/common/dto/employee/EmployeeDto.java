/*
 * Represents an employee record: name, telephone, description, a parent GUID, group, active and
 * accountable-person flags, an embedded PersonDto and a collection of EmployeeRequisiteDto, on top
 * of BaseDto state. Every field moves through plain setters and getters. There is no copy
 * constructor, and the person and requisites are held by whatever reference the setters receive.
 */
package dsk.altlombard.directory.common.dto.employee;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.dto.person.PersonDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class EmployeeDto extends BaseDto implements Serializable
{
    private static final long serialVersionUID = -6718271388443224447L;
    private String guid;
    private String parentGUID;
    private String name;
    private String telephone;
    private String description;
    private String userGUID;
    private boolean fGroup;
    private boolean fActive;
    private boolean fAccountablePerson;
    private PersonDto person;
    /**
     * Starts empty rather than null, so callers can iterate or add at once unless setRequisites
     * replaces it.
     */
    private Collection<EmployeeRequisiteDto> requisites = new ArrayList<>();
    
    /**
     * The boolean setters drop the f prefix, pairing with isAccountablePerson, isActive and
     * isGroup.
     */
    public void setAccountablePerson(boolean fAccountablePerson)
    {
        this.fAccountablePerson = fAccountablePerson;
    }
    public void setActive(boolean fActive)
    {
        this.fActive = fActive;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    public void setGroup(boolean fGroup)
    {
        this.fGroup = fGroup;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public void setParentGUID(String parentGUID)
    {
        this.parentGUID = parentGUID;
    }
    public void setPerson(PersonDto person)
    {
        this.person = person;
    }
    public void setRequisites(Collection<EmployeeRequisiteDto> requisites)
    {
        this.requisites = requisites;
    }
    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }
    public void setUserGUID(String userGUID)
    {
        this.userGUID = userGUID;
    }
    public String getParentGUID()
    {
        return parentGUID;
    }
    public String getName()
    {
        return name;
    }
    public String getTelephone()
    {
        return telephone;
    }
    public String getDescription()
    {
        return description;
    }
    public String getUserGUID()
    {
        return userGUID;
    }
    public boolean isGroup()
    {
        return fGroup;
    }
    public boolean isActive()
    {
        return fActive;
    }
    public boolean isAccountablePerson()
    {
        return fAccountablePerson;
    }
    public PersonDto getPerson()
    {
        return person;
    }
    public Collection<EmployeeRequisiteDto> getRequisites()
    {
        return requisites;
    }
    public String getGUID()
    {
        return guid;
    }
    public void setGUID(String guid)
    {
        this.guid = guid;
    }
    @Override
    public String toString()
    {
        // Reads the fields directly and embeds the person and the requisites collection through
        // their own toString. Null references appear as the text null inside the quotes or after
        // the equals sign.
        return "EmployeeDto{" + "guid='" + guid + '\'' + ", parentGUID='" + parentGUID + '\'' + ", name='" + name + '\'' + ", telephone='"
                + telephone + '\'' + ", description='" + description + '\'' + ", userGUID='" + userGUID + '\'' + ", fGroup=" + fGroup
                + ", fActive=" + fActive + ", fAccountablePerson=" + fAccountablePerson + ", person=" + person + ", requisites=" + requisites
                + '}';
    }
}
