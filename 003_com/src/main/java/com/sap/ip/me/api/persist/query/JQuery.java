package com.sap.ip.me.api.persist.query;

/**
 * A JDBC query over one or more persisted classes.
 */
public interface JQuery {


}
