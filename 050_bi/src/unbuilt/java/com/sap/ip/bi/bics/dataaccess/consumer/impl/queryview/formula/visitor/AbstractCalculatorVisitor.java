/*
 * Base visitor whose visit methods all return null without going into child nodes, so a subclass
 * overrides only the node types it handles and the rest are ignored.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvCharacteristicMemberNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvFormulaConstantNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvFormulaNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ASTQvFormulaOperatorNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.SimpleNode;

/**
 * A default visitor interface for various nodes in the AST,
 * which provides standard behaviour.
 *  
 */
public abstract class AbstractCalculatorVisitor implements ICalculatorVisitor
{
	@Override
	public Object visit(SimpleNode node, Object data)
	{
		return null;
	}
	
	@Override
	public Object visit(ASTQvFormulaNode node, Object data)
	{
		return null;
	}
	
	@Override
	public Object visit(ASTQvFormulaOperatorNode node, Object data)
	{
		return null;
	}
	
	@Override
	public Object visit(ASTQvCharacteristicMemberNode node, Object data)
	{
		return null;
	}
	
	@Override
	public Object visit(ASTQvFormulaConstantNode node, Object data)
	{
		return null;
	}
	
	/**
	 * Defaults to false, so a visitor that does not override this reports every formula as
	 * incorrect.
	 */
	public boolean isFormulaCorrect()
	{
		return false;
	}
}
