/*
 * Extends java.sql.ResultSet and adds Type, a closed set of three kinds that say which operations
 * a result set permits.
 */
package com.sap.ip.bi.sdk.dac.result;

import java.sql.ResultSet;

/**
 * A result set of the SDK: a JDBC result set whose type tells which of its
 * operations are allowed.
 */
public interface IBIResultSet extends ResultSet {

	/**
	 * The kind of a result set: ACCESS allows reading values, NAVIGATION allows
	 * moving the cursor, UNRESTRICTED allows both.
	 */
	public static final class Type {

		/**
		 * The private constructor makes these three the only instances, so kinds can be compared
		 * with ==.
		 */
		public static final Type UNRESTRICTED = new Type("UNRESTRICTED");
		public static final Type ACCESS = new Type("ACCESS");
		public static final Type NAVIGATION = new Type("NAVIGATION");

		/**
		 * The name given at construction, which toString returns unchanged.
		 */
		private final String name;

		private Type(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}
}
