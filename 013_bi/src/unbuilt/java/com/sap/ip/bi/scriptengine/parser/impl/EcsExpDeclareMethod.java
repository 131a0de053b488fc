/*
 * Parse-tree node for a method declaration. It reuses EcsExpBlock to hold the body expressions and
 * adds a name and parameter declarations. Because it extends EcsExpBlock rather than EcsExpName,
 * it keeps its own name field.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpDeclareMethod extends EcsExpBlock implements IEcsExpDeclareMethod

{

    private final String m_name;
    private final IEcsExpDeclareVariable[] m_parameters;

    EcsExpDeclareMethod ( final String name,
                          final IEcsExpDeclareVariable[] parameters,
                          final IEcsExpression[] body )
    {
        // super sets the type to BLOCK, and the following setType call changes it to
        // DECLARE_METHOD. The order matters, or the node would report BLOCK.
        super(body);
        setType(Type.DECLARE_METHOD);
        m_name = name;
        m_parameters = parameters;
    }

    @Override
    public String getName ()
    {
        return m_name;
    }

    @Override
    public IEcsExpDeclareVariable[] getParameters ()
    {
        return m_parameters;
    }

    /**
     * Prints only the signature, e.g. "m(p1, p2)", with each parameter shown through its own
     * toString. Null parameters give "m()", and the body is not printed.
     */
    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(m_name);
        buffer.append("(");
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
        buffer.append(")");
        return buffer.toString();
    }

}
