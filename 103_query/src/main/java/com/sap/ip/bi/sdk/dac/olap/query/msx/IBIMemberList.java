/*
 * A member selection made of an explicit list of members, which is changed through the returned
 * List.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import java.util.List;

public interface IBIMemberList extends IBIMemberSelection {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberList"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList";
	
	/**
	 * Returns a raw List with no setter, so members are added and removed on the list itself.
	 */
	abstract public List getMember();
}
