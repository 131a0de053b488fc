/*
 * Typical use is to get the command processor, add tables and columns, synchronize, then execute.
 * getExpression returns Object, so callers cast it.
 */
package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;

/**
 * A relational query: its tables and columns are set through the command
 * processor, its expression is what the connection turns into a native query.
 */
public interface IBIQuery {

	/**
	 * The processor whose calls build this query.
	 */
	IBICommandProcessor getCommandProcessor();

	/** The query's expression, an IBIQueryExpression. */
	Object getExpression();

	/** Brings the expression up to date with the command processor. */
	void synchronize() throws BIResourceException;

	/** Runs the query on its connection. */
	ResultSet execute() throws BIResourceException;
}
