/*
 * Pairs a blank's resource descriptor with its raw bytes. The byte array is stored and returned as
 * given, and only the data can be replaced after construction.
 */
package dsk.altlombard.module.report.common.blank.objects;

import java.io.Serializable;

public class ReportBlank implements Serializable {

	private static final long serialVersionUID = -5472531624547952898L;

	private ReportBlankResource reportBlankResource;
	private byte[] data;

	public ReportBlank(ReportBlankResource reportBlankResource, byte[] data) {

		this.reportBlankResource = reportBlankResource;
		this.data = data;

	}

	/**
	 * Delegates to the resource, so a blank built with a null resource throws NullPointerException
	 * here.
	 */
	public ReportBlankInfo getReportBlankInfo() {

		return reportBlankResource.getReportBlankInfo();
	}

	public ReportBlankResource getReportBlankResource() {

		return reportBlankResource;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
