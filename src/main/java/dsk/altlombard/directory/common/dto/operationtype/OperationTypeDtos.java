/*
 * Wraps a list of operation-type DTOs in one serializable object; the list reference is stored as
 * passed, and the no-arg constructor leaves it null until the setter runs.
 */
package dsk.altlombard.directory.common.dto.operationtype;

import java.io.Serializable;
import java.util.List;

public class OperationTypeDtos implements Serializable {
	private static final long serialVersionUID = -8542933997690259484L;

	private List<OperationTypeDto> operationTypeDtos;

	public void setOperationTypeDtos(List<OperationTypeDto> operationTypeDtos) {
		this.operationTypeDtos = operationTypeDtos;
	}

	public List<OperationTypeDto> getOperationTypeDtos() {
		return operationTypeDtos;
	}

	public OperationTypeDtos() {
		super();
	}

	public OperationTypeDtos(List<OperationTypeDto> operationTypeDtos) {
		super();
		this.operationTypeDtos = operationTypeDtos;
	}
}
