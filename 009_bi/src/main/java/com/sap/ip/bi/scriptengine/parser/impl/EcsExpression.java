package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

/**
 * This class is describes the common interface of all statements and expressions. Basically, a statement is a set of
 * expressions with definite beginning and end. An expression may contain operands and sub expressions, which are
 * interpreted by rules of order of operations.
 */
public abstract class EcsExpression implements IEcsExpression {

	/**
	 * This is not final because setType lets subclasses re-tag a node after the parent constructor
	 * has run.
	 */
	private Type	m_type;

	/**
	 * Constructor.
	 */
	protected EcsExpression(IEcsExpression.Type type) {
		m_type = type;
	}

	/**
	 * Returns the type of this expression.
	 */
	public final Type getType() {
		return m_type;
	}

	protected final void setType(Type type) {
		m_type = type;
	}

	/**
	 * Returns a debug readable representation of this AST tree node.
	 */
	public @Override
	String toString() {
		// m_type must be non-null, or this throws NullPointerException.
		return m_type.toString();
	}

}
