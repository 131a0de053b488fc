/*
 * Named constant lookup; it adds nothing beyond getName and getType.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpGetConstant extends IEcsExpName
{
}
