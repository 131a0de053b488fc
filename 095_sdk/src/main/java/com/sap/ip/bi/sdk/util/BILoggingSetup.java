/*
 * Fixes the SDK's logging categories as a closed set of constants; each holds a category path and
 * turns it into a logging Category on demand.
 */
package com.sap.ip.bi.sdk.util;

import com.sap.tc.logging.Category;

/**
 * The log categories of the SDK: one for connections, metadata, queries and
 * UD Connect.
 */
public final class BILoggingSetup {

	public static final BILoggingSetup CONNECTION = new BILoggingSetup("/Applications/BI/SDK/Connection");
	public static final BILoggingSetup METADATA = new BILoggingSetup("/Applications/BI/SDK/Metadata");
	public static final BILoggingSetup QUERY = new BILoggingSetup("/Applications/BI/SDK/Query");
	public static final BILoggingSetup UDCONNECT = new BILoggingSetup("/Applications/BI/SDK/UDConnect");

	private final String categoryName;

	/**
	 * Private, so the four constants are the only instances and can be compared by identity.
	 */
	private BILoggingSetup(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * Looks the category up by its path on every call; only the path string is held.
	 */
	public Category getCategory() {
		return Category.getCategory(categoryName);
	}

	public String toString() {
		return categoryName;
	}
}
