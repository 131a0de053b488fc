/*
 * Creates navigation functions whose rendered name is the enum constant's name, so UNIONALL
 * renders as UNIONALL(...).
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;

/**
 * Creates SqlHierarchyNavigationFunction objects for the navigation function names.
 */

public class SqlHierarchyNavigationFunctionCreator {
	public enum NavigationFunctionName {
		DIFFERENCE, HIERARCHIZE, MEMBERS, NODES, SUBTREE, UNIONALL, UNION;

		@Override
		public String toString() {
			return name().toString();
		}

	}

	/**
	 * Each call returns a new, empty function object.
	 */
	public static ISqlHierarchyNavigationFunction create(NavigationFunctionName funcName) {
		return new SqlHierarchyNavigationFunction(funcName.toString());
	}

}
