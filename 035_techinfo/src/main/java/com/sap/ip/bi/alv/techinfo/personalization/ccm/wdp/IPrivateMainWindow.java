package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * private controller interface
 */
public interface IPrivateMainWindow 
		extends IPublicMainWindow {
	
	/**
	 * Specification: <br>
	 * onPlugDefault(Custom Event) <br>
	 * <br>
	 */
	public final static IWDEventHandlerId  WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
		"onPlugDefault", "MainWindow",
		"com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");

	/**
	 *  @param wdEvent
	 *  reference to the instance of the custom defined event onPlugDefault.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);

	/**
	 * Create an action with the help of the API component
	 * (Internal use only)
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);
	
	/**
	  * Create an action with the help of the API component
	  * (Internal use only)
	  *
	  */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String text);	

	/**
	 * The private constructor means only this class can create values, and it declares none. So
	 * the window has no action handlers to pass to wdCreateAction.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
		/**
		 * Fixed identifier; changing it makes previously serialized instances fail to deserialize.
		 */
		private static final long serialVersionUID = 4563699139306695420L;
		/**
		 * The validates flag and params are handed to the base enum unchanged.
		 */
		private WDActionEventHandler(String _value, boolean validates, Object[] params) {
			super(_value, validates, params);
		}
	}

}
