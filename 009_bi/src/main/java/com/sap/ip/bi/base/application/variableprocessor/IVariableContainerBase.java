/*
 * Adds nothing to IVariableProcessor; both container interfaces extend it.
 */
package com.sap.ip.bi.base.application.variableprocessor;

public interface IVariableContainerBase
    extends IVariableProcessor
{

}
