/*
 * Serves as the entry point for configuring one ALV instance, holding the shared settings object,
 * the controller and three context nodes. It hands out helper objects for table, toolbar, sort,
 * filter, graphics and Excel, creating each on first request and reusing it afterwards. Every
 * helper receives the same settings and controller, so changes made through any of them land in
 * one settings object. Simple flags are written straight into the settings and followed by a list
 * refresh, while a row arrangement change rewrites several settings and refreshes the services
 * instead. The view type is stored as a display type string and mapped back to the enum on read.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.AlvViewType;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvExcel;
import com.sap.ip.bi.alv.configuration.api.IAlvGraphics;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilter;
import com.sap.ip.bi.alv.configuration.services.api.IAlvRowArrangement;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.services.impl.AlvAggregation;
import com.sap.ip.bi.alv.configuration.services.impl.AlvCharHierarchy;
import com.sap.ip.bi.alv.configuration.services.impl.AlvFilter;
import com.sap.ip.bi.alv.configuration.services.impl.AlvGrouping;
import com.sap.ip.bi.alv.configuration.services.impl.AlvHierarchy;
import com.sap.ip.bi.alv.configuration.services.impl.AlvSort;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbar;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.List;

/**
 * This class implements the IAlvConfiguration interface API.
 */
public class AlvConfiguration implements IAlvConfiguration {

	/**
	 * Shared settings object that every setter, getter and helper in this class reads or writes,
	 * so any method other than the constructor dereferences it.
	 */
	protected ALVSettings alvSettings = null;
	protected IWDNode dataNode = null;
	protected IWDNode tableElementsNode = null;
	protected IWDNode functionElementsNode = null;
	protected ALVController controller = null;
	/**
	 * Cached helpers, each null until its getter first runs; rowArrangement instead is set only by
	 * createRowArrangement and becomes null again after a Flat arrangement.
	 */
	protected IAlvTable alvTable = null;
	protected IAlvToolbar alvToolbar = null;
	protected IAlvSort alvSort = null;
	protected IAlvGraphics alvGraphics = null;
	protected IAlvExcel alvExcel = null;
	protected IAlvFilter alvFilter = null;
	protected IAlvRowArrangement rowArrangement = null;
	protected IAlvGraphics display = null;

	/**
	 * Creates the AlvConfiguration object
	 * 
	 * @param settings
	 *            ALV setting object containing alv settings
	 * @param data
	 *            Data node of the program
	 * @param tableColumn
	 *            Alv column element node
	 * @param toolbar
	 *            Alv toolbar element node
	 * @param control
	 *            ALVController
	 */
	public AlvConfiguration(ALVSettings settings, IWDNode data, IWDNode tableColumn, IWDNode toolbar,
			ALVController control) {
		alvSettings = settings;
		dataNode = data;
		tableElementsNode = tableColumn;
		functionElementsNode = toolbar;
		controller = control;

	}

