package dsk.altlombard.module.report.common.template.objects;

import dsk.altlombard.module.report.common.blank.objects.ReportBlankInfo;
import dsk.altlombard.module.report.common.controller.objects.ReportControllerInfo;
import dsk.altlombard.module.report.common.objects.ReportEntity;
import dsk.altlombard.module.report.common.objects.ReportEntityConverter;
import dsk.altlombard.module.report.common.objects.ReportInfo;
import dsk.common.DSKException;

import java.io.Serializable;

/**
 * Сущьность описания шаблона отчёта
 */
public class ReportTemplate implements Serializable {

    private static final long serialVersionUID = -3364283623048494515L;

    /**
     * Общие данные по template
     */
    private ReportInfo reportInfo;

    /**
     * Данные по контроллеру
     */
    private ReportControllerInfo reportControllerInfo;

    /**
     * Данные по бланку
     */
    private ReportBlankInfo reportBlankInfo;

    /**
     * Тип шаблона отчёта
     */
    private TypeReportTemplate typeReportTemplate;

    /**
     * Преобразователь json входной сущности отчёта
     */
    private ReportEntityConverter reportEntityConverter;

    /**
     * Конструктор
     * @param reportInfo                Общие данные по template
     * @param reportControllerInfo      Данные по контроллеру
     * @param reportBlankInfo           Данные по бланку
     * @param typeReportTemplate        Тип шаблона отчёта
     * @param reportEntityConverter     Преобразователь json входной сущности отчёта
     */
    public ReportTemplate(final ReportInfo reportInfo,
                          final ReportControllerInfo reportControllerInfo,
                          final ReportBlankInfo reportBlankInfo,
                          final TypeReportTemplate typeReportTemplate,
                          final ReportEntityConverter reportEntityConverter) {
        // None of the arguments is validated; the converter is the only part with no setter.
        this.reportInfo = reportInfo;
        this.reportControllerInfo = reportControllerInfo;
        this.reportBlankInfo = reportBlankInfo;
        this.typeReportTemplate = typeReportTemplate;

        this.reportEntityConverter = reportEntityConverter;
    }

    /**
     * Возвращает общие данные по template
     * @return reportInfo  Общие данные по template
     */
    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    /**
     * Устанавливает общие данные по template
     * @param reportInfo Общие данные по template
     */
    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    /**
     * Возвращает данные по контроллеру
     * @return reportControllerInfo Данные по контроллеру
     */
    public ReportControllerInfo getReportControllerInfo() {
        return reportControllerInfo;
    }

    /**
     * Устанавлиет данные по контроллеру
     * @param reportControllerInfo Данные по контроллеру
     */
    public void setReportControllerInfo(ReportControllerInfo reportControllerInfo) {
        this.reportControllerInfo = reportControllerInfo;
    }

    /**
     * Возвращает данные по бланку
     * @return reportBlankInfo Данные по бланку
     */
    public ReportBlankInfo getReportBlankInfo() {
        return reportBlankInfo;
    }

    /**
     * Устаналвивает данные по бланку
     * @param reportBlankInfo Данные по бланку
     */
    public void setReportBlankInfo(ReportBlankInfo reportBlankInfo) {
        this.reportBlankInfo = reportBlankInfo;
    }

    /**
     * Преобразователь json строки в сущьность входного набора данных для отчёта
     * @param json json строка данных отчёта
     * @throws DSKException
     */
    public ReportEntity convertJsonReportEntity(final String json) throws DSKException {
        // Delegates to the converter given at construction; a null converter causes
        // NullPointerException here.
        return reportEntityConverter.convertJsonReportEntity(json);
    }

    /**
     * Identity rests only on reportInfo, meaning name and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A template also counts as equal to a bare ReportInfo with the same name and version.
        // This is not symmetric, since ReportInfo.equals returns false for a template.
        if (o instanceof ReportInfo) return reportInfo.equals((ReportInfo)o);
        if (!(o instanceof ReportTemplate)) return false;

        ReportTemplate that = (ReportTemplate) o;

        return reportInfo.equals(that.reportInfo);
    }

    @Override
    public int hashCode() {
        // Matches ReportInfo's hash, so a template and its info land in the same hash bucket; it
        // throws if reportInfo is null.
        return reportInfo.hashCode();
    }
}
