/*
 * Adapts a recursive Web Dynpro input node into a tree table. Each instance maps one level of
 * input elements to its own output node and data table, and child instances handle the recursive
 * child node below each element. Child models register in their parent's mModelList under a path
 * key built by getKeyForNode. Operations either find the owning model with getChildModelForNode or
 * recurse through mModelList. Row edits change the input node, the data table and the shared
 * change list together and fire element events, which undo replays in reverse. Most public
 * operations first call updateOutputDown so every child model points at the output child node
 * currently under its parent row.
 */
package com.sap.ip.bi.alv.alvmodels;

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
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.datatable.DataTableHierarchyIterator;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.ALVDataNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVNodeElement;
import com.sap.ip.bi.alv.util.ALVCellFormatter;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDContextException;
import com.sap.tc.webdynpro.progmodel.context.INodeChangeListener;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * One instance serves one level of the hierarchy: the root constructor leaves mParentModel null,
 * while the child constructor links to a parent and registers there, so the instances form a tree
 * that mirrors the recursive input node.
 */
public class HierarchyALVModel extends ALVModelBase implements IHierarchyALVModel {

    /**
     * Direct child models, keyed by getKeyForNode of each child's input node; addChildModel fills
     * it, and removeChildModel, removeRows, removeRow and undo also edit it, the latter three
     * reaching straight into another instance's map.
     */
    protected HashMap<String, IHierarchyALVModel> mModelList = null;

    /**
     * Stays null for the root model, because only the child constructor assigns it; navigation,
     * undo and updateOutputUp treat null as the top of the tree.
     */
    protected IHierarchyALVModel mParentModel = null;
    
    /**
     * Input element that owns this model's input node; its expand attribute decides in
     * transferSelectionToInputInternal whether this level's rows are visible.
     */
    protected IWDNodeElement mParentElement = null;

	/**
	 * Name of the child node under each input element that holds the next level; it is used to
	 * find child input nodes, to derive leaf state and to rebind a model in undo.
	 */
	protected String mRecursiveNodeName = null;
    
    /**
     * Reacts to changes of this model's input node by invalidating the output node.
     */
    public class HierarchyALVNodeChangeListener implements INodeChangeListener {

        /**
         * Cleared while invalidateData runs, so any further notification for mInput that arrives
         * during that call is ignored; this field shadows the outer mNodeInvalidation inside the
         * listener.
         */
        protected boolean mNodeInvalidation = true;

		/**
		 * Only events for mInput count, and only the change types named in the log texts (1, 2, 3,
		 * 4, 6 and 7); any other type, for example 5, leaves the data untouched.
		 */
		public void onListChange(Node iNode, int type, int info1, int info2) {
			boolean ok = false;
			if(iNode.equals(mInput) && mNodeInvalidation) {
				if(type == 1) {
					ok = true;
					mController.log(0, "ALVHierarchyNodeChangeListener(): handleListChange(ELEMENTS_ADDED)" + info1 + " " + info2 + " " + iNode.hashCode(), 2000);				
				}
				else if(type == 2) {
					ok = true;
					mController.log(0, "ALVHierarchyNodeChangeListener(): handleListChange(ELEMENTS_REMOVED)" + info1 + " " + info2 + " " + iNode.hashCode(), 2000);				
				}
				else if(type == 3) {
					ok = true;
					mController.log(0,  "ALVHierarchyNodeChangeListener(): handleListChange(ELEMENTS_CLEARED)" + info1 + " " + info2 + " " + iNode.hashCode(), 2000);				
				}		
				else if(type == 4) {
					ok = true;
					mController.log(0, "ALVHierarchyNodeChangeListener(): handleListChange(LIST_CLEARED)" + info1 + " " + info2 + " " + iNode.hashCode(), 2000);				
				}
				else if(type == 6) {
					ok = true;
					mController.log(0, "ALVHierarchyNodeChangeListener(): handleListChange(ELEMENTS_SWAPPED)" + info1 + " " + info2 + " " + iNode.hashCode(), 2000);				
				}
				else if(type == 7) {
					ok = true;
					mController.log(0, "ALVHierarchyNodeChangeListener(): handleListChange(ELEMENTS_REORDERED)" + info1 + " " + info2 + " " + iNode.hashCode(), 2000);				
				}										
			}
			// The flag is set back to true afterwards, so later events are handled again even
			// though this one was handled once.
			if(ok) {
				mNodeInvalidation = false;
				invalidateData();
				mNodeInvalidation = true;				
			}
		}

		/**
		 * Rebinding only writes a log entry; the model keeps its data.
		 */
		public void onNodeRebound(Node iNode) {
            mController.log(0, "ALVHierarchyNodeChangeListener(): onExit() " + iNode.hashCode(), 2000);
		}

		/**
		 * Same guard as in onListChange: invalidation of the input node is passed on once as
		 * invalidation of the output node.
		 */
		public void onNodeInvalidating(Node iNode) {
			if(iNode.equals(mInput) && mNodeInvalidation) {
                mNodeInvalidation = false;
    			mController.log(0, "ALVHierarchyNodeChangeListener(): onNodeInvalidating() " + iNode.hashCode(), 2000);
				invalidateData();
                mNodeInvalidation = true;				
			}
		}        
		
		/**
		 * Drops all child models and unregisters this model from its parent, so the parent no
		 * longer finds it through getChildModelForNode.
		 */
		public void onExit(Node node) {            
            mModelList.clear();
            mController.log(0, "ALVHierarchyNodeChangeListener(): onExit()" + node.hashCode(), 2000);			
            //Unregister this model at its parent model
            mParentModel.removeChildModel((IHierarchyALVModel) HierarchyALVModel.this);
		}

	}

    /**
     * Switch for invalidateData, set through setNodeInvalidation; while false, invalidateData does
     * nothing.
     */
    protected boolean mNodeInvalidation = true;

    /**
     * Stays null when the input node is not recursive, since only then is no listener created.
     */
    protected HierarchyALVNodeChangeListener mListener = null;
    
    //Root model constructor
    public HierarchyALVModel(IWDNode iNodeData,
                               IWDNode iNodeDataTable,
                               IWDNodeElement iParentElement,
                               ALVSettings iALVSettings,
                               ALVMapping iMapping,
                               ALVController iController,
							   String iRecursiveNodeName) {
        // The root passes no change list to the base class; each child later gets its parent's
        // mChangeList in createChildModel, so all levels record into the list the root holds,
        // which undo pops from.
        super(iNodeData, iNodeDataTable, iALVSettings, iMapping, iController);
		mRecursiveNodeName = iRecursiveNodeName;
        mModelList = new HashMap<String, IHierarchyALVModel>();
        mParentElement = iParentElement;

		// The listener is only attached when the input node info is recursive.
		if(mInput.getNodeInfo().isRecursive()){
			//Listen to node changes
			mListener = new HierarchyALVNodeChangeListener();
			mController.log(0, "HierarchyALVModel(): addNodeChangeListener() " + mInput.hashCode(), 2000);
			NodeChangeListener.addNodeChangeListener(mInput, mListener);
		}
    }

