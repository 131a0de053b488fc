package com.sap.ip.me.api.persist.query;

/**
 * A parameter of a JDBC query, identified by its tag.
 */
public interface JQueryParameter {


}
