/*
 * Parse-tree node of type BLOCK that wraps an ordered array of expressions. The array is stored
 * and returned as given, so later changes made by the caller show through getBlockExpressions.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpBlock;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpBlock extends EcsExpression implements IEcsExpBlock
{

    private final IEcsExpression[] m_blockExpressions;

    EcsExpBlock ( final IEcsExpression[] expressions )
    {
        super(Type.BLOCK);
        m_blockExpressions = expressions;
    }

    @Override
    public IEcsExpression[] getBlockExpressions ()
    {
        return m_blockExpressions;
    }

    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        // Wraps each child in brackets; two children x and y print as "[x][y]". A null array makes
        // this throw.
        for (final IEcsExpression expression : m_blockExpressions)
        {
            buffer.append("[");
            buffer.append(expression.toString());
            buffer.append("]");
        }
        return buffer.toString();
    }

}
