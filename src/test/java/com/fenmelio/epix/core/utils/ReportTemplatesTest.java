/*
 * Builds a DynamicReports report from ReportTemplates' template, title component, currency type,
 * value formatter and footer over two in-memory rows. It exports the report to HTML and checks
 * that the title, a cell, and both currency formats appear in the text.
 */
package com.fenmelio.epix.core.utils;

import static net.sf.dynamicreports.report.builder.DynamicReports.col;
import static net.sf.dynamicreports.report.builder.DynamicReports.report;
import static net.sf.dynamicreports.report.builder.DynamicReports.type;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import net.sf.dynamicreports.report.datasource.DRDataSource;

import org.junit.Test;

public class ReportTemplatesTest {

	@Test
	public void buildsAndExportsAReportWithItsTemplateTitleAndFormatter() throws Exception {
		// These field names must match the field names given to the columns below.
		DRDataSource cases = new DRDataSource("caseId", "amount", "fee");
		// 1234.5 rendered through currencyType is expected as "$ 1,234.50", with grouping and two
		// decimals.
		cases.add("C-1", new BigDecimal("1234.5"), new BigDecimal("20"));
		cases.add("C-2", new BigDecimal("99"), new BigDecimal("7.25"));

		ByteArrayOutputStream html = new ByteArrayOutputStream();
		// The Fee column has a plain BigDecimal type, but its formatter adds the "Fee: " prefix to
		// the currency text, so 7.25 becomes "Fee: $ 7.25".
		report().setTemplate(ReportTemplates.reportTemplate)
				.title(ReportTemplates.createTitleComponent("Open cases"))
				.columns(col.column("Case", "caseId", type.stringType()),
						col.column("Amount", "amount", ReportTemplates.currencyType),
						col.column("Fee", "fee", type.bigDecimalType())
								.setValueFormatter(ReportTemplates.createCurrencyValueFormatter("Fee: ")))
				.pageFooter(ReportTemplates.footerComponent)
				.setDataSource(cases)
				.toHtml(html);

		// The exported bytes are decoded as UTF-8, and each assertion passes the whole page as its
		// message so a failure shows the output.
		String page = html.toString(StandardCharsets.UTF_8);
		assertTrue(page, page.contains("Open cases"));
		assertTrue(page, page.contains("C-2"));
		assertTrue(page, page.contains("$ 1,234.50"));
		assertTrue(page, page.contains("Fee: $ 7.25"));
	}
}
