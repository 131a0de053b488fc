/*
 * Keeps one level of a hierarchical table: each instance shows the rows under one subtotal tree
 * node, and its child instances, keyed by the level path of their tree nodes, show the levels
 * below. merge fills the model's data table with the data elements of a leaf node's range, or with
 * one hierarchy row for each child node. Before it moves selection, edits rows or navigates,
 * updateOutputDown rebinds each child model's output node to the "TableDataHierarchy" child node
 * of the matching output element, so that output positions line up with data table positions.
 * Selection, lead, insert, remove, append and navigation calls recurse through the child models,
 * and each edit is recorded in the change list that createChildModel passes down; undo pops one
 * entry and hands it back to the model it names.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.changelist.ChangeList;
import com.sap.ip.bi.alv.changelist.IChangeInfo;
import com.sap.ip.bi.alv.changelist.IChangeRowInfo;
import com.sap.ip.bi.alv.changelist.IChangeValueInfo;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVNodeElement;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.datatable.DataTableCharHierarchyIterator;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.ALVDataNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVHierarchyNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVNodeElement;
import com.sap.ip.bi.alv.util.ALVCellFormatter;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDContextException;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The root instance is built from a data node, and each child is built from its parent by
 * createChildModel and reuses the parent's input node.
 */
public class CharHierarchyALVModel extends ALVModelBase implements ICharHierarchyALVModel{

	
	/**
	 * Child models keyed by ISubTotalTreeNode.getLevelPath(); putting a second model under the
	 * same path replaces the first.
	 */
	protected HashMap<String,ICharHierarchyALVModel> mModelList = null;

	/**
	 * Null for the root; prevInternal and nextInternal climb through it when they step past the
	 * first or last output row.
	 */
	protected ICharHierarchyALVModel mParentModel = null;
	
	/**
	 * Tree node whose rows this model shows; for the root, initMerge sets it to the tree root.
	 */
	protected ISubTotalTreeNode mTreeNode = null;
	
	/**
	 * Level field of the children seen by the last merge; if a later merge finds a different
	 * field, all child models are dropped.
	 */
	protected String mChildLevel = null;
	
	/**
	 * Written by the parent's synchExpandState from the "_H_E_X_" value of the matching output
	 * row, and read back by fillHierarchyRow when that row is rebuilt.
	 */
	protected boolean mExpand = false;
	
	/**
	 * initMerge sets this false across the whole subtree and merge sets it true again, so only the
	 * models reached by the latest merge take part in synchExpandState.
	 */
	protected boolean mUsed = false;


	public CharHierarchyALVModel(				
					IWDNode iNodeData,
					IWDNode iNodeDataTable,
					ALVSettings iALVSettings,
					ALVMapping iMapping,
					ALVController iController) {
		super(iNodeData,iNodeDataTable,iALVSettings,iMapping,iController);
		mModelList = new HashMap<String,ICharHierarchyALVModel>();
		mTreeNode = null;
	}

	

	public CharHierarchyALVModel(				
					ISubTotalTreeNode iTreeNode,
					IWDNode iNodeDataTable,
					ALVSettings iALVSettings,
					ICharHierarchyALVModel iParent,
					ALVMapping iMapping,
					ALVController iController,ChangeList iChangeList) {
		// The input node comes from the parent, so iParent must be a CharHierarchyALVModel or the
		// cast fails; registering under iTreeNode's level path lets getChildModelForNode on any
		// ancestor find this model.
		super(((CharHierarchyALVModel)iParent).mInput,iNodeDataTable,iALVSettings,iMapping,iController,iChangeList);
		mModelList = new HashMap<String,ICharHierarchyALVModel>();
		mParentModel= iParent;
		mParentModel.addChildModel(iTreeNode, this);
		mTreeNode= iTreeNode;
		// share tree and collection of the parent model
		CharHierarchyALVModel alvModel = (CharHierarchyALVModel)iParent;
		// A later merge on this model replaces both references with the list and tree it is given.
		mTree = alvModel.mTree;
		mCollection = alvModel.mCollection;
		
	}
	
	public IDataTableIterator getIterator(IPublicALV iALVComp) {
		// A new formatter and iterator are built on every call, bound to the given component.
		ALVCellFormatter formatter = new ALVCellFormatter(iALVComp);
		return new DataTableCharHierarchyIterator(this,formatter);
	}

	public int getNoRows() {
		return size();
	}

	public IDataTable getFullDataTable() {
		return getDataTable();
	}


	/**
	 * Children are updated before this model, so one call marks the whole subtree.
	 */
	public void setUsed(boolean iUsed) {
		ICharHierarchyALVModel childModel = null;
		Iterator <ICharHierarchyALVModel> iter = mModelList.values().iterator();
		while(iter.hasNext()) {
			childModel = iter.next();
			childModel.setUsed(iUsed);
		}
		mUsed = iUsed;
	}

	public ISubTotalTree getTree() {
		return mTree;
	}
	
	public NodeElementList getList() {
		return mCollection;
	}
	
	public ICharHierarchyALVModel createChildModel(
			ISubTotalTreeNode iChildNode,
			IWDNode			  iNode) {
		return new CharHierarchyALVModel(iChildNode,iNode,mALVSettings,this,mMapping,mController,mChangeList);
	}

	public void addChildModel(ISubTotalTreeNode iTreeNode,ICharHierarchyALVModel iModel) {
			// Keyed by level path, so a tree node of the same path from a newer tree reaches the
			// model built for an older one.
			mModelList.put(iTreeNode.getLevelPath(), iModel);
	}

