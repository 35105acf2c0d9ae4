/*
 * Contract for a module that renders reports. It lists the controller descriptors it provides,
 * answers whether a given controller exists, and builds a Report from a template, a blank and a
 * format. The two generateReport overloads differ only in how the data arrives: one takes a
 * ReportEntity, the other a string entity code.
 */
package dsk.altlombard.module.report.common.controller;

import dsk.altlombard.module.report.common.blank.objects.ReportBlank;
import dsk.altlombard.module.report.common.controller.objects.ReportControllerInfo;
import dsk.altlombard.module.report.common.objects.Report;
import dsk.altlombard.module.report.common.objects.ReportEntity;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.template.objects.ReportTemplate;
import dsk.common.DSKException;

import java.util.Collection;

public interface ReportControllerModule {

	Collection<ReportControllerInfo> getReportControllerInfos();

	boolean existReportController(ReportControllerInfo templateInfo);

	Report generateReport(ReportTemplate reportTemplate, ReportBlank reportBlank, ReportEntity reportEntity,
			ReportFormat reportFormat) throws DSKException;

	Report generateReport(ReportTemplate reportTemplate, ReportBlank reportBlank, String entityCode,
			ReportFormat reportFormat) throws DSKException;
}
