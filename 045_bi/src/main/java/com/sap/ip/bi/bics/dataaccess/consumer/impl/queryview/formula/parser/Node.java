package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNode;

/**
 * A node of the syntax tree that the Calculator builds (the node type of JJTCalculatorState).
 * Parent and child links use the node interface of the consumer services.
 */
public interface Node extends IFormulaParserNode {
}
