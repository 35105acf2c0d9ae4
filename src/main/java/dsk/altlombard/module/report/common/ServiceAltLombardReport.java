/*
 * Defines the report service as a Module. Template, controller and blank modules are added and
 * removed through paired registration calls, and lists of report, blank and controller descriptors
 * can be queried. Generation takes a ReportInfo with its data entity and an output format and
 * returns a Report; several reports can also be merged into one in a chosen format. Every
 * operation except the three list getters can throw DSKException.
 */
package dsk.altlombard.module.report.common;

import dsk.altlombard.core.common.module.Module;
import dsk.altlombard.module.report.common.blank.ReportBlankModule;
import dsk.altlombard.module.report.common.blank.objects.ReportBlankInfo;
import dsk.altlombard.module.report.common.controller.ReportControllerModule;
import dsk.altlombard.module.report.common.controller.objects.ReportControllerInfo;
import dsk.altlombard.module.report.common.objects.Report;
import dsk.altlombard.module.report.common.objects.ReportEntity;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.objects.ReportInfo;
import dsk.altlombard.module.report.common.objects.Reports;
import dsk.altlombard.module.report.common.template.ReportTemplateModule;
import dsk.altlombard.module.report.common.template.objects.ReportTemplate;
import dsk.common.DSKException;

import java.util.List;

public interface ServiceAltLombardReport extends Module {

	List<ReportInfo> getReportInfos();

	List<ReportBlankInfo> getReportBlankInfos();

	List<ReportControllerInfo> getReportControllerInfos();

	void registrationReportTemplateModule(ReportTemplateModule taskModule)	throws DSKException;

	void unregistrationReportTemplateModule(ReportTemplateModule taskModule) throws DSKException;
	
	void registrationReportControllerModule(ReportControllerModule reportControllerModule) throws DSKException;

	void unregistrationReportControllerModule(ReportControllerModule reportControllerModule) throws DSKException;

	void registrationReportBlankModule(ReportBlankModule reportBlankModule) throws DSKException;

	void unregistrationReportBlankModule(ReportBlankModule reportBlankModule) throws DSKException;

	/**
	 * Resolves which template belongs to the given report descriptor.
	 */
	ReportTemplate getReportTemplateForReportInfo(ReportInfo reportInfo) throws DSKException;

	Report generateReport(ReportInfo reportInfo, ReportEntity reportEntity, ReportFormat reportFormat) throws DSKException;
	
	public Report joinReports(Reports reports,ReportFormat reportFormat) throws DSKException;

	/**
	 * String-keyed variant that returns the rendered output as raw bytes rather than a Report.
	 */
	byte[] generateReport(String taskExecutionCode, String resultCode, String format) throws DSKException;
}