    //Child model constructor
    //the child model registers itself at its parent model
    public HierarchyALVModel(IWDNode iNodeData, 
                               IWDNode iNodeDataTable,
                               IWDNodeElement iParentElement,
                               ALVSettings iALVSettings,
                               IHierarchyALVModel iParent,
                               ALVMapping iMapping,
                               ALVController iController,
							   String iRecursiveNodeName,
                               ChangeList iChangeList) {
        // The shared change list is handed to the base class so rows edited at this level go into
        // the same undo history as the parent's.
        super(iNodeData, iNodeDataTable, iALVSettings, iMapping, iController, iChangeList);
		mRecursiveNodeName = iRecursiveNodeName;
        mModelList = new HashMap<String, IHierarchyALVModel>();
        mParentModel = iParent;
        mParentElement = iParentElement;
        // Registration happens in the constructor, so the new model can be found through the
        // parent's getChildModelForNode as soon as it is built.
        mParentModel.addChildModel(iNodeData, this);

		if(mInput.getNodeInfo().isRecursive()){
			//Listen to node changes
			mListener = new HierarchyALVNodeChangeListener();
			mController.log(0, "HierarchyALVModel(): addNodeChangeListener() " + mInput.hashCode(), 2000);
			NodeChangeListener.addNodeChangeListener(mInput, mListener);
		}
    }

    //Validates the hierarchy child nodes of the output and of all child models
    public void validateChildren() {
        mOutput.size();
        // The bound is this model's size(), and for each row the output child node
        // "TableDataHierarchy" at that index is validated.
        for(int i = 0; i < size(); i++) {
            IWDNode node = mOutput.getChildNode("TableDataHierarchy", i);
            node.validate();
        }
        // Then every child model does the same, so the whole subtree is validated depth first.
        Iterator iter = mModelList.values().iterator();
        while(iter.hasNext()) {
            IHierarchyALVModel model = (IHierarchyALVModel) iter.next();
            model.validateChildren();
        }
    }

    /**
     * Only this model's listener is removed; child models are not visited here.
     */
    public void destroy() {
        mController.log(0, "HierarchyALVModel(): removeNodeChangeListener() " + mInput.hashCode(), 2000);
        NodeChangeListener.removeNodeChangeListener(mInput, mListener);
    }    

    /**
     * The output node is invalidated so it is rebuilt from the data table; mInput itself stays
     * unchanged.
     */
    public void invalidateData() {
        if(mNodeInvalidation) {
            //the output node is invalidated, not the input node
            mOutput.invalidate();
        }
    }
    
    public void setNodeInvalidation(boolean iNodeInvalidation) {
        mNodeInvalidation = iNodeInvalidation;
    }
    
    /**
     * Passing this as the parent makes the child constructor register the new model in
     * this.mModelList, keyed by iChildNode.
     */
    public IHierarchyALVModel createChildModel(IWDNode iChildNode, IWDNode iNode, IWDNodeElement iParentElement) {
        return new HierarchyALVModel(iChildNode,
                                     iNode,
                                     iParentElement,
                                     mALVSettings,
                                     this,
                                     mMapping,
                                     mController,
									 mRecursiveNodeName,
                                     this.mChangeList);
    }

    /**
     * The iterator walks the hierarchy through this model, using the recursive node name to find
     * child nodes and the master column's expanded field to read expansion state.
     */
    public IDataTableIterator getIterator(IPublicALV iALVComp) {
		MasterColumn masterColumn = mALVSettings.getMasterColumn();
        String name = masterColumn.getExpandedFieldName();
		
        ALVCellFormatter formatter = new ALVCellFormatter(iALVComp);
        return new DataTableHierarchyIterator(iALVComp, formatter, this, mRecursiveNodeName, name);
    }
	
	/**
	 * A hierarchy model has no filtered or reduced table, so the full table is the ordinary data
	 * table.
	 */
	public IDataTable getFullDataTable() {
		return getDataTable();
	}	    

    //Used by child instance to register itself at parent instance
    public void addChildModel(IWDNode iNode, IHierarchyALVModel iModel) {
        mModelList.put(getKeyForNode(iNode), iModel);        
    }

    //Used by child instance to unregister itself at parent instance
    public void removeChildModel(IHierarchyALVModel iModel) {
        // Entries are compared by identity; the key is only noted during the loop and removed
        // afterwards, because removing from the map while iterating its key set would break the
        // iterator. If the same model sits under several keys, only the last one found is removed.
        Set set = mModelList.keySet();
        Iterator iter = set.iterator();
        String key = null;
        while(iter.hasNext()) {
            String s = (String) iter.next();
            IHierarchyALVModel model = mModelList.get(s);
            if(iModel == model)
                key = s;
        }
        if (key != null)
        	//only in this case a model was actually removed
            mModelList.remove(key);
    }

    //Used by parent instance to retrieve child instance
    public IHierarchyALVModel getChildModelForNode(IWDNode iNode) {
        // Looks the key up in this level first, then asks each child model in turn, stopping at
        // the first hit, so the search covers the whole subtree depth first. For example, the key
        // "Data.2.Hier.0.Hier" is not in the root's map but is found in the model stored under
        // "Data.2.Hier".
        String key = getKeyForNode(iNode);
        IHierarchyALVModel alvModel = null;
        // A null key, which getKeyForNode returns when a parent element has no node, yields null.
        if(key != null) {
            alvModel = mModelList.get(key);
			
			IHierarchyALVModel childModel = null;
			Iterator iter = mModelList.values().iterator();		
			while(alvModel == null && iter.hasNext()) {
                childModel = (IHierarchyALVModel) iter.next();
                //search the child models of the child models as well
                alvModel = childModel.getChildModelForNode(iNode);
            }
            return alvModel;
        }
        return null;
    }

    /**
     * Brings the output child nodes up to date first, because insertRowInternal reads mOutput of
     * the model that owns the row.
     */
    public IWDNodeElement insertRow(IWDNodeElement iNodeElement) {
        //refresh output node
        updateOutputDown();
        
        if(iNodeElement == null) {
            return null;
        }

        // Only output elements backed by an ALVDataNodeElement can be mapped to an input element;
        // others give null.
        if(iNodeElement.hasModel() && iNodeElement.model() instanceof ALVDataNodeElement) {
            ALVDataNodeElement alvElement = (ALVDataNodeElement) iNodeElement.model();
            IWDNodeElement inputEl = alvElement.getNodeElement();
            // The model owning the input node of the given row does the insert; rows of this level
            // fall back to this model.
            HierarchyALVModel model = (HierarchyALVModel) getChildModelForNode(inputEl.node());
            if(model == null)
                model = this;
            return model.insertRowInternal(iNodeElement);
        }
        return null;
	}

