package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 * A visitor interface for various nodes in the AST.
 *  
 */
public interface ICalculatorVisitor
{
	/**
	 * Each AST node class calls the overload for its own type from jjtAccept.
	 */
	public Object visit(SimpleNode node, Object data);
	public Object visit(ASTQvFormulaNode node, Object data);
	public Object visit(ASTQvFormulaOperatorNode node, Object data);
	public Object visit(ASTQvCharacteristicMemberNode node, Object data);
	public Object visit(ASTQvFormulaConstantNode node, Object data);
}
