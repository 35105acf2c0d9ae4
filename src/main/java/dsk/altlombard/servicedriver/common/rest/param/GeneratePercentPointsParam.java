/*
 * Carries a driver name, a service-attributes string and one PledgeData. Unlike
 * CalculateAddedPercentValueParam, it has no date field.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import dsk.altlombard.servicedriver.common.params.PledgeData;

public class GeneratePercentPointsParam {
	private String driverName;
	private String serviceAttributes;
	private PledgeData pledgeData;

	public GeneratePercentPointsParam(String driverName, String serviceAttributes, PledgeData pledgeData) {
		this.driverName = driverName;
		this.serviceAttributes = serviceAttributes;
		this.pledgeData = pledgeData;
	}
	/**
	 * Leaves all three fields null until deserialization.
	 */
	public GeneratePercentPointsParam() {}

	public String getDriverName() {
		return driverName;
	}

	public String getServiceAttributes() {
		return serviceAttributes;
	}

	public PledgeData getPledgeData() {
		return pledgeData;
	}

}
