/*
 * Named member access; it adds nothing beyond getName and getType.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpGetMember extends IEcsExpName
{
}
