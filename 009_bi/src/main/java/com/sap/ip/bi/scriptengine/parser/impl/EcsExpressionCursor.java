package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Cursor representing the position of a parsing cursor inside a sequence of expressions and operators collected so far
 * During expression parsing there could be too many objects and they quickly escape control. In order to reduce the
 * code's complexity we wrap the functionality of managing the elements compiled so far, while parsing one expression.
 */
class EcsExpressionCursor {

	/**
	 * Sequence of all the expressions and operators processed so far. Operators are represented by EcsOperatorType.
	 */
	private final List<Object>	m_elements;

	/**
	 * Fixed at 0, so the cursor always reads and removes the first element. removeCurrent moves it
	 * forward by shifting the list.
	 */
	private final int		m_index;

	/**
	 * Constructor
	 */
	public EcsExpressionCursor() {
		m_elements = new ArrayList<Object>();
		m_index = 0;
	}

	/**
	 * Adds an expression to the expressions collected so far.
	 */
	public void addExpression(final IEcsExpression expression) {
		m_elements.add(expression);
	}

	/**
	 * Adds an operator to the elements collected so far.
	 */
	public void addOperator(final EcsOperatorType token) {
		m_elements.add(token);
	}

	/**
	 * Indicates that this cursor contains elements.
	 */
	public boolean isValid() {
		// True while any element is left and false on an empty list. Check it before
		// getExpression, getOperator or removeCurrent, which throw on an empty list.
		return m_index < m_elements.size();
	}

	/**
	 * Returns current expression.
	 */
	public IEcsExpression getExpression() {
		// The caller must know what the front element is. An operator here throws
		// ClassCastException, as does an expression in getOperator.
		return (IEcsExpression) m_elements.get(m_index);
	}

	/**
	 * Returns current operator.
	 */
	public EcsOperatorType getOperator() {
		return (EcsOperatorType) m_elements.get(m_index);
	}

	/**
	 * Removes current element from collection.
	 */
	public void removeCurrent() {
		m_elements.remove(m_index);
	}

	/**
	 * @see Object#toString()
	 */
	public @Override
	String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpressionCursor.class);
		for (int i = 0; i < m_elements.size(); i++) {
			// Elements are separated by a space, and a trailing space follows the last one.
			buffer.append(m_elements.get(i).toString());
			buffer.append(" ");
		}
		return buffer.resolveAndRelease();
	}

}
