/*
 * Wraps a list of services in one serializable object. The list given to the constructor or setter
 * is kept as it is, and the field is null until a list is set.
 */
package dsk.altlombard.directory.common.dto.service;

import java.io.Serializable;
import java.util.List;

public class ServiceDtos implements Serializable {
	private static final long serialVersionUID = 2493808483914810869L;
	private List<ServiceDto> serviceDtos;

	public void setServiceDtos(List<ServiceDto> serviceDtos) {
		this.serviceDtos = serviceDtos;
	}

	public List<ServiceDto> getServiceDtos() {
		return serviceDtos;
	}

	public ServiceDtos() {}

	public ServiceDtos(List<ServiceDto> serviceDtos) {
		super();
		this.serviceDtos = serviceDtos;
	}
}
