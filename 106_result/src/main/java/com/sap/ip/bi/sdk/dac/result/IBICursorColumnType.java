/*
 * Gives the six column value types as aliases of the BICursorColumnType instances, and links each
 * to a java.sql.Types code through getSQLType.
 */
package com.sap.ip.bi.sdk.dac.result;

import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumnType;

/**
 * The Java type of a cursor column's values.
 */
public interface IBICursorColumnType {

	/**
	 * These are the same objects as the BICursorColumnType constants, so either name can be used
	 * in a comparison.
	 */
	public static final IBICursorColumnType NONE = BICursorColumnType.NONE;
	public static final IBICursorColumnType STRING = BICursorColumnType.STRING;
	public static final IBICursorColumnType INTEGER = BICursorColumnType.INTEGER;
	public static final IBICursorColumnType BOOLEAN = BICursorColumnType.BOOLEAN;
	public static final IBICursorColumnType OBJECT = BICursorColumnType.OBJECT;
	public static final IBICursorColumnType STATUS = BICursorColumnType.STATUS;

	/** The java.sql.Types code of the values. */
	int getSQLType();
}
