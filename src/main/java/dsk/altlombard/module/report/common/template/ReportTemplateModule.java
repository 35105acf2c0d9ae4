/*
 * Catalogue of report templates keyed by ReportInfo: getReportInfos lists what is available,
 * existReport tests for one, and getReportTemplateForReportInfo returns its ReportTemplate or
 * throws DSKException.
 */
package dsk.altlombard.module.report.common.template;

import dsk.altlombard.module.report.common.objects.ReportInfo;
import dsk.altlombard.module.report.common.template.objects.ReportTemplate;
import dsk.common.DSKException;

import java.util.Collection;

/**
 * Интферфейс модуля шаблонов обработки отчётов
 */
public interface ReportTemplateModule {

    public Collection<ReportInfo> getReportInfos();

    public boolean existReport(final ReportInfo reportInfo);

    public ReportTemplate getReportTemplateForReportInfo(final ReportInfo reportInfo) throws DSKException;
}
