/*
 * Serializable result of report generation that pairs a ReportInfo with a ReportBody; both are set
 * once in the constructor, have no setters and are not null-checked.
 */
package dsk.altlombard.module.report.common.objects;

import java.io.Serializable;

public class Report implements Serializable {

    private static final long serialVersionUID = -5735811787846220038L;

    private ReportInfo reportInfo;
    private ReportBody reportBody;

    public Report(final ReportInfo reportInfo, final ReportBody reportBody) {
        this.reportInfo = reportInfo;
        this.reportBody = reportBody;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public ReportBody getReportBody() {
        return reportBody;
    }
}
