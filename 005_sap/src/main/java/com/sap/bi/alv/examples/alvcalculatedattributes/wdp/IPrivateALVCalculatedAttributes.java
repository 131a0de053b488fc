package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVCalculatedAttributes
	extends IPublicALVCalculatedAttributes
{


	/**
	 * Identifies the handler by method name, controller name and component class. The first string
	 * must stay equal to the name of onCellAction below, or the id no longer names that handler.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_CELL_ACTION = new GCIEventHandlerId( "onCellAction" , "ALVCalculatedAttributes" , "com.sap.bi.alv.examples.alvcalculatedattributes.ALVCalculatedAttributes");
	public void onCellAction(IWDCustomEvent wdEvent, Object rowId, IWDNodeElement clickedElement, String clickedAttribute, int buttonType);


	/**
	 * Typed access to the used ALV table component's interface and to the usage that holds it.
	 */
	public  IExternalALVTable wdGetALVInterface();
	public  IWDComponentUsage wdGetALVComponentUsage();

	/**
	 * Values of the calculated attributes Age, FullName and Icon of a Data element.
	 */
	public int getDataAge(IPublicALVCalculatedAttributes.IDataElement element);
	public String getDataFullName(IPublicALVCalculatedAttributes.IDataElement element);
	public String getDataIcon(IPublicALVCalculatedAttributes.IDataElement element);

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

		/**
		 * The constructor is private and the class declares no instances. So no action handler ids
		 * exist for this controller, and none can be made from outside.
		 */
		private WDActionEventHandler(String aValue, boolean aProcessingValue, Object[] parameters)
		{
			super(aValue, aProcessingValue, parameters);
		}

		private static final long serialVersionUID = 1316410905707881032L;

	}//WDActionEventHandler

}
