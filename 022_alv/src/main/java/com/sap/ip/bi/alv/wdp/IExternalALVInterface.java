package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.List;

/**
 * External controller interface of the ALV component.
 * Use {@link WD} to cast a controller interface to {@link IExternalALVInterface}.
 */
public interface IExternalALVInterface extends IWDExternalControllerInterface {

	/** Event fired after a standard function has been performed. */
	public static final IWDEventId WD_EVENT_AFTER_STD_FUNCTION = new GCIEventId(
			"AfterStdFunction", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Event fired when an application-defined function is selected. */
	public static final IWDEventId WD_EVENT_APPL_FUNCTION = new GCIEventId(
			"ApplFunction", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Event fired before a service is performed. */
	public static final IWDEventId WD_EVENT_BEFORE_SERVICE = new GCIEventId(
			"BeforeService", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Event fired before a standard function is performed. */
	public static final IWDEventId WD_EVENT_BEFORE_STD_FUNCTION = new GCIEventId(
			"BeforeStdFunction", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Action of a cell. */
	public static final IWDEventId WD_EVENT_CELL_ACTION = new GCIEventId(
			"CellAction", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Context menu action of cell. */
	public static final IWDEventId WD_EVENT_CELL_MENU_SELECTED = new GCIEventId(
			"CellMenuSelected", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Event fired when the children of a node have to be loaded. */
	public static final IWDEventId WD_EVENT_CHILDREN_LOAD = new GCIEventId(
			"ChildrenLoad", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Click event. */
	public static final IWDEventId WD_EVENT_CLICK = new GCIEventId(
			"Click", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Closing of the external settings dialog. */
	public static final IWDEventId WD_EVENT_CLOSE_EXTERNAL_SETTINGS_DIALOG = new GCIEventId(
			"CloseExternalSettingsDialog", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Creates a row in the ALV table. */
	public static final IWDEventId WD_EVENT_CREATE_ROW = new GCIEventId(
			"CreateRow", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Data check event. */
	public static final IWDEventId WD_EVENT_DATA_CHECK = new GCIEventId(
			"DataCheck", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Click on a column header. */
	public static final IWDEventId WD_EVENT_HEADER_CLICK = new GCIEventId(
			"HeaderClick", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** A row has been selected. */
	public static final IWDEventId WD_EVENT_LEAD_SELECTION = new GCIEventId(
			"LeadSelection", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");

	/** Opening of the external settings dialog. */
	public static final IWDEventId WD_EVENT_OPEN_EXTERNAL_SETTINGS_DIALOG = new GCIEventId(
			"OpenExternalSettingsDialog", "ALVInterface", "com.sap.ip.bi.alv.ALVInterface");


   	/**
   	 * Returns the controller which owns this interface implementation.
   	 * @return  IWDExternalController
   	 */
   	public IWDExternalController wdGetAPI();

	/**
	 * Get settings object to define the behavior of ALV user interface.
	 *
	 * @return ALV settings object.
	 */
	public ALVSettings getALVSettings();

	public void dataCheck();

	public void refreshFull();

	public void refreshSoft();

	/**
	 * Takes a row count and returns a List.
	 */
	public List appendRows(int number);

	public void removeRows();

	public void refreshServices();

	/**
	 * validationParam travels with the message for the given element and attribute.
	 */
	public void fireMessage(IWDNodeElement element, IWDAttributeInfo attribute, IWDMessage message, Object[] validationParam);

	/**
	 * next, prev, first, last, hasNext and hasPrev have the same signatures as in
	 * IExternalALVNavigation.
	 */
	public void next();

	public void prev();

	public void first();

	public void last();

	public boolean hasNext();

	public boolean hasPrev();

	public void refreshList();

	public void resetViews();

	public void showDialog();

	public boolean toggleFilter();

	public void addOVSExtension(String parameterName, String name, ICMIQuery query, IWDOVSNotificationListener listener);

	public void synchMultiSelection();

	public void onExport();

	/**
	 * Takes the same parameter type that UISettingsComponent.setPersonalizationKey passes on to
	 * the settings component.
	 */
	public void setPersonalizationKey(SetPersonalizationKeyParameters setPersonalizationKey1);

	/**
	 * rowIndex gives the position and number the count of rows to insert.
	 */
	public List insertRows(int rowIndex, int number);

	public void onGroupingTable(String groupingTable);

	public void addPatternOVSExtension(String parameterName, Object pattern);

	public void exportExcel();

	/**
	 * Takes an array of attribute infos and two nodes, unlike addOVSExtension, which takes a
	 * query.
	 */
	public void addOVSExtension1(String name, IWDAttributeInfo[] attrInfo, IWDNode node, IWDNode node1, IWDOVSContextNotificationListener listener);

	public void setInitializeLeadSelectionEnabled(boolean enable);

	/**
	 * Use this nested class to cast a {@link IWDExternalControllerInterface} to {@link IExternalALVInterface}.
	 *
	 */
	public final static class WD {
		/**
		 * The private constructor keeps this holder of static helpers from being instantiated.
		 */
		private WD() {
			// no instance
		};

		/**
		 * Uses GCIComponentHelper.castTo instead of a plain Java cast, as the class comment above
		 * directs.
		 */
		public static IExternalALVInterface cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalALVInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalALVInterface.class);
		}

		/**
		 * A null interface yields false without calling the helper.
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			if (ctrlInterface == null) {
				return false;
			}
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVInterface.class);
		}
	}
}