	/**
	 * Looks in this model's own map first, then searches each child subtree depth first in HashMap
	 * order and stops at the first hit; null if no model in the subtree has the node's level path.
	 */
	public ICharHierarchyALVModel getChildModelForNode(ISubTotalTreeNode iTreeNode) {
		ICharHierarchyALVModel alvModel = mModelList.get(iTreeNode.getLevelPath());
		
		if( alvModel == null) {
			ICharHierarchyALVModel childModel = null;
			// search the whole subtree
			Iterator <ICharHierarchyALVModel> iter = mModelList.values().iterator();
			while(iter.hasNext() && alvModel == null) {
				childModel = iter.next();
				alvModel = childModel.getChildModelForNode(iTreeNode);
			}
		}
		
		return alvModel;
	}
	
	public void setTreeNode(ISubTotalTreeNode iTreeNode) {
		mTreeNode = iTreeNode;
	}
	
	//Clears not only the own model list but in addition the model list of the child models and so forth.
	protected void clearChildModels() {
		CharHierarchyALVModel alvModel = null;
		Iterator <ICharHierarchyALVModel> iter = mModelList.values().iterator();
		while(iter.hasNext()) {
			alvModel = (CharHierarchyALVModel)iter.next();
			// Each descendant empties its own map before this map drops its references, so no
			// deeper model stays reachable through a kept child.
			alvModel.clearChildModels();
		}
		mModelList.clear();
	}

	
	
	
	 @Override
	 public void synch() {
		// Output nodes are rebound first, because selection transfer and expand-state reading both
		// address output elements by index.
		updateOutputDown(mTreeNode);
		transferSelectionToInput();
		synchExpandState();
	 }

	 /**
	  * Children go first, each reading the expand flags of its own children; then child tree node
	  * i is matched to output element i of this model, which relies on merge having added
	  * hierarchy rows in child order.
	  */
	 private void synchExpandState() {
		 	CharHierarchyALVModel childModel = null;
		 	ALVHierarchyNodeElement el = null;
		 	
		 	//First: synch child expansion state.
			Iterator iter = mModelList.values().iterator();
			while(iter.hasNext()) {
				childModel = (CharHierarchyALVModel) iter.next();
				if( childModel.mUsed ) {
					childModel.synchExpandState();
				}
			}
			
			//Second: synch own expansion state.
			ISubTotalTreeNode child = null;
			for(int i=0;i<mTreeNode.getNoChildren();i++) {
				child = mTreeNode.getChild(i);
				childModel = (CharHierarchyALVModel) getChildModelForNode(child);
				if( childModel != null && childModel.mUsed ) {
					// Skips children whose output row does not exist yet, for example before the
					// output has been refreshed.
					if( mOutput.size() > i ) {
						IWDNodeElement nodeEl = mOutput.getElementAt(i);
						if( nodeEl != null && nodeEl.model() instanceof ALVHierarchyNodeElement ) {
							el = ((ALVHierarchyNodeElement)nodeEl.model());
							Boolean expand = (Boolean)el.getAttributeValue("_H_E_X_");
							childModel.mExpand = expand;
						}
					}
				}
		 	}	
	 }
	
	 //internal only
	protected void transferSelectionToInputInternal() {
		
		//I)
		//CASE: NO OUTPUT, UNBOUND
		if( mOutput.size() == 0 ) {
			return;
		}
		
		//II)
		//INPUT SELECTION SETZEN
		IDataTableRow row = null;
		for(int i=0;i<mOutput.size();i++) {
			if( mOutput.isMultiSelected(i) ) {
				row = mDataTable.getRow(i);
				if( row.getSource() == 0 ) {
					int index = row.getDataElement().index();
					// Guards against a data element whose index lies beyond the current input
					// size.
					if( index < mInput.size() ) {
						mInput.setSelected(index,true);
					}
				}
			}
		}
		
		//III) RECURSION
		CharHierarchyALVModel childModel = null;
		Iterator iter = mModelList.values().iterator();
		while(iter.hasNext()) {
			childModel = (CharHierarchyALVModel) iter.next();
			childModel.transferSelectionToInputInternal();
		}
	}
	
	/**
	 * Clears the input, copies multi-selection from the whole subtree, then takes the lead from
	 * the tree selection of this model's output.
	 */
	public void transferSelectionToInput() {
		int leadIndex =-1;
		
		//LEAD/INDEX SET AUF Null SETZEN
		mInput.clearSelection();

		transferSelectionToInputInternal();
		//LEAD ANHAND DES LEADSELEMENTS
		IWDNodeElement leadSelEl = null;
		try {
			leadSelEl = mOutput.getTreeSelection();
			if( leadSelEl != null && leadSelEl.model() instanceof ALVDataNodeElement ) {
				ALVDataNodeElement nodeEl = (ALVDataNodeElement)leadSelEl.model();
				leadIndex = nodeEl.getNodeElement().index();
			}
		} catch (WDContextException ex) {
			// unable to find lead index element
			return;
		}

		//LEAD SETZEN
		if( leadIndex >= 0 && leadIndex < mInput.size() ) {
			mInput.setLeadSelection(leadIndex);
		} else {
			mInput.setLeadSelection(-1);
		}
		
	}
	
