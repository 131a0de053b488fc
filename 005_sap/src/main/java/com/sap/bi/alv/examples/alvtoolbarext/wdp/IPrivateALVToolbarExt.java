package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVToolbarExt extends com.sap.bi.alv.examples.alvtoolbarext.wdp.IPublicALVToolbarExt
{
	/**
	 * These strings name the handler, its controller and the component class. They must stay in
	 * step with the onToolbarEvent method below and the ALVToolbarExt controller name.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_TOOLBAR_EVENT = new GCIEventHandlerId("onToolbarEvent", "ALVToolbarExt", "com.sap.bi.alv.examples.alvtoolbarext.ALVToolbarExt");
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
	private static final long serialVersionUID = -9082421946636619903L;
	/**
	 * The private constructor means instances exist only where this class creates them. None are
	 * declared here.
	 */
	private WDActionEventHandler(String name, boolean validatesInput, Object[] parameters)
	{
		super(name, validatesInput, parameters);
	}
	}
	
    /**
     * Event handler for action onToolbarEvent.
     * @param wdEvent
     * The event wrapper instance
	 * @param ToolbarEventKey  ToolbarEventKey 
     */
	public void onToolbarEvent(IWDCustomEvent wdEvent, String ToolbarEventKey);
	/**
	 * Gives access to the used ALV table component, through its external interface and its usage
	 * object.
	 */
	public IExternalALVTable wdGetALVInterface();

	public IWDComponentUsage wdGetALVComponentUsage();

	/**
	 * @param eventHandler The event handler the action is bound to.
	 * @param actionID The internal ID of the action instance.
	 * @return Returns the created action instance.
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String actionID);

	/**
	 * @param eventHandler The event handler the action is bound to.
	 * @param actionID The internal ID of the action instance.
	 * @param actionName The name of the action.
	 * @return Returns the created action instance.
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionID, final String actionName);
}
