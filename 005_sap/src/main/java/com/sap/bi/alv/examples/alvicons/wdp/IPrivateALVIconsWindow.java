package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**  
  *  Interface declaring all private methods. Implemented by the generated code of the window.
  */
 
public interface IPrivateALVIconsWindow extends IPublicALVIconsWindow {
	
	
	/** Id of the event handler for the default plug */
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVIconsWindow", "com.sap.bi.alv.examples.alvicons.ALVIcons");
	
	/** Event handler for the default plug */
	void onPlugDefault(IWDCustomEvent wdEvent);
	
	/**
	 * Handlers must be of the window's own WDActionEventHandler type, not that of the view or
	 * component.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventhandler, String name);
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventhandler, String name, String desc);
	
	/**
	 * The constructor is private, so only code inside this class can create handler values.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
 
	/**
	 * Private constructor.
	 */
		private static final long serialVersionUID = 7931847917880068214L;
	private WDActionEventHandler(String name, boolean isValidating, Object[] parameter) {
		super(name, isValidating, parameter);
	}
}
}
