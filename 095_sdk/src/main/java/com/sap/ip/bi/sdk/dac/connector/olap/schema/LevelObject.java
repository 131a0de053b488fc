/*
 * Keeps one level of a hierarchy as rowset-column tagged values, keyed by its cube plus the
 * dimension, hierarchy and level unique names. The level number is also held as an int. The
 * dimension is reached through the MDR connection by its unique name.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

/**
 * A level of a hierarchy (a row of MDSCHEMA_LEVELS); LEVEL_NUMBER 0 is the
 * top level.
 */
public class LevelObject extends OlapSchemaObject implements Level {

	/**
	 * An int copy of the LEVEL_NUMBER column. setLevelNumber updates both, so setting that column
	 * through setAttribute alone would leave the two out of step.
	 */
	private int levelNumber;

	public LevelObject(String catalogName, String schemaName, String cubeName, String dimensionUniqueName,
			String hierarchyUniqueName, String levelUniqueName, int levelNumber) {
		super(catalogName, schemaName, cubeName);
		setAttribute("DIMENSION_UNIQUE_NAME", dimensionUniqueName);
		setAttribute("HIERARCHY_UNIQUE_NAME", hierarchyUniqueName);
		setAttribute("LEVEL_UNIQUE_NAME", levelUniqueName);
		setLevelNumber(levelNumber);
	}

	public String getDimensionUniqueName() {
		return getAttribute("DIMENSION_UNIQUE_NAME");
	}

	public String getHierarchyUniqueName() {
		return getAttribute("HIERARCHY_UNIQUE_NAME");
	}

	public String getLevelUniqueName() {
		return getAttribute("LEVEL_UNIQUE_NAME");
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
		// Example: level 3 is stored as the column text "3".
		setAttribute("LEVEL_NUMBER", String.valueOf(levelNumber));
	}

	public String getLevelName() {
		return getAttribute("LEVEL_NAME");
	}

	public void setLevelName(String levelName) {
		setAttribute("LEVEL_NAME", levelName);
		// Also sets the CWM name, so LEVEL_NAME takes priority over a caption.
		setName(levelName);
	}

	public void setLevelCadinality(String levelCardinality) {
		setAttribute("LEVEL_CARDINALITY", levelCardinality);
	}

	public void setLevelCaption(String levelCaption) {
		setAttribute("LEVEL_CAPTION", levelCaption);
		// The caption is used as the name only while no name is set.
		if (getName() == null)
			setName(levelCaption);
	}

	public void setLevelGuid(String levelGuid) {
		setAttribute("LEVEL_GUID", levelGuid);
	}

	public void setLevelType(String levelType) {
		setAttribute("LEVEL_TYPE", levelType);
	}

	public Dimension getDimension() {
		try {
			// Needs mdr to be set; a read failure is rethrown unchecked.
			return mdr.getDimensionOf(this, getDimensionUniqueName());
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public void setDimension(Dimension dimension) {
		// Only the unique name is copied; the argument must be a DimensionObject.
		setAttribute("DIMENSION_UNIQUE_NAME", ((DimensionObject) dimension).getDimensionUniqueName());
	}

	public List getFeature() {
		return new ArrayList();
	}

	public String toString() {
		return cubeKey() + "." + getLevelUniqueName();
	}
}
