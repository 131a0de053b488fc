/*
 * Parse-tree node for a for loop, built on the while node. The condition and loop body go to
 * EcsExpWhile, the type is switched to FOR, and the init and turnaround expressions are kept here.
 * Either extra expression may be null.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpFor;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpFor extends EcsExpWhile implements IEcsExpFor

{

    private final IEcsExpression m_initExpression;
    private final IEcsExpression m_turnaroundExpression;

    protected EcsExpFor ( final IEcsExpression initExpression,
                          final IEcsExpression condition,
                          final IEcsExpression turnaroundExpression,
                          final IEcsExpression loopExpression )
    {
        super(condition, loopExpression);
        // Must follow the super call, which sets the while node's own type.
        setType(Type.FOR);
        m_initExpression = initExpression;
        m_turnaroundExpression = turnaroundExpression;
    }

    /**
     * Adds the "Init:" and "Turnaround:" sections only when those expressions exist, so a loop
     * without them prints just the inherited while text.
     */
    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        if (m_initExpression != null)
        {
            buffer.append("\nInit:\n");
            buffer.append(m_initExpression.toString());
        }

        if (m_turnaroundExpression != null)
        {
            buffer.append("\nTurnaround:\n");
            buffer.append(m_turnaroundExpression.toString());
        }

        return buffer.toString();
    }

    @Override
    public IEcsExpression getInitExpression ()
    {
        return m_initExpression;
    }

    @Override
    public IEcsExpression getTurnaroundExpression ()
    {
        return m_turnaroundExpression;
    }
}
