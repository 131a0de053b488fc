/*
 * Named object creation with argument expressions; isArrayAllocation marks an array allocation
 * instead.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpNew extends IEcsExpName
{
	IEcsExpression[] getParameters ();
	boolean isArrayAllocation();
}
