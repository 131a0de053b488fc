/*
 * Represents a cube. Its rowset fields go to the attribute store, while its dimensions, measures
 * and schema are asked of mdr on each call. A BIResourceException from mdr is passed to failed(e)
 * and thrown, since the CWM getters declare no checked exception. Cube–dimension associations are
 * built fresh from the dimension list every time they are asked for.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.BINamespace;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Schema;

/**
 * A cube of an OLAP schema (a row of MDSCHEMA_CUBES). Its features are its
 * measures; its dimensions are reached through its cube-dimension
 * associations.
 */
public class CubeObject extends OlapSchemaObject implements Cube {

	/** The link of a cube to one of its dimensions. */
	static class DimensionAssociation extends BINamespace implements CubeDimensionAssociation {

		private final Cube cube;
		private final Dimension dimension;

		/**
		 * The name is taken from the dimension at construction, so dimension must not be null.
		 */
		DimensionAssociation(Cube cube, Dimension dimension) {
			this.cube = cube;
			this.dimension = dimension;
			setName(dimension.getName());
		}

		public Cube getCube() {
			return cube;
		}

		public Dimension getDimension() {
			return dimension;
		}

		/**
		 * An association is never abstract, and setAbstract ignores its argument.
		 */
		public boolean isAbstract() {
			return false;
		}

		public void setAbstract(boolean isAbstract) {
		}

		/**
		 * An association has no features; each call gives a new empty list.
		 */
		public List getFeature() {
			return new ArrayList();
		}
	}

	/**
	 * False until setVirtual is called; it is not read from the attribute store.
	 */
	private boolean isVirtual = false;

	public CubeObject(String catalogName, String schemaName, String cubeName) {
		super(catalogName, schemaName, cubeName);
		setName(cubeName);
	}

	public void setCreatedOn(String createdOn) {
		setAttribute("CREATED_ON", createdOn);
	}

	public void setCubeGuid(String cubeGuid) {
		setAttribute("CUBE_GUID", cubeGuid);
	}

	public void setCubeType(String cubeType) {
		setAttribute("CUBE_TYPE", cubeType);
	}

	public void setDataUpdatedBy(String dataUpdatedBy) {
		setAttribute("DATA_UPDATED_BY", dataUpdatedBy);
	}

	public void setLastDataUpdate(String lastDataUpdate) {
		setAttribute("LAST_DATA_UPDATE", lastDataUpdate);
	}

	public void setLastSchemaUpdate(String lastSchemaUpdate) {
		setAttribute("LAST_SCHEMA_UPDATE", lastSchemaUpdate);
	}

	public void setSchemaUpdatedBy(String schemaUpdatedBy) {
		setAttribute("SCHEMA_UPDATED_BY", schemaUpdatedBy);
	}

	public boolean isVirtual() {
		return isVirtual;
	}

	public void setVirtual(boolean isVirtual) {
		this.isVirtual = isVirtual;
	}

	/** The cube's dimensions, read on first use. */
	public List getDimension() {
		try {
			return mdr.getDimension(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public Collection getCubeDimensionAssociation() {
		// New association objects are made on each call, one per dimension in the order
		// getDimension gives them.
		List associations = new ArrayList();
		for (Iterator i = getDimension().iterator(); i.hasNext();)
			associations.add(new DimensionAssociation(this, (Dimension) i.next()));
		return associations;
	}

	public Schema getSchema() {
		try {
			return mdr.getSchemaOf(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	/** The cube's measures, read on first use. */
	public List getFeature() {
		try {
			return mdr.getMeasure(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public String toString() {
		// The cube key alone is the cube's text, and the variable and property objects extend that
		// key in their own toString.
		return cubeKey();
	}
}
