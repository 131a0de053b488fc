package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeConstant;

/**
 * Represents constant number or single node of the sale formula expression tree
 */
public class ASTQvFormulaConstantNode extends SimpleNode implements IFormulaParserNodeConstant {

	/**
	 * Kept as the text read from the formula; it is not parsed here and stays null until setValue
	 * is called.
	 */
	private String value;
	public ASTQvFormulaConstantNode(int id) {
		super(id);
	}

	public ASTQvFormulaConstantNode(Calculator p, int id) {
		super(p, id);
	}

	/**
	 * The cast fixes the constant overload of visit, so visitors see this node as
	 * IFormulaParserNodeConstant.
	 */
	public Object jjtAccept(ICalculatorVisitor visitor, Object data) {
		return visitor.visit((IFormulaParserNodeConstant)this, data);
	}

	/**
	 * Get string representation of the constant number
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Setup string representation of the constant number got from the sale formula
	 * @param value of the constant number
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
