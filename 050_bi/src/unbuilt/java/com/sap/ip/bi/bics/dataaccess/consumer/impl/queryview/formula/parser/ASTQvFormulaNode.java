/*
 * Tree node for a whole formula that carries no data of its own; accepting a visitor calls the
 * formula-node overload.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 *  The AST node for Qv formulas.
 *  
 */
public class ASTQvFormulaNode extends SimpleNode
{
	public ASTQvFormulaNode(int i)
	{ 
		super(i);
	}
	
	public ASTQvFormulaNode(Calculator p, int i)
	{ 
		super(p, i);
	}

  	@Override
  	public Object jjtAccept(ICalculatorVisitor visitor, Object data)
  	{ 
  		return visitor.visit(this, data);
  	}
}
