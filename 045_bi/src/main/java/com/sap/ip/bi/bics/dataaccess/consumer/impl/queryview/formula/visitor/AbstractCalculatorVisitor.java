/*
 * Base visitor that answers every visit overload with null and reports the formula as not correct,
 * so subclasses override only the node kinds and the check they need.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeOperator;

public abstract class AbstractCalculatorVisitor implements ICalculatorVisitor {
    /**
     * Null is the result for any node kind a subclass leaves unhandled.
     */
    public Object visit(IFormulaParserNode node, Object data) { return null; }
    public Object visit(IFormulaParserNodeFormula node, Object data) { return null; }
    public Object visit(IFormulaParserNodeOperator node, Object data) { return null; }
    public Object visit(IFormulaParserNodeMember node, Object data) { return null; }
    public Object visit(IFormulaParserNodeConstant node, Object data) { return null; }

    /**
     * Returns false unless overridden, so a visitor that checks nothing treats every formula as
     * incorrect.
     */
    public boolean isFormulaCorrect() { return false;}
}
