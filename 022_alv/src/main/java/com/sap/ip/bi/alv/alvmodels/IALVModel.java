/*
 * Defines the contract that every table model shares. Each model is a pageable list of display
 * rows built from an input collection. merge rebuilds those rows from a NodeElementList and a
 * subtotal tree, and row edits, save and undo go through the change list. The handle methods keep
 * a model in step with changes reported by the collection or the table, and the transfer methods
 * copy selection between the input and output nodes.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.util.ICMIPageableList;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public interface IALVModel extends ICMIPageableList  {
	
	// operations which can be executed on the collection of the data
	public void merge(NodeElementList iList, ISubTotalTree iTree, boolean lastLineAdded);
	
	public void initMerge(NodeElementList iList, ISubTotalTree iTree); 

	public void save();
	
	public void undo();	
	
	public IWDNodeElement insertRow(IWDNodeElement iNodeElement);
	
	public IWDNodeElement appendRow();

	public void removeRows();
	
	public void removeRow(IWDNodeElement iNodeElement);
	
	// operations from ALV and Data Collection Change List which should be implemented on all model types
	public void handleAppendedRow(IWDNodeElement iNodeElement);
	
	public void handleInsertedRow(int pos, IWDNodeElement iNodeElement);
	
	public void handleRemovedRow(int pos);
	
	public void handleSelectionChanged(int selection);
	
	public void handleSelectionChangedFromOutput(int selection);
	
	public void handleMultiSelectionChanged();
	
	public void handleMultiSelectionChangedFromOutput();
	
	public void handleElementsReordered();

	// all the information is managed by the change list
	public IChangeList getChangeList();
	
	// returns only the flat table (for all expanded hierarchy levels)
	public IDataTable getDataTable();
	
	// returns the complete Gui Data Table
	public IDataTable getFullDataTable();
	
	public IDataTableIterator getIterator(IPublicALV iALVComp);
	
	public int getNoRows();
	
	public int size();
	
	public ISubTotalTree getSubTotalTree();
	
	/**
	 * In the grouping data model, REFRESH_SELECTED_DATA notifies only the rows whose element or
	 * child elements changed, while REFRESH_ALL_DATA notifies every data row.
	 */
	public void refreshData(RefreshDataMode refreshMode);
	
	public IDataTableRow getRowForInputElement(IWDNodeElement iElement);
	
	public IDataTableRow getRowForNodeElement(IWDNodeElement iElement);

	public IWDNodeElement getOutputElementForInputElement(IWDNodeElement iElement);

	public void transferSelectionToInput();

	public void transferSelectionToOutput();

	public boolean changeLeadSelection(IWDNodeElement iElement);

	public void synch();

	public void destroy();
	
	 public void last();
	  
	  public void first();
	  
	  public void next();
	  
	  public void prev();
	  
	  public boolean hasNext();

	  public boolean hasPrev();

	  public void fireListChange();     

	/**
	 * Returns the row index to use as the lead; the grouping data model returns the first visible
	 * row unchanged.
	 */
	public int adjustLeadSelection(int firstVisibleRow, boolean bottomMostRowReached);

	public ALVSettings getALVSettings();
	
	public boolean containsElementInInputNode(IWDNodeElement translateLeadSelection);
	
	public enum RefreshDataMode {
		REFRESH_SELECTED_DATA,
		REFRESH_ALL_DATA
	}
}