	/**
	 * Pairs child i of iTreeNode with output element i and stops pairing once i reaches the output
	 * size; recursion binds every level below the given node in the same way.
	 */
	protected void updateOutputDown(ISubTotalTreeNode iTreeNode) {
			// rebinds the output node of each child model to the current child context node
			for(int i=0;i<iTreeNode.getNoChildren();i++) {
				if( mOutput != null && mOutput.size() > i) {
					IWDNodeElement outputElement = mOutput.getElementAt(i);
					// The child node is looked up by the element's own index within its node.
					IWDNode outputChildNode = outputElement.node().getChildNode("TableDataHierarchy", outputElement.index());
					ISubTotalTreeNode childNode = iTreeNode.getChild(i);
					CharHierarchyALVModel model = (CharHierarchyALVModel)getChildModelForNode(childNode);
					if( model !=null ) {
						model.mOutput = outputChildNode;
						model.updateOutputDown(childNode);
					}
				}
			}
	}
	
	/**
	 * Returns the output element for the input lead: this model's own match, overridden by any
	 * non-null result from a child, so the last child in map order that finds one wins.
	 */
	protected IWDNodeElement transferSelectionToOutputInternal() {
		//I)
		IDataTableRow row = null;
		
		int inputLead = mInput.getLeadSelection();
		IWDNodeElement leadSelEl = null;
		if( mOutput.size() > 0 ) {
			
			//II)
			if( inputLead >= 0 ) {
				// getRowForInputElement yields null when this model's data table has no row for
				// the lead element, which leaves the lead to a child model.
				row = getRowForInputElement(mInput.getElementAt(inputLead));
				if(row!=null) {
					// The data table index doubles as the output index, as both lists hold the
					// same rows in the same order.
					int outputLead = mDataTable.indexOf(row);
					leadSelEl = mOutput.getElementAt(outputLead);
				}
			}	
			
			//III)
			for(int i=0;i<mDataTable.size();i++) {
				row = mDataTable.getRow(i);
				if( row.getSource() == 0 ) {
					if( mInput.isMultiSelected(row.getDataElement().index()) ) {
						// Selects output row i when the input element behind data row i is
						// multi-selected.
						mOutput.setSelected(mDataTable.indexOf(row), true);
					}
				}
			}	
		}
		
		//IV) RECURSION
		// do not return but pass to root
		CharHierarchyALVModel childModel = null;
		Iterator iter = mModelList.values().iterator();
		while(iter.hasNext()) {
			childModel = (CharHierarchyALVModel) iter.next();
			IWDNodeElement leadSelEl1 = childModel.transferSelectionToOutputInternal();
			if( leadSelEl1 != null ) {
				leadSelEl = leadSelEl1;		
			}
		}
		return leadSelEl;
	}
	
	public void transferSelectionToOutput() {
		// CLEAR SELECTION IN mOutput
		mOutput.clearSelection();
		
		updateOutputDown(mTreeNode);
		IWDNodeElement leadSelEl = transferSelectionToOutputInternal();
		if( leadSelEl != null ) {
			mOutput.setTreeSelection(leadSelEl);			
		}
	
	}

