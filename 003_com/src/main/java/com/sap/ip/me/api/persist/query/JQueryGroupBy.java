package com.sap.ip.me.api.persist.query;

/**
 * The grouping of a JDBC query.
 */
public interface JQueryGroupBy {


}
