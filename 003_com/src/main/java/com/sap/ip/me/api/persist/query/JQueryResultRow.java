package com.sap.ip.me.api.persist.query;

/**
 * A row of the result of a JDBC query.
 */
public interface JQueryResultRow {


}
