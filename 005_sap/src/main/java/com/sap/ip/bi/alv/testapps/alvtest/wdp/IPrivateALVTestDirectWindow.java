package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * View controller for DirectWindow.
 */
public interface IPrivateALVTestDirectWindow extends IPublicALVTestDirectWindow
{
	 /**
	  * Ties onPlugDefault to the ALVTestDirectWindow controller of the ALVTest component. The
	  * first string must keep matching the method name.
	  */
	 public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVTestDirectWindow", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");

	/**
	 * Handler for the window's default inbound plug.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);

	/**************************************************************************
	 * ALVTest - parent view controller
	 **************************************************************************/
	public IPublicALVTest wdGetALVTestController();


	/**
	 * This helper method creates a IWDAction instance with a name that is
	 * generated from the values provided to this method.
	 * 
	 * @param eventHandler
	 *          a non-null enumaration value
	 * @param text
	 *          the text (labeltext) for which an IWDAction instance shall be
	 *          created
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String text);

	/**
	 * This helper method creates a IWDAction instance.
	 * 
	 * @param eventHandler
	 *          a non-null enumartion value
	 * @param name
	 *          explicit name of the action (shall be unique, if following the
	 *          naming conventions for actions)
	 * @param text
	 *          the text (labeltext) for which an IWDAction instance shall be
	 *          created
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String name, final String text);

	/**
	 * Action handler enumeration for this window. Only this class can create values, through its
	 * private constructor.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -5451793554463856083L;

		private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	};

}
