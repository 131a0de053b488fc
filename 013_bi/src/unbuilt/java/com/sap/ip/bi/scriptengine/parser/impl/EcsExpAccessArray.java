/*
 * Parse-tree node of type ACCESS_ARRAY that carries one parameter expression, returned by
 * getParameter and printed by toString.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpAccessArray;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpAccessArray extends EcsExpression implements IEcsExpAccessArray
{

    private final IEcsExpression m_parameter;

    public EcsExpAccessArray ( final IEcsExpression singleParameter )
    {
        super(Type.ACCESS_ARRAY);
        m_parameter = singleParameter;
    }

    @Override
    public IEcsExpression getParameter ()
    {
        return m_parameter;
    }

    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("Access Array: ");
        // Calls toString on the parameter, so a node built with a null parameter throws here.
        buffer.append(m_parameter.toString());
        return buffer.toString();
    }

}
