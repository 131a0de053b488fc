package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * Builds a query: the tables it reads and the columns it selects.
 */
public interface IBICommandProcessor {

	/** Adds a table to the query; returns the name the query refers to it by. */
	String addTable(Table table) throws BIResourceException;

	/** Selects a column of the query's only table. */
	String addColumn(Column column) throws BIResourceException;

	/** Selects a column of the table added under that reference name. */
	String addColumn(Column column, String tableRef) throws BIResourceException;

	void synchronize() throws BIResourceException;
}
