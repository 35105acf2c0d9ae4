/*
 * Contract for a report generator: generateReport combines a ReportTemplate, a ReportBlank, a
 * ReportEntity of input rows and a ReportFormat into a Report, or throws DSKException, and
 * getReportControllerInfo returns this generator's ReportControllerInfo.
 */
package dsk.altlombard.module.report.common.controller.objects;

import dsk.altlombard.module.report.common.blank.objects.ReportBlank;
import dsk.altlombard.module.report.common.objects.Report;
import dsk.altlombard.module.report.common.objects.ReportEntity;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.template.objects.ReportTemplate;
import dsk.common.DSKException;

public interface ReportController {

    public Report generateReport(final ReportTemplate reportTemplate, final ReportBlank reportBlank,
                                 final ReportEntity reportEntity, final ReportFormat reportFormat) throws DSKException;

    public ReportControllerInfo getReportControllerInfo();
}
