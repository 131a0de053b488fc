/*
 * Gives a cursor over one attribute of a dimension. The column selection, passed on as a prefix
 * and an index map, is handled by the filter base class. Each constructor keeps the owning
 * dimension for getDimensionCursor and derives the attribute name from the prefix. The
 * constructors differ in whether the base filters the dimension itself or a separate result set,
 * and in whether connection information is passed.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIDimensionAttributeCursorFilter;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;

public class BIDimensionAttributeCursor extends BIDimensionAttributeCursorFilter implements
		IBIDimensionAttributeCursor {
	private static final boolean tracePrivateMethods = false;
	private static final Location loggingLoc = Location.getLocation(classForName("com.sap.ip.bi.sdk.dac.result.impl.BIDimensionAttributeCursor").getName());
	private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();

	private IBIMonitor monitor = null;

	public final static String SEPARATOR = ".";
	public final static String PREFIX = "Attribute";

	private IBIDimensionCursor dimension = null;
	private String name = null;

	public BIDimensionAttributeCursor(IBIDimensionCursor dimension, String prefix, int[] indexMap) throws SQLException {
		super(dimension, prefix, indexMap);
		this.dimension = dimension;
		// The name is worked out once here and returned unchanged by getName.
		this.name = prefixToName(prefix);
	}

	public BIDimensionAttributeCursor(IBIDimensionCursor dimension, IBIResultSet resultSet, String prefix, int[] indexMap) throws SQLException {
		// Here the base class filters the given result set, while dimension is still stored for
		// getDimensionCursor.
		super(resultSet, prefix, indexMap);
		this.dimension = dimension;
		this.name = prefixToName(prefix);
	}

	public BIDimensionAttributeCursor(IBIConnectionInfo connectionInfo, IBIDimensionCursor dimension, String prefix, int[] indexMap)
			throws SQLException {
		super(connectionInfo, dimension, prefix, indexMap);
		this.dimension = dimension;
		this.name = prefixToName(prefix);
	}

	public BIDimensionAttributeCursor(IBIConnectionInfo connectionInfo, IBIDimensionCursor dimension, IBIResultSet resultSet, String prefix, int[] indexMap)
			throws SQLException {
		super(connectionInfo, resultSet, prefix, indexMap);
		this.dimension = dimension;
		this.name = prefixToName(prefix);
	}

	public String getName() {
		return name;
	}

	public com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor getDimensionCursor() {
		final String method = "getDimensionCursor()";
		loggingLoc.entering(method);
		try {
			return dimension;
		} finally {
			loggingLoc.exiting();
		}
	}

	private String prefixToName(String prefix) {
		// Drops PREFIX plus one character at the front and one character at the end. A
		// 16-character prefix such as Attribute.Color. gives substring(10, 15), which is Color. A
		// non-null prefix shorter than 11 characters throws StringIndexOutOfBoundsException, and a
		// null prefix gives a null name.
		return (prefix != null ? prefix.substring(PREFIX.length() + 1, prefix.length() - 1) : null);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException notFound) {
			throw new java.lang.NoClassDefFoundError(notFound.getMessage());
		}
	}
}
