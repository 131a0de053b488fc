/*
 * Operator call with one further operand expression, reached through getParameter.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpCallOperatorInfix extends IEcsExpCallOperator
{
    IEcsExpression getParameter ();
}
