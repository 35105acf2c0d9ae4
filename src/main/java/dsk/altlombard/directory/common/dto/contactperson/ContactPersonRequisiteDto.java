/*
 * One dated requisite of a contact person. It holds an EmployeeRequisite name, a string value and
 * a collection of named sub-values, plus description, registrator and user GUID. Besides its bean
 * accessors it implements HasRequisite by mapping the property and requisite methods onto the
 * name, value and date fields. The copy constructor gives the copy its own sub-value list, but
 * each sub-value in it carries only a name and a value.
 */
package dsk.altlombard.directory.common.dto.contactperson;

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

public class ContactPersonRequisiteDto extends BaseDto implements Serializable, HasRequisite {
    private static final long serialVersionUID = -7940765623989201840L;

    /**
     * Starts as an empty list, so the copy constructor and any caller can iterate a new object
     * without a null check.
     */
    private Collection<ContactPersonRequisiteValueDto> requisiteValues = new ArrayList<>();

    private String guid;
    /**
     * Jackson writes and reads this date as a string: year-month-day, then '@', then
     * hours:minutes:seconds.milliseconds. The setter repeats the same format so deserialization
     * parses what serialization wrote.
     */
    @JsonFormat(pattern = "yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
    private LocalDateTime date;
    private EmployeeRequisite name;
    private String value;
    private String description;
    private String registrator;
    private String userGUID;

    @JsonFormat(pattern = "yyyy-MM-dd@HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(EmployeeRequisite name) {
        this.name = name;
    }

    public void setRegistrator(String registrator) {
        this.registrator = registrator;
    }

    public void setRequisiteValues(Collection<ContactPersonRequisiteValueDto> requisiteValues) {
        this.requisiteValues = requisiteValues;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public EmployeeRequisite getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getRegistrator() {
        return registrator;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public ContactPersonRequisiteDto() {
        // empty
    }

    /**
     * Copies the scalar fields and the BaseDto state one at a time. The source's requisiteValues
     * must not be null, because isEmpty is called on it.
     */
    public ContactPersonRequisiteDto(ContactPersonRequisiteDto dto) {
        this.guid = dto.getGUID();
        this.date = dto.getDate();
        this.name = dto.getName();
        this.value = dto.getValue();
        this.description = dto.getDescription();
        this.registrator = dto.getRegistrator();
        this.userGUID = dto.getUserGUID();

        this.setOrganizationGUID(dto.getOrganizationGUID());
        this.setDelete(dto.isDelete());
        this.setDeleted(dto.isDeleted());
        this.setVersion(dto.getVersion());

        // Each sub-value is rebuilt from its name and value only. Its guid, description and
        // userGUID are therefore null, and its BaseDto fields hold their defaults (version 1, both
        // flags false), whatever the source held.
        this.requisiteValues = new ArrayList<>();
        if (!dto.getRequisiteValues().isEmpty()) {
            for (ContactPersonRequisiteValueDto cprv : dto.getRequisiteValues()) {
                this.requisiteValues.add(new ContactPersonRequisiteValueDto(cprv.getName(), cprv.getValue()));
            }
        }
    }

    /**
     * Sets only name and value. guid, date and the other text fields stay null, and
     * requisiteValues keeps the empty list from its initializer.
     */
    public ContactPersonRequisiteDto(EmployeeRequisite name, String value) {
        this.name = name;
        this.value = value;
    }

    public Collection<ContactPersonRequisiteValueDto> getRequisiteValues() {
        return requisiteValues;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * JsonIgnore keeps the HasRequisite property accessors out of the JSON mapping, so only the
     * bean properties are written and read.
     */
    @JsonIgnore
    @Override
    public String getPropertieName() {
        // Throws NullPointerException when name has not been set.
        return this.name.toString();
    }

    @JsonIgnore
    @Override
    public void setPropertie(Propertie propertie) {
    }

    @JsonIgnore
    @Override
    public String getPropertieValue() {
        return this.value;
    }

    @JsonIgnore
    @Override
    public void setPropertieValue(String value) {
        this.value = value;
    }

    @Override
    public LocalDateTime getRequisiteDate() {
        return this.date;
    }

    @Override
    public String getRequisiteName() {
        return this.name.toString();
    }

    @Override
    public void setRequisiteName(String name) {
        this.name = EmployeeRequisite.valueOf(name);
    }
}
