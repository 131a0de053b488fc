package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpFor;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Represents a function executed more than once, as long as a certain condition is met. A typical language construct
 * would be: <for> (int i = 0; i < max; i++){ // do something } This expression has the following attributes: 1.Init
 * Expression - a code sequence evaluated in the beginning of the 'for' 2.Condition - an expression that should evaluate
 * to 'true', in order for the action to be executed 3.Turnaround Expression - a code sequence evaluated in the end of
 * each iteration of the 'for' 4.Loop Expression - the actual action executed in iterations
 */
public class EcsExpFor extends EcsExpWhile implements IEcsExpFor {

	private final IEcsExpression	m_initExpression;
	private final IEcsExpression	m_turnaroundExpression;

	/**
	 * Constructor
	 * 
	 * @param initExp the expression evaluated to initialize the 'for' loop
	 * @param condition - the condition to be evaluated once per iteration, resolved before the
	 *            <code>loopInstructions</code>
	 * @param turnAroundInstructions - the turn around instructions evaluated once per iteration, resolved after the
	 *            <code>loopInstructions</code>
	 * @param loopInstructions - the sequence of expressions executed in each iteration
	 */
	protected EcsExpFor(IEcsExpression initExp, IEcsExpression condition, IEcsExpression turnAroundInstructions,
			IEcsExpression loopInstructions) {
		// The parent constructor tags the node as WHILE, so setType must run after it for getType
		// to report FOR. Moving it earlier would have it overwritten.
		super(condition, loopInstructions);
		setType(IEcsExpression.Type.FOR);
		// Init and turnaround may be null, as with empty clauses in the loop header. The getters
		// then return null and toString skips that section.
		m_initExpression = initExp;
		m_turnaroundExpression = turnAroundInstructions;
	}

	/**
	 * Returns a debug readable representation of this AST tree node.
	 */
	@Override
	public String toString() {

		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpFor.class);
		// The while part (condition and loop body) is printed first, then Init and Turnaround,
		// which is not source order.
		buffer.append(super.toString());
		if (m_initExpression != null) {
			buffer.append("\nInit:\n");
			buffer.append(m_initExpression.toString());
		}
		if (m_turnaroundExpression != null) {
			buffer.append("\nTurnaround:\n");
			buffer.append(m_turnaroundExpression.toString());
		}
		// Each toString takes a builder from the factory and ends with resolveAndRelease. Keep
		// that pairing if an early return is added.
		return buffer.resolveAndRelease();
	}

	/**
	 * @see com.sap.ip.bi.scriptengine.parser.IEcsExpFor#getInitExpression()
	 */
	public IEcsExpression getInitExpression() {
		return m_initExpression;
	}

	/**
	 * @see com.sap.ip.bi.scriptengine.parser.IEcsExpFor#getTurnaroundExpression()
	 */
	public IEcsExpression getTurnaroundExpression() {
		return m_turnaroundExpression;
	}

}
