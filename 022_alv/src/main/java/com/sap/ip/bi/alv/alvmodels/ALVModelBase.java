package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.changelist.ChangeList;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVNodeElement;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.datatable.DataTable;
import com.sap.ip.bi.alv.datatable.IDataTableModifiable;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.ALVDummyNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVEditableDataNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVGroupingNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVHierarchyNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVReadonlyDataNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVSummaryNodeElement;
import com.sap.tc.cmi.util.CMIAbstractObservableList;
import com.sap.tc.cmi.util.ICMIListIterator;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Implements the list interface for the ALV. The ALV output is a table, and
 * that table has a row for each row in the ALV. A row can be a data,
 * summary, hierarchy or grouping row.
 */
public abstract class ALVModelBase extends CMIAbstractObservableList implements IALVModel  {
    /*
     * List of Attributes 
     */
    protected IDataTableModifiable mDataTable = null;

    protected IWDNode mInput = null;

    protected IWDNode mOutput = null;

    protected int mNoLevels = 0;

    protected ALVSettings mALVSettings = null;

    protected ChangeList mChangeList = null;

    protected ISubTotalTree mTree = null;

    protected NodeElementList mCollection = null;

    protected ALVMapping mMapping = null;

    protected String mDisplayType = null;

    protected Collection<Column> mColumnList = null;

    protected HashMap<Column, Field> mColumnToFieldList = null;

    protected HashMap<String, String> mVisibleIdList = null;

    protected HashMap<String, String> mReadonlyIdList = null;

    protected HashMap<String, String> mSplitGroupingIdList = null;
    
    protected ALVController mController = null;

    /*
     * List of Methods 
     */
    
    public ALVModelBase(IWDNode iNodeData,
                        IWDNode iNodeDataTable,
                        ALVSettings iALVSettings,
                        ALVMapping iMapping,
                        ALVController iController) {
        // Creates a new change list for this model; the other constructor shares a change list
        // that the caller passes in. The settings must not be null, because the display type is
        // read from them here.
        mInput = iNodeData;
        mOutput = iNodeDataTable;
        // The data table wraps the input node, so row positions in the data table follow that
        // node.
        mDataTable = new DataTable(iNodeData);
        mALVSettings = iALVSettings;
        mChangeList = new ChangeList();
        mMapping = iMapping;
        mDisplayType = mALVSettings.getDisplayType();
        mController = iController;
    }
    
    public ALVModelBase(IWDNode iNodeData,
                        IWDNode iNodeDataTable,
                        ALVSettings iALVSettings,
                        ALVMapping iMapping,
                        ALVController iController,
                        ChangeList iChangeList) {
       mInput = iNodeData;
       mOutput = iNodeDataTable;
       mDataTable = new DataTable(iNodeData);
       mALVSettings = iALVSettings;
       mChangeList = iChangeList;
       mMapping = iMapping;
       mDisplayType = mALVSettings.getDisplayType();
       mController = iController;
    }
    
    /**
     * Returns the change list
     * 
     * @return ChangeList
     */
    public IChangeList getChangeList() {
        return mChangeList;
    }

    /**
     * getDataTable returns the data table of the ALV.
     * @return IDataTable
     */
    public IDataTable getDataTable() {
        return mDataTable;
    }
    
    /**
     * Invoked to obtain a row for a specific nodelement.
     * @param iNodeElement 
     * @return IDataTableRow
     */
    public IDataTableRow getRowForNodeElement(IWDNodeElement iNodeElement) {
        // Uses the element's index in its own node as the data table position, so the element must
        // come from a node whose order matches the data table.
        IDataTableRow row = null;
        row =  mDataTable.getRow(iNodeElement.index());
        return row;
    }
    
    /**
     * getSubTotalTree returns the subtotal tree.
     * @return ISubTotalTree
     */
    public ISubTotalTree getSubTotalTree() {
        return mTree;
    }
    
    /**
     * Refresh the model
     * @param iRefreshMode
     */
    public void refreshData(IALVModel.RefreshDataMode iRefreshMode) {
    }
    