	/**
	 * @return Returns the ALV table object
	 */
	public IAlvTable getTable() {

		// First call builds the table helper from the column element node and later calls return
		// the same instance, so state kept inside it survives between calls.
		if (alvTable == null) {
			alvTable = new AlvTable(alvSettings, controller, dataNode, tableElementsNode);
		}
		return alvTable;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getToolbar()
	 */
	public IAlvToolbar getToolbar() {

		// Built from the toolbar element node rather than the column node, under the same
		// create-once rule as the table.
		if (alvToolbar == null) {
			alvToolbar = new AlvToolbar(alvSettings, controller, dataNode, functionElementsNode);
		}
		return alvToolbar;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getSort()
	 */
	public IAlvSort getSort() {

		if (alvSort == null) {
			alvSort = new AlvSort(alvSettings, controller, dataNode);
		}
		return alvSort;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getFilter()
	 */
	public IAlvFilter getFilter() {

		if (alvFilter == null) {
			alvFilter = new AlvFilter(alvSettings, controller, dataNode);
		}
		return alvFilter;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getRowArrangement()
	 */
	public IAlvRowArrangement getRowArrangement() {

		// Returns the last arrangement made by createRowArrangement without creating one, so it is
		// null before the first call and after a Flat arrangement.
		return rowArrangement;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#createRowArrangement(com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType)
	 */
	public IAlvRowArrangement createRowArrangement(AlvRowArrangementType type) {
		// The master column is removed before the type is checked, so it is gone even when the
		// call later throws for an unsupported type, a failed hierarchy check or a null type.
		if (alvSettings.getMasterColumn() != null) {
			alvSettings.deleteMasterColumn();
		}

		// Grouping sets table display with grouping on and aggregation off and drops existing
		// aggregation rules. The grouping helper receives the alvTable field as it is now, which
		// stays null until getTable has been called once.
		if (type.equals(AlvRowArrangementType.Grouping)) {
			alvSettings.setDisplayType("Table");
			alvSettings.setGroupingTableAllowed(true);
			alvSettings.setAggregationsAllowed(false);
			ServiceUtils.removeAggregationRules(alvSettings);
			rowArrangement = new AlvGrouping(alvSettings, controller,
					alvTable, dataNode);
		} else if (type.equals(AlvRowArrangementType.Hierarchy)) {
			// The display type is set before the recursion check, so a rejected Hierarchy request
			// still leaves the display at Table and the master column removed.
			alvSettings.setDisplayType("Table");
			if (!checkForHierarchy()) {
				throw new AlvConfigurationException("Hierarchy is not allowed, there is no recursive node");
			} else {
				alvSettings.setGroupingTableAllowed(false);
				alvSettings.setAggregationsAllowed(false);
				ServiceUtils.removeAggregationRules(alvSettings);
				rowArrangement = new AlvHierarchy(alvSettings, controller,
						dataNode);
			}
		} else if (type.equals(AlvRowArrangementType.CharHierarchy)) {
			// Switches display to Hierarchy and clears both aggregation and sort rules, but leaves
			// the grouping and aggregation flags as they were. After this, getViewType throws,
			// because Hierarchy is not one of the strings it maps.
			alvSettings.setDisplayType("Hierarchy");
			ServiceUtils.removeAggregationRules(alvSettings);
			ServiceUtils.removeSortRules(alvSettings);
			rowArrangement = new AlvCharHierarchy(alvSettings, controller,
					dataNode);
		} else if (type.equals(AlvRowArrangementType.Aggregation)) {
			// The only branch that turns aggregations on, and it keeps any existing aggregation
			// rules.
			alvSettings.setDisplayType("Table");
			alvSettings.setGroupingTableAllowed(false);
			alvSettings.setAggregationsAllowed(true);
			rowArrangement = new AlvAggregation(alvSettings, controller,
					dataNode);
		} else if (type.equals(AlvRowArrangementType.Flat)) {
			alvSettings.setDisplayType("Table");
			alvSettings.setGroupingTableAllowed(false);
			alvSettings.setAggregationsAllowed(false);
			ServiceUtils.removeAggregationRules(alvSettings);
			// No helper exists for a flat list, so the method returns null.
			rowArrangement = null;
		} else {
			throw new AlvConfigurationException("This type of row arrangement is not supported");
		}
		// Reached only on success; an exception skips this refresh even though earlier steps may
		// already have changed the settings.
		controller.refreshServices();
		return rowArrangement;

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getGraphics()
	 */
	public IAlvGraphics getGraphics() {
		if (alvGraphics == null) {
			alvGraphics = new AlvGraphics(alvSettings, controller, dataNode);
		}
		return alvGraphics;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getExcel()
	 */
	public IAlvExcel getExcel() {
		if (alvExcel == null) {
			alvExcel = new AlvExcel(alvSettings, controller, dataNode);
		}
		return alvExcel;
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#setColumnSelectionAllowed(boolean)
	 */
	public void setColumnSelectionAllowed(boolean allowed) {
		// Each flag setter writes into the shared settings and then refreshes the list; the
		// matching getters read the settings directly, with no copy kept here.
		alvSettings.setColumnSelectionAllowed(allowed);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#setGlobalSettingsAllowed(boolean)
	 */
	public void setGlobalSettingsAllowed(boolean allowed) {
		alvSettings.setGlobalSettingsAllowed(allowed);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#setExportAllowed(boolean)
	 */
	public void setExportAllowed(boolean allowed) {
		alvSettings.setExportAllowed(allowed);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#setPrintAllowed(boolean)
	 */
	public void setPrintAllowed(boolean allowed) {
		alvSettings.setPrintAllowed(allowed);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#setSettingsAllowed(boolean)
	 */
	public void setSettingsAllowed(boolean allowed) {
		alvSettings.setSettingsAllowed(allowed);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getColumnSelectionAllowed()
	 */
	public boolean getColumnSelectionAllowed() {
		return alvSettings.getColumnSelectionAllowed();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getGlobalSettingsAllowed()
	 */
	public boolean getGlobalSettingsAllowed() {
		return alvSettings.getGlobalSettingsAllowed();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getExportAllowed()
	 */
	public boolean getExportAllowed() {
		return alvSettings.getExportAllowed();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getPrintAllowed()
	 */
	public boolean getPrintAllowed() {
		return alvSettings.getPrintAllowed();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getSettingsAllowed()
	 */
	public boolean getSettingsAllowed() {
		return alvSettings.getSettingsAllowed();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#setViewType(com.sap.ip.bi.alv.configuration.api.AlvViewType)
	 */
	public void setViewType(AlvViewType view) {
		alvSettings.getDisplayType();
		// Maps each enum constant to its display string; a value outside these four changes
		// nothing, but the list is still refreshed. A null view throws NullPointerException.
		if (view.equals(AlvViewType.Table)) {
			alvSettings.setDisplayType("Table");
		} else if (view.equals(AlvViewType.Table_Graphics)) {
			alvSettings.setDisplayType("TableGraphic");
		} else if (view.equals(AlvViewType.Graphics)) {
			alvSettings.setDisplayType("Graphic");
		} else if (view.equals(AlvViewType.Excel)) {
			alvSettings.setDisplayType("Excel");
		}
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvConfiguration#getViewType()
	 */
	public AlvViewType getViewType() {
		// Only Table, TableGraphic, Graphic and Excel map back; any other stored string, such as
		// Hierarchy, throws AlvConfigurationException, and a null display type throws
		// NullPointerException.
		String type = alvSettings.getDisplayType();
		if (type.equals("Table")) {
			return AlvViewType.Table;
		} else if (type.equals("TableGraphic")) {
			return AlvViewType.Table_Graphics;
		} else if (type.equals("Graphic")) {
			return AlvViewType.Graphics;
		} else if (type.equals("Excel")) {
			return AlvViewType.Excel;
		} else {
			throw new AlvConfigurationException("This view type does not exists");
		}
	}

	/**
	 * The warning is suppressed for the unchecked cast of the child list. The method scans the
	 * children of the data node info and returns true at the first recursive one; with no
	 * children, or none recursive, it returns false and a Hierarchy request is rejected.
	 */
	@SuppressWarnings("unchecked")
	/* Hierarchy arrangement needs a recursive child node below the data node */
	private boolean checkForHierarchy() {
		IWDNodeInfo info = dataNode.getNodeInfo().getDataNode();

		List<IWDNodeInfo> nodeInfo = (List<IWDNodeInfo>) info.getChildren();

		for (IWDNodeInfo nodeinfo : nodeInfo) {
			if (nodeinfo.isRecursive())
				return true;
		}
		return false;
	}

}