    /**
     * Inserts a new input element before the row at the given output position; the output position
     * is kept and the matching input position is derived from the data table.
     */
    public IWDNodeElement insertRowInternal(IWDNodeElement iNodeElement) {
        int outputPos = iNodeElement.index();
        //Find out input position
        int inputPos = 0;
        int index = 0;
        
        IDataTableRow row = mDataTable.getRow(outputPos);
        
        //no description row
        if(row.getSource() == 0) {
            inputPos = row.getDataElement().index();
        }
        else {
            //description row
            //use the first data row after the position of the desc row
            index = outputPos;
            // Description rows are skipped until a data row is found. For example, with output
            // rows [description, description, data for input 4] and outputPos 0, the loop moves
            // index to 2 and inputPos becomes 4; when the loop runs past the last row (row null),
            // the element is appended at the end of the input node.
            while (row != null && row.getSource() != 0) {
                index++;
                row = mDataTable.getRow(index);
            }
            if(row != null)
                inputPos = row.getDataElement().index();            
            else {
                //no data row follows, append at the end
                inputPos = mInput.size();
            }
        }
        
        // The element goes into the input node before the data table row is created for it, and
        // the change list records both positions and the row so undo can reverse the insert.
        IWDNodeElement element = mInput.createElement();

        mInput.addElement(inputPos, element);
        
        row = mDataTable.insertData(outputPos, element);
        
        mChangeList.addRow(this, outputPos, inputPos, row);

        // Every attribute is marked changed, so later change checks such as isChanged treat the
        // new row as modified.
        Iterator iter = mInput.getNodeInfo().iterateAttributes();
        while(iter.hasNext()) {
            IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();        
            //mark every attribute of the new element as changed
            element.changed(attrInfo.getName(), true);
        }
        
        // The output object at the new position is built and announced, and the matching element
        // of the output node is returned to the caller.
        Object o = get(outputPos);
        
        fireElementAdded(o, outputPos);
        return mOutput.getElementAt(outputPos);
    }

    /**
     * Removes the lead selected row and every multi-selected row on all levels; if the tree
     * selection cannot be read, nothing is removed.
     */
    public void removeRows() {
        updateOutputDown();

        HashMap deletedModelList = new HashMap();
        
        IWDNodeElement leadSelElement = null;
        try {
            leadSelElement = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return;
        }
        // Models of deleted rows are collected during the recursion and unregistered only
        // afterwards, because removeRowsInternal iterates mModelList values of each level while it
        // runs.
        removeRowsInternal(deletedModelList, leadSelElement);
        
        //Remove the models of deleted rows from their parent models
        Iterator iter = deletedModelList.keySet().iterator();
        // Each collected model is removed from its parent's map under the key it was stored with.
        while(iter.hasNext()) {
            String key = (String) iter.next();
            HierarchyALVModel model = (HierarchyALVModel) deletedModelList.get(key);
            HierarchyALVModel parentModel = (HierarchyALVModel) model.mParentModel;
            parentModel.mModelList.remove(key);
        }
    }

    /**
     * Child models are processed before this level's rows, so selected rows deeper in the tree are
     * handled by their own models.
     */
    public void removeRowsInternal(HashMap iDeletedModelList, IWDNodeElement iLeadSelElement) {
        IWDNodeElement el = null;
        HierarchyALVModel model = null;

        //first descend into the child models
        Iterator iter = mModelList.values().iterator();
        while(iter.hasNext()) {
            model = (HierarchyALVModel) iter.next();
            model.removeRowsInternal(iDeletedModelList, iLeadSelElement);
        }
        
        //we must go from the end, because elements are moving
        for(int i = mOutput.size()-1; i >= 0; i--) {       
            el = mOutput.getElementAt(i);

            // The lead selected row is removed even when it is not multi-selected.
            if(iLeadSelElement == el) {
                removeRowInternal(el, iDeletedModelList);    
            }
            //Remove the multi selected rows
            else if(mOutput.isMultiSelected(i)) {
                removeRowInternal(el, iDeletedModelList);                
			}
		}
	}
	
    /**
     * Removes one row and its subtree, routed to the model owning the row's input node, then
     * unregisters the models collected for deleted rows from their parents, as removeRows does.
     */
    public void removeRow(IWDNodeElement iNodeElement) {
        if(iNodeElement == null) {
            return;
        }

        if(iNodeElement.hasModel() && iNodeElement.model() instanceof ALVDataNodeElement) {
            ALVDataNodeElement alvElement = (ALVDataNodeElement) iNodeElement.model();
            IWDNodeElement inputEl = alvElement.getNodeElement();
            // A row of this level gives no child model, so this model handles it.
            HierarchyALVModel model = (HierarchyALVModel) getChildModelForNode(inputEl.node());
            if(model == null)
                model = this;

            HashMap deletedModelList = new HashMap();
            model.removeRowInternal(iNodeElement, deletedModelList);    
            //Remove the models of deleted rows from their parent models
            Iterator iter = deletedModelList.keySet().iterator();
            while(iter.hasNext()) {
                String key = (String) iter.next();
                model = (HierarchyALVModel) deletedModelList.get(key);
                HierarchyALVModel parentModel = (HierarchyALVModel) model.mParentModel;
                parentModel.mModelList.remove(key);
            }    
        }
    }	

    /**
     * Used while removing a subtree: routes each child row to its own model but leaves the
     * collected models for the caller to unregister.
     */
    protected void removeRow(IWDNodeElement iNodeElement, HashMap iDeletedModelList) {
        if(iNodeElement == null) {
            return;
        }

        if(iNodeElement.hasModel() && iNodeElement.model() instanceof ALVDataNodeElement) {
            ALVDataNodeElement alvElement = (ALVDataNodeElement) iNodeElement.model();
            IWDNodeElement inputEl = alvElement.getNodeElement();
            HierarchyALVModel model = (HierarchyALVModel) getChildModelForNode(inputEl.node());
            if(model == null)
                model = this;
            model.removeRowInternal(iNodeElement, iDeletedModelList);            
        }
    }	
    
