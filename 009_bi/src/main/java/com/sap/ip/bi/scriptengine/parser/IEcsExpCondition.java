/*
 * Expression guarded by a condition, which is itself an expression from getConditionsOperator.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpCondition extends IEcsExpression
{
    IEcsExpression getConditionsOperator ();
}
