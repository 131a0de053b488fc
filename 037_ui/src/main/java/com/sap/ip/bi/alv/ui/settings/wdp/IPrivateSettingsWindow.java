/*
 * Declares the private controller interface of the settings window, on top of its public
 * interface: the event handler id and method for the default inbound plug, access to the persist
 * UI component's interface and usage, and action factories keyed by the nested handler
 * enumeration.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IExternalPersistUICompInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateSettingsWindow extends IPublicSettingsWindow
{

	/**
	 * Names onPlugDefault in SettingsWindow of the SettingsComp component, the same name as the
	 * method declared below.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "SettingsWindow", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

	public void onPlugDefault(IWDCustomEvent event);
	public IExternalPersistUICompInterface wdGetPersistUIInterface();
	public IWDComponentUsage wdGetPersistUIComponentUsage();
	public IWDAction wdCreateAction(final WDActionEventHandler handler, final String text);
	/**
	 * Takes the same handler constant as wdCreateAction, plus a name for the action.
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String text);
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
	    private static final long serialVersionUID = 8242518270728652366L;
	    /**
	     * Private, so handler constants can only be declared inside this class, each with a
	     * handler name, a validation flag and its declared parameters.
	     */
	    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
	    {
	        super( value, isValidating, declaredParameters );
	    }

	}
}
