/*
 * Serializable wrapper carrying a list of OrganizationView as a single object; the one-argument
 * constructor and the setter both store the given list reference itself, and a fresh instance
 * holds null until one is set.
 */
package dsk.altlombard.directory.view.model.organization;

import java.io.Serializable;
import java.util.List;

public class OrganizationViews implements Serializable {

    private static final long serialVersionUID = -3767162275117680263L;

    private List<OrganizationView> organizationViews;

    public void setOrganizationViews(List<OrganizationView> organizationViews) {
        this.organizationViews = organizationViews;
    }

    public List<OrganizationView> getOrganizationViews() {
        return organizationViews;
    }

    public OrganizationViews() {
    }

    public OrganizationViews(List<OrganizationView> views) {
        this.organizationViews = views;
    }

}
