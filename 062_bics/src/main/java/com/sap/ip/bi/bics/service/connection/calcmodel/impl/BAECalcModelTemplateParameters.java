/*
 * Holds the four strings that BAECalcModel substitutes into its template: the name and schema of
 * the view to create and those of its source view.
 */
package com.sap.ip.bi.bics.service.connection.calcmodel.impl;

public class BAECalcModelTemplateParameters {

	/**
	 * The source fields are filled by setSourceColumnView and the target fields by
	 * createColumnView; each stays null until its setter runs.
	 */
	private String sourceColumnViewName;
	private String sourceColumnViewSchema;
	private String columnViewName;
	private String columnViewSchema;

	public String getSourceColumnViewName() {
		return sourceColumnViewName;
	}

	public String getSourceColumnViewSchema() {
		return sourceColumnViewSchema;
	}

	public String getColumnViewName() {
		return columnViewName;
	}

	public String getColumnViewSchema() {
		return columnViewSchema;
	}

	public void setSourceColumnViewName(String sourceColumnViewName) {
		this.sourceColumnViewName = sourceColumnViewName;
	}

	public void setSourceColumnViewSchema(String sourceColumnViewSchema) {
		this.sourceColumnViewSchema = sourceColumnViewSchema;
	}

	public void setColumnViewName(String columnViewName) {
		this.columnViewName = columnViewName;
	}

	public void setColumnViewSchema(String columnViewSchema) {
		this.columnViewSchema = columnViewSchema;
	}
}
