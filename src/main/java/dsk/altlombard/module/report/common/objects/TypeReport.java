package dsk.altlombard.module.report.common.objects;

/**
 * Перечисление типов отчётов
 */
public enum  TypeReport {
    /**
     * BLANK and REPORT mark the kind of report in ReportInfo; the one- and two-argument
     * constructors default to REPORT.
     */
    BLANK, REPORT
}
