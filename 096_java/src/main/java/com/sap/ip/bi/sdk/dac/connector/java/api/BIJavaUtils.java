/*
 * Creates CWM tables for content providers, returning the connector's BITable through the Table
 * interface.
 */
package com.sap.ip.bi.sdk.dac.connector.java.api;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.BITable;

import org.omg.cwm.resource.relational.Table;

/**
 * Helpers for content providers: the CWM objects that describe their data
 * sources.
 */
public class BIJavaUtils
{
	/**
	 * No instances; the class offers static helpers only.
	 */
	private BIJavaUtils()
	{
	}

	/** A new, empty CWM table. */
	public static Table createTable()
	{
		return new BITable();
	}
}
