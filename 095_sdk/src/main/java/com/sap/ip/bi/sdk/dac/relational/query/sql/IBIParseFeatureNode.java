/*
 * Declares one conversion from a CWM feature node to SQL text, failing with BIResourceException
 * when the node cannot be turned into text.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import org.omg.cwm.foundation.expressions.FeatureNode;

/**
 * Turns a CWM feature node (a column, or a function over argument nodes) into
 * SQL text.
 */
public interface IBIParseFeatureNode {

	String evaluate(FeatureNode node) throws BIResourceException;
}
