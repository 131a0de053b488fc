/*
 * Parse-tree node for a class declaration. It adds a superclass name, instance method declarations
 * and variable declarations to the static code, static methods and nested classes that
 * EcsExpDeclareContext keeps. The getters return the arrays exactly as they were passed in.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpDeclareClass extends EcsExpDeclareContext implements IEcsExpDeclareClass

{

    private String m_extendsClassName;
    private IEcsExpDeclareMethod[] m_methodDeclarations;
    private IEcsExpDeclareVariable[] m_variableDeclaration;

    /**
     * Only the name is set. The inherited arrays and the three fields here stay null, so every
     * getter returns null for a class built this way.
     */
    public EcsExpDeclareClass ( final String name )
    {
        super(Type.DECLARE_CLASS, name, null, null, null);
    }

    /**
     * Full form: the name, static code, static methods and nested classes go to the context part,
     * and the rest is stored here.
     */
    EcsExpDeclareClass ( final String name,
                         final String extendsClassName,
                         final IEcsExpression[] staticCode,
                         final IEcsExpDeclareMethod[] staticMethods,
                         final IEcsExpDeclareMethod[] methods,
                         final IEcsExpDeclareVariable[] variables,
                         final IEcsExpDeclareClass[] classes )
    {
        super(Type.DECLARE_CLASS, name, staticCode, staticMethods, classes);
        m_extendsClassName = extendsClassName;
        m_methodDeclarations = methods;
        m_variableDeclaration = variables;
    }

    @Override
    public IEcsExpDeclareMethod[] getDeclaredMethods ()
    {
        return m_methodDeclarations;
    }

    @Override
    public IEcsExpDeclareVariable[] getDeclaredVariables ()
    {
        return m_variableDeclaration;
    }

    @Override
    public String getExtendsClassName ()
    {
        return m_extendsClassName;
    }

    /**
     * Prints "class A", adds " extends B" when a superclass is named, and then, only if methods
     * exist, a separator line and one method name per line. Variables and static parts are not
     * printed.
     */
    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("class ");
        buffer.append(getName());
        if (m_extendsClassName != null)
        {
            buffer.append(" extends ");
            buffer.append(m_extendsClassName);
        }

        if (m_methodDeclarations != null && m_methodDeclarations.length > 0)
        {
            buffer.append("\n==================");
            for (final IEcsExpDeclareMethod declaration : m_methodDeclarations)
            {
                buffer.append("\n");
                buffer.append(declaration.getName());
            }
        }

        return buffer.toString();
    }

}
