package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVToolbarExtWindow extends com.sap.bi.alv.examples.alvtoolbarext.wdp.IPublicALVToolbarExtWindow
{
	/**
	 * The qualified name is the component class ALVToolbarExt, not the window class. The first
	 * string must match onPlugDefault below.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVToolbarExtWindow", "com.sap.bi.alv.examples.alvtoolbarext.ALVToolbarExt");
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
	private static final long serialVersionUID = 1922935388436297048L;
	/**
	 * Private, so no handler constants can be created outside this class.
	 */
	private WDActionEventHandler(String name, boolean validatesInput, Object[] parameters)
	{
		super(name, validatesInput, parameters);
	}
	}
	
	/**
	 * Counterpart of ALVToolbarExtWindow.onPlugDefault, and named in
	 * WD_EVENTHANDLER_ON_PLUG_DEFAULT.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);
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
