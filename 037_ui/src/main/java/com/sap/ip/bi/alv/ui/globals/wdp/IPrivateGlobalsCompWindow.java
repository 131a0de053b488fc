/*
 * Extends the public GlobalsCompWindow interface with the window's private members: the handler id
 * and method for its default inbound plug, plus action creation. Like the component-level type,
 * its action handler enum declares no constants and can only be built inside itself, so the create
 * methods have no handler instance to receive.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

public interface IPrivateGlobalsCompWindow 
	extends IPublicGlobalsCompWindow
{
	/**
	 * Identifies onPlugDefault on GlobalsCompWindow within the GlobalsComp component; the first
	 * string is the same name as the onPlugDefault method declared below.
	 */
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugDefault", "GlobalsCompWindow", "com.sap.ip.bi.alv.ui.globals.GlobalsComp");
	
	
	// generated for every action
	public static final class WDActionEventHandler 
		extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum 
	{
		private static final long serialVersionUID = 2010857137386809304L;
		private WDActionEventHandler(java.lang.String _value, boolean _isValidating, java.lang.Object[] _declaredParameters)
		{
			super(_value, _isValidating, _declaredParameters);
		}
	}
	
	// generated to create API actions
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompWindow.WDActionEventHandler _actionEventHandler, java.lang.String _actionId);

	// generated to create API actions
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompWindow.WDActionEventHandler _actionEventHandler, java.lang.String _actionId, java.lang.String _name);

	
	// generated for every action
	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

}
