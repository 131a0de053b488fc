package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private ALVHierarchy
 */
public interface IPrivateALVHierarchy extends IPublicALVHierarchy {
	
	/**
	 * The strings name the handler method, the controller and its class. Keep them in step with
	 * onChildrenLoad below if either is renamed.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_CHILDREN_LOAD = new GCIEventHandlerId("onChildrenLoad", "ALVHierarchy", "com.sap.bi.alv.examples.alvhierarchy.ALVHierarchy");
	
	// handler method prototypes
	/**
	 * Handles the onChildrenLoad event for the given element.
	 */
	public void onChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement preLoadElement);
	
	// ------------------------- general -------------------------
	
	/**
	 * Getter for the used Web Dynpro Java interface.
	 */
	public IExternalALVTable wdGetALVInterface();
	
	/**
	 * Getter for the ALV component usage.
	 */
	public IWDComponentUsage wdGetALVComponentUsage();
	
	
	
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
 * The constructor is private and no constants are declared. So no instance of this type exists to
 * pass to wdCreateAction or wdCreateNamedAction.
 */
public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
  
  private  WDActionEventHandler(String name, boolean assistEnabled, Object[] args) {
  	super(name, assistEnabled, args);
  }
  
  /**
   * Fixed serial version for the handler type. Change it only with an incompatible change to its
   * form.
   */
  private static final long serialVersionUID = -7706628628197330775L;
}
	
}
