/*
 * Generated private interface of the component's window controller. It adds the handler id and
 * method for the default inbound plug to the public window interface. It also declares factories
 * that build actions from this interface's nested handler type.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * This interface is used to provide access to generated window controller
 * (no context, private actions, events, etc.).
 * 
 */
public interface IPrivateAggregColumnsSelCompWindow extends IPublicAggregColumnsSelCompWindow
{


	/**
	 * Identifies the onPlugDefault handler by handler name, controller name
	 * "AggregColumnsSelCompWindow" and component class; these names must match the handler
	 * declared below.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "AggregColumnsSelCompWindow", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	//@@begin methods
	public void onPlugDefault(final IWDCustomEvent wdEvent);
	//@@end
	
	public IWDAction wdCreateAction(final IPrivateAggregColumnsSelCompWindow.WDActionEventHandler handler, final String name);

	public IWDAction wdCreateNamedAction(final IPrivateAggregColumnsSelCompWindow.WDActionEventHandler handler, final String name,
		final String description);
		
		/**
		 * This enum declares no handler constants, and its constructor is private, so no value
		 * exists to pass to wdCreateAction or wdCreateNamedAction.
		 */
		public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
		{
		
			private static final long serialVersionUID = -8195323528820940175L;
		
		
			private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
			{
				super(value, isValidating, declaredParameters);
			}
		}
}
