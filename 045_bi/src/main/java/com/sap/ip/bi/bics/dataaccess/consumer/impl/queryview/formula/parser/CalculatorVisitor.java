/*
 * Visitor contract over the concrete tree node classes, with one overload per node type plus a
 * fallback for SimpleNode; Java picks the overload from the argument's static type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 * Knows methods of the visitor of Calculator syntax tree
 */
public interface CalculatorVisitor
{
  public Object visit(SimpleNode node, Object data);
  public Object visit(ASTQvFormulaNode node, Object data);
  public Object visit(ASTQvFormulaOperatorNode node, Object data);
  public Object visit(ASTQvCharacteristicMemberNode node, Object data);
  public Object visit(ASTQvFormulaConstantNode node, Object data);
}
