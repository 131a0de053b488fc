package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpIf;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Represents a conditional block on a scripting semantic tree. The conditional block contains the following parts: 1.
 * Condition part - determines the condition to be evaluated. 2. Consequence part - is executed in case condition is
 * true. Alternative part - is executed in case condition is false.
 */
public class EcsExpIf extends EcsExpCondition implements IEcsExpIf {

	private final IEcsExpression	m_trueExpression;
	private final IEcsExpression	m_falseExpression;

	/**
	 * Constructor
	 * 
	 * @param condition - the condition evaluated to determine the flow of the execution
	 * @param trueExpression - the sequence of expressions that will be executed, if the <code>condition</code> is
	 *            evaluated to 'true'
	 * @param falseExpression - the sequence of expressions that will be executed, if the <code>condition</code> is
	 *            evaluated to 'false'
	 */
	protected EcsExpIf(IEcsExpression condition, IEcsExpression trueExpression, IEcsExpression falseExpression) {
		// getType reports IF, and the condition is held by the parent class.
		super(IEcsExpression.Type.IF, condition);
		// Either branch may be null, as in an if without else, and the matching getter then
		// returns null.
		m_trueExpression = trueExpression;
		m_falseExpression = falseExpression;
	}

	/**
	 * Returns the instructions to be executed if condition is true.
	 */
	public IEcsExpression getTrueConditionsExpression() {
		return m_trueExpression;
	}

	/**
	 * Returns the instructions to be executed if condition is false.
	 */
	public IEcsExpression getFalseConditionsExpression() {
		return m_falseExpression;
	}

	/**
	 * Returns a debug readable representation of this AST tree node.
	 */
	@Override
	public String toString() {

		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpIf.class);
		buffer.append(super.toString());
		// This newline always follows the condition text, even when both branches are null. No
		// newline is added between the true branch text and the "On False:" header.
		buffer.append("\n");
		if (m_trueExpression != null) {
			buffer.append("On True:\n");
			buffer.append(m_trueExpression.toString());
		}
		if (m_falseExpression != null) {
			buffer.append("On False:\n");
			buffer.append(m_falseExpression.toString());
		}
		return buffer.resolveAndRelease();
	}

}
