/*
 * Declares the private contract of the dialog window controller, adding a handler for the window's
 * default inbound plug to its public interface. WD_EVENTHANDLER_ON_PLUG_DEFAULT identifies that
 * handler. The nested WDActionEventHandler declares no constants, so no handler value for
 * wdCreateAction or wdCreateNamedAction is defined here.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVTestExternalDialogWindow
	extends IPublicALVTestExternalDialogWindow
{
	/**
	 * Names onPlugDefault in this window and in the ALVTest component; the string matches the
	 * handler method declared next.
	 */
	final public static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId( "onPlugDefault" , 
	                                                                             "ALVTestExternalDialogWindow" , 
	                                                                             "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
	public void onPlugDefault( IWDCustomEvent event );

	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		private static final long serialVersionUID = 4890166319967288258L;
		private WDActionEventHandler(String _value, boolean _isValidating, java.lang.Object[] _declaredParameters)
		{
			super(_value, _isValidating, _declaredParameters);
		}
	}
	public IWDAction wdCreateAction( WDActionEventHandler eventHandler , String onActionName );

	public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler , String onActionName, String actionId );

}
