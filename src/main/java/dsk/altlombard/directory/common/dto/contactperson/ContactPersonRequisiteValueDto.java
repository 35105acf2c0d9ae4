/*
 * One named sub-value of a contact person requisite. It holds a CommonRequisiteValue name, a
 * string value, a description and a user GUID, and the guid field backs BaseDto's abstract GUID
 * accessors.
 */
package dsk.altlombard.directory.common.dto.contactperson;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.io.Serializable;

public class ContactPersonRequisiteValueDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 3472731102811019068L;

    private String guid;
    private CommonRequisiteValue name;
    private String value;
    private String description;
    private String userGUID;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(CommonRequisiteValue name) {
        this.name = name;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CommonRequisiteValue getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public ContactPersonRequisiteValueDto() {
        // empty
    }

    /**
     * Sets only name and value, so guid, description and userGUID stay null.
     * ContactPersonRequisiteDto's copy constructor builds every sub-value through this
     * constructor.
     */
    public ContactPersonRequisiteValueDto(CommonRequisiteValue name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

}
