package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * This interface describes the private API of the window.
 * Interface window controller.
 */

public interface IPrivateHierarchyTestWindow extends IPublicHierarchyTestWindow {
	
	/**
	 * Defines the static action event handler type. 
	 * Can only be used to create actions.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		/**
		 * Fixed serialVersionUID; changing it makes previously serialized handler values
		 * unreadable.
		 */
		private static final long serialVersionUID = -2478524831369176645L;
	
		/**
		 * Private constructor: handler values can only be created inside this class, so callers
		 * cannot build their own for wdCreateAction.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}
	
	/**
	 * Static event handler ID of event 'onPlugDefault' of window 'HierarchyTestWindow'.
	 */
	IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
		"onPlugDefault", "HierarchyTestWindow", "com.sap.ip.bi.alv.testapps.hierarchy.HierarchyTest");

	/**
	 * Declaration of the onPlugDefault eventhandler.
	 */
	void onPlugDefault(IWDCustomEvent wdEvent);
	
	/**
	 * Creates an action an returns the action instance.
	 * 
	 * @param eventHandler
	 * 		The event handler of the action.
	 * @param text
	 * 		The default text of the action.
	 * @return
	 * 		The created action instance.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	/**
	 * Creates an action an returns the action instance.
	 * 
	 * @param eventHandler
	 * 		The event handler of the action.
	 * @param name
	 * 		The name of the action.
	 * @param text
	 * 		The default text of the action.
	 * @return
	 * 		The created action instance.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

}
