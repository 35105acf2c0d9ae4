/*
 * Generates a report through a JasperReportReportController subclass from a blank built either
 * from the rows.jrxml classpath resource or from that resource compiled to a .jasper file, and
 * fills it with two rows from an in-memory entity. The subclass retitles the design and supplies
 * one parameter; generate wraps the bytes in a ReportBlank, whose resource name and format both
 * take the given extension, and then calls generateReport. The tests read the output back with the
 * com.lowagie PDF text extractor, with a walk over the xlsx zip entries, with POI for xls, or from
 * the JasperPrint itself for the none format.
 */
package dsk.altlombard.module.report.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import dsk.altlombard.module.report.common.blank.objects.ReportBlank;
import dsk.altlombard.module.report.common.blank.objects.ReportBlankInfo;
import dsk.altlombard.module.report.common.blank.objects.ReportBlankResource;
import dsk.altlombard.module.report.common.controller.objects.ReportControllerInfo;
import dsk.altlombard.module.report.common.objects.Report;
import dsk.altlombard.module.report.common.objects.ReportEntity;
import dsk.altlombard.module.report.common.objects.ReportFormat;
import dsk.altlombard.module.report.common.objects.ReportInfo;
import dsk.altlombard.module.report.common.template.objects.ReportTemplate;
import dsk.altlombard.module.report.common.template.objects.TypeReportTemplate;
import dsk.common.DSKException;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Отчёт вызывающего: бланк rows.jrxml (или скомпилированный .jasper), строки и выгрузка в pdf/xlsx.
 */
public class JasperReportJobsTest {

	/** Контроллер вызывающего: меняет заголовок бланка и передаёт организацию параметром */
	static class RowsReportController extends JasperReportReportController {
		/**
		 * The title band must hold a static text element keyed "title", or the cast or the setText
		 * call fails.
		 */
		@Override
		public void designReport(JasperDesign design) {
			((JRDesignStaticText) design.getTitle().getElementByKey("title")).setText("Pledge tickets");
		}

		@Override
		public Map<String, Object> getParameters(ReportEntity reportEntity) {
			Map<String, Object> parameters = new HashMap<>();
			// This value appears in every exported format below, which shows that the controller's
			// parameters reach the fill.
			parameters.put("ORGANIZATION", "Lombard Zoloto");
			return parameters;
		}

		@Override
		public ReportControllerInfo getReportControllerInfo() {
			return new ReportControllerInfo("rows", "1.0.0");
		}
	}

	/**
	 * Its controller info equals the one RowsReportController reports, and its blank info names
	 * the blank that generate builds.
	 */
	private final ReportTemplate template = new ReportTemplate(new ReportInfo("rows"),
			new ReportControllerInfo("rows", "1.0.0"), new ReportBlankInfo("rows", "1.0.0"),
			TypeReportTemplate.BLANK_TEMPLATE, null);

	/**
	 * Used as a functional interface; each call returns two fresh row maps.
	 */
	private final ReportEntity entity = () -> Arrays.asList(row("Ring 585", "12500.00"), row("Chain 750", "30100.50"));

	private static Map<String, Object> row(String name, String summa) {
		Map<String, Object> row = new HashMap<>();
		row.put("name", name);
		// Built from a string so the scale of two is kept, which is why "12500.00" appears as text
		// in the PDF.
		row.put("summa", new BigDecimal(summa));
		return row;
	}

	private Report generate(byte[] data, String format, ReportFormat reportFormat) throws DSKException {
		// Only this extension string changes between the tests, which switches the blank between a
		// .jrxml source and a compiled .jasper.
		ReportBlank blank = new ReportBlank(new ReportBlankResource(template.getReportBlankInfo(), "rows." + format, format), data);
		return new RowsReportController().generateReport(template, blank, entity, reportFormat);
	}

	private byte[] jrxml() throws Exception {
		// The relative name resolves in this class's package on the test classpath.
		try (InputStream in = getClass().getResourceAsStream("rows.jrxml")) {
			return in.readAllBytes();
		}
	}

	@Test
	public void jrxmlBlankExportsPdfWithRows() throws Exception {
		Report report = generate(jrxml(), "jrxml", ReportFormat.pdf);

		assertEquals(template.getReportInfo(), report.getReportInfo());
		assertEquals(ReportFormat.pdf, report.getReportBody().getReportFormat());
		// All rows fit on the first page, so the text of page 1 alone has to contain every checked
		// string.
		String text = new PdfTextExtractor(new PdfReader(report.getReportBody().getData())).getTextFromPage(1);
		for (String s : new String[] {"Pledge tickets", "Lombard Zoloto", "Ring 585", "12500.00", "Chain 750", "30100.50"})
			assertTrue(s + " not in " + text, text.contains(s));
	}

	@Test
	public void jrxmlBlankExportsXlsAndXlsxWithRows() throws Exception {
		// Each export reads the resource again, so the two runs share no blank bytes.
		byte[] xlsx = generate(jrxml(), "jrxml", ReportFormat.xlsx).getReportBody().getData();
		byte[] xls = generate(jrxml(), "jrxml", ReportFormat.xls).getReportBody().getData();

		StringBuilder xml = new StringBuilder();
		// An xlsx file is a zip of XML parts; every entry under xl/ (sheets, shared strings) is
		// appended, so a string is found whichever part the exporter writes it to.
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(xlsx))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;)
				if (e.getName().startsWith("xl/")) xml.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
		}
		String sheet;
		try (ExcelExtractor extractor = new ExcelExtractor(new HSSFWorkbook(new ByteArrayInputStream(xls)))) {
			sheet = extractor.getText();
		}
		// "30100.5" is a substring of "30100.50", so the check passes whether or not the cell
		// keeps the trailing zero.
		for (String s : new String[] {"Pledge tickets", "Lombard Zoloto", "Ring 585", "Chain 750", "30100.5"}) {
			assertTrue(s, xml.toString().contains(s));
			assertTrue(s + " not in " + sheet, sheet.contains(s));
		}
	}

	@Test
	public void compiledJasperBlankIsFilledAsItIs() throws Exception {
		// Deleted when the JVM exits, so failed runs leave no file behind either.
		File jasper = File.createTempFile("rows", ".jasper");
		jasper.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("rows.jrxml"); OutputStream out = new FileOutputStream(jasper)) {
			JasperCompileManager.compileReportToStream(in, out);
		}

		// The compiled bytes are passed as a "jasper" blank, and ReportFormat.none asks for no
		// export.
		Report report = generate(Files.readAllBytes(jasper.toPath()), "jasper", ReportFormat.none);

		// none keeps the filled print; designReport only touches a .jrxml blank
		assertNull(report.getReportBody().getData());
		JasperPrint print = report.getReportBody().getJasperPrint();
		// Joins the text elements of the first page in print order with "|": the blank's own
		// title, then the parameter, then each row's name and amount in fill order.
		String text = print.getPages().get(0).getElements().stream().filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.joining("|"));
		assertEquals("Report|Lombard Zoloto|Ring 585|12500.00|Chain 750|30100.50", text);
	}

	@Test(expected = DSKException.class)
	public void brokenBlankThrowsDSKException() throws Exception {
		// Truncated XML that cannot be parsed; the failure must come out as a DSKException, not as
		// a raw JasperReports exception.
		generate("<jasperReport".getBytes(StandardCharsets.UTF_8), "jrxml", ReportFormat.pdf);
	}
}
