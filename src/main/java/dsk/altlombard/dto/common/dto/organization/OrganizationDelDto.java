/*
 * Adds an organization GUID to the audit-free DelDto. The class stays abstract because subclasses
 * must still supply getEntityForDeleting.
 */
package dsk.altlombard.dto.common.dto.organization;

import dsk.altlombard.dto.common.dto.basic.DelDto;

import java.io.Serializable;

public abstract class OrganizationDelDto extends DelDto implements Serializable {
    private static final long serialVersionUID = -3853873034496494838L;

    private String organizationGUID;

    public OrganizationDelDto() {
        super();
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }
}
