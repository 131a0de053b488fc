/*
 * Represents an OLAP schema by its catalog and schema names, with no cube. Its cubes are reached
 * through the MDR connection, and its dimensions are collected from every cube on each call
 * instead of being stored.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.dac.connector.olap.MetadataNameConverter;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.omg.cwm.analysis.olap.Schema;

/**
 * An OLAP schema: a catalog of the data source, with a schema name where
 * the data source has one. Its name joins both (MetadataNameConverter).
 */
public class SchemaObject extends OlapSchemaObject implements Schema {

	public SchemaObject(String catalogName, String schemaName) {
		// The null cube name leaves CUBE_NAME unset.
		super(catalogName, schemaName, null);
		setName(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName));
	}

	public Collection getCube() {
		try {
			return mdr.getCube(this);
		} catch (BIResourceException e) {
			throw failed(e);
		}
	}

	public Collection getDimension() {
		// A new list on every call. Nothing removes duplicates, so a dimension that several cubes
		// return is listed once per cube.
		Collection dimensions = new ArrayList();
		for (Iterator i = getCube().iterator(); i.hasNext();)
			dimensions.addAll(((CubeObject) i.next()).getDimension());
		return dimensions;
	}

	public Collection getImportedElement() {
		return new ArrayList();
	}

	public String toString() {
		// Example: catalog "C" with no schema gives "[C].[]".
		return "[" + getCatalogName() + "].[" + getSchemaName() + "]";
	}
}
