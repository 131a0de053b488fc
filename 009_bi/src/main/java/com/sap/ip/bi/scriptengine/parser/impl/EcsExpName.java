/*
 * Shared base for nodes identified by a name: the name is fixed at construction, and the default
 * rendering is the type followed by ": " and the name.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpName;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

abstract class EcsExpName extends EcsExpression implements IEcsExpName {

	private final String	m_name;

	protected EcsExpName(final IEcsExpression.Type type, final String name) {
		super(type);
		m_name = name;
	}

	/**
	 * Final, so no subclass can report a name other than the one given to the constructor.
	 */
	public final String getName() {
		return m_name;
	}

	@Override
	public String toString() {
		return getType() + ": " + getName();
	}

}
