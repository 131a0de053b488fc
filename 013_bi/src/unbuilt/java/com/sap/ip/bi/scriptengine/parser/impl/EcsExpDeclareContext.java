/*
 * Declaration scope node that holds static code expressions, static method declarations and class
 * declarations. The public constructor builds an unnamed DECLARE_CONTEXT. The protected one lets
 * subclasses such as EcsExpDeclareClass supply their own type and name. All three arrays are kept
 * as given and returned directly.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareContext;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpDeclareContext extends EcsExpName implements IEcsExpDeclareContext
{

    private final IEcsExpression[] m_staticCode;
    private final IEcsExpDeclareMethod[] m_staticMethodDeclarations;
    private final IEcsExpDeclareClass[] m_classDeclaration;

    /**
     * A top-level context has no name; getName returns null for it.
     */
    public EcsExpDeclareContext ( final IEcsExpression[] staticCode,
                                  final IEcsExpDeclareMethod[] staticMethods,
                                  final IEcsExpDeclareClass[] classes )
    {
        this(Type.DECLARE_CONTEXT, null, staticCode, staticMethods, classes);
    }

    protected EcsExpDeclareContext ( final Type type, final String name,
                                     final IEcsExpression[] staticCode,
                                     final IEcsExpDeclareMethod[] staticMethods,
                                     final IEcsExpDeclareClass[] classes )
    {
        super(type, name);
        m_staticCode = staticCode;
        m_staticMethodDeclarations = staticMethods;
        m_classDeclaration = classes;
    }

    @Override
    public IEcsExpDeclareMethod[] getStaticMethodDeclarations ()
    {
        return m_staticMethodDeclarations;
    }

    @Override
    public IEcsExpDeclareClass[] getClassDeclarations ()
    {
        return m_classDeclaration;
    }

    @Override
    public IEcsExpression[] getStaticCode ()
    {
        return m_staticCode;
    }

    /**
     * Prints the type, then "Classes:", then each class name on its own line. The class array is
     * iterated directly, so it must not be null here.
     */
    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getType().toString());
        buffer.append("\nClasses:\n");
        for (final IEcsExpDeclareClass element : m_classDeclaration)
        {
            buffer.append(element.getName());
            buffer.append("\n");
        }
        return buffer.toString();
    }

}