	/**
	 * Dispatches to the model that owns the clicked row, found through the element's
	 * ALVDataNodeElement; a hierarchy row or an element without a model returns null.
	 */
	public IWDNodeElement insertRow(IWDNodeElement iNodeElement){
		// Refreshcheck
		updateOutputDown(mTreeNode);

		if( iNodeElement == null)
			return null;
		if( iNodeElement.hasModel() && iNodeElement.model() instanceof ALVDataNodeElement ) {
			ALVDataNodeElement alvElement = (ALVDataNodeElement)iNodeElement.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)alvElement.getALVModel();
			return model.insertRowInternal(iNodeElement);
		}
		return null;
	}
	
	/**
	 * The new input element goes before the input element of the clicked row; for a hierarchy row
	 * it goes before the next data row. Example: output rows hierarchy, hierarchy, data with input
	 * index 7; inserting at output 0 scans 0, 1, 2 and uses input position 7. The scan stops at
	 * the first data row or when getRow yields null, which means appending at the end of the
	 * input.
	 */
	public IWDNodeElement insertRowInternal(IWDNodeElement iNodeElement){

		// position in collection for new element
		int outputPos = iNodeElement.index();
		int inputPos = 0;
		IDataTableRow row = null;
		// get corresponding row
		int index = 0;
		row = mDataTable.getRow(outputPos);
		if( row.getSource() == 0 ) {
			inputPos = row.getDataElement().index();
		}
		else {
			// get data row after current position
			index = outputPos;
			row = mDataTable.getRow(index);
			while( row != null && row.getSource() != 0 ) {
				index++;
				row = mDataTable.getRow(index);		
			}
			if( row != null ) {
				inputPos = row.getDataElement().index();						
			}
			else {
				// no further data, append to end
				inputPos = mInput.size();
			}
		}
		
		IWDNodeElement element = mInput.createElement();
		mInput.addElement(inputPos,element);
		
		// do fixed data table insertion
		IDataTableRow newRow = mDataTable.insertData(outputPos,element);
		
		// do changelist insertion
		mChangeList.addRow(this,outputPos,inputPos,newRow);
		// set all attributes to hot/dirty
		Iterator iter = mInput.getNodeInfo().iterateAttributes();
		IWDAttributeInfo attrInfo;
		while( iter.hasNext() ) {
			attrInfo = (IWDAttributeInfo)iter.next();
			element.changed( attrInfo.getName(),true);
		}
		// set correct values for all hierarchies on it
		ISubTotalTreeNode treeNode = mTreeNode;
		String fieldName;
		Object value;
		while( treeNode != null ) {
			fieldName = treeNode.getLevelField();
			value = treeNode.getLevelValue();
			// ignore root node
			if( fieldName != null ) {
				element.setAttributeValue(fieldName, value);
			}
			treeNode = treeNode.getParent();
		}	
		// deliver new collection
		Object o = get(outputPos);
		fireElementAdded(o, outputPos);
		// return new (lead) element at output pos
		return mOutput.getElementAt(outputPos);		
	}


	/**
	 * The lead element is removed along with all multi-selected rows, across every model in the
	 * subtree.
	 */
	public void removeRows() {
		// IMPORTANT: mOutput is only updated after refresh
		// outputpositions are the same to datapositions
		
		// Refreshcheck for output
		updateOutputDown(mTreeNode);

		// remove selected rows
		IWDNodeElement leadSelElement = null;
		try {
			leadSelElement = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			// no lead selection found
			return;
		}
		removeRowsInternal(leadSelElement);
	}
	
	/**
	 * Children are handled first; each model then walks its output from last to first, so removing
	 * a row does not shift the positions still to be visited. The lead element is compared by
	 * identity and is removed even when it is not multi-selected.
	 */
	public void removeRowsInternal(IWDNodeElement iLeadSelElement) {
		// remove selected rows
		IWDNodeElement el = null;
		// step one for recursion
		Iterator iter = mModelList.values().iterator();
		while(iter.hasNext()) {
			CharHierarchyALVModel model = (CharHierarchyALVModel) iter.next();
			model.removeRowsInternal(iLeadSelElement);
		}
		for(int i=mOutput.size()-1;i>=0;i--) {
			el = mOutput.getElementAt(i);
			if( iLeadSelElement == el ) {
				removeRowInternal(el);
			}
			else if (mOutput.isMultiSelected(i)) {
				removeRowInternal(el);
			}
		}
	}
	
	public void removeRow(IWDNodeElement iNodeElement) {
		if( iNodeElement == null)
			return;
		if( iNodeElement.hasModel() && iNodeElement.model() instanceof ALVDataNodeElement ) {
			ALVDataNodeElement alvElement = (ALVDataNodeElement)iNodeElement.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)alvElement.getALVModel();
			model.removeRowInternal(iNodeElement);
		}
	}
	
	/**
	 * Only data rows (source 0) are removed; the change list gets the input index before the
	 * element leaves the input, as undo needs that position to put it back.
	 */
	protected void removeRowInternal(IWDNodeElement iNodeElement) {
		// remove rows from data table and input
		// the position in the output collection
		int outputPos = iNodeElement.index();
		IDataTableRow row = mDataTable.getRow(outputPos);
		if( row.getSource() == 0 ) {
			IWDNodeElement element = row.getDataElement(); 
			element.node();
			// add to changelist
			mChangeList.removeRow(this,"",outputPos,element.index(),row);
			
			if( element != null) {
				// remove element
				mInput.removeElement(element);		
				// remove row from collection
				mDataTable.removeRow(outputPos);
			}
			fireElementRemoved(null,outputPos);
		}
		else {
			// we won't remove any aggregation rows
			return;
		}					
	}
	
	/**
	 * Both positions are read before anything is added, so they point to the slots the new element
	 * and row will occupy at the end of the input and of the data table.
	 */
	protected IWDNodeElement appendRowInternal() {
		int inputPos = mInput.size();
		int outputPos = mDataTable.size();

		// create and add new element to mInput root node
		IWDNodeElement element = mInput.createElement();
		mInput.addElement(element);

		
		// add row to local collection
		IDataTableRow row = mDataTable.appendData(element);

		// add to changelist
		mChangeList.addRow(this,outputPos,inputPos,row);

		// set all attributes to hot/dirty
		Iterator iter = mInput.getNodeInfo().iterateAttributes();
		IWDAttributeInfo attrInfo;
		while( iter.hasNext() ) {
			attrInfo = (IWDAttributeInfo)iter.next();
			element.changed( attrInfo.getName(),true);
		}
		// set correct values for all hierarchies on it
		ISubTotalTreeNode treeNode = mTreeNode;
		String fieldName;
		Object value;
		while( treeNode != null ) {
			fieldName = treeNode.getLevelField();
			value = treeNode.getLevelValue();
			// ignore root node
			if( fieldName != null ) {
				element.setAttributeValue(fieldName, value);
			}
			treeNode = treeNode.getParent();
		}	
		// deliver new collection
		Object o = get(outputPos);
		fireElementAdded(o, outputPos);
		// return new (lead) element at output pos
		return mOutput.getElementAt(outputPos);		
	}
	
	/**
	 * Appends to the model owning the selected data row; a hierarchy row as tree selection yields
	 * null because its model is not an ALVDataNodeElement.
	 */
	public IWDNodeElement appendRow() {
		// we append a row to the current node belonging to (currently)
		// selected row. as we have no input, we need the lead of the output
		
		// refresh check
		updateOutputDown(mTreeNode);
		
		IWDNodeElement nodeEl = null;
		try {
			nodeEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			// as long as nothing is selected, this is not possible
			return null;
		}
		
		if( nodeEl == null ) {
			// nothing to append
			return null;
		}

		if( nodeEl.hasModel() && nodeEl.model() instanceof ALVDataNodeElement ) {
			ALVDataNodeElement alvElement = (ALVDataNodeElement)nodeEl.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)alvElement.getALVModel();
			return model.appendRowInternal();
		}
		return null;
	}	

	public void save() {
		// erase changelist
		mChangeList.clear();
	}

	
	/**
	 * Each change names the model it was made in, so the undo runs in that model even when it is
	 * called on the root.
	 */
	public void undo() {
			// do one undo
			if(!mChangeList.isEmpty()) {
				IChangeInfo change = mChangeList.pop();
				CharHierarchyALVModel alvModel = (CharHierarchyALVModel)change.getModel();
				if(alvModel!=null){
					alvModel.undo(change);
				}
			}
	}
	
	/**
	 * A deleted row is put back at its recorded output and input positions; an added row is
	 * removed again by its row object; a value change restores the old attribute value.
	 */
	protected void undo(IChangeInfo iChange) {
		IChangeRowInfo rowInfo = null;
		IChangeValueInfo valueInfo = null;
		
		if( iChange instanceof IChangeRowInfo ) {
			rowInfo = (IChangeRowInfo)iChange;
			if( rowInfo.isDeleted() ) {
				// re-add row to dataset
				mDataTable.unremoveRow(rowInfo.getOutputPosition(),rowInfo.getRow());
				mInput.addElement(rowInfo.getInputPosition(),rowInfo.getDataElement());
				fireElementAdded(null,rowInfo.getOutputPosition());
			}
			else {
				// re-delete row from dataset
				mDataTable.removeRow(rowInfo.getRow());
				mInput.removeElement(rowInfo.getRow().getDataElement());
				fireElementRemoved(null,rowInfo.getOutputPosition());
			} 
		} 
		else if( iChange instanceof IChangeValueInfo ) {
			// set old value to old value
			valueInfo = (IChangeValueInfo)iChange;
			IWDNodeElement dataElement = valueInfo.getDataElement();
			if( dataElement != null) {
				dataElement.setAttributeValue(valueInfo.getColumn(),valueInfo.getOldValue());
			}
			fireElementChanged(null, valueInfo.getOutputPosition());
		}
	}

	
	/**
	 * Must be called before merge: it points the model at the tree root and marks the whole
	 * subtree unused, so merges that follow decide which models are in use.
	 */
	public void initMerge(NodeElementList iList,ISubTotalTree iTree) {
		clearColumnLists();
		setTreeNode(iTree.getRoot());
		setUsed(false);
	}
	
	
	/**
	 * Rebuilds the data table from scratch. A leaf node adds the list elements from its start
	 * position up to but not including its end position, for example 10 to 13 gives elements 10,
	 * 11 and 12; a node with children adds one hierarchy row per child instead.
	 */
	public void merge(NodeElementList iList,ISubTotalTree iTree,boolean lastLineAdded) {
		ISubTotalTreeNode childNode = null;
		mNoLevels = 0;
		mDataTable.clear();
		mCollection = iList;
		mTree = iTree;
		mUsed = true;
		if( mTreeNode.getNoChildren() == 0) {
			for(int i=mTreeNode.getStartPosition();i<mTreeNode.getEndPosition();i++) {
				IWDNodeElement element = iList.get(i);
				mDataTable.appendData(element);
			}
		} 
		
		for(int i=0;i<mTreeNode.getNoChildren();i++) {
			childNode = mTreeNode.getChild(i);
			mDataTable.appendHierarchy(childNode);	
			// Example: children were grouped by one field and now arrive grouped by another; every
			// descendant model is dropped and mChildLevel takes the new field.
			if( mChildLevel != null && !mChildLevel.equals(childNode.getLevelField()) ) {
				//Unter der alten Wurzel kommen andere Kinder. Damit ist die Baumstruktur ungültig
				//und muss überarbeitet werden.
				clearChildModels();
			}
			mChildLevel = childNode.getLevelField();
		}
	}	
	
	
