/*
 * Parse-tree node for an if statement. EcsExpCondition holds the condition under type IF, and this
 * class adds the expressions for the true and false branches. Either branch may be null.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpIf;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsExpIf extends EcsExpCondition implements IEcsExpIf

{

    private final IEcsExpression m_trueExpression;
    private final IEcsExpression m_falseExpression;

    protected EcsExpIf ( final IEcsExpression condition,
                         final IEcsExpression trueExpression,
                         final IEcsExpression falseExpression )
    {
        super(Type.IF, condition);
        m_trueExpression = trueExpression;
        m_falseExpression = falseExpression;
    }

    @Override
    public IEcsExpression getTrueConditionsExpression ()
    {
        return m_trueExpression;
    }

    @Override
    public IEcsExpression getFalseConditionsExpression ()
    {
        return m_falseExpression;
    }

    /**
     * Prints the condition text, a newline, then "On True:" and "On False:" sections for whichever
     * branches exist. No newline is placed between the two branches, so the true branch text runs
     * straight into "On False:".
     */
    @Override
    public String toString ()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        buffer.append("\n");

        if (m_trueExpression != null)
        {
            buffer.append("On True:\n");
            buffer.append(m_trueExpression.toString());
        }

        if (m_falseExpression != null)
        {
            buffer.append("On False:\n");
            buffer.append(m_falseExpression.toString());
        }

        return buffer.toString();
    }
}
