/*
 * Lists the cursors' column identifiers as constants that alias the BICursorColumn instances, and
 * lets each column report its value type through getType.
 */
package com.sap.ip.bi.sdk.dac.result;

import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumn;

/**
 * A column of the data set, axis and dimension cursors: the cells' VALUE,
 * STATUS ... and the members' MEMBER_UNIQUE_NAME, MEMBER_CAPTION ...
 */
public interface IBICursorColumn {

	/**
	 * Goes with IBICursorColumnType, whose getSQLType gives the java.sql.Types code a reader of
	 * this column should expect.
	 */
	IBICursorColumnType getType();

	/**
	 * Every constant is the same object as its BICursorColumn counterpart, so columns compare
	 * equal by reference whichever name is used.
	 */
	public static final IBICursorColumn VALUE = BICursorColumn.VALUE;
	public static final IBICursorColumn DATATYPE = BICursorColumn.DATATYPE;
	/**
	 * This STATUS is a column; IBICursorColumnType also has a STATUS constant, which is a value
	 * type and a different object.
	 */
	public static final IBICursorColumn STATUS = BICursorColumn.STATUS;
	public static final IBICursorColumn FORMATTED_VALUE = BICursorColumn.FORMATTED_VALUE;
	public static final IBICursorColumn MEMBER_NAME = BICursorColumn.MEMBER_NAME;
	public static final IBICursorColumn MEMBER_CAPTION = BICursorColumn.MEMBER_CAPTION;
	public static final IBICursorColumn MEMBER_TYPE = BICursorColumn.MEMBER_TYPE;
	public static final IBICursorColumn MEMBER_UNIQUE_NAME = BICursorColumn.MEMBER_UNIQUE_NAME;
	public static final IBICursorColumn MEMBER_GUID = BICursorColumn.MEMBER_GUID;
	/**
	 * CATALOG_NAME through LEVEL_UNIQUE_NAME name each step, from catalog down to level, that
	 * holds the member.
	 */
	public static final IBICursorColumn CATALOG_NAME = BICursorColumn.CATALOG_NAME;
	public static final IBICursorColumn SCHEMA_NAME = BICursorColumn.SCHEMA_NAME;
	public static final IBICursorColumn CUBE_NAME = BICursorColumn.CUBE_NAME;
	public static final IBICursorColumn DIMENSION_UNIQUE_NAME = BICursorColumn.DIMENSION_UNIQUE_NAME;
	public static final IBICursorColumn HIERARCHY_UNIQUE_NAME = BICursorColumn.HIERARCHY_UNIQUE_NAME;
	public static final IBICursorColumn LEVEL_UNIQUE_NAME = BICursorColumn.LEVEL_UNIQUE_NAME;
	public static final IBICursorColumn LEVEL_NUMBER = BICursorColumn.LEVEL_NUMBER;
	public static final IBICursorColumn CHILDREN_CARDINALITY = BICursorColumn.CHILDREN_CARDINALITY;
	public static final IBICursorColumn PARENT_UNIQUE_NAME = BICursorColumn.PARENT_UNIQUE_NAME;
	public static final IBICursorColumn PARENT_LEVEL = BICursorColumn.PARENT_LEVEL;
	public static final IBICursorColumn PARENT_COUNT = BICursorColumn.PARENT_COUNT;
	public static final IBICursorColumn DESCRIPTION = BICursorColumn.DESCRIPTION;
	public static final IBICursorColumn DISPLAY_INFO = BICursorColumn.DISPLAY_INFO;
	public static final IBICursorColumn MEMBER_DRILLED_DOWN = BICursorColumn.MEMBER_DRILLED_DOWN;
	public static final IBICursorColumn PARENT_SAME_AS_PROV = BICursorColumn.PARENT_SAME_AS_PROV;
	public static final IBICursorColumn NAME = BICursorColumn.NAME;
	public static final IBICursorColumn CAPTION = BICursorColumn.CAPTION;
}
