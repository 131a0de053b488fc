package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * private controller interface
 */
public interface IPrivateP13nInspector
		extends IPublicP13nInspector {
	/**
	 * Fire an event
	 * (Internal use only)
	 */
	public void wdFireEventClose();
	/**
	 * Returns the main window controller
	 * (Internal use only)
	 */
	public IPublicMainWindow wdGetMainWindowController();
	
	/**
	 * Create an action with the help of the API component
	 * (Internal use only)
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, java.lang.String text);
	
	/**
	  * Create an action with the help of the API component
	  * (Internal use only)
	  *
	  */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, java.lang.String id, java.lang.String text);	

	/**
	 * A separate type from the main window's WDActionEventHandler, so handlers of one controller
	 * cannot be passed to the other.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
		/**
		 * Fixed identifier; changing it breaks deserialization of stored instances.
		 */
		private static final long serialVersionUID = -3933521839148853613L;
		/**
		 * Private: no instances exist outside this class.
		 */
		private WDActionEventHandler(String _value, boolean validates, Object[] params) {
			super(_value, validates, params);
		}
	}
	
}
