/*
 * Declares the private contract of the sorting window's controller on top of its public interface:
 * a handler for the default plug, linked through WD_EVENTHANDLER_ON_PLUG_DEFAULT, and action
 * factories keyed by the window's own WDActionEventHandler type.
 */
package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

// ------------------------------------------------------------------
// generator interface for IPrivateSortingCompWindow
// ------------------------------------------------------------------
public interface IPrivateSortingCompWindow extends IPublicSortingCompWindow
{
	// ----------------------------------------------------
	// methods for event handlers
	// ----------------------------------------------------
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
		new GCIEventHandlerId(
			"onPlugDefault",
			"SortingCompWindow",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * Receives only the event; the handler id above names this method, the window and the
	 * component.
	 */
	public void onPlugDefault(
		IWDCustomEvent wdEvent);
	
	// ----------------------------------------------------
	// methods related to actions
	// ----------------------------------------------------
	public IWDAction wdCreateAction(WDActionEventHandler handler, String caption);
	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String uniqueName, String caption);
	
	// ----------------------------------------------------
	// enumerations for action event handlers
	// ----------------------------------------------------
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		private static final long serialVersionUID = -4775834027004584515L;
		

		
		/**
		 * This class declares no handler constants and its constructor is private, so no value of
		 * this type is created outside the class.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}
	}
	
}
