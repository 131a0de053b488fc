package com.sap.ip.me.api.persist.query;

/**
 * An attribute of a class in a JDBC query.
 */
public interface JQueryAttribute {


}
