/*
 * Metadata lookup interface whose finders follow the CWM path schema, cube, dimension, hierarchy,
 * level, member, each method taking the names of that path down to its own element; measures are
 * found directly below the cube. Member lookups also accept a Level already found in place of five
 * names, and findMemberData returns member rows in a result set rather than as objects.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Schema;

/**
 * Finds OLAP metadata by name. A null name matches every element; schema
 * names join catalog and schema ("CATALOG" or "CATALOG.SCHEMA"). The
 * ...First methods give the first match or null.
 */
public interface IBIOlapObjectFinder {

	List findSchema(String schemaName) throws BIResourceException;

	Schema findSchemaFirst(String schemaName) throws BIResourceException;

	List findCube(String schemaName, String cubeName) throws BIResourceException;

	/** The cubes of that name in the schema (in every schema where it is null). */
	default List findCube(Schema schema, String cubeName) throws BIResourceException {
		// Reduces the schema to its name and delegates to the string overload, so a null schema
		// becomes the null wildcard and an implementation needs only the string form.
		return findCube(schema == null ? null : schema.getName(), cubeName);
	}

	Cube findCubeFirst(String schemaName, String cubeName) throws BIResourceException;

	List findDimension(String schemaName, String cubeName, String dimensionName) throws BIResourceException;

	Dimension findDimensionFirst(String schemaName, String cubeName, String dimensionName)
			throws BIResourceException;

	List findHierarchy(String schemaName, String cubeName, String dimensionName, String hierarchyName)
			throws BIResourceException;

	LevelBasedHierarchy findHierarchyFirst(String schemaName, String cubeName, String dimensionName,
			String hierarchyName) throws BIResourceException;

	List findLevel(String schemaName, String cubeName, String dimensionName, String hierarchyName,
			String levelName) throws BIResourceException;

	Level findLevelFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName,
			String levelName) throws BIResourceException;

	/**
	 * Measures have no First form and are found by cube alone, with no dimension name.
	 */
	List findMeasure(String schemaName, String cubeName, String measureName) throws BIResourceException;

	List findMember(String schemaName, String cubeName, String dimensionName, String hierarchyName,
			String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException;

	/**
	 * The Level stands in for the schema, cube, dimension, hierarchy and level names of the other
	 * overload.
	 */
	List findMember(Level level, String memberName, BITreeOperator treeOperator) throws BIResourceException;

	IBIMember findMemberFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName,
			String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException;

	IBIMember findMemberFirst(Level level, String memberName, BITreeOperator treeOperator)
			throws BIResourceException;

	/**
	 * The members (with the selected attributes) that the restrictions
	 * select: CWM cubes, dimensions, hierarchies, levels, members, tree
	 * operators or BIRestriction name/value pairs.
	 */
	IBIResultSet findMemberData(List restrictions, List selectedAttributes) throws BIResourceException;
}
