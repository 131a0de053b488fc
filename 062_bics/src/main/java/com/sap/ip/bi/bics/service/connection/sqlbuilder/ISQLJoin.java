/*
 * Describes one JOIN clause: the joined table given as a source object, a plain name, a
 * schema-prefixed name or an inner select, plus the ON columns as column objects or names, the
 * join type, and optional multiple ON column pairs.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlColumnPair;

public interface ISQLJoin extends ISqlStatementPart {

	void setJoinTable(ISqlSource joinTable);

	void setJoinTable(String joinTable);

	void setJoinTable(String prefix, String joinTable);

	void setOnLeft(ISqlColumn onLeft);

	void setOnRight(ISqlColumn onRight);

	/**
	 * The name-based overloads return the resulting ISqlColumn so the caller can go on configuring
	 * it.
	 */
	public ISqlColumn setOnLeft(String onLeftColumn);

	public ISqlColumn setOnRight(String onRightColumn);

	void setJoinType(SqlJoinType joinType);

	void setWithMultipleOnParts(boolean withMultipleOnParts);

	public void addMultipleOnPart(SqlColumnPair part);

	/**
	 * A SELECT to be used within the JOIN, e.g. to generate dimension key mapping table
	 * 
	 * @param statement
	 */
	public void setJoinSelectStatement(ISqlSelectStatement statement);

	public ISqlSelectStatement getJoinSelectStatement();

	boolean usePreparedStatement();
}
