/*
 * Builds the syntax-tree node for a variable declaration. The node holds the declared name (kept
 * by EcsExpName), an optional initializer expression, an array dimension count, and a declared
 * type. The constructor used decides the kind of type: the EcsTokenType constructor makes an
 * atomic declaration and leaves the class name null, and the String constructor makes a class
 * declaration and leaves the atomic type null. isAtomic() tells callers which of the two type
 * getters holds the value.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpDeclareVariable extends EcsExpName implements IEcsExpDeclareVariable {

	private final IEcsExpression	m_initialization;
	private final int				m_arrayDimensions;
	private final boolean			m_isAtomicType;
	/**
	 * Not final because only the atomic constructor assigns it, and it stays null for class-typed
	 * declarations; m_className is the mirror case.
	 */
	private EcsTokenType			m_atomicType;
	private String					m_className;

	public EcsExpDeclareVariable(final EcsTokenType type, final String variableName, final int arrayDimensions,
			final IEcsExpression initialization) {
		super(IEcsExpression.Type.DECLARE_VARIABLE, variableName);
		m_initialization = initialization;
		m_arrayDimensions = arrayDimensions;
		// Set here and not derived from m_atomicType, so a null token type still counts as atomic.
		m_isAtomicType = true;
		m_atomicType = type;
	}

	public EcsExpDeclareVariable(final String className, final String variableName, final int arrayDimensions,
			final IEcsExpression initialization) {
		super(IEcsExpression.Type.DECLARE_VARIABLE, variableName);
		m_initialization = initialization;
		m_arrayDimensions = arrayDimensions;
		m_isAtomicType = false;
		m_className = className;
	}

	@Override
	public IEcsExpression getInitialization() {
		return m_initialization;
	}

	@Override
	public int getArrayDimensions() {
		return m_arrayDimensions;
	}

	/**
	 * Returns a debug readable representation of this AST tree node.
	 */
	@Override
	public String toString() {
		// The rendering leaves out the declared type and the dimensions, so "var x = …" looks the
		// same for atomic, class and array declarations.
		if (m_initialization != null) {
			return "var " + getName() + " = " + m_initialization;
		} else {
			return "var " + getName();
		}
	}

	/**
	 * @see com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable#getVariableAtomicType()
	 */
	public EcsTokenType getVariableAtomicType() {
		return m_atomicType;
	}

	/**
	 * @see com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable#getVariableClassName()
	 */
	public String getVariableClassName() {
		return m_className;
	}

	/**
	 * @see com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable#isAtomic()
	 */
	public boolean isAtomic() {
		return m_isAtomicType;
	}

}
