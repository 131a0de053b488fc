package com.sap.ip.bi.scriptengine.parser;

/**
 * Block holding a list of expressions; also the base of method declarations.
 */
public interface IEcsExpBlock extends IEcsExpression
{
    /**
     * get list of all expression within the block
     */
    IEcsExpression[] getBlockExpressions ();
}