    //Removes the row and, first, all of its hierarchy children
    protected void removeRowInternal(IWDNodeElement iNodeElement, HashMap iDeletedModelList) {
        // The row's hierarchy children are removed first, last to first so indexes stay valid, and
        // each goes through removeRow so it reaches the model of its own level.
        IWDNode childNode = iNodeElement.node().getChildNode("TableDataHierarchy", iNodeElement.index());
        IWDNodeElement childEl = null;
        HierarchyALVModel model = null;
        if(childNode.size() > 0) {
            for(int i = childNode.size() - 1; i >= 0; i--) {          
                childEl = (IWDNodeElement) childNode.getElementAt(i);
                removeRow(childEl, iDeletedModelList);
            }
        }
        
        // The row's output index equals its position in this model's data table.
        int outputPos = iNodeElement.index();
        IDataTableRow row = mDataTable.getRow(outputPos);
        // Only data rows (source 0) are removed; description rows are left in place and fire no
        // event.
        if(row.getSource() == 0) {        
            IWDNodeElement element = row.getDataElement();
            IWDNode inputNode = element.node();

            // The change list gets this model, the key of the row's input node and both positions,
            // so undo can restore the row and rebind the model.
            String key = getKeyForNode(inputNode);
            if(key != null)
                mChangeList.removeRow(this, key, outputPos, element.index(), row);
            
            if (element != null) {
                // The parent resolves the model registered under this row's input node key, and
                // that model is remembered under the same key for later unregistering.
                if(mParentModel != null)
                    model = (HierarchyALVModel) mParentModel.getChildModelForNode(inputNode);
                //Remember the model of the deleted row
                if(model != null && key != null) {                
                    iDeletedModelList.put(key, model);                    
                }            
                
                // The input element is removed before the data table row, and the event carries
                // the old output position.
                mInput.removeElement(element);
                mDataTable.removeRow(outputPos);
            }            
            fireElementRemoved(null, outputPos);
        }
    }

    /**
     * Adds a new element after the last element of this level.
     */
    protected IWDNodeElement appendRowInternal() {
        //appended rows are last, so the sizes give the positions
        int inputPos = mInput.size();
        int outputPos = mDataTable.size();

        IWDNodeElement element = mInput.createElement();
        mInput.addElement(element);

        IDataTableRow row = mDataTable.appendData(element);
        // Recorded like an insert, so undo removes the row again.
        mChangeList.addRow(this, outputPos, inputPos, row);
        
        Iterator iter = mInput.getNodeInfo().iterateAttributes();
        while(iter.hasNext()) {
            IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();        
            //mark every attribute of the new element as changed
            element.changed(attrInfo.getName(), true);
        }
        
        // The new row is announced and its output element returned, as in insertRowInternal.
        Object o = get(outputPos);    
        fireElementAdded(o, outputPos);

        return mOutput.getElementAt(outputPos);
    }
    
    //appendRow() is able to insert a new row on every level of a tree node
    public IWDNodeElement appendRow() {
        //refresh output node
        updateOutputDown();

        //Get the selection
        IWDNodeElement nodeEl = null;
        try {
            nodeEl = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return null;
        }
        if(nodeEl == null) {
            return null;
        }

        if(nodeEl.hasModel() && nodeEl.model() instanceof ALVDataNodeElement) {
            ALVDataNodeElement alvElement = (ALVDataNodeElement) nodeEl.model();
            IWDNodeElement inputEl = alvElement.getNodeElement();
            // The model owning the selected row's input node appends; a row of this level makes
            // this model append.
            HierarchyALVModel model = (HierarchyALVModel) getChildModelForNode(inputEl.node());
            if(model == null)
                model = this;
            return model.appendRowInternal();
        }
        return null;
	}

    //Checks the element and, recursively, the current elements of its child nodes for changes
    protected boolean isChanged(IWDNodeElement iElement) {
        IWDNodeElement nodeEl = null;
        boolean changed = false;
        IWDNodeInfo child = null;
        IWDNode node = null;
        if(iElement.isChanged()) {
            return true;
        }
        else {
            IWDNodeInfo nodeInfo = iElement.node().getNodeInfo();
            Iterator childIter = nodeInfo.iterateChildren();
            while(childIter.hasNext() && !changed) {
                child = (IWDNodeInfo) childIter.next();
                node = iElement.node().getChildNode(child.getName(), iElement.index());
                // Child node names come from the node info, so each declared child node is
                // checked, including the recursive one.
                if(node != null) {
                    nodeEl = node.getCurrentElement();
                    if(nodeEl == null) {
                        nodeEl = (IWDNodeElement) node.getElementAt(0);
                    }
                    if(nodeEl != null)
                        changed = isChanged(nodeEl);                    
                }
            }
            return changed;
        }
    }

    /**
     * After refreshing, the input lead selection is shown in the output; child models run through
     * refreshData, so every level does this step too.
     */
    public void refreshData(IALVModel.RefreshDataMode refreshMode) {
        refreshDataInternal(refreshMode);
        transferSelectionToOutput();
    }

    /**
     * Fires an element-added event per data row to redraw it: in REFRESH_SELECTED_DATA mode only
     * for rows whose element or current child elements changed, in REFRESH_ALL_DATA mode for every
     * data row, in any other mode for none. Description rows are never redrawn here.
     */
    protected void refreshDataInternal(IALVModel.RefreshDataMode refreshMode) {
        IDataTableRow row = null;
        IWDNodeElement nodeElement = null;

        for(int i = 0; i < mDataTable.size(); i++) {
            row = mDataTable.getRow(i);
            nodeElement = row.getDataElement();
            if(row.getSource() == 0) {
                if(refreshMode == IALVModel.RefreshDataMode.REFRESH_SELECTED_DATA) {
                    if(isChanged(nodeElement)) {
                        fireElementAdded(null, i);
                    }
                }
                else if(refreshMode == IALVModel.RefreshDataMode.REFRESH_ALL_DATA) {
                    fireElementAdded(null, i);
                }
            }
        }

        // Child models are refreshed after this level, whatever the mode.
        Iterator iter = mModelList.values().iterator();
        while(iter.hasNext()) {
            IHierarchyALVModel alvModel = (IHierarchyALVModel) iter.next();
            alvModel.refreshData(refreshMode);
        }
    }


    /**
     * Saving only empties the change list, so no change made before can be undone afterwards.
     */
    public void save() {
        //Clear Change list
        mChangeList.clear();
    }

    /**
     * Pops the most recent change and hands it to the model that recorded it, so each undo
     * reverses exactly one change.
     */
    public void undo() {
        if(!mChangeList.isEmpty()) {
            IChangeInfo change = mChangeList.pop(); 
            HierarchyALVModel alvModel = (HierarchyALVModel) change.getModel();
            if(change instanceof IChangeRowInfo) {
                IChangeRowInfo rowInfo = (IChangeRowInfo) change;
                // A deleted row may have taken its model out of the parent's map, so the model is
                // put back under its key if the key is free.
                if(rowInfo.isDeleted()) {
                    //re-register the model of the deleted row and bind it to its input node again
                    //the row index is parsed from the position key
                    HierarchyALVModel parentModel = (HierarchyALVModel) alvModel.mParentModel;
                    String key = rowInfo.getPositionKey();
                    
                    if(parentModel != null && parentModel.mModelList.get(key) == null) {
                        parentModel.mModelList.put(key, alvModel);
                        
                        IWDNode parentNode = parentModel.mInput;
                        // The row index is the part between the last two dots of the key:
                        // "Data.2.Hier" gives "Data.2" and then "2", and "Data.2.Hier.0.Hier"
                        // gives "0".
                        String s = key.substring(0, key.lastIndexOf('.'));
                        s = s.substring(s.lastIndexOf('.') + 1, s.length());
                        int i = Integer.parseInt(s);
                        // The model is rebound to the recursive child node of that parent element,
                        // so it works on the current input child node again.
                        IWDNode node = parentNode.getChildNode(mRecursiveNodeName, i);
                        alvModel.mInput = node;
                    }    
                }
            }

            // A change without a model is dropped without restoring anything.
            if(alvModel != null) {
                alvModel.undo(change);
            }
        }
    }

