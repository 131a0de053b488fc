/*
 * Builds the syntax-tree node for a return statement with an optional value; the private
 * constructor means create() is the only way to make one.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpReturn;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpReturn extends EcsExpression implements IEcsExpReturn {

	private final IEcsExpression	m_returnExpression;

	private EcsExpReturn(final IEcsExpression returnExpression) {
		super(IEcsExpression.Type.RETURN);
		m_returnExpression = returnExpression;
	}

	public static IEcsExpReturn create(final IEcsExpression returnExpression) {
		return new EcsExpReturn(returnExpression);
	}

	public IEcsExpression getReturnExpression() {
		return m_returnExpression;
	}

	/**
	 * Returns a debug readable representation of this AST tree node.
	 */
	@Override
	public String toString() {
		// A null value stands for a bare return and renders as just "return"; otherwise the
		// value's own text follows.
		if (m_returnExpression != null) {
			return "return " + m_returnExpression;
		} else {
			return "return";
		}
	}

}
