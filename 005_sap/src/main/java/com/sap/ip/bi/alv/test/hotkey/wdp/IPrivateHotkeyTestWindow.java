package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private (internal) window interface of the view 'HotkeyTestWindow' It provides
 * all private methods. Application code should only use the public interface
 * which is specified by IPublicHotkeyTestWindow.
 */
public interface IPrivateHotkeyTestWindow extends IPublicHotkeyTestWindow
{
	/**
	 * The first string equals the handler method onPlugDefault below, and the second names the
	 * window "HotkeyTestWindow".
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId( "onPlugDefault",
			"HotkeyTestWindow", "com.sap.ip.bi.alv.test.hotkey.HotkeyTest" );

	/**
	 * Event handler method declared by controller in interface view
	 */
	public void onPlugDefault( IWDCustomEvent wdEvent );

	/**
	 * This method creates an action instance. You may add this action instance
	 * to an event hander.
	 */
	public IWDAction wdCreateAction( WDActionEventHandler wdEventEnum, String wdName );

	/**
	 * This method creates an action instance with a 'translatable' label. You
	 * may add this action instance to an event hander.
	 */
	public IWDAction wdCreateNamedAction( WDActionEventHandler wdEventEnum, String wdName, String wdTextResKey );

	/**
	 * For internal usage only
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Fixed for serialization compatibility of this window's handler enum.
		 */
		private static final long serialVersionUID = 3120153837466333908L;

		/**
		 * The constructor is private, so the set of handler values can only be defined here.
		 */
		private WDActionEventHandler( String wdVal, boolean wdValidate, Object[] wdParams )
		{
			super( wdVal, wdValidate, wdParams );
		}
	}
}
