package com.sap.ip.bi.alv.export.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;

/**
 * Interface for the component controller.
 * Exporting all elements of the component controller that are marked as visible
 * on the component controller to the controllers and views within our component.
 * @see IPublicALVExport
 */
public interface IPrivateALVExport extends IPublicALVExport
{
	/**
	 * Enumeration of action event names.
	 */
	final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
	{

		/**
		 * The serial version is fixed so serialized handler instances stay compatible. Changing it
		 * makes previously serialized instances of this class unreadable.
		 */
		private static final long serialVersionUID = 1543888305337087656L;

		/**
		 * The constructor is private, so handler instances can only come from inside this class.
		 * Callers cannot add event names of their own.
		 */
		private WDActionEventHandler(String name, boolean isValidating, Object[] declaredParameters)
		{
			super(name, isValidating, declaredParameters);
		}
	}

	/**
	 * Creates an action object.
	 * Create an action information and set text, disabled text, and tooltip.
	 *
	 * @param event  The event handler of the action
	 * @param text  The text attribute of the action object
	 * @returns the created action
	 */
	IWDAction wdCreateAction(WDActionEventHandler event, String text);

	/**
	 * Creates a named action object.
	 * Create an action information, set action name and text, disabled text, and tooltip.
	 *
	 * @param event  The event handler of the action
	 * @param actionName  The name attribute of the action object
	 * @param text  The text attribute of the action object
	 * @returns the created action
	 */
	IWDAction wdCreateNamedAction(WDActionEventHandler event, String actionName, String text);
}
