/*
 * Builds, once at class load, a shared set of DynamicReports styles, a report template, a currency
 * type and a page footer, which reports read through the static fields. Each style is derived from
 * an earlier one, so the static block must assign them in the order shown. The helper methods add
 * a title component and a labelled currency formatter that reuses the shared currency type.
 */
package com.fenmelio.epix.core.utils;

import static net.sf.dynamicreports.report.builder.DynamicReports.*;

import java.awt.Color;
import java.util.Locale;

import net.sf.dynamicreports.report.base.expression.AbstractValueFormatter;
import net.sf.dynamicreports.report.builder.ReportTemplateBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.datatype.BigDecimalType;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.builder.tableofcontents.TableOfContentsCustomizerBuilder;
import net.sf.dynamicreports.report.constant.HorizontalTextAlignment;
import net.sf.dynamicreports.report.constant.VerticalTextAlignment;
import net.sf.dynamicreports.report.definition.ReportParameters;

public class ReportTemplates {
	
    /**
     * Root of the style chain: every other shared style is built from this one, directly or
     * through another, so its padding of 2 carries through to all of them.
     */
    public static final StyleBuilder rootStyle;
    public static final StyleBuilder boldStyle;
    public static final StyleBuilder italicStyle;
    public static final StyleBuilder boldCenteredStyle;
    public static final StyleBuilder bold12CenteredStyle;
    public static final StyleBuilder bold18CenteredStyle;
    public static final StyleBuilder bold22CenteredStyle;
    public static final StyleBuilder columnStyle;
    public static final StyleBuilder columnTitleStyle;
    public static final StyleBuilder groupStyle;
    public static final StyleBuilder subtotalStyle;

	/**
	 * Combines the column, group, subtotal and crosstab styles with the English locale and shading
	 * of even detail and crosstab rows, so reports that apply it share one look.
	 */
	public static final ReportTemplateBuilder reportTemplate;

	/**
	 * Shared by every CurrencyValueFormatter, so changing its pattern changes all labelled
	 * currency output.
	 */
	public static final CurrencyType currencyType;

	public static final ComponentBuilder<?, ?> footerComponent;

	static {		
		
		rootStyle = stl.style().setPadding(2);
		boldStyle = stl.style(rootStyle).bold();
		italicStyle = stl.style(rootStyle).italic();
		boldCenteredStyle = stl.style(boldStyle)
			.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);
		// The 12, 18 and 22 point variants differ only in font size and inherit bold text and
		// centered alignment.
		bold12CenteredStyle = stl.style(boldCenteredStyle).setFontSize(12);
		bold18CenteredStyle = stl.style(boldCenteredStyle).setFontSize(18);
		bold22CenteredStyle = stl.style(boldCenteredStyle).setFontSize(22);
		columnStyle = stl.style(rootStyle)
			.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);
		// Column titles add a one-point border, a light gray background and bold text on top of
		// the centered column style.
		columnTitleStyle = stl.style(columnStyle)
			.setBorder(stl.pen1Point())
			.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE)
			.setBackgroundColor(Color.LIGHT_GRAY)
			.bold();
		groupStyle = stl.style(boldStyle)
			.setTextAlignment(HorizontalTextAlignment.LEFT, VerticalTextAlignment.MIDDLE);
		subtotalStyle = stl.style(boldStyle)
			.setTopBorder(stl.pen1Point());

		StyleBuilder crosstabGroupStyle = stl.style(columnTitleStyle);
		// Group totals and grand totals use darker grays than the light gray title style they
		// derive from, so each total level stands apart.
		StyleBuilder crosstabGroupTotalStyle = stl.style(columnTitleStyle).setBackgroundColor(new Color(170, 170, 170));
		StyleBuilder crosstabGrandTotalStyle = stl.style(columnTitleStyle).setBackgroundColor(new Color(140, 140, 140));
		StyleBuilder crosstabCellStyle = stl.style(columnStyle).setBorder(stl.pen1Point());
		TableOfContentsCustomizerBuilder tableOfContentsCustomizer = tableOfContentsCustomizer()
				.setHeadingStyle(0, stl.style(rootStyle).bold());
		reportTemplate = template()
			.setLocale(Locale.ENGLISH)
			.setColumnStyle(columnStyle)
			.setColumnTitleStyle(columnTitleStyle)
			.setGroupStyle(groupStyle)
			.setGroupTitleStyle(groupStyle)
			.setSubtotalStyle(subtotalStyle)
			.highlightDetailEvenRows()
			.crosstabHighlightEvenRows()
			.setCrosstabGroupStyle(crosstabGroupStyle)
			.setCrosstabGroupTotalStyle(crosstabGroupTotalStyle)
			.setCrosstabGrandTotalStyle(crosstabGrandTotalStyle)
			.setCrosstabCellStyle(crosstabCellStyle)
			.setTableOfContentsCustomizer(tableOfContentsCustomizer);

		// US currency type with 2 decimal places
		currencyType = new CurrencyType();

		// Page X of Y component
		footerComponent = cmp.pageXofY()
			.setStyle(stl.style(boldCenteredStyle)
			.setTopBorder(stl.pen1Point()));
	}

	/**
	 * Create the report title component with the given label
	 * 
	 * @param label
	 *            The title of the report
	 * @return The generic format component of the report title
	 */
	public static ComponentBuilder<?, ?> createTitleComponent(String label) {
		// Each newRow call puts the next part on its own line, giving the title text, then a
		// separator line, then a 10-unit gap before the report body.
		return cmp.horizontalList()
			.add(cmp.text(label).setStyle(bold18CenteredStyle)
			.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
			.newRow()
			.add(cmp.line())
			.newRow()
			.add(cmp.verticalGap(10));
	}
	
	/**
	 * Create the currency value formatter with the given label
	 * 
	 * @param label
	 *            The prefix label of the formatter
	 * @return The CurrencyValueFormatter instance
	 */
	public static CurrencyValueFormatter createCurrencyValueFormatter(String label){
        return new CurrencyValueFormatter(label);
	}
	
	/**
	 * This class defines the money formatting pattern of report to be US dollar pattern
	 */
	public static class CurrencyType extends BigDecimalType {
		private static final long serialVersionUID = 1L;

		@Override
		public String getPattern() {
			// Grouping commas and two fixed decimals, so 1234.5 formats as "$ 1,234.50" under the
			// English locale.
			return "$ #,###.00";
		}
	}
	
	/**
	 * This class defines to present the currency value with the given label
	 */
	private static class CurrencyValueFormatter extends AbstractValueFormatter<String, Number>{
		private static final long serialVersionUID = 1L;

		private String label;

        public CurrencyValueFormatter(String label) {
            this.label = label;
        }

        @Override
        public String format(Number value, ReportParameters reportParameters) {
            // Prepends the label as given, with no separator, so the label "Total: " and 1234.5
            // give "Total: $ 1,234.50"; the locale comes from the report being filled.
            return label + currencyType.valueToString(value, reportParameters.getLocale());
        }
	}
}
