/*
 * Holds an ordered list of formulas plus the names of a target and a source column view, and
 * renders them into calculation model XML by filling placeholders in templates loaded from the
 * classpath. createColumnView stores the target name and schema, builds a BAEColumnView that
 * points back at this model and asks it to create itself in the database, which in turn calls
 * getContent. Adding or removing a formula clears the in-sync flag, and the column view sets it
 * again after each successful create. Both view names must be set before getContent, because each
 * placeholder is replaced with the stored value.
 */
package com.sap.ip.bi.bics.service.connection.calcmodel.impl;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula.BAEFormulaBuilder;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula.BAEQvFormula;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAESystemService;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAECalcModel;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAEColumnView;
import com.sap.ip.bi.util.StreamUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class BAECalcModel implements IBAECalcModel {

	/**
	 * Picks the data source type written into the template: values above 2 select
	 * analyticDataSource, so with 3 every generated model uses analyticDataSource.
	 */
	private final static int SCHEMA_VERSION = 3;
	private final static String OLAP_DATA_SOURCE = "olapDataSource";
	private final static String ANALYTIC_DATA_SOURCE = "analyticDataSource";

	/**
	 * Starts false, is set true by the column view after it is created from the current content,
	 * and goes false again on any formula add or remove.
	 */
	protected boolean inSyncWithColumnView;

	private final IBAESqlExecutor sqlExecutor;
	private IBAEColumnView columnView;
	private final BAESystemService service;
	/**
	 * Insertion order is the order of the calculated key figures in the XML; duplicates are kept
	 * because this is a plain ArrayList.
	 */
	private final List<IProviderQvFormula> formulas;
	private final BAECalcModelTemplateParameters parameters;

	public BAECalcModel(IBAESqlExecutor sqlExecutor, BAESystemService service) {
		this.sqlExecutor = sqlExecutor;
		this.service = service;
		this.formulas = new ArrayList<>();
		parameters = new BAECalcModelTemplateParameters();
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAECalcModel }{@link #addFormula(IProviderQvFormula)}
	 */
	@Override
	public void addFormula(IProviderQvFormula formula) {
		// the column view is out of sync with the formulas as soon as a new one is added
		setInSyncWithColumnView(false);
		formulas.add(formula);
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAECalcModel }{@link #getContent()}
	 */
	@Override
	public String getContent() {

		try {

			// Templates are read from the classpath on every call with no caching, so each
			// getContent, including toString, reads the resource files again.
			String template = loadTemplate("CalcModelTemplate.xml");

			template = template.replaceFirst("##COLUMN_VIEW_NAME##", parameters.getColumnViewName());
			template = template.replaceFirst("##COLUMN_VIEW_SCHEMA##", parameters.getColumnViewSchema());
			template = template.replaceFirst("##SOURCE_COLUMN_VIEW_NAME##", parameters.getSourceColumnViewName());
			template = template.replaceFirst("##SOURCE_COLUMN_VIEW_SCHEMA##", parameters.getSourceColumnViewSchema());
			// replaceAll is used here so that every occurrence of the data source placeholder is
			// filled, while the named placeholders above are each replaced only once.
			template = template.replaceAll("##DATA_SOURCE_TYPE##",
					SCHEMA_VERSION > 2 ? ANALYTIC_DATA_SOURCE : OLAP_DATA_SOURCE);

			BiStringBuilder formulas = BiStringBuilderFactory.getNextAvailable(BAECalcModel.class);
			for (IProviderQvFormula formula : this.formulas) {
				BiStringBuilder expr = BiStringBuilderFactory.getNextAvailable(BAECalcModel.class);
				// The expression text is built from the formula's root element into a separate
				// builder, which is released before the next formula is processed.
				BAEFormulaBuilder.buildFormulaExpression(formula.getRootElement(), expr);

				String formulaExpression = expr.resolveAndRelease();
				String formulaTempl = loadTemplate("CalcKeyfigureTemplate.xml");
				// Every calculated key figure is declared as double with sum aggregation, whatever
				// the formula computes.
				formulaTempl = formulaTempl.replaceFirst("##DATA_TYPE##", "double");
				formulaTempl = formulaTempl.replaceFirst("##AGGREGATION##", "sum");
				// quoteReplacement keeps '$' and '\' literal, so an expression such as "a$1" is
				// inserted as written rather than read as a group reference.
				formulaTempl = formulaTempl.replaceFirst("##FORMULA_NAME##", Matcher.quoteReplacement(formula.getName()));
				formulaTempl = formulaTempl.replaceFirst("##FORMULA_EXPRESSION##", Matcher.quoteReplacement(formulaExpression));
				formulas.append(formulaTempl);
			}
			template = template.replaceFirst("##CALCULATED_KEY_FIGURES##", Matcher.quoteReplacement(formulas.resolveAndRelease()));

			return template;
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only when a template cannot be read; the stack trace is printed and null is
		// returned, and createViewInDB passes that value on to the SQL builder.
		return null;
	}

	private String loadTemplate(String fileName) throws IOException {
		String template;
		// A relative resource name resolves against this class's package, and new String uses the
		// platform default charset.
		InputStream templateStream = BAECalcModel.class.getResourceAsStream(fileName);
		byte[] content = StreamUtils.readInputStream(templateStream);
		template = new String(content);

		return template;
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAECalcModel }{@link #removeFormula(IProviderQvFormula)}
	 */
	@Override
	public void removeFormula(IProviderQvFormula formula) {
		setInSyncWithColumnView(false);
		// Removes the first entry equal to the argument; when none matches, the list stays the
		// same but the in-sync flag is still cleared.
		formulas.remove(formula);
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAECalcModel }{@link #createColumnView(String, String)}
	 */
	@Override
	public IBAEColumnView createColumnView(String name, String schema) {
		// The target name and schema are stored before the view is built, because createViewInDB
		// calls getContent right away and reads them from parameters.
		parameters.setColumnViewName(name);
		parameters.setColumnViewSchema(schema);
		columnView = new BAEColumnView(name, schema, sqlExecutor, service);
		// The back reference must be in place before createViewInDB, which reads the content
		// through it and then marks this model as in sync.
		columnView.setCalcModel(this);
		columnView.createViewInDB();

		return columnView;
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAECalcModel }{@link #setSourceColumnView(String, String)}
	 */
	@Override
	public void setSourceColumnView(String name, String schema) {
		parameters.setSourceColumnViewName(name);
		parameters.setSourceColumnViewSchema(schema);
	}

	/**
	 * Returns the content of the calculation model.
	 */
	@Override
	public String toString() {
		return getContent();
	}

	@Override
	public boolean isInSyncWithColumnView() {
		return inSyncWithColumnView;
	}

	@Override
	public void setInSyncWithColumnView(boolean flag) {
		this.inSyncWithColumnView = flag;
	}

	@Override
	public boolean isModelExtended() {
		// Extended as soon as at least one formula is in the list, duplicates included.
		return !this.formulas.isEmpty();
	}

	@Override
	public boolean containsFormula(BAEQvFormula formula) {
		return this.formulas.contains(formula);
	}

}
