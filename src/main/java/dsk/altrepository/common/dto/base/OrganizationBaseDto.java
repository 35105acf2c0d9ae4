/*
 * Serializable transfer object that adds one organization GUID string to the empty base type. The
 * GUID is stored and returned through a plain setter and getter, with no check on its value.
 */
package dsk.altrepository.common.dto.base;

import java.io.Serializable;

/**
 * базовый объект передачи данных
 * организации
 */
public class OrganizationBaseDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 1700692486284187369L;
    private String organizationGUID;




    public void setOrganizationGUID(String organizationGUID){
        this.organizationGUID=organizationGUID;
    }

    public String getOrganizationGUID(){
        return organizationGUID;
    }

}
