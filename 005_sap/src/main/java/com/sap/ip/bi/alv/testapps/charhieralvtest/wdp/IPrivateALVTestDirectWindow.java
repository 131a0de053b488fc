package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the window 'ALVTestDirectWindow' of component
 * 'CharHierALVTest'.
 */
public interface IPrivateALVTestDirectWindow extends IPublicALVTestDirectWindow
{

	/** Id of the event handler for the inbound plug <code>Default</code>. */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
		new GCIEventHandlerId("onPlugDefault", "ALVTestDirectWindow", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");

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
		IPrivateALVTestDirectWindow.WDActionEventHandler eventHandler,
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
		IPrivateALVTestDirectWindow.WDActionEventHandler eventHandler,
		String id,
		String name);


	/**
	 * Enumeration type for the actions of controller <code>ALVTestDirectWindow</code>.
	 */
	public final static class WDActionEventHandler
		extends GCIActionEventHandlerEnum
	{
		/** Serialization id. */
		private static final long serialVersionUID = 8530521835169728110L;

		/**
		 * The private constructor means the only instances are constants declared in this class.
		 * None are declared, so this window has no action value to hand to wdCreateAction or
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
