/*
 * Collects the callbacks the table UI triggers, such as clicks, cell navigation, menus, sorting,
 * filtering, row insert and removal, undo, export, print and tree expansion. Most of them return
 * nothing and act on shared table state. Only insertRows and appendRows hand back the rows they
 * create.
 */
package com.sap.ip.bi.alv.api.internal;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.List;

/**
 * This interface contains all event handlers used by ALV
 * 
 */
public interface IAlvEventHandler
{
	public void togglePopin();

	/*
	 * Event handlers
	 */
	public void onMenuClick(String ioElementName, Object iAdapterValue, IWDNodeElement iNode, String iAttribute);

	public void onCellNavigate(Object corner, IWDNodeElement iNode, String iAttribute);

	public void onCellAction(Object iCell, IWDNodeElement iNode, String iAttribute);

	public void onClick(Object iCell, IWDNodeElement iNode, String iAttribute);

	public void onDisplayTypeSelection();

	public void onViewSelect();

	public void onGroupingTable(String iAttribute);

	public void onLeadSelection();

	public void onDataCheck();

	public void onExport(String columnName);

	public void onCreateRow(String cellValueModelList);

	public void onBroadcasting();

	public void closeDialog();

	public void onHeaderClick(String iAttribute, boolean iSelect);

	public void insertRow();

	public void undo();

	public void onPrint();

	public void removeRows();

	public void onFilter();

	public void onExpand(IWDNodeElement pNode);

	public void onChildrenLoad(IWDNodeElement pNode);

	/**
	 * Returns a list whose element type is left open, so callers must cast its entries.
	 */
	List<?> insertRows(int iNumber, int iCount);

	List<?> appendRows(int iCount);

	/**
	 * The append flag tells whether this column is added to the existing sort or starts a new one.
	 */
	public void onSort(String columnName, WDTableColumnSortDirection sortDirection, boolean append);

	void showDialog();
}