    /**
     * Reverses one change at this level; positions come from the change record, so they are only
     * valid when changes are undone in reverse order.
     */
    protected void undo(IChangeInfo iChange) {
        IChangeRowInfo rowInfo = null;
        IChangeValueInfo valueInfo = null;
        if(iChange instanceof IChangeRowInfo) {
            rowInfo = (IChangeRowInfo) iChange;
            // A deleted row is put back at its old output and input positions with the same row
            // and data element.
            if(rowInfo.isDeleted()) {
                //add row
                mDataTable.unremoveRow(rowInfo.getOutputPosition(), rowInfo.getRow());
                mInput.addElement(rowInfo.getInputPosition(), rowInfo.getDataElement());
                fireElementAdded(null, rowInfo.getOutputPosition());
            }
            else {
                //remove row
                mDataTable.removeRow(rowInfo.getRow());
                mInput.removeElement(rowInfo.getRow().getDataElement());
                fireElementRemoved(null, rowInfo.getOutputPosition());                                
            }        
        } 
        else if(iChange instanceof IChangeValueInfo) {
            valueInfo = (IChangeValueInfo) iChange;
            //restore old value
            IWDNodeElement dataElement = valueInfo.getDataElement();
            if(dataElement != null) {
                dataElement.setAttributeValue(valueInfo.getColumn(), valueInfo.getOldValue());
            }            
            fireElementChanged(null, valueInfo.getOutputPosition());
        }
    }
    
    //Returns a key for the node, built from the element indexes on the path up to the "Data" node
    protected String getKeyForNode(IWDNode iNode) {
        IWDNodeElement nodeEl = iNode.getParentElement();
        if(nodeEl != null && ! (iNode.getNodeInfo().getName().equals("Data"))) {
            IWDNode node = nodeEl.node();
			
			// A parent element without a node makes the whole key null.
			if(node == null)
				return null;
			
            String text = getKeyForNode(node);
            return text + "." + nodeEl.index() + ".Hier";
        }
        return "Data";    
    }

    /**
     * Refreshes the output child nodes first, since the result is read from the child model's
     * mOutput.
     */
    public IWDNodeElement getOutputElementForInputElement(IWDNodeElement iElement) {
        updateOutputDown();
        HierarchyALVModel childModel = null;
        // Elements of the "Data" node belong to this model; all others are looked up through the
        // child model map.
        if(iElement.node().getNodeInfo().getName().equals("Data")) {
            childModel = this;
        }
        else {
            childModel = (HierarchyALVModel) getChildModelForNode(iElement.node());
        }
        IDataTableRow row = null;
        if(childModel != null) {
            row = childModel.getRowForInputElement(iElement);
        }
        // The row's index in that model's data table is used as the index into that model's output
        // node; null when the model or row is not found.
        if(row != null) {
            int index = childModel.mDataTable.indexOf(row);
            IWDNodeElement element = childModel.mOutput.getElementAt(index);
            return element;
        }
        return null;
    }

    /**
     * Only transfers output state to the input side; nothing is read back.
     */
    public void synch() {
        transferSelectionToInput();
    }

    //Transfers multi selection, visibility and expansion state from output to input, also for all child models
    protected void transferSelectionToInputInternal(boolean iVisible) {
        MasterColumn hierCol = mALVSettings.getMasterColumn();
        String expandName = hierCol.getExpandedFieldName();
        mInput.clearSelection();
        // An empty output stops here, so child models of an empty level are not processed.
        if(mOutput.size() == 0) {
            return;
        }
        for(int i = 0; i < mOutput.size(); i++) {
            IDataTableRow row = mDataTable.getRow(i);
            if(row != null) {
                if(mOutput.isMultiSelected(i) && row.getSource() == 0) {
                    int index = row.getDataElement().index();
                    if(index < mInput.size()) {
                        mInput.setSelected(index, true);
                    }
                }
                boolean expanded = true;
                // Visibility and expansion are only handled when an expanded field is configured;
                // then the value of the output attribute "_H_E_X_" is written to that field of the
                // input element.
                if(expandName != null && !expandName.equals("")) {
                    row.setVisible(iVisible);
                    if(row.getSource() == 0) {
                        IWDNodeElement outputEl = mOutput.getElementAt(i);
                        int index = row.getDataElement().index();
                        if(index < mInput.size()) {
                            IWDNodeElement inputEl = mInput.getElementAt(index);
                            Object value = outputEl.getAttributeValue("_H_E_X_");
                            CommonUtils.setInternalAttributeValue(inputEl, expandName, value);
                        }
                    }
                }
            }
        }
        // Each child level's visibility is this level's visibility AND its parent element's expand
        // value; a null value counts as collapsed and a missing parent element as expanded. For
        // example, a visible level whose parent element is collapsed passes false, and so does
        // every level below it.
        HierarchyALVModel childModel = null;
        Iterator iter = mModelList.values().iterator();
        while(iter.hasNext()) {
            childModel = (HierarchyALVModel) iter.next();
            boolean expanded = true;
            if(childModel.mParentElement != null) {
                Object value = CommonUtils.getInternalAttributeValue(childModel.mParentElement, expandName);
                if(value != null) {
                    expanded = (Boolean) value;
                }
                else {
                    expanded = false;
                }
            }
            //rows below a collapsed parent are not visible
            childModel.transferSelectionToInputInternal(iVisible & expanded);
        }
    }

    /**
     * Clears the input selection, transfers state with the top level visible, then maps the output
     * lead selection to its input element.
     */
    public void transferSelectionToInput() {
        IWDNodeElement leadSelEl = null;
        mInput.clearSelection();
        transferSelectionToInputInternal(true);
        try {
            leadSelEl = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return;
        }
        if(leadSelEl != null && leadSelEl.model() instanceof ALVDataNodeElement) {
            ALVDataNodeElement nodeEl = (ALVDataNodeElement) leadSelEl.model();
            mInput.setTreeSelection(nodeEl.getNodeElement());
        }
    }

