/*
 * Array access expression whose single index or parameter expression comes from getParameter.
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpAccessArray extends IEcsExpression
{
    IEcsExpression getParameter ();
}
