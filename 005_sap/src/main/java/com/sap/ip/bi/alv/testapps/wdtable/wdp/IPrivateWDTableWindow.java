/*
 * Adds the default plug handler and action creation to the window's public interface. The handler
 * id constant is built from the handler name "onPlugDefault", the window name and the component
 * class name, and that handler name matches the onPlugDefault method declared here.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private Interface
 */
public interface IPrivateWDTableWindow extends IPublicWDTableWindow {

	//Eventhandler IDs
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "WDTableWindow", "com.sap.ip.bi.alv.testapps.wdtable.WDTable");

	//Eventhandlers
	/**
	 * Event handler 'onPlugDefault'.
	 */
public void onPlugDefault(IWDCustomEvent wdEvent);


	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
		private static final long serialVersionUID = -6285316548671806699L;
		/**
		 * Private, so only this class can create handler values.
		 */
		private WDActionEventHandler(final String handlerName, final boolean inbound, final Object[] actionParams) {
			super(handlerName, inbound, actionParams);
		}
	}

	IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

}
