/*
 * Parse-tree node for a method call. It takes its name from a token through EcsExpName and keeps
 * an array of parameter expressions. The constructor is private, so nodes come only from the two
 * create factories.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpCallMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpCallMethod extends EcsExpName implements IEcsExpCallMethod
{

    private IEcsExpression[] m_parameters;

    private EcsExpCallMethod ( final String operationName )
    {
        super(Type.CALL_METHOD, operationName);
    }

    /**
     * A null single parameter leaves m_parameters null, not an empty array, so code reading
     * getParameters must handle null.
     */
    public static IEcsExpCallMethod create ( final EcsToken token, final IEcsExpression singleParameter )
    {
        final EcsExpCallMethod op = new EcsExpCallMethod(token.getName());
        if (singleParameter != null)
        {
            op.m_parameters = new IEcsExpression[]
                {
                    singleParameter
                };
        }
        return op;
    }

    /**
     * Stores the array as given, which may also be null.
     */
    public static IEcsExpCallMethod create ( final EcsToken token, final IEcsExpression[] parameters )
    {
        final EcsExpCallMethod op = new EcsExpCallMethod(token.getName());
        op.m_parameters = parameters;
        return op;
    }

    @Override
    public IEcsExpression[] getParameters ()
    {
        return m_parameters;
    }

    /**
     * Name f with parameters x and y prints as "f( x, y )"; with no parameters it prints "f(  )".
     */
    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getName());
        buffer.append("( ");
        if (m_parameters != null)
        {
            for (int i = 0; i < m_parameters.length; i++)
            {
                if (i > 0)
                {
                    buffer.append(", ");
                }
                buffer.append(m_parameters[i].toString());
            }
        }
        buffer.append(" )");
        return buffer.toString();
    }

}
