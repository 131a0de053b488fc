/*
 * Named class declaration that is also a declaration context, exposing its superclass name,
 * methods and variables.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpDeclareClass extends IEcsExpName,IEcsExpDeclareContext
{
	String getExtendsClassName ();
	IEcsExpDeclareMethod[] getDeclaredMethods ();
	IEcsExpDeclareVariable[] getDeclaredVariables ();
}
