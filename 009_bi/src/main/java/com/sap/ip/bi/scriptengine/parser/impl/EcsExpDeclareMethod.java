/*
 * Method declaration built as a block whose expressions are the method body, with its own name,
 * which may be null, and parameter variables. toString prints the name followed by the parameters
 * in parentheses, separated by ", ".
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class EcsExpDeclareMethod extends EcsExpBlock implements IEcsExpDeclareMethod {

	private final String m_name;
	private final IEcsExpDeclareVariable[] m_parameters;
	
	EcsExpDeclareMethod(final String name, final IEcsExpDeclareVariable[] parameters, final IEcsExpression[] body) {
		super(body);
		// The block constructor sets the type to BLOCK, so this override must come after super for
		// the top-level parse to sort the node as a method declaration.
		this.setType(IEcsExpression.Type.DECLARE_METHOD);
		
		m_name = name;
		m_parameters = parameters;
	}

	/**
	 * This method returns the name of this method, which may be <code>null</code>.
	 */
	public String getName() {
		return m_name;
	}
	
	public IEcsExpDeclareVariable[] getParameters() {
		return m_parameters;
	}
	
	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpDeclareMethod.class);
		
		buffer.append(m_name);
		buffer.append("(");
		if(m_parameters != null) {
			for(int i=0; i<m_parameters.length; i++) {
				if(i > 0) {
					buffer.append(", ");
				}

				buffer.append(m_parameters[i].toString());
			}
		}
		buffer.append(")");
		
		return buffer.resolveAndRelease();
	}
	
}
