/*
 * Keeps one cube measure as rowset-column tagged values, keyed by its cube and measure unique
 * name. The setters store the other columns as text and never parse them. The class has no
 * navigating getters, so it never uses the MDR connection.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * A measure of a cube (a row of MDSCHEMA_MEASURES).
 */
public class MeasureObject extends OlapSchemaObject {

	public MeasureObject(String catalogName, String schemaName, String cubeName, String measureUniqueName) {
		super(catalogName, schemaName, cubeName);
		setAttribute("MEASURE_UNIQUE_NAME", measureUniqueName);
	}

	public String getMeasureUniqueName() {
		return getAttribute("MEASURE_UNIQUE_NAME");
	}

	public String getMeasureName() {
		return getAttribute("MEASURE_NAME");
	}

	public void setMeasureName(String measureName) {
		setAttribute("MEASURE_NAME", measureName);
		// Also sets the CWM name, so MEASURE_NAME takes priority over a caption.
		setName(measureName);
	}

	public void setMeasureCaption(String measureCaption) {
		setAttribute("MEASURE_CAPTION", measureCaption);
		// The caption becomes the name only if no MEASURE_NAME has set one.
		if (getName() == null)
			setName(measureCaption);
	}

	public void setMeasureGuid(String measureGuid) {
		setAttribute("MEASURE_GUID", measureGuid);
	}

	public void setMeasureAggregator(String measureAggregator) {
		setAttribute("MEASURE_AGGREGATOR", measureAggregator);
	}

	public void setDataType(String dataType) {
		setAttribute("DATA_TYPE", dataType);
	}

	public void setNumericPrecision(String numericPrecision) {
		setAttribute("NUMERIC_PRECISION", numericPrecision);
	}

	public void setNumericScale(String numericScale) {
		setAttribute("NUMERIC_SCALE", numericScale);
	}

	public void setMeasureUnits(String measureUnits) {
		setAttribute("MEASURE_UNITS", measureUnits);
	}

	public List getFeature() {
		// Always a new empty list.
		return new ArrayList();
	}

	public String toString() {
		// Example: catalog "C", schema "S", cube "Q" and unique name "[Amount]" give
		// "[C].[S].[Q].[Amount]".
		return cubeKey() + "." + getMeasureUniqueName();
	}
}