    protected void clearSelection() {
        mOutput.clearSelection();
    }

    //Assigns to each child model the output child node that belongs to its input child node
    protected void updateOutputDown() {
        if(mInput.getParentElement() == null) {
            return;
        }

        // For each input element, its row in the data table gives the output row, and that output
        // row's "TableDataHierarchy" child node becomes the mOutput of the child model for the
        // element's recursive child input node, so child models read the output node now under
        // their parent row.
        for(int i = 0; i < mInput.size(); i++) {            
            //walk down the input node, retrieve the output node and write it to the model    
            IWDNodeElement inputElement = mInput.getElementAt(i);
            IWDNode inputChildNode = inputElement.node().getChildNode(mRecursiveNodeName, inputElement.index());
            
            IDataTableRow row = mDataTable.getRowForInputElement(inputElement);
            if(row != null) {
                int index = mDataTable.indexOf(row);
                // Rows beyond the current output size are skipped.
                if(index < mOutput.size()) {
                    IWDNodeElement outputElement = mOutput.getElementAt(index);
                    //Set model to output node
                    IWDNode outputChildNode = outputElement.node().getChildNode("TableDataHierarchy", outputElement.index());
                    HierarchyALVModel alvModel = (HierarchyALVModel) getChildModelForNode(inputChildNode);
                    if(alvModel != null)
                        alvModel.mOutput = outputChildNode;
                }
            }
        }
        
        //continue in all child models
        Iterator iter = mModelList.values().iterator();
        while(iter.hasNext()) {            
            HierarchyALVModel alvModel = (HierarchyALVModel) iter.next();
            alvModel.updateOutputDown();
        }
    }

    /**
     * Updates the output child nodes along the chain of ancestors before this level, then maps
     * this level's children as updateOutputDown does but without the check on the output size and
     * without descending further.
     */
    protected void updateOutputUp() {
        if(mInput.getParentElement() == null) {
            return;
        }
        if(mParentModel == null) {
            return;
        }
        
        //Walk up the tree first
        ((HierarchyALVModel) mParentModel).updateOutputUp();
        
        for(int i = 0; i < mInput.size(); i++) {            
            //walk down the input node, retrieve the output node and write it to the model    
            IWDNodeElement inputElement = mInput.getElementAt(i);
            IWDNode inputChildNode = inputElement.node().getChildNode(mRecursiveNodeName, inputElement.index());
            
            IDataTableRow row = mDataTable.getRowForInputElement(inputElement);
            if(row != null) {
                int index = mDataTable.indexOf(row);
                IWDNodeElement outputElement = mOutput.getElementAt(index);
                //Set model to output node
                IWDNode outputChildNode = outputElement.node().getChildNode("TableDataHierarchy", outputElement.index());
                HierarchyALVModel alvModel = (HierarchyALVModel) getChildModelForNode(inputChildNode);
                if(alvModel != null)
                    alvModel.mOutput = outputChildNode;                    
            }
        }    
    }
    
    //Selection of input node element is transferred to output node
    public void transferSelectionToOutput() {
        clearSelection();

        updateOutputDown();
        
        IWDNodeElement nodeElement = null;
        try {
            nodeElement = mInput.getTreeSelection();
        } catch (WDContextException ex) {
            return;
        }
        HierarchyALVModel model = null;
        
        if(nodeElement == null) {
            return;
        }
        else if(nodeElement.node().getNodeInfo().getName().equals("Data")) {
            model = this;
        }
        else {
            //child model for node of the selected input element
            model = (HierarchyALVModel) getChildModelForNode(nodeElement.node());
        }
        if(model != null) {
            IDataTableRow row = model.mDataTable.getRowForInputElement(nodeElement);
            if(row != null) {
                int index = model.mDataTable.indexOf(row);
    
                ALVNodeElement alvElement = (ALVNodeElement) model.get(index);
                // The selection is only set when the index lies within that model's output node.
                if(index < model.mOutput.size()) {
                    nodeElement = (IWDNodeElement) model.mOutput.getElementAt(index);
                    mOutput.setTreeSelection(nodeElement);
                }                
            }    
        }
	}


    /**
     * Only the column lists are reset; the collection and tree are taken in merge.
     */
    public void initMerge(NodeElementList iCollection, ISubTotalTree iTree) {
        clearColumnLists();
    }        
        
    /**
     * Stores the collection and tree so the private merge can rebuild the data table from them.
     */
    public void merge(NodeElementList iCollection, ISubTotalTree iTree, boolean lastLineAdded) {            
        this.mCollection = iCollection;
        this.mTree = iTree;
        
        merge();
    }
    
    /**
     * Rebuilds the data table from scratch, with the level count reset to zero.
     */
    private void merge() {    
        mNoLevels = 0;
        mDataTable.clear();

		// An expand level is only applied when it is non-empty, not the literal "&empty", and a
		// tree is present.
		String str = mALVSettings.getExpandLevel();
        if(str != null && !str.equals("") && !str.equals("&empty") && mTree != null)
            mTree.setExpandedOnLevel(true, str);                

		boolean t_visible = true;
		IWDNodeElement t_element = null;
		IDataTableRow t_row = null;
		// With a collection, each collection element gets one visible row; without one, each input
		// element index gets one row in input order.
		if (mCollection != null) {
			for (int i = 0; i < mCollection.size(); i++) {
				t_element = mCollection.get(i);
				
				t_row = mDataTable.appendData(t_element);
				t_row.setVisible(t_visible);
			}

		}
		//all elements of the input node
		else {
			for (int i = 0; i < mInput.size(); i++) {
				mDataTable.appendData(i);
			}
		}    
    }
    
