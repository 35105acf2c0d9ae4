package dsk.altlombard.module.report.common.template.objects;

/**
 * Перечесление типов Template отчётов
 */
public enum TypeReportTemplate {

    /**
     * Template только описывает структуру бланка
     */
    BLANK_TEMPLATE,

    /**
     * Template полностью описывает правило генерации отчёта
     */
    REPORT_TEMPLATE
}
