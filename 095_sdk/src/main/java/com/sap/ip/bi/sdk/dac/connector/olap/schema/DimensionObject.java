/*
 * Keeps one cube dimension as rowset-column tagged values, fixed at construction by catalog,
 * schema, cube and dimension unique name. The setters fill in the other columns as a row is read.
 * isTime and isMeasure compare the DIMENSION_TYPE column with the two constants. Hierarchies,
 * attributes, schema and cube are all reached through the MDR connection held in mdr, and checked
 * read failures come back unchecked through failed. setMDRConnection must therefore run before any
 * navigating getter is called.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Schema;

/**
 * A dimension of a cube (a row of MDSCHEMA_DIMENSIONS). Its features are
 * its attributes (member properties); the measures dimension has
 * DIMENSION_TYPE 2.
 */
public class DimensionObject extends OlapSchemaObject implements Dimension {

	/** DIMENSION_TYPE of the measures dimension. */
	public static final String MD_DIMTYPE_MEASURE = "2";

	/** DIMENSION_TYPE of a time dimension. */
	public static final String MD_DIMTYPE_TIME = "1";

	public DimensionObject(String catalogName, String schemaName, String cubeName, String dimensionUniqueName) {
		super(catalogName, schemaName, cubeName);
		setAttribute("DIMENSION_UNIQUE_NAME", dimensionUniqueName);
	}

	public String getDimensionUniqueName() {
		return getAttribute("DIMENSION_UNIQUE_NAME");
	}

	public String getDimensionName() {
		return getAttribute("DIMENSION_NAME");
	}

	public void setDimensionName(String dimensionName) {
		// Also sets the CWM name, so getName follows DIMENSION_NAME.
		setAttribute("DIMENSION_NAME", dimensionName);
		setName(dimensionName);
	}

	public void setDefaultHierarchy(String defaultHierarchy) {
		setAttribute("DEFAULT_HIERARCHY", defaultHierarchy);
	}

	public void setDimensionCaption(String dimensionCaption) {
		setAttribute("DIMENSION_CAPTION", dimensionCaption);
	}

	public void setDimensionCardinality(String dimensionCardinality) {
		setAttribute("DIMENSION_CARDINALITY", dimensionCardinality);
	}

	public void setDimensionGuid(String dimensionGuid) {
		setAttribute("DIMENSION_GUID", dimensionGuid);
	}

	public void setDimensionOrdinal(String dimensionOrdinal) {
		setAttribute("DIMENSION_ORDINAL", dimensionOrdinal);
	}

	public void setDimensionType(String dimensionType) {
		setAttribute("DIMENSION_TYPE", dimensionType);
	}

	public boolean isTime() {
		return MD_DIMTYPE_TIME.equals(getAttribute("DIMENSION_TYPE"));
	}

	/**
	 * false leaves DIMENSION_TYPE as it was and never clears it. For example, setTime(true)
	 * followed by setMeasure(true) leaves "2", so isTime then returns false.
	 */
	public void setTime(boolean isTime) {
		if (isTime)
			setDimensionType(MD_DIMTYPE_TIME);
	}

	public boolean isMeasure() {
		return MD_DIMTYPE_MEASURE.equals(getAttribute("DIMENSION_TYPE"));
	}

	public void setMeasure(boolean isMeasure) {
		if (isMeasure)
			setDimensionType(MD_DIMTYPE_MEASURE);
	}

	/** The dimension's hierarchies, read on first use. */
	public Collection getHierarchy() {
		try {
			return mdr.getHierarchy(this);
		} catch (BIResourceException e) {
			// Rethrown unchecked, carrying the locale of the MDR connection.
			throw failed(e);
		}
	}

	/**
	 * Always a new empty list, so additions made by the caller are not kept.
	 */
	public Collection getMemberSelection() {
		return new ArrayList();
	}

	/** The default hierarchy (DEFAULT_HIERARCHY), else the first. */
	public Hierarchy getDisplayDefault() {
		// Null when the row had no DEFAULT_HIERARCHY column; then nothing can match, and the first
		// hierarchy is returned.
		String defaultHierarchy = getAttribute("DEFAULT_HIERARCHY");
		Hierarchy first = null;
		for (Iterator i = getHierarchy().iterator(); i.hasNext();) {
			// Every hierarchy the connection returns must be a LevelBasedHierarchyObject, or this
			// cast throws ClassCastException.
			LevelBasedHierarchyObject h = (LevelBasedHierarchyObject) i.next();
			if (first == null)
				first = h;
			// A hierarchy with no unique name can never match, but it can still be kept as the
			// first one.
			if (h.getHierarchyUniqueName() != null && h.getHierarchyUniqueName().equals(defaultHierarchy))
				return h;
		}
		// Null when the dimension has no hierarchies at all.
		return first;
	}

	public Schema getSchema() {
		try {
			return mdr.getSchemaOf(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	/** The link to the dimension's cube. */
	public Collection getCubeDimensionAssociation() {
		List associations = new ArrayList();
		// Built anew on each call, so the list always holds exactly one association.
		associations.add(new CubeObject.DimensionAssociation(mdr.getCubeOf(this), this));
		return associations;
	}

	/** The dimension's attributes, read on first use. */
	public List getFeature() {
		try {
			return mdr.getAttribute(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public String toString() {
		// Example: catalog "C", no schema, cube "Q" and unique name "[Time]" give
		// "[C].[].[Q].[Time]".
		return cubeKey() + "." + getDimensionUniqueName();
	}
}
