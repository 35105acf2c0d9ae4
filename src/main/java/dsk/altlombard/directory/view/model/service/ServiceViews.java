/*
 * Wraps a list of ServiceView objects in one serializable holder. Both the setter and the
 * constructor store the caller's list reference without copying it, so later changes to that list
 * show through. After the no-argument constructor the list stays null.
 */
package dsk.altlombard.directory.view.model.service;

import java.io.Serializable;
import java.util.List;

public class ServiceViews implements Serializable {
    private static final long serialVersionUID = -7653558116605665782L;

    private List<ServiceView> serviceViews;

    @SuppressWarnings("unused")
    public void setServiceViews(List<ServiceView> serviceViews) {
        this.serviceViews = serviceViews;
    }

    @SuppressWarnings("WeakerAccess")
    public List<ServiceView> getServiceViews() {
        return serviceViews;
    }

    @SuppressWarnings("unused")
    public ServiceViews() {
    }

    public ServiceViews(List<ServiceView> serviceViews) {
        this.serviceViews = serviceViews;
    }


}
