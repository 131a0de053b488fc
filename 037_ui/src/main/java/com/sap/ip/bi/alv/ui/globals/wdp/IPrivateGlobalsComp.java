/*
 * Extends the public GlobalsComp controller interface with the members that only the component
 * itself uses to create actions. Its action handler type declares no constants and has a private
 * constructor, so no handler instance exists that could be passed to the two create methods.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

public interface IPrivateGlobalsComp 
	extends IPublicGlobalsComp    
{
	
	// generated for every action
	public static final class WDActionEventHandler 
		extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum 
	{
		private static final long serialVersionUID = -410698956454546849L;
		private WDActionEventHandler(java.lang.String _value, boolean _isValidating, java.lang.Object[] _declaredParameters)
		{
			super(_value, _isValidating, _declaredParameters);
		}
	}
	       
	// generated to create API actions
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsComp.WDActionEventHandler _actionEventHandler, java.lang.String _actionId);
	
	// generated to create API actions
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsComp.WDActionEventHandler _actionEventHandler, java.lang.String _actionId, java.lang.String _name);
}
