/*
 * Hands out feature-node parsers through an interface, so the SQL text they produce depends on the
 * factory chosen.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * Makes the parsers that turn CWM expression nodes into SQL text.
 */
public interface IBIParseNodeFactory {

	IBIParseFeatureNode createParseFeatureNode();
}
