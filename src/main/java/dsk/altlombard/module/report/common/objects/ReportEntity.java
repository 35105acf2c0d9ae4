package dsk.altlombard.module.report.common.objects;

import java.util.List;

/**
 * Интерфейс входной сущности по которой строется отчёт
 */
public interface ReportEntity {

    /**
     * Позвращает коллекцию строк входной сущности
     */
    public List getRows();
}
