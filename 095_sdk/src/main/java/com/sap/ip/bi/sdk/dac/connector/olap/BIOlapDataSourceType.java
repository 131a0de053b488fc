/*
 * Type-safe enum with three fixed instances. The private constructor allows no others, so compare
 * by identity; toString gives the name.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * The kind of OLAP server behind a connection; it chooses the MDX dialect.
 */
public final class BIOlapDataSourceType {

	public static final BIOlapDataSourceType SAP_BW = new BIOlapDataSourceType("SAP_BW");
	public static final BIOlapDataSourceType MS_OLAP = new BIOlapDataSourceType("MS_OLAP");
	public static final BIOlapDataSourceType OTHER = new BIOlapDataSourceType("OTHER");

	private final String name;

	private BIOlapDataSourceType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
