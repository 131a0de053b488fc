/*
 * Models one group of a grouped table. The group's rows are the slice of a shared element list
 * that its subtotal tree node marks with a start and end position. The model keeps an input node
 * (the source elements) and an output node (the displayed rows) in step, and a row's output index
 * is its index in the flat data table. The constructor registers the model with its parent
 * grouping model. Row edits change the input node and the data table together, are recorded in the
 * change list, and undo(IChangeInfo) reverses them.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.changelist.IChangeInfo;
import com.sap.ip.bi.alv.changelist.IChangeRowInfo;
import com.sap.ip.bi.alv.changelist.IChangeValueInfo;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Iterator;

public class GroupingDataALVModel extends ALVModelBase implements IGroupingDataALVModel {

	/**
	 * Gives the group its slice bounds and the level field and value that new rows are stamped
	 * with; setTreeNode can swap it.
	 */
	protected ISubTotalTreeNode mTreeNode = null;

	protected GroupingALVModel mParentModel = null;

	/**
	 * Becomes true when transferSelectionToOutputInternal places the input lead selection inside
	 * this group.
	 */
	protected boolean mExpanded = false;

	/**
	 * Takes the input, settings, mapping and controller from the parent, so the parent's fields
	 * must already be set. It then registers itself with the parent under iTreeNode.
	 */
	public GroupingDataALVModel(GroupingALVModel iParentModel, ISubTotalTreeNode iTreeNode, IWDNode iNodeDataTable) {
		super(iParentModel.mInput, iNodeDataTable, iParentModel.mALVSettings, iParentModel.mMapping, iParentModel.mController);
		mTreeNode = iTreeNode;
		mParentModel = iParentModel;
		mParentModel.addChildModel(iTreeNode, this);
	}

	@Override
	public IDataTableIterator getIterator(IPublicALV iALVComp) {
		return null;
	}

	@Override
	public IDataTable getFullDataTable() {
		return getDataTable();
	}
	
	@Override
	public void setTreeNode(ISubTotalTreeNode iTreeNode) {
		mTreeNode = iTreeNode;
	}

	@Override
	public void setOutput(IWDNode iOutput) {
		mOutput = iOutput;
	}

	@Override
	public IWDNode getOutput() {
		return mOutput;
	}

	@Override
	public boolean isExpanded() {
		return mExpanded;
	}

	@Override
	public void setExpanded(boolean iExpanded) {
		mExpanded = iExpanded;
	}

	@Override
	public void synch() {
	}

	@Override
	public void transferSelectionToInput() {
	}

	/**
	 * Copies multi-selected output rows back to the input. Only source-0 rows, which carry an
	 * input element, are copied. The cleared flag lets a caller pass one value through several
	 * groups, so the input selection is cleared only once. For example, group A has a selected
	 * row: it clears the input and returns true. Group B then receives true and adds its rows
	 * without clearing. If nothing is selected, the input selection is left alone and cleared is
	 * returned unchanged.
	 */
	public boolean transferSelectionToInputInternal(boolean cleared) {
		IWDNode node = mOutput;

		if (node.size() == 0) {
			return cleared;
		}
		for (int i = 0; i < node.size(); ++i) {
			if (node.isMultiSelected(i)) {
				IDataTableRow row = mDataTable.getRow(i);
				if (row != null) {
					if (row.getSource() == 0) {
						int index = row.getDataElement().index();
						if (index < mInput.size()) {
							
							if (!cleared) {
								 mInput.clearSelection();
								 cleared = true;
							}
							mInput.setSelected(index, true);
						}
					}
				}
			}
		}		
		return cleared;		
	}
	
	@Override
	public void transferSelectionToOutput() {
		transferSelectionToOutputInternal();
	}
	
	/**
	 * Maps the input lead selection to the output through getRowForInputElement and the row's data
	 * table index. When the row is found, the model marks itself expanded and also sets the lead
	 * on the parent element's node, so the enclosing group row is selected too. When the input
	 * lead is outside this group, the output lead is set to -1. The method returns the output lead
	 * element, or null, and does nothing while the output is empty.
	 */
	public IWDNodeElement transferSelectionToOutputInternal() {
		IDataTableRow row = null;
		int inputLead = mInput.getLeadSelection();	
		IWDNodeElement leadSelEl = null;
		if (mOutput.size() > 0) {
			if (inputLead >= 0) {
				row = getRowForInputElement(mInput.getElementAt(inputLead));
				if (row != null) {
					int outputLead = mDataTable.indexOf(row);				
					if (outputLead < mOutput.size()) {					
						mOutput.setLeadSelection(outputLead);
						mExpanded = true;
						leadSelEl = mOutput.getElementAt(outputLead);
						IWDNodeElement parentElem = mOutput.getParentElement();				
						if (parentElem != null && parentElem.node() != null) {
							parentElem.node().setLeadSelection(parentElem.index());				
						}
					}
				}
				else {
					mOutput.setLeadSelection(-1);
				}	
			} 
			else {
				mOutput.setLeadSelection(-1);
			}
			
			// Multi-selection is copied only when the output node's selection cardinality allows
			// several elements. Rows are only added to the selection and are never deselected
			// here.
			if (mOutput.getNodeInfo().getSelectionCardinality() == CMICardinality.ONE_TO_MANY || 
				mOutput.getNodeInfo().getSelectionCardinality() == CMICardinality.MANY) {
								
				Iterator elemIter = mInput.iterateSelectedElements();
				while(elemIter.hasNext()) {
					IWDNodeElement elem = (IWDNodeElement)elemIter.next();
					int index = elem.index();
					if (mInput.isMultiSelected(index)) {
						row = getRowForInputElement(elem);
						if (row != null) {
							index = mDataTable.indexOf(row);
							if (index < mOutput.size()) {
								mOutput.setSelected(index, true);
							}
						}
					}
				}												
			}		
		}	
		return leadSelEl;
	}
	
	@Override
	public IWDNodeElement getOutputElementForInputElement(IWDNodeElement iElement) {
		// Returns null when the element has no row in this group or its index lies beyond the
		// output node.
		IDataTableRow row = getRowForInputElement(iElement);
		if (row != null) {
			int index = mDataTable.indexOf(row);
			IWDNode node = mOutput;
			if ((index >= 0) && (index < node.size())) {
				return node.getElementAt(index);
			}
		} 
		return null;
	}

	@Override
	public IWDNodeElement appendRow() {
		// Both positions are taken before anything is added. With 10 input elements and 3 group
		// rows, the new element becomes input 10 and output row 3.
		int inputPos = mInput.size();
		int outputPos = mDataTable.size();

		IWDNodeElement element = mInput.createElement();
		
		// fills the key attribute of the new element corrrectly
		Object value = mTreeNode.getLevelValue();
		String levelField = mTreeNode.getLevelField();
		element.setAttributeValue(levelField, value);
		
		mInput.addElement(element);
		IDataTableRow row = mDataTable.appendData(element);	
		// The change list keeps both positions so undo(IChangeInfo) can put the row back exactly.
		mChangeList.addRow(this, outputPos, inputPos, row);
		// Marking every attribute changed makes isChanged report the new row, so a
		// REFRESH_SELECTED_DATA refresh picks it up.
		Iterator iter = mInput.getNodeInfo().iterateAttributes();
		while(iter.hasNext()) {
			IWDAttributeInfo attrInfo = (IWDAttributeInfo)iter.next();
			element.changed(attrInfo.getName(), true);
		}
		Object o = get(outputPos);
		fireElementAdded(o, outputPos);		
		return mOutput.getElementAt(outputPos);
	}

	@Override
	public IWDNodeElement insertRow(IWDNodeElement iNodeElement) {
		// Finds the input position to insert before. A data row gives its own input index. From
		// any other row, the loop scans forward to the next source-0 row, and if none is left the
		// element is appended. For example, with output rows 1 (non-data) and 2 (data at input 7),
		// inserting at 1 gives input position 7.
		int outputPos = iNodeElement.index();
		int inputPos = 0;
		IDataTableRow row = mDataTable.getRow(outputPos);
		if (row.getSource() == 0) {
			inputPos = row.getDataElement().index();
		}
		else {
			inputPos = 0;
			int index = outputPos;
			while((row != null) && (row.getSource() != 0)) {
				index++;
				row = mDataTable.getRow(index);				
			}
			if (row != null) {
				inputPos = row.getDataElement().index();
			}
			else {
				inputPos = mInput.size();
			}		
		}
		IWDNodeElement element = mInput.createElement();
		
		// fills the key attribute of the new element corrrectly
		Object value = mTreeNode.getLevelValue();
		String levelField = mTreeNode.getLevelField();
		element.setAttributeValue(levelField, value);
		
		mInput.addElement(inputPos, element);
  	    row = mDataTable.insertData(outputPos, element);	
  	    mChangeList.addRow(this, outputPos, inputPos, row);	
		Iterator iter = mInput.getNodeInfo().iterateAttributes();
		while(iter.hasNext()) {
			IWDAttributeInfo attrInfo = (IWDAttributeInfo)iter.next();
			element.changed(attrInfo.getName(), true);
		}
		Object o = get(outputPos);
		fireElementAdded(o, outputPos);	  	    
		return mOutput.getElementAt(outputPos);
	}

	@Override
	public void removeRows() {
		IWDNodeElement el = null;
		int leadSelection = mOutput.getLeadSelection();	
		// Walks backward so that removing a row does not shift the indices of rows not yet
		// visited. The lead row is removed even when it is not multi-selected.
		for(int i = mOutput.size() - 1; i >= 0; i--) {
			if (i == leadSelection) {
				el = mOutput.getElementAt(i);
				removeRow(el);
			}
			else if (mOutput.isMultiSelected(i)) {
				el = mOutput.getElementAt(i);
				removeRow(el);
			}
		}
	}

	@Override
	public void removeRow(IWDNodeElement iNodeElement) {
		// Only source-0 rows are removed, and rows of any other source are ignored. The change is
		// recorded before the removal so that the element's current input index is stored. No
		// removal event fires once the table is empty.
		int outputPos = iNodeElement.index();  
		IDataTableRow row = mDataTable.getRow(outputPos);
		if (row.getSource() == 0) {//data element
			IWDNodeElement element = row.getDataElement();			
			mChangeList.removeRow(this, outputPos, element.index(), row);
			if (element != null) {
				mInput.removeElement(element);
				mDataTable.removeRow(outputPos);
			}
			if(mDataTable.size() > 0) {
				fireElementRemoved(null, outputPos);
			}			
		}
	}

	/**
	 * Searches depth-first: the element counts as changed if it, or the current element of any
	 * child node (the first element when none is current), is changed. Only one element per child
	 * node is checked, and the search stops at the first change.
	 */
	protected boolean isChanged(IWDNodeElement iElement) {
		boolean changed = false;
		IWDNodeInfo child = null;
		IWDNodeElement nodeEl = null;
		IWDNode node = null;	
		
		if (iElement.isChanged()){
			return true;
		}				
		
		IWDNodeInfo nodeInfo = iElement.node().getNodeInfo();
		Iterator childIter = nodeInfo.iterateChildren();
		while(childIter.hasNext() && !changed) {
			child = (IWDNodeInfo)childIter.next();
			node = iElement.node().getChildNode(child.getName(), iElement.index());
			if (node != null) {
				nodeEl = node.getCurrentElement();				
				if (nodeEl == null) {
					nodeEl = node.getElementAt(0);
				}
				if (nodeEl != null) {
					changed = isChanged(nodeEl);
				}
			}
		}		
		return changed;
	}

	@Override
	public void refreshData(RefreshDataMode refreshMode) {
		refreshDataInternal(refreshMode);
		transferSelectionToOutput();
	}
	
	/**
	 * Fires an added event for each source-0 row: every such row in REFRESH_ALL_DATA mode, or only
	 * changed ones in REFRESH_SELECTED_DATA mode. Rows of any other source are never refreshed.
	 * refreshData then syncs the selection again.
	 */
	protected void refreshDataInternal(RefreshDataMode refreshMode) {
		IDataTableRow row = null;
		IWDNodeElement nodeElement = null;
		for(int i = 0; i < mDataTable.size(); i++) {	
			row = mDataTable.getRow(i);
			nodeElement = row.getDataElement();
			
			if (row.getSource() == 0) {
				if (refreshMode == RefreshDataMode.REFRESH_SELECTED_DATA && isChanged(nodeElement)) {
					fireElementAdded(null, i);
				} 
				else if (refreshMode == RefreshDataMode.REFRESH_ALL_DATA ) {
					fireElementAdded(null, i);
				} 
			}
		}
	}

	@Override
	public void save() {
		//save is executed on data model only		
	}

	@Override
	public void undo() {
		//undo is executed on data model only
	}

	/**
	 * In a row change, a deleted row is put back at its recorded input and output positions, and
	 * an added row is taken out of both. In a value change, the old value is written back when the
	 * data element still exists, and a changed event fires for the output position either way.
	 */
	public void undo(IChangeInfo change) {
		if (change instanceof IChangeRowInfo) {
			IChangeRowInfo rowInfo = (IChangeRowInfo) change;
			if (rowInfo.isDeleted()) {
				mInput.addElement(rowInfo.getInputPosition(), rowInfo.getDataElement());
				mDataTable.unremoveRow(rowInfo.getOutputPosition(), rowInfo.getRow());
				fireElementAdded(null, rowInfo.getOutputPosition());
			}
			else
			{
				mDataTable.removeRow(rowInfo.getRow());
				mInput.removeElement(rowInfo.getRow().getDataElement());
				fireElementRemoved(null, rowInfo.getOutputPosition());
			}
		}
		else if (change instanceof IChangeValueInfo) {
			IChangeValueInfo valueInfo = (IChangeValueInfo) change;
			IWDNodeElement dataElement = valueInfo.getDataElement();
			if (dataElement != null) {
				dataElement.setAttributeValue(valueInfo.getColumn(), valueInfo.getOldValue());
			}
			fireElementChanged(null, valueInfo.getOutputPosition());	
		}
	}

	@Override
	public void initMerge(NodeElementList iList, ISubTotalTree iTree) {
		clearColumnLists();
	}

	/**
	 * Rebuilds the data table from the half-open range from start to end of the tree node. Start 5
	 * and end 8 take elements 5, 6 and 7. lastLineAdded has no effect here.
	 */
	@Override
	public void merge(NodeElementList iList, ISubTotalTree iTree, boolean lastLineAdded) {
		mDataTable.clear();
		mCollection = iList;
		mTree = iTree;
		IWDNodeElement element = null;
		for(int j = mTreeNode.getStartPosition(); j < mTreeNode.getEndPosition(); j++) {  
			element = iList.get(j);
			mDataTable.appendData(element);
		}
	}

	@Override
	public int adjustLeadSelection(int visibleFirstRow, boolean enabledTableRowCreator) {
		return visibleFirstRow;
	}

	@Override
	public void handleAppendedRow(IWDNodeElement iNodeElement) {
		// Appends the element to the data table only. Unlike appendRow, it does not add the
		// element to the input node or record it in the change list.
		int inputPos = mInput.size();
		int outputPos = mDataTable.size();
		Object value = mTreeNode.getLevelValue();
		String levelField = mTreeNode.getLevelField();
		mDataTable.appendData(iNodeElement);
		Object o = get(outputPos);
		fireElementAdded(o, outputPos);		
	}

	@Override
	public void handleRemovedRow(int pos) {
		//no need to implement the remove row from the collection because this data table
		//uses the changed list from the grouping model
	}

	@Override
	public void handleInsertedRow(int pos, IWDNodeElement iNodeElement) {				
		//no need to implement the insert row from the collection because this data table
		//uses the changed list from the grouping model
	}
	

	@Override
	public void handleSelectionChanged(int selection) {
		// The selection index is ignored; the output selection is recomputed from the input node's
		// lead and multi-selection.
		transferSelectionToOutputInternal();
	}
	
	@Override
	public int getNoRows() {
		return super.size();
	}
}
