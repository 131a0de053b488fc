package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private ALVHierarchyWindow
 */
public interface IPrivateALVHierarchyWindow extends IPublicALVHierarchyWindow {
	
	/**
	 * The strings name the handler method, the window and its class. Keep them in step with
	 * onPlugDefault if either is renamed.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVHierarchyWindow", "com.sap.bi.alv.examples.alvhierarchy.ALVHierarchy");
	
	// handler method prototypes
	/**
	 * Handles the default inbound plug.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);
	
	// ------------------------- actions -------------------------
	
	/**
	 * Creates an action bound to the given action event handler.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler actionEvH, String label);
	
	/**
	 * Creates a named action bound to the given action event handler.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler actionEvH, String label, String name);
	
	/**
	 * Private constructor and no constants, so no action handler of this type exists to create
	 * actions with.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		
		private  WDActionEventHandler(String name, boolean assistEnabled, Object[] args) {
			super(name, assistEnabled, args);
		}
		
		private static final long serialVersionUID = -8011354771236615415L;
	}
}
