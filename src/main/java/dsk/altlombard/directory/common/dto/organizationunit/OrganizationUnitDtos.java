/*
 * Serializable wrapper that moves a list of organization unit DTOs as one object; the list is kept
 * by reference and stays null until the constructor argument or setter supplies it.
 */
package dsk.altlombard.directory.common.dto.organizationunit;

import java.io.Serializable;
import java.util.List;

public class OrganizationUnitDtos implements Serializable {

	private static final long serialVersionUID = -2304127347157133468L;
	private List<OrganizationUnitDto> organizationUnits;

	public OrganizationUnitDtos() {
	}

	public OrganizationUnitDtos(List<OrganizationUnitDto> orgUnitDtoList) {
		this.organizationUnits = orgUnitDtoList;
	}

	public void setOrganizationUnits(List<OrganizationUnitDto> organizationUnits) {
		this.organizationUnits = organizationUnits;
	}

	public List<OrganizationUnitDto> getOrganizationUnits() {
		return organizationUnits;
	}

}
