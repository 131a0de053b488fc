/*
 * Declares the window controller's private view on top of IPublicALVRowCreatorWindow. It adds the
 * onPlugDefault handler, the identifier of that handler, and factories that create actions from
 * WDActionEventHandler values, with or without an action name.
 */
package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * @sap.bi.alv:expose
 */
public interface IPrivateALVRowCreatorWindow extends IPublicALVRowCreatorWindow
{
	/**
	 * 
	 * @param wdEvent
	 * @sap.bi.alv:expose
	 */
	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	/**
	 * Names the onPlugDefault handler of the ALVRowCreatorWindow controller, which belongs to the
	 * ALVRowCreator component.
	 */
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", 
		"ALVRowCreatorWindow", "com.sap.bi.alv.examples.alvrowcreator.ALVRowCreator");
	/**
	 *	Create a WDAction for the given char sequence.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, java.lang.String text);

	/**
	 * Create a WDAction for the given char sequence and name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, java.lang.String text);

	/**
	 * Action handler type for this window, separate from the component controller's type of the
	 * same name. It is final and its constructor is private, so values can only be created within
	 * it.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
	   private static final long serialVersionUID = -6502438150134217819L;

	   /**
	    * Passes the handler name, validating flag and declared parameters to
	    * GCIActionEventHandlerEnum as given.
	    */
	   private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}
}
