package dsk.altlombard.module.report.common.objects;

/**
 * Перечесление форматов файла сфомрированного отчёта
 */
public enum ReportFormat {
    /**
     * The value none sits alongside the real file formats xls, xlsx and pdf.
     */
    none, xls, xlsx, pdf
}
