/*
 * Defines the named columns a result cursor can expose, each with a column type, a mandatory flag
 * and a 1-based position among mandatory columns. The mandatory columns are static constants built
 * in three groups: cell data starting at VALUE, member metadata starting at MEMBER_NAME, and name
 * and caption starting at NAME. Each group restarts the shared counter globalIndex, so positions
 * count from 1 within the group. createCursorColumn adds optional columns at runtime, which get
 * index 0 and leave the counter alone, and the uniqueName helpers join a dimension, an optional
 * property and a column name into one qualified name.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumnType;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class BICursorColumn implements IBICursorColumn {

	/**
	 * Kept as a char so that StringBuffer.append(char) adds the character itself rather than the
	 * digits of its numeric code.
	 */
	private static final char SEPARATOR = 46;

	private final String name;

	private final int index;

	private final IBICursorColumnType type;

	private final boolean isMandatory;

	/**
	 * Checked by checkColumnName before any column is built, and a name already present as a key
	 * makes construction fail. It must stay declared above the constants: static fields are set in
	 * text order, so if it came later it would still be null while the constants are built.
	 */
	private static Map names = new HashMap();

	/**
	 * Position of the last mandatory column built; shared by all constructors and reset by the
	 * four-argument constructor when a new group begins.
	 */
	private static int globalIndex = 0;

	private static final boolean MANDATORY = true;

	private static final boolean OPTIONAL = false;

	private static final boolean FIRST_COLUMN = true;

	/** Used to get locale for error message. */
	private static final IBIConnectionInfo connInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Optional column with index 0 that does not touch globalIndex; this is the form
	 * createCursorColumn uses.
	 */
	private BICursorColumn(String name,
			IBICursorColumnType type) {
		checkColumnName(name);
		this.name = name;
		this.type = type;
		this.index = 0;
		isMandatory = OPTIONAL;
	}

	private BICursorColumn(String name,
			IBICursorColumnType type,
			boolean isMandatory) {
		checkColumnName(name);
		this.name = name;
		this.type = type;
		this.isMandatory = isMandatory;

		// Only mandatory columns advance the counter; for example, DATATYPE, built right after
		// VALUE (index 1), gets 2.
		if (isMandatory) {
			globalIndex += 1;
			this.index = globalIndex;
		} else {
			this.index = 0;
		}

	}

	/**
	 * Like the constructor above, but restarts the index numbering when
	 * isFirstColumn is set.
	 */
	private BICursorColumn(String name,
			IBICursorColumnType type,
			boolean isMandatory,
			boolean isFirstColumn) {
		checkColumnName(name);
		this.name = name;
		this.type = type;
		this.isMandatory = isMandatory;

		// Starts a new numbering group: the counter drops to 0, and if the column is mandatory it
		// then takes index 1.
		if (isFirstColumn == FIRST_COLUMN) {
			globalIndex = 0;
		}

		if (isMandatory) {
			globalIndex += 1;
			this.index = globalIndex;
		} else {
			this.index = 0;
		}

	}

	/**
	 * Builds an optional runtime column: a null type is replaced by IBICursorColumnType.NONE, the
	 * index is 0, and the name is checked against names before construction.
	 */
	public static IBICursorColumn createCursorColumn(
			String name,
			IBICursorColumnType type) {
		checkColumnName(name);

		return new BICursorColumn(name,
				type == null ? IBICursorColumnType.NONE : type);
	}

	public String toString() {

		return name;

	}

	public IBICursorColumnType getType() {

		return type;

	}

	public boolean isMandatory() {

		return isMandatory;

	}

	/**
	 * Position within the column's group for mandatory columns (from 1), and 0 for optional ones.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Overloads rather than overrides Object.equals, so it matches only the same instance, and
	 * equals(Object) also stays identity-based.
	 */
	public boolean equals(IBICursorColumn column) {

		return this == column;

	}

	/**
	 * Matches on name only, so the String "VALUE" equals the VALUE constant.
	 */
	public boolean equals(String column) {

		return name.equals(column);

	}

	/**
	 * Throws BIRuntimeException with message key sdk.dac.rel.result_3000 and the column name when
	 * names holds that name; the message locale comes from IBIConnectionInfo.DEFAULT.
	 */
	private static void checkColumnName(String columnName) {
		if (names.containsKey(columnName)) {
			throw new BIRuntimeException(
					connInfo.getLocale(),
					"sdk.dac.rel.result_3000",
					new Object[] { columnName });
		}

	}

	// Constants

	// Mandatory columns

	public static final BICursorColumn VALUE = new BICursorColumn(
			"VALUE", IBICursorColumnType.OBJECT, MANDATORY, FIRST_COLUMN);

	/**
	 * Cell-data group: VALUE is 1, so DATATYPE is 2, STATUS is 3 and FORMATTED_VALUE is 4.
	 */
	public static final BICursorColumn DATATYPE = new BICursorColumn(
			"DATATYPE", IBICursorColumnType.OBJECT, MANDATORY);

	public static final BICursorColumn STATUS = new BICursorColumn(
			"STATUS", IBICursorColumnType.STATUS, MANDATORY);

	public static final BICursorColumn FORMATTED_VALUE = new BICursorColumn(
			"FORMATTED_VALUE", IBICursorColumnType.STRING, MANDATORY);

	/**
	 * Restarts numbering for the member-metadata group: MEMBER_NAME is 1, MEMBER_CAPTION is 2, and
	 * so on in declaration order up to PARENT_SAME_AS_PROV at 20.
	 */
	public static final BICursorColumn MEMBER_NAME = new BICursorColumn(
			"MEMBER_NAME", IBICursorColumnType.STRING, MANDATORY,
			FIRST_COLUMN);

	public static final BICursorColumn MEMBER_CAPTION = new BICursorColumn(
			"MEMBER_CAPTION", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn MEMBER_TYPE = new BICursorColumn(
			"MEMBER_TYPE", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn MEMBER_UNIQUE_NAME = new BICursorColumn(
			"MEMBER_UNIQUE_NAME", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn MEMBER_GUID = new BICursorColumn(
			"MEMBER_GUID", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn CATALOG_NAME = new BICursorColumn(
			"CATALOG_NAME", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn SCHEMA_NAME = new BICursorColumn(
			"SCHEMA_NAME", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn CUBE_NAME = new BICursorColumn(
			"CUBE_NAME", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn DIMENSION_UNIQUE_NAME = new BICursorColumn(
			"DIMENSION_UNIQUE_NAME", IBICursorColumnType.STRING,
			MANDATORY);

	public static final BICursorColumn HIERARCHY_UNIQUE_NAME = new BICursorColumn(
			"HIERARCHY_UNIQUE_NAME", IBICursorColumnType.STRING,
			MANDATORY);

	public static final BICursorColumn LEVEL_UNIQUE_NAME = new BICursorColumn(
			"LEVEL_UNIQUE_NAME", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn LEVEL_NUMBER = new BICursorColumn(
			"LEVEL_NUMBER", IBICursorColumnType.INTEGER, MANDATORY);

	public static final BICursorColumn CHILDREN_CARDINALITY = new BICursorColumn(
			"CHILDREN_CARDINALITY", IBICursorColumnType.INTEGER,
			MANDATORY);

	public static final BICursorColumn PARENT_UNIQUE_NAME = new BICursorColumn(
			"PARENT_UNIQUE_NAME", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn PARENT_LEVEL = new BICursorColumn(
			"PARENT_LEVEL", IBICursorColumnType.INTEGER, MANDATORY);

	public static final BICursorColumn PARENT_COUNT = new BICursorColumn(
			"PARENT_COUNT", IBICursorColumnType.INTEGER, MANDATORY);

	public static final BICursorColumn DESCRIPTION = new BICursorColumn(
			"DESCRIPTION", IBICursorColumnType.STRING, MANDATORY);

	public static final BICursorColumn DISPLAY_INFO = new BICursorColumn(
			"DISPLAY_INFO", IBICursorColumnType.INTEGER, MANDATORY);

	public static final BICursorColumn MEMBER_DRILLED_DOWN = new BICursorColumn(
			"MEMBER_DRILLED_DOWN", IBICursorColumnType.BOOLEAN,
			MANDATORY);

	public static final BICursorColumn PARENT_SAME_AS_PROV = new BICursorColumn(
			"PARENT_SAME_AS_PROV", IBICursorColumnType.BOOLEAN,
			MANDATORY);

	/**
	 * Third group: NAME restarts at 1 and CAPTION follows at 2.
	 */
	public static final BICursorColumn NAME = new BICursorColumn(
			"NAME", IBICursorColumnType.STRING, MANDATORY, FIRST_COLUMN);

	public static final BICursorColumn CAPTION = new BICursorColumn(
			"CAPTION", IBICursorColumnType.STRING, MANDATORY);

	// Globally available methods

	public static String uniqueName(String dimension,
			String column) {
		return new StringBuffer().append(dimension).append(SEPARATOR).append(
				column).toString();
	}

	/**
	 * Example: ("D", "P", "KEY") yields D, separator, Attribute, separator, P, separator, KEY,
	 * with no other characters between them.
	 */
	public static String uniqueName(String dimension,
			String property,
			String column) {
		return new StringBuffer().append(dimension).append(SEPARATOR).append(
				"Attribute").append(SEPARATOR).append(property).append(
				SEPARATOR).append(column).toString();
	}

	/**
	 * Uses the column's toString, which is its name, so uniqueName("D", NAME) gives the same
	 * result as uniqueName("D", "NAME").
	 */
	public static String uniqueName(String dimension,
			IBICursorColumn column) {
		return uniqueName(dimension, column.toString());
	}

	public static String uniqueName(String dimension,
			String property,
			IBICursorColumn column) {
		return uniqueName(dimension, property, column.toString());
	}

}
