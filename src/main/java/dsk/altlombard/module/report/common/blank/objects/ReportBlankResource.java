/*
 * Describes where a report blank comes from: its ReportBlankInfo, a resource string and a format
 * string, all fixed by the only constructor. Identity rests on the info alone, because equals,
 * hashCode and toString all delegate to it. Two resources with the same info but different
 * resource or format therefore compare equal.
 */
package dsk.altlombard.module.report.common.blank.objects;

import java.io.Serializable;

public class ReportBlankResource implements Serializable {

	private static final long serialVersionUID = 3818358827566047615L;

	private ReportBlankInfo reportBlankInfo;

	private String resource = null;

	private String format = "";

	public ReportBlankResource(ReportBlankInfo reportBlankInfo, String resource, String format) {

		this.reportBlankInfo = reportBlankInfo;
		this.resource = resource;
		this.format = format;
	}

	public ReportBlankInfo getReportBlankInfo() {

		return reportBlankInfo;
	}

	public String getResource() {
		return resource;
	}

	/**
	 * JasperReportReportController checks whether this ends with jrxml to decide whether to
	 * compile the blank.
	 */
	public String getFormat() {
		return format;
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof ReportBlankResource)) {
			return false;
		}

		ReportBlankResource that = (ReportBlankResource) o;

		// A null reportBlankInfo on this side throws NullPointerException.
		return this.reportBlankInfo.equals(that.reportBlankInfo);
	}

	@Override
	public int hashCode() {
		return reportBlankInfo.hashCode();
	}

	@Override
	public String toString() {

		return reportBlankInfo.toString();

	}

}
