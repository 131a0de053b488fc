/*
 * Base for expressions identified by a name string, returned from getName.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpName extends IEcsExpression
{
	String getName ();
}
