package com.sap.ip.bi.scriptengine.parser;

/**
 * Plain sequence of expressions, separate from IEcsExpBlock.
 */
public interface IEcsExpOperations extends IEcsExpression
{
    /**
     * get list of all expressions within the sequence
     */
    IEcsExpression[] getExpressionSequence ();
}
