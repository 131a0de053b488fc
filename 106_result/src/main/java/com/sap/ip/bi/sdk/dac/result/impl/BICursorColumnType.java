/*
 * Defines a fixed set of cursor column types, each pairing a display name with a java.sql.Types
 * code that getSQLType reports. Instances exist only as these constants, so
 * equals(BICursorColumnType) compares identity.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.result.IBICursorColumnType;

public class BICursorColumnType implements IBICursorColumnType {

	private final String name;

	private final int sqlType;

	private BICursorColumnType(String name,
			int sqlType) {
		this.name = name;
		this.sqlType = sqlType;
	}

	public String toString() {
		return name;
	}

	public int getSQLType() {
		return sqlType;
	}

	public boolean equals(BICursorColumnType type) {
		return this == type;
	}

	public boolean equals(String typeName) {
		// Null-safe on the stored name; a null argument gives false.
		return name != null && name.equals(typeName);
	}

	public static final BICursorColumnType NONE = new BICursorColumnType(
			"{none}",
			java.sql.Types.NULL);

	public static final BICursorColumnType STRING = new BICursorColumnType(
			"String",
			java.sql.Types.VARCHAR);

	public static final BICursorColumnType INTEGER = new BICursorColumnType(
			"int",
			java.sql.Types.INTEGER);

	public static final BICursorColumnType BOOLEAN = new BICursorColumnType(
			"boolean",
			java.sql.Types.BIT);

	public static final BICursorColumnType OBJECT = new BICursorColumnType(
			"Object",
			java.sql.Types.OTHER);

	/**
	 * NONE, STATUS and SEE_DATATYPE_COLUMN all report Types.NULL, so getSQLType alone cannot tell
	 * them apart; compare by identity or by name instead.
	 */
	public static final BICursorColumnType STATUS = new BICursorColumnType(
			"IBICellStatus",
			java.sql.Types.NULL);

	public static final BICursorColumnType SEE_DATATYPE_COLUMN = new BICursorColumnType(
			"{see DATATYPE column}",
			java.sql.Types.NULL);

	public static final BICursorColumnType JAVA_SQL_TYPE = new BICursorColumnType(
			"{java.sql.Types}",
			java.sql.Types.INTEGER);

}
