/*
 * Wraps a list of organization DTOs in one serializable object; the list reference is kept as
 * passed, and the no-arg constructor leaves it null until setOrganizations is called.
 */
package dsk.altlombard.directory.common.dto.organization;

import java.io.Serializable;
import java.util.List;

public class OrganizationDtos implements Serializable {
	private static final long serialVersionUID = -3767162275117680263L;

	private List<OrganizationDto> organizations;

	public void setOrganizations(List<OrganizationDto> organizations) {
		this.organizations = organizations;
	}

	public List<OrganizationDto> getOrganizations() {
		return organizations;
	}

	public OrganizationDtos() {
		super();
	}

	public OrganizationDtos(List<OrganizationDto> organizations) {
		super();
		this.organizations = organizations;
	}
}
