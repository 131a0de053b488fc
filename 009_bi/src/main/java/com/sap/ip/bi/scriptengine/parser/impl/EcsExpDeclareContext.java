/*
 * Named container for declarations: static code, static method declarations and class
 * declarations, stored as the arrays passed in. The public constructor creates an unnamed
 * DECLARE_CONTEXT, which is what the top-level parse returns. The protected constructor lets
 * subclasses set their own type and name. toString prints the type, then "Classes:" and one class
 * name per line.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareContext;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class EcsExpDeclareContext extends EcsExpName implements IEcsExpDeclareContext {

	private final IEcsExpression[] m_staticCode;
	private final IEcsExpDeclareMethod[] m_staticMethodDeclarations;
	private final IEcsExpDeclareClass[] m_classDeclaration;
	
	public EcsExpDeclareContext(final IEcsExpression[] staticCode, final IEcsExpDeclareMethod[] staticMethods,
			final IEcsExpDeclareClass[] classes) {
		this(IEcsExpression.Type.DECLARE_CONTEXT, null, staticCode, staticMethods, classes);
	}
	
	protected EcsExpDeclareContext(final IEcsExpression.Type type, final String name, final IEcsExpression[] staticCode,
			final IEcsExpDeclareMethod[] staticMethods, final IEcsExpDeclareClass[] classes) {
		super(type, name);
		
		m_staticCode = staticCode;
		m_staticMethodDeclarations = staticMethods;
		m_classDeclaration = classes;
	}
	
	public IEcsExpDeclareMethod[] getStaticMethodDeclarations() {
		return m_staticMethodDeclarations;
	}
	
	public IEcsExpDeclareClass[] getClassDeclarations() {
		return m_classDeclaration;
	}
	
	public IEcsExpression[] getStaticCode() {
		return m_staticCode;
	}
	
	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpDeclareContext.class);
		
		buffer.append(getType().toString());
		buffer.append("\nClasses:\n");
		// The loop walks the class array directly, so a context built here needs a non-null class
		// array for toString.
		for(IEcsExpDeclareClass element: m_classDeclaration) {
			buffer.append(element.getName());
			buffer.append("\n");
		}
		
		return buffer.resolveAndRelease();
	}
	
}
