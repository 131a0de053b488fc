/*
 * Conditional loop whose body expression comes from getLoopExpression.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpWhile extends IEcsExpCondition
{
	IEcsExpression getLoopExpression ();
}
