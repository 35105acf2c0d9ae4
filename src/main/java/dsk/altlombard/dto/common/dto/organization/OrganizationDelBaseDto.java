/*
 * Adds an organization GUID to the soft-deletable DelBaseDto. The class stays abstract because
 * subclasses must still supply getEntityForDeleting.
 */
package dsk.altlombard.dto.common.dto.organization;

import dsk.altlombard.dto.common.dto.basic.DelBaseDto;

import java.io.Serializable;

public abstract class OrganizationDelBaseDto extends DelBaseDto implements Serializable {
    private static final long serialVersionUID = 200154967141025788L;

    private String organizationGUID;

    public OrganizationDelBaseDto() {
        super();
    }

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }
}
