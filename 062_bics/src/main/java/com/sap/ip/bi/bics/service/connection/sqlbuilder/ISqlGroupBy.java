package com.sap.ip.bi.bics.service.connection.sqlbuilder;

/**
 * Interface for any type of GroupBy statement
 */
public interface ISqlGroupBy extends ISqlStatementPart {
}
