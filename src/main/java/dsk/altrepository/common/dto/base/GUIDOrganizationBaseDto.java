/*
 * Adds a GUID string property, with a plain getter and setter and no checks, on top of the
 * organization base DTO; UUIDOrganizationBaseDto extends it further.
 */
package dsk.altrepository.common.dto.base;

import java.io.Serializable;

/**
 * базовый объект передачи данных
 * организации с GUID
 */
public class GUIDOrganizationBaseDto extends OrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = 1700692486284187369L;
    private String GUID;

    public void setGUID(String GUID){
        this.GUID=GUID;
    }

    public String getGUID(){
        return GUID;
    }

}
