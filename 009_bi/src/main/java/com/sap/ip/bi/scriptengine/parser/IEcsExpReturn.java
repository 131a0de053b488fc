/*
 * Return statement carrying the expression whose value it yields, via getReturnExpression.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpReturn extends IEcsExpression
{
    IEcsExpression getReturnExpression();
}
