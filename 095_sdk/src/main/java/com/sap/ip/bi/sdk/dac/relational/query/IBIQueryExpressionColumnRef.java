/*
 * Pairs a column with its table's reference name, such as T1 from addTable.
 */
package com.sap.ip.bi.sdk.dac.relational.query;

import org.omg.cwm.resource.relational.Column;

/**
 * A column a query selects, with the reference name of its table.
 */
public interface IBIQueryExpressionColumnRef {

	String getTableRef();

	Column getColumn();
}
