/*
 * Private contract of the ALVTest component controller: the event handler methods, an event
 * handler id for each, accessors for the used ALV component and the OVSHelp controller, and
 * helpers that build actions from WDActionEventHandler values. It extends IPublicALVTest, so an
 * implementation also offers the public controller API. A handler method and its id are tied only
 * by the method name string inside the id.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the ALVTest component controller with its
 * event handlers, used controllers and action helpers.
 */
public interface IPrivateALVTest extends IPublicALVTest
{
	/**
	 * applFunction, onBeforeStdFunction and onAfterStdFunction get only the event and a function
	 * code string, so a handler tells functions apart by that code.
	 */
	public void applFunction(IWDCustomEvent wdEvent, String functionCode);
	public void dialogOk(IWDCustomEvent wdEvent);
	/**
	 * tableButtonClick and onCellAction receive the clicked value, its row element and the column
	 * id; onCellAction and onMenuClick also receive the row as an int.
	 */
	public void tableButtonClick(IWDCustomEvent wdEvent, Object value, IWDNodeElement element, String columnId);
	public void onAfterStdFunction(IWDCustomEvent wdEvent, String functionCode);
	public void onBeforeStdFunction(IWDCustomEvent wdEvent, String functionCode);
	/**
	 * onLeadSelection, onDataCheck, dialogOk, DialogOpen, CloseDialog and onBeforeService carry no
	 * parameters besides the event.
	 */
	public void onLeadSelection(IWDCustomEvent wdEvent);
	public void onDataCheck(IWDCustomEvent wdEvent);
	public void DialogOpen(IWDCustomEvent wdEvent);
	public void CloseDialog(IWDCustomEvent wdEvent);
	public void onHeaderClick(IWDCustomEvent wdEvent, String columnId, boolean ascending);
	public void onCellAction(IWDCustomEvent wdEvent, Object value, IWDNodeElement element, String columnId, int row);
	public void onChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement element);
	public void onMenuClick(IWDCustomEvent wdEvent, String menuId, Object value, IWDNodeElement element, String columnId, int row);
	public void onBeforeService(IWDCustomEvent wdEvent);
	public void onCreateRow(IWDCustomEvent wdEvent,String direction );

/**
 * Each id holds the handler method name, the controller name ALVTest and the controller class
 * name. The first string repeats the method name exactly, including the capitals of DialogOpen and
 * CloseDialog, so renaming a handler means changing its id string too.
 */
public static final IWDEventHandlerId WD_EVENTHANDLER_APPL_FUNCTION = new GCIEventHandlerId( "applFunction", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_DIALOG_OK = new GCIEventHandlerId( "dialogOk", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_TABLE_BUTTON_CLICK = new GCIEventHandlerId( "tableButtonClick", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_AFTER_STD_FUNCTION = new GCIEventHandlerId( "onAfterStdFunction", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_BEFORE_STD_FUNCTION = new GCIEventHandlerId( "onBeforeStdFunction", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_LEAD_SELECTION = new GCIEventHandlerId( "onLeadSelection", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DATA_CHECK = new GCIEventHandlerId( "onDataCheck", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_DIALOG_OPEN = new GCIEventHandlerId( "DialogOpen", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_CLOSE_DIALOG = new GCIEventHandlerId( "CloseDialog", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_HEADER_CLICK = new GCIEventHandlerId( "onHeaderClick", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_CELL_ACTION = new GCIEventHandlerId( "onCellAction", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_CHILDREN_LOAD = new GCIEventHandlerId( "onChildrenLoad", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_MENU_CLICK = new GCIEventHandlerId( "onMenuClick", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
public static final IWDEventHandlerId WD_EVENTHANDLER_ON_BEFORE_SERVICE = new GCIEventHandlerId( "onBeforeService", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );

	/**************************************************************************
	 * ALV Help
	 **************************************************************************/
	public IExternalALVInterface wdGetALVInterface();
	/**
	 * Returns the usage of the ALV component whose external interface wdGetALVInterface returns; a
	 * usage exposes that interface through getInterfaceController, as described for
	 * IExternalALVTestInterface.
	 */
	public IWDComponentUsage wdGetALVComponentUsage();

	/**************************************************************************
	 * OVS Help
	 **************************************************************************/
	public IPublicOVSHelp wdGetOVSHelpController();

	/**
	 * Id for onCreateRow, declared apart from the other fourteen but built the same way, so all
	 * fifteen handler methods have an id.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_CREATE_ROW = new GCIEventHandlerId( "onCreateRow", "ALVTest", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );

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
	 * Type taken by wdCreateAction and wdCreateNamedAction. Its constructor is private, so values
	 * can only be created inside this class, each passing a name, a validating flag and declared
	 * parameters to GCIActionEventHandlerEnum.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		/**
		 * A fixed serialVersionUID keeps the serialized form of these values stable across
		 * recompiles.
		 */
		private static final long serialVersionUID = 2626756224539438628L;

		private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	};

}
