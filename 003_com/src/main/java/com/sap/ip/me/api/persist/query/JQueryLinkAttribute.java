package com.sap.ip.me.api.persist.query;

/**
 * A link of a class in a JDBC query, used to join the linked class.
 */
public interface JQueryLinkAttribute {
}