    /**
     * getRowForInputElement returns the data table row for the requested
     * input element
     * @param iElement
     * @return row in data table
     * 
     */
    public IDataTableRow getRowForInputElement(IWDNodeElement iElement)
    {
      return mDataTable.getRowForInputElement(iElement);
    }

    /**
     * Does not change the lead selection here.
     * @param nodeElement
     * @return false
     */
    public boolean changeLeadSelection(IWDNodeElement nodeElement) {
        return false;
    }
    
    /**
     * Invoked when the model and the output should be synchronized.
     */
    public void synch() {
    }
    
    
    /**
     * Clears the local variables used for mapping columns and fields
     */
    protected void clearColumnLists() {
        // Dropping both caches makes the next fillDataRow rebuild them from the current settings.
        // The visible, read-only and split grouping id maps are kept.
        if(mColumnList != null) {
            mColumnList.clear();
            mColumnList = null;
        }
        if(mColumnToFieldList != null){
            mColumnToFieldList.clear();
            mColumnToFieldList = null;
        }
    }
        
    /**
     * fillDataRow puts the data from the mDataTable into mOutput
     * @param iRow
     * @param iOutputRow
     * @param iALVSettings
     * @param iIndex
     */
    protected void fillDataRow(IDataTableRow iRow, IALVNodeElement iOutputRow, ALVSettings iALVSettings, int iIndex) {
        // Copies the per-column helper attributes from the data row into the output element. The
        // column list and the column-to-field map are built on the first call and reused for every
        // later row until clearColumnLists runs, so later changes to the settings are not seen
        // before then.
        Field f = null;
        IWDNodeElement te = iRow.getDataElement();
        String columnName = null;
        
        //Obtain the columnlist to improve performance of the fill
        if(mColumnList == null) {
            mColumnList = ColumnUtils.getColumnList(iALVSettings);
        }
        //Initialize the local variables in order to improve performance
        if(mVisibleIdList == null) {
            mVisibleIdList = new HashMap<String, String>();    
        }
        if(mReadonlyIdList == null) {
            mReadonlyIdList = new HashMap<String, String>();            
        }
        if(mSplitGroupingIdList == null) {
            mSplitGroupingIdList = new HashMap<String, String>();
        }
        //Each column is mapped to a field.
        //This is used in the loop
        if(mColumnToFieldList == null) {
            mColumnToFieldList = new HashMap<Column, Field>();            
            Iterator<Column> columnIter = mColumnList.iterator();
            while(columnIter.hasNext()) {
                Column column = columnIter.next();
                columnName = column.getName();
                f = ColumnUtils.getField(mALVSettings, columnName);
                // Columns without a field are left out of the map, so they get no split grouping
                // attribute below.
                if(f != null){
                    mColumnToFieldList.put(column, f);                    
                }                
            }
        }
        
        Iterator<Column> columnIter = mColumnList.iterator();
        boolean readonly = iALVSettings.getReadonly();
        boolean colReadonly = false;
        while(columnIter.hasNext()) {
            Column column = columnIter.next();
            colReadonly = false;
            columnName = column.getName();
            
            //Hierarchy
            //Set the default values
            ColumnCellEditor editor = column.getColumnCellEditor();
	        editor.getClass();
	        if( (CommonUtils.isCharHierarchy(iALVSettings))) {
				iOutputRow.setAttributeValue("_H_L_F_",Boolean.TRUE);
				iOutputRow.setAttributeValue("_H_E_X_",
						Boolean.FALSE);
				iOutputRow.setAttributeValue("H_T_X_", "");				        	
			} 
            
            //Setting the readonly for the column
            if(!CommonUtils.isEditorReadOnly(editor)) {
                String readOnlyName = CommonUtils.getEditorReadOnlyFieldName(editor);
                if(readOnlyName == null || readOnlyName.equals("")) {
                    boolean readOnly = CommonUtils.getEditorReadOnlyValue(editor);
                    colReadonly = readOnly;
                }
            }
            
            // A null field here means the column has no field, and the grouping block is skipped.
            f = mColumnToFieldList.get(column);
            
            boolean columnIsLink = false;
            if( (editor instanceof ColumnLinkToAction) || (editor instanceof ColumnLinkToURL) ) {
                columnIsLink = true;                
            }
            
            //Grouping field
            if(f != null) {
                boolean allReadonly = readonly || colReadonly;
                //Split grouping
                String splitGroupingId = mSplitGroupingIdList.get(columnName);
                // The id is built once per column name and cached. For example, column "PRICE"
                // gives "_C_S_G_PRICE".
                if(splitGroupingId == null){//This will by default for grouping type of data as well as for the very first summary type of row
                  splitGroupingId = "_C_S_G_" + columnName;
                  mSplitGroupingIdList.put(columnName, splitGroupingId);
                }  
                // The grouping value is copied only for sortable columns that allow grouping, when
                // the table or the column is read-only, and when the column is not a link.
                // Otherwise the attribute is set to null.
                if(( (f.getSortRule() != null) && (f.getGroupingAllowed()) ) && allReadonly && !columnIsLink) {
                    //Obtain the value from the data table:
                    //In order to obtain the value of the field we need a way to invoke the getter.
                    //Since this does not exist, we need to use the internal version of getattributevalue
                    Object value = CommonUtils.getInternalAttributeValue(te, f.getFieldName());
                    iOutputRow.setAttributeValue(splitGroupingId, value);
                } else {
                    iOutputRow.setAttributeValue(splitGroupingId, null);
                }                    
            }
            iOutputRow.setAttributeValue("_S_I_" + columnName, "D");
        }
        
        // A configured field name takes precedence, and its value is read per row from the data
        // element. Otherwise every row gets the same flag from the settings.
        String rowSelectableFieldName = mALVSettings.getRowSelectableFieldName();
        if(rowSelectableFieldName != null && !rowSelectableFieldName.equals("")){
            Object value = CommonUtils.getInternalAttributeValue(te, rowSelectableFieldName);
            iOutputRow.setAttributeValue("_R_S_", value);                    
        }else{
            boolean rowSelectable = mALVSettings.getRowSelectable();
            iOutputRow.setAttributeValue("_R_S_", rowSelectable);
        }      
        
        iOutputRow.setAttributeValue("_S_L_", new Integer(0));

    }

