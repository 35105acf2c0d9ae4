/*
 * Holds only an organization GUID, with no audit or deletion state. super() here calls Object's
 * constructor.
 */
package dsk.altlombard.dto.common.dto.organization;

import java.io.Serializable;

public class OrganizationDto implements Serializable {
    private static final long serialVersionUID = 3251742512460727966L;

    private String organizationGUID;

    public OrganizationDto() {
        super();
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }
}
