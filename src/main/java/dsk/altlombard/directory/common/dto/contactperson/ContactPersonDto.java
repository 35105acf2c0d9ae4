/*
 * Carries one contact person: parent GUID, name, telephone, description, user GUID, group and
 * active flags, the linked person and contragent, and a collection of requisites. It is a plain
 * holder. Setters store the references they are given and getters return them, while the guid
 * field backs BaseDto's abstract GUID accessors.
 */
package dsk.altlombard.directory.common.dto.contactperson;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.dto.contragent.ContragentDto;
import dsk.altlombard.directory.common.dto.person.PersonDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ContactPersonDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = -3424969011911585151L;

    private String guid;
    private String parentGUID;
    private String name;
    private String telephone;
    private String description;
    private String userGUID;
    private boolean fGroup;
    private boolean fActive;
    private PersonDto person;
    private ContragentDto contragent;
    /**
     * Starts as an empty ArrayList, so a fresh object reports no requisites rather than null.
     * setRequisites swaps in the caller's collection itself, not a copy, so later changes to that
     * collection show through here.
     */
    private Collection<ContactPersonRequisiteDto> requisites = new ArrayList<>();

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setContragent(ContragentDto contragent) {
        this.contragent = contragent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(boolean fGroup) {
        this.fGroup = fGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public void setPerson(PersonDto person) {
        this.person = person;
    }

    /**
     * After this call the DTO and the caller share one collection, and a null argument makes
     * getRequisites return null.
     */
    public void setRequisites(Collection<ContactPersonRequisiteDto> requisites) {
        this.requisites = requisites;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getParentGUID() {
        return parentGUID;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDescription() {
        return description;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public boolean isGroup() {
        return fGroup;
    }

    public boolean isActive() {
        return fActive;
    }


    public PersonDto getPerson() {
        return person;
    }

    public ContragentDto getContragent() {
        return contragent;
    }

    public Collection<ContactPersonRequisiteDto> getRequisites() {
        return requisites;
    }

    /**
     * Implements BaseDto's abstract GUID getter and setter over the guid field.
     */
    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    @Override
    public String toString() {
        return name;
    }
}
