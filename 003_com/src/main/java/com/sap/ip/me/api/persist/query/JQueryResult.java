/*
 * Result of a JDBC query; prefetchAllRows asks it to load all rows in advance.
 */
package com.sap.ip.me.api.persist.query;

/**
 * The result of a JDBC query.
 */
public interface JQueryResult {

    public void prefetchAllRows();
}