    /**
     * Empty hook, called from get() for hierarchy rows.
     */
    protected void fillHierarchyRow(IDataTableRow iRow, IALVNodeElement iOutputRow, ALVSettings iALVSettings) {    
    }

    /**
     * Empty hook, called from get() for grouping rows.
     */
    protected void fillGroupingRow(IDataTableRow iRow, IALVNodeElement iOutputRow, ALVSettings iALVSettings){
    }

    /**
     * Empty hook, called from get() for summary rows.
     */
    protected void fillTotalRow(IDataTableRow iRow, IALVNodeElement iOutputRow, ALVSettings iALVSettings) {
    }

    // JTable && ALV help functions
    public void first() {
    }

    /**
     * Cursor navigation is not supported. There is never a next or previous row.
     */
    public boolean hasNext() { 
      return false;
    }

    public void next() {
    }

    public void prev() {
    }

    public void last() {
    }

    public boolean hasPrev() {
      return false;
    }
    
    public Object get(int index) {
        // An index outside the data table does not throw. It yields a dummy element instead.
        if( (index < mDataTable.size()) && (index >= 0) ) {
            //The dataelements of the output dont fire changes.
            //The model has to do this by itself.
            mController.handleNodeChanges();
            
            //Get the row from the DataTable
            IALVNodeElement nodeElement = null;
            // A row keeps its output element, and a new one is built only when it has none or the
            // stored one is no longer valid. Repeated calls therefore return the same element.
            IDataTableRow row = mDataTable.getRow(index);
            
            // If the element is valid then just return it.
            nodeElement = row.getTableDataElement();
            if( (nodeElement == null) || !nodeElement.isValid()) {                
                //Create the type of node depending of the source of a datatablerow:
                //0 data, 1 summary, 2 hierarchy, 3 grouping.
                if(row.getSource() == 0) {
                    //Row based on node.
                    if(mALVSettings.getReadonly() ) {
                        // Read-only data rows get no change list, so they cannot record edits.
                        nodeElement = new ALVReadonlyDataNodeElement(this, 
                                row.getDataElement(), null, mMapping, mALVSettings);
                    } else {
                        nodeElement = new ALVEditableDataNodeElement(this, 
                                row.getDataElement(), mChangeList, mMapping, mALVSettings);
                    }
                    //Fill and store the element
                    fillDataRow(row, nodeElement, mALVSettings, index);
                    // Storing the element ties it to this row, so the fill runs once per element
                    // and not on every get().
                    row.setTableDataElement(nodeElement);
                } else if(row.getSource() == 1) {
                    //Create the node
                    nodeElement = new ALVSummaryNodeElement(this, mChangeList, mMapping);
                    //Fill the node.
                    fillTotalRow(row, nodeElement, mALVSettings);
                    //Store the element
                    row.setTableDataElement(nodeElement);
                } else if(row.getSource() == 2) {
                    //Create the node
                    nodeElement = new ALVHierarchyNodeElement(this, row.getSubTotalTreeNode(), mChangeList, mMapping);
                    //Fill the node.
                    fillHierarchyRow(row, nodeElement, mALVSettings);
                    //Store the element
                    row.setTableDataElement(nodeElement);
                } else if(row.getSource() == 3) {
                    //Create the node
                    nodeElement = new ALVGroupingNodeElement(this, row.getSubTotalTreeNode(), mChangeList, mMapping);
                    //Fill the node.
                    fillGroupingRow(row, nodeElement, mALVSettings);
                    //Store the element
                    row.setTableDataElement(nodeElement);                    
                }
            }
            
            //Assign the element to the front end
            row.setAtFrontend();
            //return the table node element
            
            return nodeElement;
        }
        return new ALVDummyNodeElement();
    }

