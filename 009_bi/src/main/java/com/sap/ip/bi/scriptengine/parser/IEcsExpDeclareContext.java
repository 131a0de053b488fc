/*
 * Scope holding class declarations, static method declarations and static code, each returned as
 * an array.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpDeclareContext extends IEcsExpression
{
	IEcsExpDeclareClass[] getClassDeclarations ();
	IEcsExpDeclareMethod[] getStaticMethodDeclarations ();
	IEcsExpression[] getStaticCode ();
}
