/*
 * Wraps a list of estimation groups in one serializable object so the list can travel as a single
 * value. The list is held by reference, and the no-argument constructor leaves it null until the
 * setter is called.
 */
package dsk.altlombard.directory.common.dto.estimation;

import java.io.Serializable;
import java.util.List;

/**
 * Класс для возврата списка групп оценки
 *
 */
public class EstimationGroupDtos implements Serializable {
    private static final long serialVersionUID = 6638446197967265986L;
    List<EstimationGroupDto> estimationGroupDtos;

    public void setEstimationGroupDtos(List<EstimationGroupDto> estimationGroupDtos) {
        this.estimationGroupDtos = estimationGroupDtos;
    }

    public List<EstimationGroupDto> getEstimationGroupDtos() {
        return estimationGroupDtos;
    }

    public EstimationGroupDtos() {
    }

    public EstimationGroupDtos(List<EstimationGroupDto> estimationGroupDtos) {
        this.estimationGroupDtos = estimationGroupDtos;
    }
}
