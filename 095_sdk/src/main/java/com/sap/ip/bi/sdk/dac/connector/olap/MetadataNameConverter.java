/*
 * Builds and splits the names that tie connector metadata to schema rowsets. A catalog and an
 * optional schema are joined with a dot and split again at the first dot. Dimension and level
 * names are wrapped in brackets, and a bare name is recovered from the last bracketed part of a
 * unique name. Every method is static and keeps no state, and the private constructor stops
 * instances.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import java.util.Locale;

/**
 * Converts between the names the OLAP connectors show and the names of the
 * schema rowsets. A schema name joins the catalog name and, where the data
 * source has one, its schema name: "CATALOG" or "CATALOG.SCHEMA". Unique
 * names of dimensions, hierarchies and levels are bracketed: "[Region]",
 * "[Region].[Country]".
 */
public class MetadataNameConverter {

	private MetadataNameConverter() {
	}

	/**
	 * A null or empty schema gives the catalog alone, and a null or empty catalog gives the schema
	 * alone; otherwise the two are joined with a dot, so ("Sales", "Q1") gives "Sales.Q1".
	 */
	public static String schemaNameFromSchemaAndCatalogName(String catalogName, String schemaName) {
		if (schemaName == null || schemaName.length() == 0)
			return catalogName;
		if (catalogName == null || catalogName.length() == 0)
			return schemaName;
		return catalogName + "." + schemaName;
	}

	/** The catalog part of a schema name; null for a null name. */
	public static String schemaNameToCatalogName(Locale locale, String schemaName) {
		if (schemaName == null)
			return null;
		// The split is at the first dot, so any further dots stay in the schema part: "A.B.C"
		// gives catalog "A" here and schema "B.C" below.
		int dot = schemaName.indexOf('.');
		return dot < 0 ? schemaName : schemaName.substring(0, dot);
	}

	/** The schema part of a schema name; null where it has none. */
	public static String schemaNameToSchemaName(Locale locale, String schemaName) {
		if (schemaName == null)
			return null;
		int dot = schemaName.indexOf('.');
		return dot < 0 ? null : schemaName.substring(dot + 1);
	}

	public static String dimensionNameToDimensionUniqueName(String dimensionName) {
		return dimensionName == null ? null : "[" + dimensionName + "]";
	}

	/**
	 * A hierarchy's unique name is the same as its dimension's, so "Region" gives "[Region]".
	 */
	public static String dimensionNametoHierarchyUniqueName(String dimensionName) {
		return dimensionNameToDimensionUniqueName(dimensionName);
	}

	/**
	 * ("Region", "Country") gives "[Region].[Country]".
	 */
	public static String dimensionLevelNametoLevelUniqueName(String dimensionName, String levelName) {
		return "[" + dimensionName + "].[" + levelName + "]";
	}

	/** The last bracketed part of a unique name, without its brackets. */
	public static String dimensionUniqueNametoDimensionName(String dimensionUniqueName) {
		return lastPart(dimensionUniqueName);
	}

	public static String hierarchyUniqueNametoHierarchyName(String hierarchyUniqueName) {
		return lastPart(hierarchyUniqueName);
	}

	private static String lastPart(String uniqueName) {
		if (uniqueName == null)
			return null;
		// The search starts at the last '[' so only the innermost part is taken:
		// "[Region].[Country]" has '[' at 9 and ']' at 17, giving substring(10, 17), "Country"; a
		// name without brackets is returned as it is, and a missing ']' takes the rest of the
		// string.
		int start = uniqueName.lastIndexOf('[');
		if (start < 0)
			return uniqueName;
		int end = uniqueName.indexOf(']', start);
		return uniqueName.substring(start + 1, end < 0 ? uniqueName.length() : end);
	}
}
