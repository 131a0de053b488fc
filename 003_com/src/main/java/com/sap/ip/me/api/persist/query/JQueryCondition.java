package com.sap.ip.me.api.persist.query;

/**
 * A condition of a JDBC query.
 */
public interface JQueryCondition {


}
