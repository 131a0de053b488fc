/*
 * Tree node holding an operator name as plain text, set through setOperator and read by visitors;
 * accepting a visitor calls the operator-node overload.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 * The AST node for the Qv formula operators.
 *  
 */
public class ASTQvFormulaOperatorNode extends SimpleNode
{
	/**
	 * Unresolved operator text, null until setOperator is called.
	 */
	private String operator;
	
	public ASTQvFormulaOperatorNode(int i)
	{ 
		super(i);
	}
	
	public ASTQvFormulaOperatorNode(Calculator p, int i)
	{ 
		super(p, i);
	}
	
	@Override
	public Object jjtAccept(ICalculatorVisitor visitor, Object data)
	{ 
		return visitor.visit(this, data);
	}
	
	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public String getOperator()
	{
		return operator;
	}
}
