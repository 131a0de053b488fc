/*
 * Formula node of the expression tree; it holds no value of its own and, when visited, hands
 * itself to the visitor typed as a formula node.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeFormula;

/**
 * Represents single node of the sale formula expression tree
 */
public class ASTQvFormulaNode extends SimpleNode implements IFormulaParserNodeFormula {
  public ASTQvFormulaNode(int id) {
    super(id);
  }

  public ASTQvFormulaNode(Calculator p, int id) {
    super(p, id);
  }

  /**
   * The cast fixes at compile time which visit overload of the visitor is chosen.
   */
  public Object jjtAccept(ICalculatorVisitor visitor, Object data) {
    return visitor.visit((IFormulaParserNodeFormula) this, data);
  }
}
