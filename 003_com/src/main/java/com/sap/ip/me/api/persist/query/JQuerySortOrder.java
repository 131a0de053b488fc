package com.sap.ip.me.api.persist.query;

/**
 * The sort order of a JDBC query.
 */
public interface JQuerySortOrder {


}
