/*
 * Named method-call node whose parameters come from one of two factories, each taking the name
 * from the token. The single-argument factory leaves the parameters null when given null, so
 * getParameters may return null. toString handles that case, and a call f with parameters a and b
 * prints as "f( a, b )".
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpCallMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

class EcsExpCallMethod extends EcsExpName implements IEcsExpCallMethod {

	private IEcsExpression[] m_parameters;
	
	private EcsExpCallMethod(final String operationName) {
		super(Type.CALL_METHOD, operationName);
	}

	public static IEcsExpCallMethod create(final EcsToken token, final IEcsExpression singleParameter) {
		EcsExpCallMethod op = new EcsExpCallMethod(token.getName());
		
		if(singleParameter != null) {
			// A non-null single argument is wrapped in a one-element array, so callers see the
			// same shape as from the array factory.
			op.m_parameters = new IEcsExpression[] { singleParameter };
		}
		
		return op;
	}
	
	public static IEcsExpCallMethod create(final EcsToken token, final IEcsExpression[] parameters) {
		EcsExpCallMethod op = new EcsExpCallMethod(token.getName());
		op.m_parameters = parameters;
		
		return op;
	}
	
	public IEcsExpression[] getParameters() {
		return m_parameters;
	}
	
	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpCallMethod.class);
		
		buffer.append(getName());
		buffer.append("( ");
		if(m_parameters != null) {
			for(int i=0; i<m_parameters.length; i++) {
				if(i > 0) {
					buffer.append(", ");
				}

				buffer.append(m_parameters[i].toString());
			}
		}
		buffer.append(" )");
		
		return buffer.resolveAndRelease();
	}
	
}
