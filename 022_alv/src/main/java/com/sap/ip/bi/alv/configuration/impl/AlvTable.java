/*
 * Exposes a table's configuration API by reading and writing the shared ALVSettings model. Each
 * mutating call is followed by controller.refreshList() so the rendered list picks up the change.
 * Column wrappers are cached in columnList by column name and created lazily from the settings'
 * Column entries, while the header wrapper is created once on first request. Attribute bindings
 * are stored as paths relative to the data node, or to the table elements node for
 * rowCreatorEnabled. An attribute outside that node is rejected with AlvConfigurationException.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.ColumnUtilsInternal;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTableHeader;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AlvTable implements IAlvTable
{
	private ALVSettings           alvSettings    = null;
	private IWDNode               dataNode       = null;
	private IWDNode               tableElementsNode = null;
	private ALVController		  controller	 = null;
	private IAlvTableHeader  	  alvHeader	     = null;
	
	/**
	 * Cache of column wrappers keyed by column name. It can still hold entries for columns later
	 * deleted from the settings, so lookups check the settings first.
	 */
	protected HashMap<String, IAlvColumn> columnList = new HashMap<String, IAlvColumn>();

	public AlvTable(ALVSettings alvSettings,
			ALVController controller, 
			IWDNode dataNode,
            IWDNode tableElementsNode)
	{
		this.alvSettings = alvSettings;
		this.dataNode = dataNode;
		this.tableElementsNode = tableElementsNode;
		this.controller = controller;
	}
	
	/**
	 * Returns null when the settings hold no column of this name, even if a cached wrapper remains
	 * from before removeColumn. Otherwise it reuses the cached wrapper, or builds one through
	 * createColumn and caches it only if creation returned non-null.
	 */
	public IAlvColumn getColumn(String columnName)
	{
		Column c = ColumnUtils.getColumn(this.alvSettings, columnName);
		if (c != null) {
			if (columnList.containsKey(columnName)) {
				return columnList.get(columnName);
			} else {
				IAlvColumn column = createColumn(c);
				if (column != null) {
					columnList.put(columnName, column);
					return column;
				} else {
					return null;
				}
			}
		} else {
			return null;
		}
	}
	
	public void removeColumn(String columnName)
	{
		// Only the settings entry is deleted. The cached wrapper stays in columnList but is no
		// longer reachable through getColumn or getColumns, which both consult the settings.
		ColumnUtils.deleteColumn(this.alvSettings, columnName);
		controller.refreshList();
	}
	
	public IAlvColumn addColumn(String columnName, Class controlClass)
	{
		// A name already present in the settings is rejected before anything is created, so
		// addColumn cannot replace an existing column.
		if (ColumnUtils.getColumn(alvSettings, columnName) != null) {
			String text = "Add column: Column  " + columnName + " already exists.";
			throw new AlvConfigurationException(text);
		}
		if (columnList.containsKey(columnName != null)) {
			columnList.remove(columnName);
		}
		// This constructor takes the name and control class, while the other paths wrap an
		// existing Column. The put overwrites any cached wrapper left under the same name.
		AlvColumn alvColumn = new AlvColumn(alvSettings, columnName, controller, dataNode, tableElementsNode, controlClass);
		columnList.put(columnName, alvColumn);
		controller.refreshList();
		return alvColumn;
	}
	
	public void addColumns(IWDNode node) {
		// A node whose info matches the data node's gets columns and fields created directly; any
		// other node must lie beneath the data node.
		if (ConfigurationUtils.isEqual(node.getNodeInfo(), dataNode.getNodeInfo())) {
			ColumnUtils.createColumns(alvSettings, node);
			FieldUtils.createFields(alvSettings, node);
		} else {
			// A null path means the node is not reachable below the data node, which is rejected.
			// Otherwise every attribute of the node becomes a column qualified by that path.
			String path = ConfigurationUtils.getPath(node.getNodeInfo(), dataNode.getNodeInfo());
			if (path == null) {
				throw new AlvConfigurationException("Cannot add node which is not a subnode of the data node");
			} else {
				IWDNodeInfo nodeInfo = node.getNodeInfo();
				Iterator<? extends IWDAttributeInfo> iter = nodeInfo.iterateAttributes(); 
				while (iter.hasNext()) {
					IWDAttributeInfo attr = iter.next();
					ColumnUtilsInternal.createColumn(alvSettings, attr, path);
				}
				// Fields are created after the columns in both branches.
				FieldUtils.createFields(alvSettings, node);
			}
		}
	}
	
	public List<IAlvColumn> getColumns()
	{
		IAlvColumn alvColumn = null;
		ArrayList<IAlvColumn> alvColumnList = new ArrayList<IAlvColumn>();
		// The list follows the position order from ColumnUtils, and a wrapper is created and
		// cached for each column not yet cached. Repeated calls therefore return the same wrapper
		// object per name and never include columns deleted from the settings.
		Collection<Column> columnList1 = ColumnUtils.getColumnsSortedByPosition(alvSettings);
		Iterator<Column> iter = columnList1.iterator();
		while (iter.hasNext()) {
			Column column = iter.next();
			String columnName = column.getColumnName();
			alvColumn = columnList.get(columnName);
			if (alvColumn == null) {
				alvColumn = new AlvColumn(alvSettings, column, controller, dataNode, tableElementsNode);
				columnList.put(columnName, alvColumn);
			}			
			alvColumnList.add(alvColumn);
		}
		return alvColumnList;
		
	}
	
	/**
	 * Like the other setters below, this writes the value into the shared settings and then
	 * refreshes the list so the rendered table shows it.
	 */
	public void setRowSelectable(boolean selectable) {
		alvSettings.setRowSelectable(selectable);
		controller.refreshList();
	}

	public boolean getRowSelectable() {
		return alvSettings.getRowSelectable();
	}
	
	/**
	 * Null removes the binding. Otherwise the attribute's path relative to the data node is
	 * stored, and an attribute outside that node throws before the settings change; the list is
	 * refreshed whenever no exception is thrown.
	 */
	public void bindRowSelectable(IWDAttributeInfo attr) {
		if (attr == null) {
			alvSettings.setRowSelectableFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property rowSelectable since attribute " + attr.getName() + " does not belong to table's data node");
			} else {
				alvSettings.setRowSelectableFieldName(attrPath);
			}				
		}
		controller.refreshList();
	}
	
	public String bindingOfRowSelectable() {
		return alvSettings.getRowSelectableFieldName();
	}
	
	public void setAccessibilityDescription(String description) {
		alvSettings.setAccessibilityDescription(description);
		controller.refreshList();
	}
	
	public String getAccessibilityDescription() {
		return alvSettings.getAccessibilityDescription();
	}
	
	/**
	 * Same binding rule as bindRowSelectable, applied to the accessibility description element
	 * name.
	 */
	public void bindAccessibilityDescription(IWDAttributeInfo attr) {
		if (attr == null) {
			alvSettings.setAccessibilityDescriptionElementName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property since attribute " + attr.getName() + " does not belong to table's data node");
			} else {
				alvSettings.setAccessibilityDescriptionElementName(attrPath);
			}				
		}
		controller.refreshList();
	}
	
	public String bindingOfAccessibilityDescription() {
		return alvSettings.getAccessibilityDescriptionElementName();
	}
	
	/**
	 * The editor wrapper from ConfigurationUtils is used only as a check: when it is null no
	 * column wrapper is returned, and getColumn then yields null. The returned wrapper is built
	 * for the Column that the cell editor points back to.
	 */
	public IAlvColumn createColumn(Column column)
	{
		ColumnCellEditor editor = column.getColumnCellEditor();
		AlvColumnCellEditor alvEditor = ConfigurationUtils.createEditor(alvSettings, editor, dataNode, tableElementsNode, controller);
		if (alvEditor != null) {
			return new AlvColumn(alvSettings, editor.getColumn(), controller, dataNode, tableElementsNode);
		}
		return null;
	}

	/**
	 * Lazily creates the header wrapper once and returns that same instance afterward. It shares
	 * this table's settings, controller and nodes.
	 */
	public IAlvTableHeader getHeader() 
	{
		if (alvHeader == null) {
			alvHeader = new AlvTableHeader(alvSettings, controller, dataNode, tableElementsNode);
		}
		return alvHeader;
	}
	
	public void setReadonly(boolean readonly)
	{
		alvSettings.setReadonly(readonly);
		controller.refreshList();
	}
	
	public boolean getReadonly()
	{
		return alvSettings.getReadonly();
	}
	
	public void setSelectionMode(WDTableSelectionMode selMode)
	{
		alvSettings.setSelectionMode(selMode);
		controller.refreshList();
	}
	
	public WDTableSelectionMode getSelectionMode()
	{
		return alvSettings.getSelectionMode();
	}
	
	public void setEmptyTableText(String text)
	{
		alvSettings.setEmptyTableText(text);
		controller.refreshList();
	}
	
	public String getEmptyTableText()
	{
		return alvSettings.getEmptyTableText();
	}
	
	public void setGridMode(WDTableGridMode gridMode)
	{
		alvSettings.setGridMode(gridMode);
		controller.refreshList();
	}
	
	public WDTableGridMode getGridMode()
	{
		return alvSettings.getGridMode();
	}
	
	/**
	 * Writes through setEnableCounter on the settings, while getEnabled reads getEnabled from
	 * them.
	 */
	public void setEnabled(boolean enabled)
	{
		alvSettings.setEnableCounter(enabled);
		controller.refreshList();
	}
	
	public boolean getEnabled()
	{
		return alvSettings.getEnabled();
	}
	
	public void setWidth(String width)
	{
		alvSettings.setWidth(width);
		controller.refreshList();
	}
	
	public String getWidth()
	{
		return alvSettings.getWidth();
	}
	
	public void setActivateAccessKey(boolean activate)
	{
		alvSettings.setActivateAccessKey(activate);
		controller.refreshList();
	}
	
	public boolean getActivateAccessKey()
	{
		return alvSettings.getActivateAccessKey();
	}
	
	public void setDesign(WDTableDesign design)
	{
		alvSettings.setDesign(design);
		controller.refreshList();
	}
	
	public WDTableDesign getDesign()
	{
		return alvSettings.getDesign();
	}
	
	public void setEmptyFooterVisible(boolean visible)
	{
		alvSettings.setEmptyFooterVisible(visible);
		controller.refreshList();
	}
	
	public boolean getEmptyFooterVisible()
	{
		return alvSettings.getEmptyFooterVisible();
	}
	
	public void setVisibleNoRows(int rows)
	{
		alvSettings.setVisibleNoRows(rows);
		controller.refreshList();
	}
	
	public int getVisibleNoRows()
	{
		return alvSettings.getVisibleNoRows();
	}
	
	public void setFixedTableLayout(boolean fixed)
	{
		alvSettings.setFixedTableLayout(fixed);
		controller.refreshList();
	}
	
	public boolean getFixedTableLayout()
	{
		return alvSettings.getFixedTableLayout();
	}
	
	public void setScrollableColCount(int count)
	{
		alvSettings.setScrollableColCount(count);
		controller.refreshList();
	}
	
	public int getScrollableColCount()
	{
		return alvSettings.getScrollableColCount();
	}
	
	public void setFirstVisibleScrollCol(String columnName)
	{
		alvSettings.setFirstVisibleScrollCol(columnName);
		controller.refreshList();
	}
	
	public String getFirstVisibleScrollCol()
	{
		return alvSettings.getFirstVisibleScrollCol();
	}
	
	public void setDisplayEmptyRows(boolean display)
	{
		alvSettings.setDisplayEmptyRows(display);
		controller.refreshList();
	}
	
	public boolean getDisplayEmptyRows()
	{
		return alvSettings.getDisplayEmptyRows();
	}
	
	public void setRowCreatorEnabled(boolean enabled)
	{
		alvSettings.setTableRowCreatorEnabled(enabled);
		controller.refreshList();
	}
	
	public boolean getRowCreatorEnabled()
	{
		return alvSettings.getTableRowCreatorEnabled();
	}
	
	public void bindRowCreatorEnabled(IWDAttributeInfo attr)
	{
		if (attr == null) {
			alvSettings.setTableRowCreatorEnabledElementName(null);
		} else {
			// Unlike the other bindings here, the path is resolved against the table elements node
			// rather than the data node, so the attribute must belong to that node.
			String attrPath = ConfigurationUtils.getPath(attr, tableElementsNode.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException("Cannot bind property rowCreatorEnabled since attribute " + attr.getName() + " does not belong to table's data node");
			} else {
				alvSettings.setTableRowCreatorEnabledElementName(attrPath);
			}				
		}
		controller.refreshList();
	}
	
	public String bindingOfRowCreatorEnabled()
	{
		return alvSettings.getTableRowCreatorEnabledElementName();
	}
	
	/**
	 * Only stores the flag; no refresh of the list follows.
	 */
	public void setCellAction(boolean cellAction) {
		alvSettings.setCellAction(cellAction);
	}
	
	public boolean getCellAction() {
		return alvSettings.getCellAction();
	}

}
