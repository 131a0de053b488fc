/*
 * Extends the data table view with operations that change it. These cover clearing, removing rows
 * by row object or original index, and inserting at an index or appending total, data, hierarchy
 * and grouping rows. Each insert and append returns an IDataTableRow.
 */
package com.sap.ip.bi.alv.datatable;

import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public interface IDataTableModifiable extends IDataTable {

	public void clear();
	
	public void unremoveRow(int iIndex, IDataTableRow iRow);
	
	public void removeRow(IDataTableRow iRow);
	
	public void removeRow(int iOriginalIndex);
	
	public void removeGroupedRow(IDataTableRow iRow);

	/**
	 * Total rows take an explicit hierarchy level as well as their subtotal tree node, unlike
	 * hierarchy rows.
	 */
	public IDataTableRow insertTotal(int iIndex, int iHierarchieLevel, ISubTotalTreeNode iNode);
	
	public IDataTableRow insertData(int iIndex, IWDNodeElement iDataElement);
	
	public IDataTableRow insertHierarchy(int iIndex, ISubTotalTreeNode iNode);

	public IDataTableRow appendTotal(int iHierarchieLevel, ISubTotalTreeNode iNode);
	
	public IDataTableRow appendData(IWDNodeElement iDataElement);

	public IDataTableRow appendData(int index);
	
	public IDataTableRow appendHierarchy(ISubTotalTreeNode iNode);

	public IDataTableRow appendGroupingRow(ISubTotalTreeNode iNode);
	
	public IDataTableRow getRowForInputElement(int index);
	
	public boolean changeIndex(IDataTableRow iRow, int iNewIndex);
}
