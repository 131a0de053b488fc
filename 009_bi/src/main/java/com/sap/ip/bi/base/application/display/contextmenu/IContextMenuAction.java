/*
 * Adds one setter to IAction, attaching an extra parameter list to the action.
 */
package com.sap.ip.bi.base.application.display.contextmenu;

import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.base.parameter.IParameterList;

public interface IContextMenuAction extends IAction{
	
	void setAdditionalParameterList(IParameterList parameterList);
}
