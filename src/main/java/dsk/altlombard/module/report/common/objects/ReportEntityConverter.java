/*
 * Turns a JSON string into a ReportEntity and reports failure through DSKException.
 */
package dsk.altlombard.module.report.common.objects;

import dsk.common.DSKException;

/**
 * Преобразователь входной сущности отчётов
 */
public interface ReportEntityConverter {

    public ReportEntity convertJsonReportEntity(String json) throws DSKException;
}
