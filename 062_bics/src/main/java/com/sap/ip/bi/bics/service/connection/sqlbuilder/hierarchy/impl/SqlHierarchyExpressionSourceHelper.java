/*
 * Declares an empty class with no fields or methods.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl;

public class SqlHierarchyExpressionSourceHelper {
}
