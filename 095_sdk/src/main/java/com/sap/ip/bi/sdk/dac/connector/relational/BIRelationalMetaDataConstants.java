/*
 * Typesafe constants. The private constructor allows only these three instances, so they can be
 * compared by identity, and toString gives the text used as the tag or the value.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

/**
 * Tags and values of the relational metadata: the display tag a
 * connector puts on a column, and the usages it names.
 */
public final class BIRelationalMetaDataConstants {

	/** The tag that tells how a column is used. */
	public static final BIRelationalMetaDataConstants COLUMN_DISPLAY_TAG = new BIRelationalMetaDataConstants("COLUMN_DISPLAY");
	/** The column is only selected on, not shown. */
	public static final BIRelationalMetaDataConstants SELECT_ONLY = new BIRelationalMetaDataConstants("SELECT_ONLY");
	/** The column is only shown, not selected on. */
	public static final BIRelationalMetaDataConstants DISPLAY_ONLY = new BIRelationalMetaDataConstants("DISPLAY_ONLY");

	/**
	 * The text that toString returns.
	 */
	private final String name;

	private BIRelationalMetaDataConstants(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
