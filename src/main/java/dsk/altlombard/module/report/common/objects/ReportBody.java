package dsk.altlombard.module.report.common.objects;

import java.io.Serializable;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Тело сформированного отчёта: файл в формате pdf/xls/xlsx или, для формата none,
 * неэкспортированный JasperPrint.
 */
public class ReportBody implements Serializable {

    private static final long serialVersionUID = 2193650744728091823L;

    private ReportFormat reportFormat;
    private byte[] data;
    private JasperPrint jasperPrint;

    /**
     * Both overloads take the same first argument, so a bare null as the second argument does not
     * compile; cast it to JasperPrint or byte[]. The array is kept, not copied.
     */
    public ReportBody(final ReportFormat reportFormat, final JasperPrint jasperPrint) {
        this.reportFormat = reportFormat;
        this.jasperPrint = jasperPrint;
    }

    public ReportBody(final ReportFormat reportFormat, final byte[] data) {
        this.reportFormat = reportFormat;
        this.data = data;
    }

    public ReportFormat getReportFormat() {
        return reportFormat;
    }

    /**
     * Null for the none format.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Null unless the format is none.
     */
    public JasperPrint getJasperPrint() {
        return jasperPrint;
    }
}
