/*
 * Renders reports with JasperReports for subclasses that supply the parameters and design tweaks.
 * generateReport takes the parameters from the subclass and reads the blank's bytes. It either
 * compiles them as JRXML, letting designReport edit the design first, or passes them to the filler
 * as an already compiled report. It fills the report with the entity's rows when there are any. It
 * then turns the filled print into PDF, XLS or XLSX bytes through the private exporters, or keeps
 * the print object itself.
 */
package dsk.altlombard.module.report.common.controller;

import dsk.altlombard.module.report.common.blank.objects.ReportBlank;
import dsk.altlombard.module.report.common.controller.objects.ReportController;
import dsk.altlombard.module.report.common.objects.Report;
import dsk.altlombard.module.report.common.objects.ReportBody;
import dsk.altlombard.module.report.common.objects.ReportEntity;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.template.objects.ReportTemplate;
import dsk.common.DSKException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.export.SimpleXlsReportConfiguration;
import net.sf.jasperreports.export.SimpleXlsxReportConfiguration;

public abstract class JasperReportReportController implements ReportController {

	@Override
	public Report generateReport(ReportTemplate reportTemplate, ReportBlank reportBlank, ReportEntity reportEntity,
			ReportFormat reportFormat) throws DSKException {

		// Called before the try block, so a runtime exception from the subclass escapes unwrapped
		// instead of becoming a DSKException.
		Map<String, Object> parameters = getParameters(reportEntity);

		try {

			ByteArrayInputStream input = new ByteArrayInputStream(reportBlank.getData());

			JasperReport jasperReport = null;

			// Only a format ending in jrxml is compiled: "jrxml" takes this path, while "jasper"
			// skips it and leaves jasperReport null.
			if (reportBlank.getReportBlankResource().getFormat().endsWith("jrxml")) {

				// Loading consumes the input stream, which is why the later fill uses the compiled
				// report rather than the stream on this path.
				JasperDesign design = JRXmlLoader.load(input);

				designReport(design);

				jasperReport = JasperCompileManager.compileReport(design);

			}

			JasperPrint jasperPrint;

		 	// With rows, each element is exposed to the report as a bean; without rows the report
		 	// is filled with no data source.
		 	if (reportEntity.getRows() != null) {
		 		
				JRBeanCollectionDataSource beanColDataSource = new JRBeanCollectionDataSource(reportEntity.getRows());

				if (jasperReport != null) {
					jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, beanColDataSource);
				} else {
					jasperPrint = JasperFillManager.fillReport(input, parameters, beanColDataSource);
				}

			} else {

				if (jasperReport != null) {
					jasperPrint = JasperFillManager.fillReport(jasperReport, parameters);
				} else {
					jasperPrint = JasperFillManager.fillReport(input, parameters);
				}
			}

			input.close();

			// A format that matches none of the four checks, including null, leaves the body null
			// in the returned Report.
			ReportBody reportBody = null;
			if (reportFormat == ReportFormat.none) {
				// none returns the filled JasperPrint object itself rather than exported bytes.
				reportBody = new ReportBody(reportFormat, jasperPrint);
			}

			if (reportFormat == ReportFormat.pdf) {
				reportBody = new ReportBody(reportFormat, convertJasperReportToPdf(jasperPrint));
			}

			if (reportFormat == ReportFormat.xls) {
				reportBody = new ReportBody(reportFormat, convertJasperReportToXls(jasperPrint));
			}

			if (reportFormat == ReportFormat.xlsx) {
				reportBody = new ReportBody(reportFormat, convertJasperReportToXlsx(jasperPrint));
			}

			return new Report(reportTemplate.getReportInfo(), reportBody);

		} catch (Exception e) {
			// A DSKException passes through as is; any other failure, such as a malformed blank,
			// is wrapped so callers see one exception type.
			throw e instanceof DSKException ? (DSKException) e : new DSKException(e);
		}

	}

	/**
	 * Exports to XLS in memory, with cell types detected from content and row spans left
	 * uncollapsed; failures are wrapped in DSKException.
	 */
	private byte[] convertJasperReportToXls(JasperPrint jasperPrint) throws DSKException {

		try {

			JRXlsExporter exporter = new JRXlsExporter();
			exporter.setExporterInput(new SimpleExporterInput(jasperPrint));

			ByteArrayOutputStream output = new ByteArrayOutputStream();
			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(output));

			SimpleXlsReportConfiguration configuration = new SimpleXlsReportConfiguration();
			configuration.setDetectCellType(true);
			configuration.setCollapseRowSpan(false);
			exporter.setConfiguration(configuration);

			exporter.exportReport();
			output.flush();

			byte[] bytes = output.toByteArray();

			output.close();

			return bytes;

		} catch (Exception e) {

			throw new DSKException(e);
		}

	}

	/**
	 * Same as the XLS export but with the XLSX exporter and configuration.
	 */
	private byte[] convertJasperReportToXlsx(JasperPrint jasperPrint) throws DSKException {

		try {

			JRXlsxExporter exporter = new JRXlsxExporter();
			exporter.setExporterInput(new SimpleExporterInput(jasperPrint));

			ByteArrayOutputStream output = new ByteArrayOutputStream();
			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(output));

			SimpleXlsxReportConfiguration configuration = new SimpleXlsxReportConfiguration();
			configuration.setDetectCellType(true);
			configuration.setCollapseRowSpan(false);
			exporter.setConfiguration(configuration);

			exporter.exportReport();
			output.flush();

			byte[] bytes = output.toByteArray();

			output.close();

			return bytes;

		} catch (Exception e) {

			throw new DSKException(e);
		}

	}

	private byte[] convertJasperReportToPdf(JasperPrint jasperPrint) throws DSKException {

		try {

			// The exporter input is built from a list, which here holds just the one print.
			List<JasperPrint> jasperPrints = new ArrayList<>();

			jasperPrints.add(jasperPrint);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			JRPdfExporter exporter = new JRPdfExporter();

			exporter.setExporterInput(SimpleExporterInput.getInstance(jasperPrints));

			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(bos));

			SimplePdfExporterConfiguration configuration = new SimplePdfExporterConfiguration();
			configuration.setCreatingBatchModeBookmarks(true);

			exporter.setConfiguration(configuration);

			exporter.exportReport();

			byte[] buf = bos.toByteArray();

			return buf;

		} catch (Exception e) {

			throw new DSKException(e);
		}

	}

	/**
	 * Called only for JRXML blanks, after loading and before compilation.
	 */
	public abstract void designReport(JasperDesign design);

	/**
	 * Called once per generateReport; the returned map is passed unchanged to whichever fill call
	 * runs.
	 */
	public abstract Map<String, Object> getParameters(ReportEntity reportEntity);

}
