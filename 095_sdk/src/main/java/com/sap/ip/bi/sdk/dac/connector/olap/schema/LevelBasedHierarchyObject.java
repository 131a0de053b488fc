/*
 * Keeps one hierarchy of a dimension as rowset-column tagged values, keyed by its cube plus the
 * dimension and hierarchy unique names. The dimension is looked up by unique name through the MDR
 * connection. getHierarchyLevelAssociation wraps each level from getLevel in a LevelAssociation
 * and keeps the order of getLevel. The nested LevelAssociation is a fixed pair of hierarchy and
 * level that takes its name from the level.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.BINamespace;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

/**
 * A hierarchy of a dimension (a row of MDSCHEMA_HIERARCHIES), whose levels
 * are reached through its hierarchy-level associations in level order.
 */
public class LevelBasedHierarchyObject extends OlapSchemaObject implements LevelBasedHierarchy {

	/** The link of a hierarchy to one of its levels. */
	static class LevelAssociation extends BINamespace implements HierarchyLevelAssociation {

		/**
		 * Both ends are set once in the constructor; the association has no setters.
		 */
		private final LevelBasedHierarchy hierarchy;
		private final Level level;

		LevelAssociation(LevelBasedHierarchy hierarchy, Level level) {
			this.hierarchy = hierarchy;
			this.level = level;
			// The name is copied once, so renaming the level later does not rename the
			// association.
			setName(level.getName());
		}

		public Level getCurrentLevel() {
			return level;
		}

		public LevelBasedHierarchy getLevelBasedHierarchy() {
			return hierarchy;
		}

		public boolean isAbstract() {
			return false;
		}

		/**
		 * Ignored, so isAbstract always returns false.
		 */
		public void setAbstract(boolean isAbstract) {
		}

		public List getFeature() {
			return new ArrayList();
		}
	}

	public LevelBasedHierarchyObject(String catalogName, String schemaName, String cubeName,
			String dimensionUniqueName, String hierarchyUniqueName) {
		super(catalogName, schemaName, cubeName);
		setAttribute("DIMENSION_UNIQUE_NAME", dimensionUniqueName);
		setAttribute("HIERARCHY_UNIQUE_NAME", hierarchyUniqueName);
	}

	public String getDimensionUniqueName() {
		return getAttribute("DIMENSION_UNIQUE_NAME");
	}

	public String getHierarchyUniqueName() {
		return getAttribute("HIERARCHY_UNIQUE_NAME");
	}

	public String getHierarchyName() {
		return getAttribute("HIERARCHY_NAME");
	}

	public void setHierarchyName(String hierarchyName) {
		setAttribute("HIERARCHY_NAME", hierarchyName);
		// Also sets the CWM name, so HIERARCHY_NAME takes priority over any caption used before
		// it.
		setName(hierarchyName);
	}

	public void setAllMember(String allMember) {
		setAttribute("ALL_MEMBER", allMember);
	}

	public void setDefaultMember(String defaultMember) {
		setAttribute("DEFAULT_MEMBER", defaultMember);
	}

	public void setDimensionType(String dimensionType) {
		setAttribute("DIMENSION_TYPE", dimensionType);
	}

	public void setHierarchyCaption(String hierarchyCaption) {
		setAttribute("HIERARCHY_CAPTION", hierarchyCaption);
		// The caption becomes the name only if no name is set yet. If the caption arrives first, a
		// later setHierarchyName still replaces it.
		if (getName() == null)
			setName(hierarchyCaption);
	}

	public void setHierarchyCardinality(String hierarchyCardinality) {
		setAttribute("HIERARCHY_CARDINALITY", hierarchyCardinality);
	}

	public void setHierarchyGuid(String hierarchyGuid) {
		setAttribute("HIERARCHY_GUID", hierarchyGuid);
	}

	public Dimension getDimension() {
		try {
			// The dimension is looked up by the stored unique name and not kept as a reference, so
			// setDimension only needs to change that column.
			return mdr.getDimensionOf(this, getDimensionUniqueName());
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public void setDimension(Dimension dimension) {
		// Only the unique name is stored. The argument must be a DimensionObject, or the cast
		// fails.
		setAttribute("DIMENSION_UNIQUE_NAME", ((DimensionObject) dimension).getDimensionUniqueName());
	}

	/** The hierarchy's levels in level order, read on first use. */
	public List getLevel() {
		try {
			return mdr.getLevel(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public List getHierarchyLevelAssociation() {
		// New associations are created on every call; nothing is cached.
		List associations = new ArrayList();
		for (Iterator i = getLevel().iterator(); i.hasNext();)
			associations.add(new LevelAssociation(this, (Level) i.next()));
		return associations;
	}

	public List getFeature() {
		// Always a new empty list.
		return new ArrayList();
	}

	public String toString() {
		return cubeKey() + "." + getHierarchyUniqueName();
	}
}
