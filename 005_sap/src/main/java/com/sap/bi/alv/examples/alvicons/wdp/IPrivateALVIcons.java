package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**  
  *  Interface declaring all private methods. Implemented by the generated code of the controller.
  */
 
public interface IPrivateALVIcons extends IPublicALVIcons {
	
	/** The controller usage for "ALV". */
	public IExternalALVTable wdGetALVInterface();
	
	/** The controller usage for "ALV". */
	public IWDComponentUsage wdGetALVComponentUsage();
	
	/**
	 * Creates an action with no name; wdCreateNamedAction below also takes a name.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventhandler, String name);
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventhandler, String name, String desc);
	
	/**
	 * The constructor is private, so only code inside this class can create handler values. The
	 * serialVersionUID keeps serialized handlers compatible.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
 
	/**
	 * Private constructor.
	 */
		private static final long serialVersionUID = 7156070790211760838L;
	private WDActionEventHandler(String name, boolean isValidating, Object[] parameter) {
		super(name, isValidating, parameter);
	}
}
	
}
