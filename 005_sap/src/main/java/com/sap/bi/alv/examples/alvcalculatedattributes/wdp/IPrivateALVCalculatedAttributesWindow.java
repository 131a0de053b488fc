package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVCalculatedAttributesWindow
	extends IPublicALVCalculatedAttributesWindow
{


	/**
	 * Event handler method for reacting to event plugDefault.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId( "onPlugDefault" , "ALVCalculatedAttributesWindow" , "com.sap.bi.alv.examples.alvcalculatedattributes.ALVCalculatedAttributes");
	/**
	 * The first string of WD_EVENTHANDLER_ON_PLUG_DEFAULT must stay equal to this method's name
	 * and the second to the window's name.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);

	/**
	 * Use this method to dynamically create actions during runtime.
	 * Note that the created actions must be assigned to ui elements after the creation.
	 * @param id the id of the action
	 * @param text the (translatable) label for the action
	 * @return IWDAction the created action
	 */
	public IWDAction wdCreateAction(WDActionEventHandler id, String text);

	/**
	 * Use this method to dynamically create actions during runtime.
	 * This method is used to create several instances of an action bound to the same event handler.
	 * Note that the created actions must be assigned to ui elements after the creation.
	 * @param id the id of the action
	 * @param name some unique name to identify the instance of the action
	 * @param text the (translatable) label for the action
	 * @return IWDAction the created action
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler id, String name, String text);

	final public static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -8824762313465392735L;

		/**
		 * Private, and no instances are declared, so the window has no action handler ids to
		 * create actions from.
		 */
		private WDActionEventHandler(String aValue, boolean aProcessingValue, Object[] parameters)
		{
			super(aValue, aProcessingValue, parameters);
		}

	}//WDActionEventHandler

}
