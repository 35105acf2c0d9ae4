/*
 * Adds an organization GUID to BaseDto's audit fields. The class is concrete, so it can be created
 * directly, and the GUID stays null until it is set.
 */
package dsk.altlombard.dto.common.dto.organization;

import dsk.altlombard.dto.common.dto.basic.BaseDto;

import java.io.Serializable;

public class OrganizationBaseDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 91575307236505372L;

    private String organizationGUID;

    public OrganizationBaseDto() {
        super();
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }
}