    /**
     * Writes the control attributes of one output row from its data element and the settings:
     * hierarchy state when there is a master column, then readonly, visibility, grouping and
     * marker values per column, then row selectability.
     */
    protected void fillDataRow(IDataTableRow iRow,
                             IALVNodeElement iOutputRow,
                             ALVSettings iALVSettings,
                             int iIndex) {
        IWDNodeElement te = iRow.getDataElement();

        if(iALVSettings.hasMasterColumn()) {
    		MasterColumn hierCol = iALVSettings.getMasterColumn();
            String name = hierCol.getExpandedFieldName();
            // Without an expanded field, every row is shown collapsed.
            if(name != null && !name.equals("")) {
                Object expandVal = CommonUtils.getInternalAttributeValue(te, name);
                iOutputRow.setAttributeValue("_H_E_X_", expandVal);
            }
            else {
                iOutputRow.setAttributeValue("_H_E_X_", Boolean.FALSE);
            }
    
            //Determine is leaf
            name = hierCol.getIsLeafFieldName();
            // Without a leaf field, leaf state is derived: an element whose recursive child node
            // has 0 elements is a leaf (TRUE), one with 2 elements is not (FALSE).
            if(name != null && !name.equals("")) {
                Object leafValue = CommonUtils.getInternalAttributeValue(te, name);
                iOutputRow.setAttributeValue("_H_L_F_", leafValue);
            }
            else {
                //a row without recursive child elements is a leaf
                IWDNode node = te.node().getChildNode(mRecursiveNodeName, te.index());
                if(node.size() > 0) {
                    iOutputRow.setAttributeValue("_H_L_F_", Boolean.FALSE);
                }
                else {
                    iOutputRow.setAttributeValue("_H_L_F_", Boolean.TRUE);
                }
            }
            
            //Determine is visible
            name = hierCol.getColumnCellEditor().getVisibleFieldName();
            // The master column's visibility comes from a field of the element when one is named,
            // else from the column setting.
            if(name != null && !name.equals("")) {
                Object visValue = CommonUtils.getInternalAttributeValue(te, name);
                iOutputRow.setAttributeValue("_V_I_MasterColumn", visValue);
            }
            else {
                iOutputRow.setAttributeValue("_V_I_MasterColumn", hierCol.getVisible());
            }     
        }
        
        
        Iterator<Column> columnIter = ColumnUtils.getColumnList(iALVSettings).iterator();        
        Column column = null;
		iALVSettings.getReadonly();
        String name = null;
        Object readonlyObj = null;
		while (columnIter.hasNext()) {
			column = columnIter.next();

			//Determine the readonly state via the cell editor's methods, if it has them
			ColumnCellEditor editor = column.getColumnCellEditor();
			// The readonly accessors are called by reflection, because the editor's declared type
			// is ColumnCellEditor. A named readonly field wins; otherwise a Boolean from
			// getReadonly is used; a missing method or failing call leaves the column's readonly
			// attribute unset.
			Class cl = editor.getClass();
			try {
				Method method = cl.getMethod("getReadonlyFieldName");
				name = (String) method.invoke(editor);
                if(name != null && !name.equals("")) {
                    readonlyObj = CommonUtils.getInternalAttributeValue(te, name);
                    iOutputRow.setAttributeValue("_R_O_" + column.getColumnName(), readonlyObj);
                }
                else {
    				method = cl.getMethod("getReadonly");
    				readonlyObj = method.invoke(editor);
    				if(readonlyObj instanceof Boolean) {
                        iOutputRow.setAttributeValue("_R_O_" + column.getColumnName(), (Boolean) readonlyObj);
                    }                    
                }
			} catch (NoSuchMethodException ex) {
			} catch (InvocationTargetException ex) {
			} catch (IllegalAccessException ex) {
			}            
            
            //Determine is visible
            name = column.getColumnCellEditor().getVisibleFieldName();
            // Column visibility follows the same rule as for the master column: a named field of
            // the element, else the editor's setting.
            if(name != null && !name.equals("")) {
                Object visValue = CommonUtils.getInternalAttributeValue(te, name);
                iOutputRow.setAttributeValue("_V_I_" + column.getColumnName(), visValue);
            }
            else {
                iOutputRow.setAttributeValue("_V_I_" + column.getColumnName(), column.getColumnCellEditor().getVisible());
            }

			//Grouping value
            Field f = ColumnUtils.getField(mALVSettings, column.getColumnName());
            // A grouping value is only set for columns with a Field: the element's value when the
            // field has a sort rule and allows grouping, else null; columns without a Field keep
            // their old value.
            if(f != null) {
    			if(f.getSortRule() != null && f.getGroupingAllowed()) {
    		    	name = f.getFieldName();
                    Object groupingObj = CommonUtils.getInternalAttributeValue(te, name);
                    iOutputRow.setAttributeValue("_C_S_G_" + column.getColumnName(), groupingObj);
    			}
                //reset grouping value
                else {
                    iOutputRow.setAttributeValue("_C_S_G_" + column.getColumnName(), null);
                }
    		}
            
			iOutputRow.setAttributeValue("_S_I_" + column.getColumnName(), "D");
        }    
        // Every data row gets level 0 here, whatever its depth in the hierarchy.
        iOutputRow.setAttributeValue("_S_L_", new Integer(0));
        
        
        //Row selectable
        String str = mALVSettings.getRowSelectableFieldName();
        // Selectability comes from the settings when no field is named, else from that field of
        // the data element.
        if(str == null || str.equals("")) {
            boolean selectable = mALVSettings.getRowSelectable();
            iOutputRow.setAttributeValue("_R_S_", selectable);
        }
        else {
            Object selectable = CommonUtils.getInternalAttributeValue(te, str);
            iOutputRow.setAttributeValue("_R_S_", selectable);        
        }
    }

