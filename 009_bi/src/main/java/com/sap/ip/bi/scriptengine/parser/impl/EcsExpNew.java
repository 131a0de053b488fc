/*
 * Builds the syntax-tree node for a "new" expression: a class name plus parameter expressions that
 * are either constructor arguments or array sizes. Because the constructor is private, the only
 * ways to create it are create() (object creation) and createArrayAllocation() (array allocation),
 * which fix that choice. toString renders the two kinds in different forms.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpNew;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

class EcsExpNew extends EcsExpName implements IEcsExpNew {

	private final IEcsExpression[]	m_parameters;
	/**
	 * When true, each parameter is one array dimension and not a constructor argument.
	 */
	private final boolean			m_isArrayAllocation;

	private EcsExpNew(final String operationName, final IEcsExpression[] parameters, final boolean isArrayAllocation) {
		super(IEcsExpression.Type.NEW, operationName);
		m_parameters = parameters;
		m_isArrayAllocation = isArrayAllocation;
	}

	public static IEcsExpNew create(final String className, final IEcsExpression[] parameters) {
		return new EcsExpNew(className, parameters, false);
	}

	public static IEcsExpNew createArrayAllocation(final String className, final IEcsExpression[] parameters) {
		return new EcsExpNew(className, parameters, true);
	}

	public IEcsExpression[] getParameters() {
		return m_parameters;
	}

	public boolean isArrayAllocation() {
		return m_isArrayAllocation;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpNew.class);
		buffer.append(getType().toString());
		buffer.append(": ");
		buffer.append(getName());
		// For an array, each parameter gets its own brackets, so parameters a and b render as
		// "[a][b]" after the name, and a null array adds nothing.
		if (m_isArrayAllocation) {
			if (m_parameters != null) {
				for (IEcsExpression m_parameter : m_parameters) {
					buffer.append("[");
					buffer.append(m_parameter.toString());
					buffer.append("]");
				}
			}
		} else {
			// A constructor call always renders its parentheses: arguments a and b give "( a, b
			// )", and a null or empty array gives "(  )".
			buffer.append("( ");
			if (m_parameters != null) {
				for (int i = 0; i < m_parameters.length; i++) {
					if (i > 0) {
						buffer.append(", ");
					}
					buffer.append(m_parameters[i].toString());
				}
			}
			buffer.append(" )");
		}
		return buffer.resolveAndRelease();
	}

}
