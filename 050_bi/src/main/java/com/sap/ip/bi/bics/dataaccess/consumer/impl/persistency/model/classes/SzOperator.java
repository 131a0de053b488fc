package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The SzOperator defines an Operator in a formula.
  * <p>
  * Allowed operators are:
  * <ul><li>ADD</li>
  * <li>SUB</li>
  * <li>MUL</li>
  * <li>DIV</li></ul>
  * 
  * A SzOperator object is referenced by:
  * <ul>
  * <li>{@link SzFormula}
  * <li>{@link SzOperator}
  * </ul>
 */
public class SzOperator extends QueryModelObject implements ISzFormulaElement {

	/**
	 * Operands beyond this count are ignored by addOperand.
	 */
	@NoContent
	private final static int MAX_OPERANDS = 2;

	/**
	 * The operator type.
	 */
	private SzFormulaOperator type;

	/**
	 * This is only the initial capacity, so it does not bound the list.
	 */
	@ReferenceElement
	private final List<ISzFormulaElement> operands = new ArrayList<ISzFormulaElement>(MAX_OPERANDS);

	public SzOperator() {
	}

	public SzOperator(String operatorString) {
		this.type = SzFormulaOperator.getByString(operatorString);
	}

	public SzOperator(SzFormulaOperator type) {
		this.type = type;
	}

	/**
	 * Adds a sub-element (operator or figure) to the operator. 
	 * Note that only two sub-elements are allowed per operator. 
	 * 
	 * @param operand
	 *            - one sub-element of this operator, can be a figure or another operator
	 */
	public void addOperand(ISzFormulaElement operand) {
		// A third operand is dropped silently without an exception, so the first two added are the
		// ones kept.
		if (this.operands.size() >= MAX_OPERANDS) {
			return;
		}
		this.operands.add(operand);
	}
	
	/**
	 * Gets a list of sub-elements.
	 * 
	 * @return a list of operators or figures
	 */
	public List<ISzFormulaElement> getOperands() {
		// Returns the live list, so adding through it bypasses the two-operand limit of
		// addOperand.
		return this.operands;
	}

	/**
	 * Sets the operator type. 
	 * 
	 * @param type
	 *            - the opertator to set
	 */
	public void setType(SzFormulaOperator type) {
		this.type = type;
	}

	/**
	 * Gets the operator type. 
	 * 
	 * @return the currently set operator
	 */
	public SzFormulaOperator getType() {
		return this.type;
	}
	
	/**
	 * Returns a string representation with all sub-elements.
	 * @return a readable string that contains all sub-elements, with spaces and operators between them.
	 */
	public String getReadableString() {	
		// With no operands the result is an empty string, and type is not read.
		if (operands.size() == 0) return "";
		
		// Handle operator with two operands
		if (operands.size() > 1) {
			// Only the first two operands are used. For example, operands reading x and y give x,
			// the operator string and y, separated by single spaces. A single operand gets the
			// operator string as a prefix with no space.
			return operands.get(0).getReadableString() + " " + type.getOperatorString() + " " + operands.get(1).getReadableString();
		}
		
		// Handle case with one operand (e.g. sign negation)
		return type.getOperatorString() + operands.get(0).getReadableString();
	}

	@Override
	public QvFormula.FormulaElementType getFormulaElementType() {
		return QvFormula.FormulaElementType.OPERATOR;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
