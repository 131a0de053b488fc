package com.sap.ip.bi.sdk.dac.relational.query;

import java.util.List;

/**
 * The tables and columns of a query, as a connection reads them.
 */
public interface IBIQueryExpression {

	/** The table references (IBIQueryExpressionTableRef), in the order they were added. */
	List<IBIQueryExpressionTableRef> getTableRef();

	/** The selected columns (IBIQueryExpressionColumnRef), in the order they were added. */
	List<IBIQueryExpressionColumnRef> getColumnRef();
}