@Override
protected void fillHierarchyRow(IDataTableRow     iRow,
        				     IALVNodeElement     		     iOutputRow,
        				     ALVSettings iALVSettings		) {
// Builds one hierarchy output row: all "_V_I_" attributes start BLANK and all "_R_O_" attributes
// TRUE, then group ids, subtotals and level text are set, and only columns that received a value
// become VISIBLE.
IWDNodeInfo nodeInfo = mOutput.getNodeInfo();

HashMap<String,String> visibility = new HashMap<String,String>();
HashMap<String,String> fieldToColumn = new HashMap<String,String>();

Iterator attrIter = nodeInfo.iterateAttributes();
while(attrIter.hasNext()){
	IWDAttributeInfo attr = (IWDAttributeInfo)attrIter.next();
	if(attr.getName().startsWith("_V_I_")){
		iOutputRow.setAttributeValue(attr.getName(), WDVisibility.BLANK);
	}
	
	if(attr.getName().startsWith("_R_O_")){
		iOutputRow.setAttributeValue(attr.getName(), Boolean.TRUE);
	}
	
}


ISubTotalContainer totalContainer = iRow.getSubTotalTreeNode().getTotalContainer();
String groupingId = totalContainer.getGroupingId();

// Without a grouping id from the total container, the text of the node's level value is used
// instead.
if(groupingId == null ||groupingId.equals("")){
	groupingId = ""+iRow.getSubTotalTreeNode().getLevelValue();
}

Iterator<Column> columnIter = ColumnUtils.getColumnList(iALVSettings).iterator();
Column column = null;
String fieldName = null;
String columnName = null;
while(columnIter.hasNext()){
	column = columnIter.next();
	
	columnName = column.getColumnName();
	
	// Every column starts with the node's grouping id; columns that get a subtotal or level value
	// below are given their own id.
	iOutputRow.setAttributeValue("_C_S_G_"+columnName, groupingId);
	
	fieldName = ColumnUtils.getFieldName(iALVSettings,columnName);
	
	// Maps each field back to its column, used below to find the "_C_S_G_" attribute for a total
	// field.
	fieldToColumn.put(fieldName,columnName);
}

Iterator fieldIter = totalContainer.iterateColumns();
String totalField = null;
String refField = null;
ISubTotal totalValue = null;
Object refObject = null;
String totalColumn = null;
String refColumn = null;

while(fieldIter.hasNext()){
	totalField = (String)fieldIter.next();
	totalValue = totalContainer.getSubTotal(totalField);
	
	if(totalValue!=null){
		
		// With reference objects, the row's total index picks which one this row shows. Example: 3
		// reference objects and total index 1 show object 1, and both the total column and the
		// reference column get the grouping id followed by "1". An index beyond the objects leaves
		// the row without this total.
		if(totalValue.getNoRefObjects()>0){
			if(totalValue.getNoRefObjects()>iRow.getTotalIndex()){
			 refObject = totalValue.getRefObject(iRow.getTotalIndex());
			 refField = totalValue.getRefField();
			 
			 totalColumn = fieldToColumn.get(totalField);
			 refColumn = fieldToColumn.get(refField);
			 
			 iOutputRow.setAttributeValue(mMapping.getAttribute(totalField), totalValue.getValue(refObject));
			 iOutputRow.setAttributeValue("_C_S_G_"+totalColumn, totalValue.getGroupingId()+iRow.getTotalIndex());
			 visibility.put(totalField,totalField);
			 
			 iOutputRow.setAttributeValue(mMapping.getAttribute(refField), refObject);
			 iOutputRow.setAttributeValue("_C_S_G_"+refColumn, totalValue.getGroupingId()+iRow.getTotalIndex());
			 visibility.put(refField,refField);
			}
		}
		else{
			// Without reference objects, the single total is shown only on the row with total
			// index 0 and only when its value is not null.
			if(iRow.getTotalIndex() == 0){
				if(totalValue.getValue(null)!=null){
					totalColumn = fieldToColumn.get(totalField);
					
					iOutputRow.setAttributeValue(mMapping.getAttribute(totalField), totalValue.getValue(null));
					iOutputRow.setAttributeValue("_C_S_G_"+totalColumn, totalValue.getGroupingId()+iRow.getTotalIndex());
					visibility.put(totalField,totalField);
				}
			}
		}
		
	}
}

// set level text and counter
int level = 0;
int aggrLevel = 0;

boolean enableCounter = mALVSettings.getEnableCounter();
int cnt; 

ISubTotalTreeNode parent = iRow.getSubTotalTreeNode();
cnt = parent.getCount();
boolean firstLevel = true;

// The root node has no level value, so only its count is shown, as in "(5)" for a count of 5.
if( parent.getParent() == null ) {
	// numbers of sub items
	iOutputRow.setAttributeValue("_C_C_C_", "("+cnt+")");
}
else {
	Object levelValue = parent.getLevelValue();
	
	String levelField = parent.getLevelField();
	String levelColumn = fieldToColumn.get(levelField);
	
	if( levelValue != null ) {
		// With the counter enabled, the level value is formatted by the attribute's simple type
		// and the count is appended; a formatted text X with count 5 becomes "X  (5)".
		if( enableCounter && firstLevel ) {
			IWDAttributeInfo attrInfo  = nodeInfo.getAttribute(mMapping.getAttribute(levelField));
			ISimpleType s = attrInfo.getSimpleType();
			String formatted = s.format(levelValue);
			iOutputRow.setAttributeValue("H_T_X_",formatted+"  ("+cnt+")");
			iOutputRow.setAttributeValue("_C_S_G_"+levelColumn, levelValue);
		} else {
			iOutputRow.setAttributeValue("H_T_X_", levelValue);
			iOutputRow.setAttributeValue("_C_S_G_"+levelColumn, levelValue);
		}
		
		visibility.put(levelField, levelField);
		
		
		
	}
	parent = parent.getParent();
	firstLevel = false;
}
// Columns whose field received a value above are made VISIBLE; the rest keep the BLANK set at the
// start.
columnIter = iALVSettings.getColumns().iterator();
while(columnIter.hasNext()){
	column = columnIter.next();
	
	columnName = column.getColumnName();
	
	fieldName = ColumnUtils.getFieldName(iALVSettings,columnName);
	
	if(fieldName!=null&& visibility.get(fieldName) !=null){
		iOutputRow.setAttributeValue("_V_I_"+columnName, WDVisibility.VISIBLE);
	}
}

//level of node
ISubTotalTreeNode treeNode = iRow.getSubTotalTreeNode();
// The child model for this row's node holds the expand flag last read by synchExpandState, so
// rebuilding the row keeps its expanded state.
CharHierarchyALVModel childModel = (CharHierarchyALVModel)getChildModelForNode(treeNode);

// USE CASE DEPENDENTS
if (CommonUtils.isCharHierarchy(iALVSettings)){
	iOutputRow.setAttributeValue("_H_L_F_", Boolean.FALSE);
	if( childModel !=null && childModel.mExpand ) {
		iOutputRow.setAttributeValue("_H_E_X_", Boolean.TRUE);
	} else {
		iOutputRow.setAttributeValue("_H_E_X_", Boolean.FALSE);
	}
}

iOutputRow.setAttributeValue("_R_S_", Boolean.FALSE);

	}
	
	
	/**
	 * Looks in this model's data table first, then in child models depth first; null when no model
	 * in the subtree has a row for the element.
	 */
	public IWDNodeElement getOutputElementForInputElement(IWDNodeElement iElement) {
		updateOutputDown(mTreeNode);
		IDataTableRow row = getRowForInputElement(iElement);
		IWDNodeElement element = null;
		if( row != null) {
			int index = mDataTable.indexOf(row);
			element = mOutput.getElementAt(index);
			return element;
		} else {
			CharHierarchyALVModel childModel = null;
			Iterator iter = mModelList.values().iterator();
			while(iter.hasNext() && element == null) {
				childModel = (CharHierarchyALVModel) iter.next();
				element = childModel.getOutputElementForInputElement(iElement);
			}
			return element;
		}
	}


	@Override
	public void first() {
		//CLEARS LEAD SELECTION AND THE SELECTION AS WELL
		updateOutputDown(mTreeNode);
		mOutput.clearSelection();
		// The tree selection is set to the first output row; the input lead follows only when that
		// row is a data row.
		IWDNodeElement elem = firstInternal();
		if( elem != null ) {
			mOutput.setTreeSelection(elem);	
			if (elem.model() instanceof ALVDataNodeElement) {
				ALVDataNodeElement nodeEl = (ALVDataNodeElement)elem.model();
				int leadIndex = nodeEl.getNodeElement().index();
				mInput.setLeadSelection(leadIndex);
			} 
		}
	}
	
	@Override
	public void last() {
		//CLEARS LEAD SELECTION AND THE SELECTION AS WELL
		updateOutputDown(mTreeNode);
		mOutput.clearSelection();
		// Same as first but selects the deepest last row.
		IWDNodeElement elem = lastInternal();
		if( elem != null ) {
			mOutput.setTreeSelection(elem);	
			if (elem.model() instanceof ALVDataNodeElement) {
				ALVDataNodeElement nodeEl = (ALVDataNodeElement)elem.model();
				int leadIndex = nodeEl.getNodeElement().index();
				mInput.setLeadSelection(leadIndex);
			} 
		}
	}

	/**
	 * Descends through the last output element's "TableDataHierarchy" child node, and further
	 * through each hierarchy element's model, to the deepest last row; an empty output yields
	 * null, and a child model that finds nothing leaves its child element as the result.
	 */
	public IWDNodeElement lastInternal() {
		int lastIndex = mOutput.size();
		if( lastIndex == 0 ) {
			return null;
		}
		IWDNode childNode = mOutput.getChildNode("TableDataHierarchy", lastIndex-1);
		if( childNode.size() == 0) {
			return mOutput.getElementAt(lastIndex-1);
		} else {
			IWDNodeElement childElem = childNode.getElementAt(childNode.size()-1);
			if( childElem.hasModel() && childElem.model() instanceof ALVHierarchyNodeElement ) {
				ALVHierarchyNodeElement alvElem = (ALVHierarchyNodeElement)childElem.model();
				CharHierarchyALVModel alvModel = (CharHierarchyALVModel)alvElem.getALVModel();
				if( alvModel != null) { 
					IWDNodeElement elem = alvModel.lastInternal();
					if( elem != null ) {
						return elem;
					} 
					return childElem;
				}
				return childElem;
			} 
			return childElem;
		}
	}
	
	/**
	 * Mirror of lastInternal, descending through the first element at each level.
	 */
	public IWDNodeElement firstInternal() {
		int lastIndex = mOutput.size();
		if( lastIndex == 0 ) {
			return null;
		}
		IWDNode childNode = mOutput.getChildNode("TableDataHierarchy", 0);
		if( childNode.size() == 0) {
			return mOutput.getElementAt(0);
		} else {
			IWDNodeElement childElem = childNode.getElementAt(0);
			if( childElem.hasModel() && childElem.model() instanceof ALVHierarchyNodeElement ) {
				ALVHierarchyNodeElement alvElem = (ALVHierarchyNodeElement)childElem.model();
				CharHierarchyALVModel alvModel = (CharHierarchyALVModel)alvElem.getALVModel();
				if( alvModel != null) { 
					IWDNodeElement elem = alvModel.firstInternal();
					if( elem != null ) {
						return elem;
					} 
					return childElem;
				}
				return childElem;
			} 
			return childElem;
		}
	}

	/**
	 * Runs the same search as prev but moves nothing; the search starts in the model owning the
	 * tree selection, not in this one.
	 */
	@Override
	public boolean hasPrev() {
		updateOutputDown(mTreeNode);

		IWDNodeElement leadSelElem = null;
		try {
			leadSelElem = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return false;
		}	
			if( leadSelElem == null || !(leadSelElem.model() instanceof ALVNodeElement) ) {
				return false;
			}
			//FIND MODEL FOR LEAD SELECTION ELEMENT
			ALVNodeElement elem = (ALVNodeElement)leadSelElem.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)elem.getALVModel();
			if( model != null ){
				IWDNodeElement nextElem = model.prevInternal(leadSelElem,false);
				if( nextElem != null ) {
					return true;
				}
			}
		return false;
			
	}
	
	@Override
	public void prev() {
		//CLEARS LEAD SELECTION AND THE SELECTION AS WELL
		updateOutputDown(mTreeNode);
		
		mOutput.clearSelection();
		IWDNodeElement leadSelElem = null;
		try {
			leadSelElem = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return;
		}	
			if( leadSelElem == null || !(leadSelElem.model() instanceof ALVNodeElement) ) {
				return;
			}
			//FIND MODEL FOR LEAD SELECTION ELEMENT
			ALVNodeElement elem = (ALVNodeElement)leadSelElem.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)elem.getALVModel();
			if( model != null ){
				IWDNodeElement nextElem = model.prevInternal(leadSelElem,false);
				if( nextElem != null ) {
					mOutput.setTreeSelection(nextElem);	
					if (nextElem.model() instanceof ALVDataNodeElement) {
						ALVDataNodeElement nodeEl = (ALVDataNodeElement)nextElem.model();
						int leadIndex = nodeEl.getNodeElement().index();
						mInput.setLeadSelection(leadIndex);
					} 
				}
			}
	}
	
	/**
	 * With up false, the element before the given one is taken; at index 0 the search moves to the
	 * row before the parent element through the parent model, and the root returns null. With up
	 * true, the given index is itself the candidate. A candidate with children is replaced by its
	 * last child, and that child's model repeats the step with up true, so the result is the
	 * deepest last row under the candidate.
	 */
	protected IWDNodeElement prevInternal(IWDNodeElement iLeadSelElement,boolean up) {
		int leadIndex = iLeadSelElement.index();
		if( leadIndex <= 0 && !up ) {
			IWDNodeElement parentElem = iLeadSelElement.node().getParentElement();
			CharHierarchyALVModel parentModel = (CharHierarchyALVModel)mParentModel;
			if( parentModel!=null) {
				return parentModel.prevInternal(parentElem,false);
			} else {
				return null;
			}
		}
		if( !up ) {
			leadIndex--;
		}
		IWDNodeElement prevElem = mOutput.getElementAt(leadIndex);
		IWDNode iPrevNode = prevElem.node().getChildNode("TableDataHierarchy", prevElem.index());
		if( iPrevNode.size() > 0) {
			IWDNodeElement childElem = iPrevNode.getElementAt(iPrevNode.size()-1);
			ALVNodeElement alvElem = (ALVNodeElement)childElem.model();
			CharHierarchyALVModel childModel = (CharHierarchyALVModel)alvElem.getALVModel();
			if( childModel != null ) {
				return childModel.prevInternal(childElem,true);
			} else {
				return childElem;
			}
		} else {
			return prevElem;
		}
	}
	
	@Override
	public void next() {
		//CLEARS LEAD SELECTION AND THE SELECTION AS WELL
		updateOutputDown(mTreeNode);
		mOutput.clearSelection();

		IWDNodeElement leadSelElem = null;
		try {
			leadSelElem = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return;
		}	
			if( leadSelElem == null || !(leadSelElem.model() instanceof ALVNodeElement) ) {
				return;
			}
			//FIND MODEL FOR LEAD SELECTION ELEMENT
			ALVNodeElement elem = (ALVNodeElement)leadSelElem.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)elem.getALVModel();
			if( model != null ){
				IWDNodeElement nextElem = model.nextInternal(leadSelElem,false);
				if( nextElem != null ) {
					mOutput.setTreeSelection(nextElem);	
					if (nextElem.model() instanceof ALVDataNodeElement) {
						ALVDataNodeElement nodeEl = (ALVDataNodeElement)nextElem.model();
						int leadIndex = nodeEl.getNodeElement().index();
						mInput.setLeadSelection(leadIndex);
					} 
				}
			}
	}

	@Override
	public boolean hasNext() {
		updateOutputDown(mTreeNode);

		IWDNodeElement leadSelElem = null;
		try {
			leadSelElem = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return false;
		}	
			if( leadSelElem == null || !(leadSelElem.model() instanceof ALVNodeElement) ) {
				return false;
			}
			//FIND MODEL FOR LEAD SELECTION ELEMENT
			ALVNodeElement elem = (ALVNodeElement)leadSelElem.model();
			CharHierarchyALVModel model = (CharHierarchyALVModel)elem.getALVModel();
			if( model != null ){
				IWDNodeElement nextElem = model.nextInternal(leadSelElem,false);
				if( nextElem != null ) {
					return true;
				}
			}
			return false;
	}

	
	/**
	 * With down false, the element after the given one is taken; at the last index the search
	 * moves on after the parent element through the parent model, and the root returns null. A
	 * hierarchy element with children leads to its first child: a data child is returned as it is,
	 * while a hierarchy child is checked again by its own model with down true. A hierarchy
	 * element without children is skipped by stepping on from it.
	 */
	protected IWDNodeElement nextInternal(IWDNodeElement iLeadSelElement,boolean down) {
		int leadIndex = iLeadSelElement.index();
		if( leadIndex >= mOutput.size()-1 && !down ) {
			IWDNodeElement parentElem = iLeadSelElement.node().getParentElement();
			CharHierarchyALVModel parentModel = (CharHierarchyALVModel)mParentModel;
			if( parentModel!=null) {
				return parentModel.nextInternal(parentElem,false);
			} else {
				return null;
			}
		}
		if( !down ) {
			leadIndex++;
		}
		IWDNodeElement elem = mOutput.getElementAt(leadIndex);
		if( elem.hasModel() && elem.model() instanceof ALVHierarchyNodeElement ) {
			IWDNode childNode = elem.node().getChildNode("TableDataHierarchy", elem.index());
			if( childNode.size() > 0) {
				IWDNodeElement childElem = childNode.getElementAt(0);
				if( childElem.hasModel() && childElem.model() instanceof ALVHierarchyNodeElement ) {
					ALVHierarchyNodeElement alvElem = (ALVHierarchyNodeElement)childElem.model();
					CharHierarchyALVModel model = (CharHierarchyALVModel)alvElem.getALVModel();
					return model.nextInternal(childElem,true);
				} else {
					return childElem;
				}
			} else {
				return nextInternal(elem,false);
			}
		}
		return elem;	
	}

	public int adjustLeadSelection(int visibleFirstRow, boolean enabledTableRowCreator) {
		// Returns the given first visible row unchanged.
		return visibleFirstRow;
	}

	
}
