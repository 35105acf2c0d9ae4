/*
 * Serializable wrapper that passes a list of contact person DTOs as one object.
 */
package dsk.altlombard.directory.common.dto.contactperson;

import java.io.Serializable;
import java.util.List;

public class ContactPersonDtos implements Serializable {
    private static final long serialVersionUID = 3918410396186098743L;

    private List<ContactPersonDto> contactPersonDtos;

    public void setContactPersonDtos(List<ContactPersonDto> contactPersonDtos) {
        this.contactPersonDtos = contactPersonDtos;
    }

    public List<ContactPersonDto> getContactPersonDtos() {
        return contactPersonDtos;
    }

    /**
     * Leaves the list null until setContactPersonDtos is called.
     */
    public ContactPersonDtos(){

    }

    /**
     * Keeps the given list itself, so changes the caller makes to it stay visible here.
     */
    public ContactPersonDtos(List<ContactPersonDto> contactPersonDtos){
        this.contactPersonDtos=contactPersonDtos;
    }
}