	public boolean isEmpty() {
	    // Goes through size(), so pending node changes are handled first here as well.
	    return size() == 0;
	}

	public int size() {
	    // Pending node changes are handled before reading the size, so the count matches the rows
	    // that get() will serve.
	    mController.handleNodeChanges();
	    return mDataTable.size();
	}
    
    public void fireListChange() {
        // Fires two complex change events over the whole range, with type codes 0 and 4. Each
        // size() call handles node changes again.
        this.fireComplexChange(0, this.size(), 0);
        this.fireComplexChange(0, this.size(), 4);      
    }
    
    //Listener Implementations
    public void destroy() {
    }

    public void handleAppendedRow(IWDNodeElement iNodeElement) {
    }

    public void handleRemovedRow(int pos) {
    }

    public void handleInsertedRow(int pos, IWDNodeElement iNodeElement) {        
    }

    public void handleSelectionChanged(int selection) {
    }    
    public void handleSelectionChangedFromOutput(int selection) {
    }    
    
    public void handleMultiSelectionChangedFromOutput(){
    }
    public void handleMultiSelectionChanged(){        
    }
    public void handleElementsReordered(){        
    }    

    /**
     * @return mALVSettings
     */
    public ALVSettings getALVSettings() {
        return mALVSettings;
    }
    
    /**
     * Checks if the node element belongs to the input node of the model.
     * @param nodeEl : The node element to see if it belongs to the input node of the model or not
     * @return True if the node element is contained inside the input node of the model, false otherwise.
     */
    public boolean containsElementInInputNode(IWDNodeElement nodeEl){
      // The node element must not be null and must be attached to a node.
      IWDNodeInfo nInfo = nodeEl.node().getNodeInfo();
      IWDNodeInfo dataNode = mInput.getNodeInfo();
       
      // Walks from the input node up the chain of data nodes and compares path descriptions, not
      // identity. An element from any node in that chain counts as contained.
      while (dataNode != null){
        if(dataNode.getPathDescription().equals(nInfo.getPathDescription())){
          return true;
        }
        dataNode = dataNode.getDataNode();
      }  
      return false;  
    }

    /**
     * Does nothing. Rows are marked as shown only when get() is called.
     */
    public void prepareElements(int index, int count) {
    }

    public ICMIListIterator preparedElements() {
        // The iterator covers only rows that get() has marked as shown, in table order.
        return new ALVModelPageIterator(this);
    }    
}
