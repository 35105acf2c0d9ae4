package dsk.altrepository.common.dto.base;

import java.io.Serializable;

/**
 * базовый объект передачи данных
 * организации с GUID и UUID
 */
public class UUIDOrganizationBaseDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = 1700692486284187369L;
    private String UUID;

    /**
     * Under default Jackson naming, getUUID and setUUID map to the JSON property uuid.
     */
    public void setUUID(String UUID){
        this.UUID=UUID;
    }

    public String getUUID(){
        return UUID;
    }

}