    //////////////////////////////
    // SELECTION OF ROWS
    //////////////////////////////
    public void first() {
        // Selects the first top-level output row and its input element; with an empty output
        // nothing is selected.
        mOutput.clearSelection();
        IWDNodeElement elem = mOutput.getElementAt(0);
        if(elem != null) {
            mOutput.setTreeSelection(elem);
            if(elem.model() instanceof ALVDataNodeElement){
                ALVDataNodeElement nodeEl = (ALVDataNodeElement) elem.model();
                mInput.setTreeSelection(nodeEl.getNodeElement());
            }
        }
    }
    public void last() {
        // Selects the last row in depth-first order, that is, the deepest last descendant of the
        // last top-level row.
        updateOutputDown();
        mOutput.clearSelection();
        IWDNodeElement elem = lastInternal();
        if(elem != null) {
            mOutput.setTreeSelection(elem);
            if(elem.model() instanceof ALVDataNodeElement) {
                ALVDataNodeElement nodeEl = (ALVDataNodeElement) elem.model();
                mInput.setTreeSelection(nodeEl.getNodeElement());
            }
        }    
    }
    /**
     * Follows the last element of each level downward. Example: the last top-level row has two
     * children; the second child's model is asked in turn, and if it returns null the second child
     * itself is the result.
     */
    public IWDNodeElement lastInternal() {
        //Get last element in output
        int lastIndex = mOutput.size();
        if(lastIndex == 0)
            return null;
        
        //Retrieve the child node of the last element
        IWDNode childNode = mOutput.getChildNode("TableDataHierarchy", lastIndex-1);
        if(childNode.size() == 0) {
            //no child elements, this is the last element
            return mOutput.getElementAt(lastIndex-1);
        }

        //Get last child element
        IWDNodeElement childElem = childNode.getElementAt(childNode.size()-1);
        
        //Find model of last element
        ALVDataNodeElement alvElem = (ALVDataNodeElement) childElem.model();
        // The row's own model continues the search on its output node.
        HierarchyALVModel alvModel = (HierarchyALVModel) alvElem.getALVModel();
        
        if(alvModel != null) {
            //search further down
            IWDNodeElement elem = alvModel.lastInternal();
            if(elem == null)
                return childElem;
            else
                return elem;
        }
        return childElem;
    }
    /**
     * Runs the same search as prev without changing the selection.
     */
    public boolean hasPrev() {
        updateOutputDown();        
        
        //GET LEAD SELECTED ELEMENT
        IWDNodeElement leadSelElem = null;
        try {
            leadSelElem = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return false;
        }
        if(leadSelElem == null)
            return false;
        // The lead selected row's model does the search, because the row may belong to any level.
        ALVDataNodeElement elem = (ALVDataNodeElement) leadSelElem.model();
        HierarchyALVModel model = (HierarchyALVModel) elem.getALVModel();
        if(model != null) {
            IWDNodeElement nextElem = model.prevInternal(leadSelElem, false);
            if(nextElem != null)
                return true;
        }
        return false;
    }
    /**
     * Moves the selection to the previous row in depth-first order and mirrors it on the input
     * node; the lead selection is read after the multi-selection is cleared.
     */
    public void prev() {
        //GET LEAD SELECTED ELEMENT
        updateOutputDown();
        mOutput.clearSelection();
        IWDNodeElement leadSelElem = null;
        try {
            leadSelElem = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return;
        }
        if(leadSelElem == null)
            return;
        ALVDataNodeElement elem = (ALVDataNodeElement) leadSelElem.model();
        HierarchyALVModel model = (HierarchyALVModel) elem.getALVModel();
        if(model != null) {
            IWDNodeElement prevElem = model.prevInternal(leadSelElem, false);
            if(prevElem != null) {
                mOutput.setTreeSelection(prevElem);
                if(prevElem.model() instanceof ALVDataNodeElement) {
                    ALVDataNodeElement nodeEl = (ALVDataNodeElement) prevElem.model();
                    mInput.setTreeSelection(nodeEl.getNodeElement());
                }
            }
        }
    }
    /**
     * With up false, steps to the previous sibling and then to its deepest last descendant; with
     * up true, the given element itself is the start and only the descent is done. Example:
     * siblings A and B, B selected, A has children A1 and A2 without children; the step gives A,
     * and the descent returns A2.
     */
    protected IWDNodeElement prevInternal(IWDNodeElement iLeadSelElement, boolean up) {
        int leadIndex = iLeadSelElement.index();
        if(leadIndex > 0 || up) {
            if(up == false)
                leadIndex--; 
            IWDNodeElement prevElem = (IWDNodeElement) mOutput.getElementAt(leadIndex);
            //get last child of this element
            IWDNode iPrevNode = prevElem.node().getChildNode("TableDataHierarchy", prevElem.index());
            if(iPrevNode.size() > 0) {
                IWDNodeElement childElem = (IWDNodeElement) iPrevNode.getElementAt(iPrevNode.size() - 1);
                //search further down
                ALVDataNodeElement alvElem = (ALVDataNodeElement) childElem.model();
                HierarchyALVModel childModel = (HierarchyALVModel) alvElem.getALVModel();
                if(childModel != null) {
                    // The child model continues with up true, so the last child is kept, not
                    // stepped over.
                    return childModel.prevInternal(childElem, true);
                }
                else
                    return null;
            }
            else
                return prevElem;
        }
        
        //We are on row 0 and move up, we select the parent element
        IWDNodeElement parentElem = iLeadSelElement.node().getParentElement();
        if(parentElem.hasModel() && (parentElem.model() instanceof ALVDataNodeElement)) {
            return parentElem;
        }
        
        //top of the tree, no more prev element
        return null;
    }
    /**
     * Moves the selection to the next row in depth-first order and mirrors it on the input node.
     */
    public void next() {
        updateOutputDown();          
        mOutput.clearSelection();
        IWDNodeElement leadSelElem = null;
        try {
            leadSelElem = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return;
        }
        if(leadSelElem == null)
            return;

        ALVDataNodeElement elem = (ALVDataNodeElement) leadSelElem.model();
        HierarchyALVModel model = (HierarchyALVModel) elem.getALVModel();
        if(model != null) {
            IWDNodeElement nextElem = model.nextInternal(leadSelElem, false);
            if(nextElem != null) {
                mOutput.setTreeSelection(nextElem);
                if(nextElem.model() instanceof ALVDataNodeElement) {
                    ALVDataNodeElement nodeEl = (ALVDataNodeElement) nextElem.model();
                    mInput.setTreeSelection(nodeEl.getNodeElement());
                }
            }
        }
    }
    /**
     * Runs the same search as next without changing the selection.
     */
    public boolean hasNext() {
        updateOutputDown();
        IWDNodeElement leadSelElem = null;
        try {
            leadSelElem = mOutput.getTreeSelection();
        } catch (WDContextException ex) {
            return false;
        }
        if(leadSelElem == null)
            return false;
        ALVDataNodeElement elem = (ALVDataNodeElement) leadSelElem.model();
        HierarchyALVModel model = (HierarchyALVModel) elem.getALVModel();
        if(model != null) {
            IWDNodeElement nextElem = model.nextInternal(leadSelElem, false);
            if(nextElem != null)
                return true;
        }
        return false;
    }        
    /**
     * With up false, the first child is next when there is one; otherwise the next sibling;
     * otherwise the search moves to the parent model with up true, which skips the children
     * already visited. Example: A with children A1 and A2, sibling B; from A2 there is no child or
     * sibling, so the parent model is asked with A and returns B.
     */
    protected IWDNodeElement nextInternal(IWDNodeElement iLeadSelElement, boolean up) {
        //Find index of lead element in output
        int leadIndex = iLeadSelElement.index();
    
        if(up == false) {
            //go to first sub child
            IWDNode iLeadSelNode = iLeadSelElement.node().getChildNode("TableDataHierarchy", leadIndex);
            if(iLeadSelNode.size() > 0) {
                return (IWDNodeElement) iLeadSelNode.getElementAt(0);
            }
        }
        //get next element in output
        if(leadIndex < mOutput.size() - 1) {
            leadIndex++;
            return (IWDNodeElement) mOutput.getElementAt(leadIndex);
        }
        //Nothing available, jump up and try again
        IWDNodeElement parentElem = iLeadSelElement.node().getParentElement();
        HierarchyALVModel parentModel = (HierarchyALVModel) mParentModel;
        // With no parent model, the last row of the tree has been reached.
        if(parentModel != null) {
            return parentModel.nextInternal(parentElem, true);
        }
        //no next element
        return null;
    }
    
    /**
     * A hierarchy model keeps the first visible row as given, whatever the table row creator
     * setting.
     */
    public int adjustLeadSelection(int visibleFirstRow, boolean enabledTableRowCreator) {
        return visibleFirstRow;
    }        
    /**
     * The row count is this model's own size(), without the rows of child levels.
     */
    public int getNoRows() {  
		  return size();
    }

}
