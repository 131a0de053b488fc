package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpOperations;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Represents an expression built from a sequence of operands, variables, function calls or any other expressions linked
 * by operations. In case the expression contains operations the running order is based on order of operations rules.
 */
public class EcsExpOperations extends EcsExpression implements IEcsExpOperations {

	/**
	 * Holds operands and operators in source order. The array is stored and returned as given, so
	 * callers share it.
	 */
	private final IEcsExpression[] m_operationSequence;

	/**
	 * Constructor
	 */
	EcsExpOperations(final IEcsExpression[] operationSequence) {
		super(IEcsExpression.Type.OPERATIONS);
		m_operationSequence = operationSequence;
	}

	@Override
	public IEcsExpression[] getExpressionSequence() {
		return m_operationSequence;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpOperations.class);
		// The sequence must be non-null here. Each element is wrapped in brackets, e.g. three
		// elements print as "[x][y][z]".
		for (IEcsExpression element : m_operationSequence) {
			buffer.append("[");
			buffer.append(element.toString());
			buffer.append("]");
		}
		return buffer.resolveAndRelease();
	}

}
