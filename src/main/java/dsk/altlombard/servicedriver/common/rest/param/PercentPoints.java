/*
 * Wraps a list of PercentPoint in one property; on reading, Jackson builds each element as
 * SimplePercentPoint.
 */
package dsk.altlombard.servicedriver.common.rest.param;

import dsk.altlombard.servicedriver.common.percent.PercentPoint;

import java.util.List;

public class PercentPoints {
	/**
	 * Null after the no-arg constructor; the getter returns this reference.
	 */
	private List<PercentPoint> percentPoints;

	public PercentPoints(List<PercentPoint> percentPoints) {
		this.percentPoints = percentPoints;
	}
	public PercentPoints() {}

	public List<PercentPoint> getPercentPoints() {
		return percentPoints;
	}
}
