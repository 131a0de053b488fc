package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart;

/**
 * One entry of the WITH PARAMETERS part of a select statement.
 */
public interface ISqlParameter extends ISqlStatementPart {
}
