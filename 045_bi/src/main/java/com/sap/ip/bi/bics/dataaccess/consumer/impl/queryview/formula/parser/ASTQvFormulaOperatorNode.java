package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeOperator;

/**
 * Reprsents single operator or single node of the sale formula expression tree
 */
public class ASTQvFormulaOperatorNode extends SimpleNode implements IFormulaParserNodeOperator {

	/**
	 * Holds the operator text from the formula, unchecked; it stays null until setOperator is
	 * called.
	 */
	private String operator;
	public ASTQvFormulaOperatorNode(int id) {
		super(id);
	}

	public ASTQvFormulaOperatorNode(Calculator p, int id) {
		super(p, id);
	}

	/**
	 * The cast fixes the operator overload of visit, so visitors receive this node as
	 * IFormulaParserNodeOperator.
	 */
	public Object jjtAccept(ICalculatorVisitor visitor, Object data) {
		return visitor.visit((IFormulaParserNodeOperator)this, data);
	}

	/**
	 * Setup sting representation of the operator
	 * @param operator
	 */
	public void setOperator(String operator){
		this.operator = operator;
	}

	/**
	 * Get string representation of the operator
	 * @return operator
	 */
	public String getOperator(){
		return operator;
	}

}
