/*
 * An action that also exposes the parameter list it carries.
 */
package com.sap.ip.bi.base.command;

import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.base.parameter.IParameterList;

public interface ICommandAction extends IAction
{   
    IParameterList getParameterList();
}
