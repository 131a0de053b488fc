/*
 * Collects subtree expressions that are written out together inside one union(...) literal.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters;

/**
 * Hierarchy expression joining several subtree expressions.
 */
public interface ISqlUnionExpression extends ISqlParameter {

	void addExpression(ISqlSubtreeExpression expression);
}
