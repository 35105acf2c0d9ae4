/*
 * Serializable container for a list of OrganizationUnitView, letting a whole set of units be
 * passed as one object; it stores whatever list reference it is given, and holds null when built
 * with the no-argument constructor.
 */
package dsk.altlombard.directory.view.model.organizationunit;

import java.io.Serializable;
import java.util.List;

public class OrganizationUnitViews implements Serializable {

    private static final long serialVersionUID = -5628432223163410967L;

    private List<OrganizationUnitView> organizationUnitViews;

    public void setOrganizationUnitViews(List<OrganizationUnitView> organizationUnitViews) {
        this.organizationUnitViews = organizationUnitViews;
    }

    public List<OrganizationUnitView> getOrganizationUnitViews() {
        return organizationUnitViews;
    }

    public OrganizationUnitViews() {
    }

    public OrganizationUnitViews(List<OrganizationUnitView> organizationUnitViews) {
        this.organizationUnitViews = organizationUnitViews;
    }

}
