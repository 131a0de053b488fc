/*
 * Pairs a table with its reference name; BIQuery names them T1, T2 and so on, in the order added.
 */
package com.sap.ip.bi.sdk.dac.relational.query;

import org.omg.cwm.resource.relational.Table;

/**
 * A table a query reads, with the name the query refers to it by.
 */
public interface IBIQueryExpressionTableRef {

	String getName();

	Table getTable();
}
