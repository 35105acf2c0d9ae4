/*
 * Serializable holder for the list of Report objects that are to be combined; the constructor
 * keeps the list reference as passed, without copying.
 */
package dsk.altlombard.module.report.common.objects;

import java.io.Serializable;
import java.util.List;

/**
 * Отчёты для объединения в один.
 */
public class Reports implements Serializable {

    private static final long serialVersionUID = -2417389207726658342L;

    private List<Report> reports;

    public Reports(final List<Report> reports) {
        this.reports = reports;
    }
}
