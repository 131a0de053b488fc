/*
 * Names raw node properties by key; each constant wraps the key under which the value is stored,
 * which can differ from the field name, as with MDX_ENABLED and "RFCSUPPORT".
 * OsTechnicalPropertyConverter looks values up through getName().
 */
package com.sap.ip.bi.bics.objectservices.generic;

public class OsProperty {
	
	public static final OsProperty OWNER = new OsProperty("OWNER");
	public static final OsProperty MDX_ENABLED = new OsProperty("RFCSUPPORT");
	public static final OsProperty INFO_PROVIDER = new OsProperty("INFOPROVIDER");
	public static final OsProperty LAST_CHANGED_ON = new OsProperty("TSTPDATTIM");
	public static final OsProperty LAST_CHANGED_BY = new OsProperty("TSTPNM");
	
	
	private final String constant;
	private OsProperty(String constant) {
		this.constant = constant;
	}
	
	@Override
	public String toString() {
		return constant;
	}

	public String getName() {
		return constant;
	}
}
