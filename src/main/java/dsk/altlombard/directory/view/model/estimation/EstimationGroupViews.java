/*
 * Serializable holder that wraps a list of EstimationGroupView so the list can travel as one
 * object; both the setter and the one-argument constructor keep the caller's list reference as
 * given.
 */
package dsk.altlombard.directory.view.model.estimation;

import java.io.Serializable;
import java.util.List;

public class EstimationGroupViews implements Serializable {

    private static final long serialVersionUID = -5607172464445440149L;

    private List<EstimationGroupView> estimationGroupViews;

    public void setEstimationGroupViews(List<EstimationGroupView> estimationGroupViews) {
        this.estimationGroupViews = estimationGroupViews;
    }

    public List<EstimationGroupView> getEstimationGroupViews() {
        return estimationGroupViews;
    }

    public EstimationGroupViews() {
    }

    public EstimationGroupViews(List<EstimationGroupView> estimationGroupViews) {
        this.estimationGroupViews = estimationGroupViews;
    }
}
