/*
 * Marker type for a select statement that adds no members to ISqlSelectStatement.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public interface ISqlMdxSelectStatement extends ISqlSelectStatement {

}
