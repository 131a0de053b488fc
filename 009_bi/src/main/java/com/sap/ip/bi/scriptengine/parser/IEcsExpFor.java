/*
 * Loop that extends the while form with an init expression and a turnaround expression.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpFor extends IEcsExpWhile
{
	IEcsExpression getInitExpression ();
	IEcsExpression getTurnaroundExpression ();
}
