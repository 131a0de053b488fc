package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the window 'ALVTestExternalGraphicsWindow' of component
 * 'CharHierALVTest'.
 */
public interface IPrivateALVTestExternalGraphicsWindow extends IPublicALVTestExternalGraphicsWindow
{

	/** Id of the event handler for the inbound plug <code>Default</code>. */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
		new GCIEventHandlerId("onPlugDefault", "ALVTestExternalGraphicsWindow", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");

	/** Event handler for the inbound plug <code>Default</code>. */
	public void onPlugDefault(final IWDCustomEvent wdEvent);

	
	/**
	 * Creates an instance of the given action.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 */
	public IWDAction wdCreateAction(
		IPrivateALVTestExternalGraphicsWindow.WDActionEventHandler eventHandler,
		String id);

	/**
	 * Creates an instance of the given action with a name.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 * @param name	
	 *      the name of the action
	 */
	public IWDAction wdCreateNamedAction(
		IPrivateALVTestExternalGraphicsWindow.WDActionEventHandler eventHandler,
		String id,
		String name);


	/**
	 * Enumeration type for the actions of controller <code>ALVTestExternalGraphicsWindow</code>.
	 */
	public final static class WDActionEventHandler
		extends GCIActionEventHandlerEnum
	{
		/** Serialization id. */
		private static final long serialVersionUID = -6450242099512852891L;

		/**
		 * The private constructor leaves only constants declared in this class as instances. None
		 * are declared, so this window has no action value to give wdCreateAction or
		 * wdCreateNamedAction.
		 */
		private WDActionEventHandler(
			final String value,
			final boolean isValidating,
			final Object[] declaredParameters)
		{
			// Arguments go to the framework enum unchanged. A constant added here would follow the
			// views' BACK, whose value equals its handler method name.
			super(value, isValidating, declaredParameters);
		}
	}
	
}
