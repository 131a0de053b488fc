/*
 * Method declaration: a block of body expressions plus its name and parameter declarations.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpDeclareMethod extends IEcsExpBlock
{
	String getName ();
	IEcsExpDeclareVariable[] getParameters ();
}
