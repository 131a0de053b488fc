/*
 * Class declaration built on a declaration context. The context part holds static code, static
 * methods and nested classes, and this class adds the superclass name, instance methods and
 * variables. The name-only constructor passes null for every member array and leaves the added
 * fields null, so each getter may return null. toString prints "class Name", then " extends Base"
 * when a superclass is set, then a separator line and one method name per line when at least one
 * method exists.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class EcsExpDeclareClass extends EcsExpDeclareContext implements IEcsExpDeclareClass {

	private String m_extendsClassName;
	private IEcsExpDeclareMethod[] m_methodDeclarations;
	private IEcsExpDeclareVariable[] m_variableDeclaration;
	
	/**
	 * Creates a class declaration without any members.
	 * @param name The name of the class
	 */
	public EcsExpDeclareClass(final String name) {
		super(IEcsExpression.Type.DECLARE_CLASS, name, null, null, null);
	}
	
	EcsExpDeclareClass(final String name, final String extendsClassName, final IEcsExpression[] staticCode,
			final IEcsExpDeclareMethod[] staticMethods, final IEcsExpDeclareMethod[] methods,
			final IEcsExpDeclareVariable[] variables, final IEcsExpDeclareClass[] classes) {
		// Static parts go to the context constructor with the DECLARE_CLASS type; only the
		// superclass, instance methods and variables are kept here.
		super(IEcsExpression.Type.DECLARE_CLASS, name, staticCode, staticMethods, classes);
		
		m_extendsClassName = extendsClassName;
		m_methodDeclarations = methods;
		m_variableDeclaration = variables;
	}

	public IEcsExpDeclareMethod[] getDeclaredMethods() {
		return m_methodDeclarations;
	}
	
	public IEcsExpDeclareVariable[] getDeclaredVariables() {
		return m_variableDeclaration;
	}
	
	public String getExtendsClassName() {
		return m_extendsClassName;
	}
	
	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpDeclareClass.class);
		buffer.append("class ");
		buffer.append(getName());
		if(m_extendsClassName != null) {
			buffer.append(" extends ");
			buffer.append(m_extendsClassName);
		}
		if(m_methodDeclarations != null && m_methodDeclarations.length > 0) {
			buffer.append("\n==================");
			for(IEcsExpDeclareMethod declaration: m_methodDeclarations) {
				buffer.append("\n");
				buffer.append(declaration.getName());
			}
		}
		
		return buffer.resolveAndRelease();
	}
	
}
