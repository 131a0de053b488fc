/*
 * Expression node of type ACCESS_ARRAY that holds one parameter expression. Its toString prints
 * "Access Array: " followed by the parameter's own text, so the parameter must be non-null for
 * toString.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpAccessArray;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class EcsExpAccessArray extends EcsExpression implements IEcsExpAccessArray {

	private final IEcsExpression m_parameter;
	
	public EcsExpAccessArray(final IEcsExpression singleParameter) {
		super(IEcsExpression.Type.ACCESS_ARRAY);
		
		m_parameter = singleParameter;
	}
	
	public IEcsExpression getParameter() {
		return m_parameter;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpAccessArray.class);
		buffer.append("Access Array: ");
		buffer.append(m_parameter.toString());
		
		return buffer.resolveAndRelease();
	}

}
