/*
 * Named method call expression that exposes its argument expressions as an array.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpCallMethod extends IEcsExpName
{
    IEcsExpression[] getParameters ();

}
