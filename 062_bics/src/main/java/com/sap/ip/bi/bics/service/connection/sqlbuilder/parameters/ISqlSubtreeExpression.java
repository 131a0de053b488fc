package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters;

/**
 * Hierarchy expression selecting the subtree below one node.
 */
public interface ISqlSubtreeExpression extends ISqlParameter {
}
