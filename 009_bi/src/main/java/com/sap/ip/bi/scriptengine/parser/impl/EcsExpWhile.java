package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpWhile;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Represents a function executed more than once, as long as a certain condition is met. A typical language construct
 * would be: <while> (i < max){ // do something } This expression has the following attributes: 1.Condition - an
 * expression that should evaluate to 'true', in order for the while expression to be executed 2.Loop Expression - the
 * actual action executed in iterations
 */
public class EcsExpWhile extends EcsExpCondition implements IEcsExpWhile {

	private final IEcsExpression	m_loopExpression;

	/**
	 * Constructor
	 * 
	 * @param condition - the condition to be evaluated once per iteration, resolved before the
	 *            <code>loopInstructions</code>
	 * @param loopInstructions - the sequence of expressions executed in each iteration
	 */
	protected EcsExpWhile(IEcsExpression condition, IEcsExpression loopInstructions) {
		// Subclasses such as the for node call this and then replace WHILE, so code checking
		// getType must not assume every EcsExpWhile reports WHILE.
		super(IEcsExpression.Type.WHILE, condition);
		// The loop body may be null, and toString then prints only the condition part.
		m_loopExpression = loopInstructions;
	}

	/**
	 * Returns the sequence of expressions executed in each iteration.
	 */
	public IEcsExpression getLoopExpression() {
		return m_loopExpression;
	}

	/**
	 * Returns a debug readable representation of this AST tree node.
	 */
	public @Override
	String toString() {

		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpWhile.class);
		buffer.append(super.toString());
		if (m_loopExpression != null) {
			buffer.append("\nLoop:\n");
			buffer.append(m_loopExpression.toString());
		}
		return buffer.resolveAndRelease();
	}

}
