/*
 * Named call expression that also carries which EcsOperatorType singleton it applies.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpCallOperator extends IEcsExpName
{
    EcsOperatorType getOperator ();
}
