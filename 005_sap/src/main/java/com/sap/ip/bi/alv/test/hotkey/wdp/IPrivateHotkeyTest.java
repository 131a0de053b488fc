package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private (internal) interface of the component 'HotkeyTest'. It provides all
 * private methods. Application code should only use the public interface which
 * is specified by IPublicHotkeyTest.
 */
public interface IPrivateHotkeyTest extends IPublicHotkeyTest
{
	/**
	 * The first string equals the name of the handler method dialogConfirmed declared below, and
	 * the second names the controller "HotkeyTest". Renaming the method without updating this id
	 * separates the two.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_DIALOG_CONFIRMED = new GCIEventHandlerId(
			"dialogConfirmed", "HotkeyTest", "com.sap.ip.bi.alv.test.hotkey.HotkeyTest" );

	/**
	 * The first string matches the handler method applicationFunctionTriggered, which receives the
	 * triggered function name as its extra parameter.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_APPLICATION_FUNCTION_TRIGGERED = new GCIEventHandlerId(
			"applicationFunctionTriggered", "HotkeyTest", "com.sap.ip.bi.alv.test.hotkey.HotkeyTest" );

	/**
	 * Event handler method declared by controller in interface view
	 */
	public void dialogConfirmed( IWDCustomEvent wdEvent );

	/**
	 * Event handler method declared by controller in interface view
	 */
	public void applicationFunctionTriggered( IWDCustomEvent wdEvent, String applicationFunction );

	/**
	 * Use this method to use the interface of the used component 'ALV'
	 */
	public IExternalALVInterface wdGetALVInterface();

	/**
	 * Returns the component usage named 'ALV'
	 */
	public IWDComponentUsage wdGetALVComponentUsage();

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
		 * A fixed serialVersionUID keeps serialized instances compatible across builds. Change it
		 * only when the serialized form changes.
		 */
		private static final long serialVersionUID = 3221263071445790004L;

		/**
		 * The constructor is private, so only this class can create handler instances and the set
		 * of values stays closed.
		 */
		private WDActionEventHandler( String wdVal, boolean wdValidate, Object[] wdParams )
		{
			super( wdVal, wdValidate, wdParams );
		}
	}
}
