/*
 * Routes change notifications and refresh requests of the ALV component to the controller's
 * current model and data provider. init() creates the data-node listener and the output-node
 * listener, and exit() removes them; handlers that touch a listener assume init() ran first. Each
 * model call in the handlers runs with the output-node listener disabled, and a finally block
 * enables it again. Refresh requests only raise a pending level in mRefreshState; refresh()
 * carries that level out once and resets it. Row appends and inserts, and removals in the plain
 * model, set a flag that the next handleSelectionChanged() consumes to move the visible window to
 * the lead selection.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.alvmodels.ALVModel;
import com.sap.ip.bi.alv.alvmodels.GroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.api.internal.IAlvRefreshApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.supplier.ALVDataProvider;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.NodeChangeListener;

public class ALVRefreshManager implements IAlvRefreshApiInternal
{
	private static final long serialVersionUID = 1849327523739047193L;

	/**
	 * Lead selection adjust
	 */
	private boolean mAdjustLeadSelection = false;
	
	/**
	 * Standard ALV
	 */
	private IPrivateALV mALV = null;
	
	/**
	 * Controller
	 */
	private transient ALVController mController = null;

	/**
	 * Last refresh state
	 */
	private int mLastRefreshState = IALVConstants.REFRESH_NONE;
	
	/**
	 * Node change listener
	 */
	private IALVNodeChangeListener mNodeChangeListener = null;
	
	/**
	 * When false, invalidateData() does nothing; setNoNodeInvalidation() stores its argument here
	 * unchanged.
	 */
	private boolean mNodeInvalidation = true;
	
	/**
	 * Output node change listener
	 */
	private ALVOutputNodeChangeListener mOutputNodeChangeListener = null;
	
	/**
	 * Refresh state (0 = none, 1 = soft, 2 = list, 3 = services, 4 = full)
	 */
	private int mRefreshState = IALVConstants.REFRESH_SERVICES;
	
	/**
	 * Neither listener is created here, so init() must run before any handler that dereferences
	 * mNodeChangeListener or mOutputNodeChangeListener.
	 */
	public ALVRefreshManager(IPrivateALV iALV, ALVController iController)
	{
		mALV = iALV;
		mController = iController;
	}
	
	/**
	 * Ensures that the lead selection is visible
	 */
	public void adjustLeadSelection()
	{
		// Row creation counts as enabled only for a table that is not read-only. If an
		// enabled-element attribute name is configured, its value on the current TableElements
		// element is used, and only a Boolean counts, so null or a String gives false. If there is
		// no current element, or no name is configured, the settings flag is used instead.
		ALVSettings alvSettings = mController.getALVSettings();
		boolean enabled = false;
		
		String enabledElementName = alvSettings.getTableRowCreatorEnabledElementName();
		if ((StringUtils.isEmpty(enabledElementName) == false) && (alvSettings.getReadonly() == false))
		{
			IWDNodeElement elem  = mALV.wdGetContext().getChildNode("TableElements", 0).getCurrentElement();
			if (elem != null)
			{
				Object b = CommonUtils.getInternalAttributeValue(elem, enabledElementName);
				if (b instanceof Boolean)
				{
					enabled = (Boolean)b;
				}
			}
			else if (alvSettings.getReadonly() == false)
			{
				enabled = alvSettings.getTableRowCreatorEnabled();
			}
		}
		else if (alvSettings.getReadonly() == false)
		{
			enabled = alvSettings.getTableRowCreatorEnabled();
		}

		// The model may move the first visible row so the lead selection falls inside the window;
		// without a model the context value is written back unchanged.
		int visibleFirstRow = mALV.wdGetContext().currentContextElement().getVisibleFirstRow();
		int visibleRowCount = alvSettings.getVisibleNoRows();
		
		if (mController.getModel() != null)
		{
			try
			{
				// Keeps the model's own writes to the output node from reaching the output
				// listener as if they were user changes.
				mOutputNodeChangeListener.disable();
				visibleFirstRow = mController.getModel().adjustLeadSelection(visibleFirstRow, enabled);
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
		}
		
		// Runs even when there is no model, so the visible row count is always resynchronised with
		// the settings.
		mALV.wdGetContext().currentContextElement().setVisibleFirstRow(visibleFirstRow);
		mALV.wdGetContext().currentContextElement().setVisibleRowCount(visibleRowCount);
	}

	public void exit()
	{
		// Undoes both registrations made in init().
		NodeChangeListener.removeNodeChangeListener(mALV.wdGetContext().nodeData(), mNodeChangeListener);
		mOutputNodeChangeListener.remove();
	}

	/**
	 * Returns the pending level, not the one last carried out; it reads REFRESH_NONE after
	 * refresh() until a new request arrives.
	 */
	public int getResetMode()
	{
		return mRefreshState;
	}

	/**
	 * Handle appended row 
	 * 
	 * @param iNodeElement the new element
	 */
	public void handleAppendedRow(IWDNodeElement iNodeElement)
	{
		IALVModel model = mController.getModel();
		if (model != null)
		{
			if (model instanceof GroupingALVModel)
			{
				IWDNode context = mALV.wdGetContext();
				IWDNode nodeData = context.getChildNode("Data", -1);
				// In the grouping model, a Data node of size 1 means this append produced the
				// first row, so data is provided again and the grouping is rebuilt. This path
				// returns early without setting the lead-selection flag or the last added line.
				if (nodeData.size() == 1)
				{
					ALVDataProvider provider = mController.getDataProvider();
					provider.provideData(false);
					try
					{
						mOutputNodeChangeListener.disable();
						model.handleElementsReordered();
					}
					finally
					{
						mOutputNodeChangeListener.enable();
					}
					return;
				}
			}
			
			try
			{
				mOutputNodeChangeListener.disable();
				model.handleAppendedRow(iNodeElement);
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
			
			// lead selection is adjusted on the next selection change
			mAdjustLeadSelection = true;
	
			// Tells the data provider which element was added last.
			mController.getDataProvider().setLastLineAdded(iNodeElement);
		}
	}

	public void handleElementsRemoved()
	{
		IWDNode context = mALV.wdGetContext();
		IWDNode nodeTableGrouping = context.getChildNode("TableGrouping", -1);
		context.getChildNode("Data", -1);
		nodeTableGrouping.getChildNode("TableData", -1);
		
		// Data is provided again before the model is touched, so the model works on the reduced
		// row set.
		ALVDataProvider provider = mController.getDataProvider();

        provider.provideData(false);

		IALVModel model = mController.getModel();
		// For the plain model only, the cursor is moved with next() when hasNext() reports more
		// rows, otherwise with last(); the reorder step below then runs for every non-null model.
		if (model instanceof ALVModel)
		{
			try
			{
				mOutputNodeChangeListener.disable();
				if (model.hasNext())
				{
					model.next();
				}
				else
				{
					model.last();
				}
	
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
		}
		
		if (model != null)
		{
			try
			{
				mOutputNodeChangeListener.disable();
				model.handleElementsReordered();
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
		}
	}

	public void handleElementsReordered()
	{
		IWDNode context = mALV.wdGetContext();
		IWDNode nodeTableGrouping = context.getChildNode("TableGrouping", -1);
		context.getChildNode("Data", -1);
		nodeTableGrouping.getChildNode("TableData", -1);

		ALVDataProvider provider = mController.getDataProvider();
		
		// The provider refreshes first so that handleElementsReordered() sees the new order.
		provider.provideData(false);
		
		IALVModel model = mController.getModel();
		if (model != null)
		{
			try
			{
				mOutputNodeChangeListener.disable();
				model.handleElementsReordered();
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
		}
	}

	/**
	 * @param index position of the inserted row
	 * @param iNodeElement the inserted element
	 */
	public void handleInsertedRow(int index, IWDNodeElement iNodeElement)
	{
		IALVModel model = mController.getModel();
		if (model == null)
		{
			return;
		}
		
		try
		{
			mOutputNodeChangeListener.disable();
			// An empty model takes the row through handleAppendedRow(), and the index is not used.
			if (model.size() > 0)
			{
				model.handleInsertedRow(index, iNodeElement);
			}
			else
			{
				model.handleAppendedRow(iNodeElement);
			}
		}
		finally
		{
			mOutputNodeChangeListener.enable();
		}
		
		// lead selection is adjusted on the next selection change
		mAdjustLeadSelection = true;
	}

	/**
	 * Handle multi selection changed 
	 *
	 */
	public void handleMultiSelectionChanged()
	{
		IALVModel model = mController.getModel();
		if (model != null)
		{
			try
			{
				mOutputNodeChangeListener.disable();
				model.handleMultiSelectionChanged();
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
		}
	}

	public void handleMultiSelectionChangedFromOutput(int value1, int value2)
	{
		IALVModel model = mController.getModel();
		if (model != null)
		{
			try
			{
				// Blocks the data-node listener from treating the model's write-back of the
				// selection as a new input change. Both switches are restored in finally even if
				// the model throws.
				mNodeChangeListener.setSelectionHandlingAllowed(false);
				mOutputNodeChangeListener.disable();
				model.handleMultiSelectionChangedFromOutput();
			}
			finally
			{
				mNodeChangeListener.setSelectionHandlingAllowed(true);
				mOutputNodeChangeListener.enable();
			}
		}
	}

	public void handleRemovedRow(int index)
	{
		try
		{
			// The whole body, including the data provider call, runs with the output listener
			// disabled. A null model, or a model of another type, leaves everything unchanged.
			mOutputNodeChangeListener.disable();
	
			IALVModel model = mController.getModel();
			if (model instanceof ALVModel)
			{
				model.handleRemovedRow(index);
				model.transferSelectionToOutput();
				mAdjustLeadSelection = true;
			}
			else if (model instanceof GroupingALVModel)
			{
				ALVDataProvider provider = mController.getDataProvider();
				
				provider.provideData(false);
				model.handleElementsReordered();
			}
		}
		finally
		{
			mOutputNodeChangeListener.enable();
		}
	}

	/**
	 * Handles selection changed 
	 *
	 */
	public void handleSelectionChanged(int selected)
	{
		IALVModel model = mController.getModel();
		if (model != null)
		{
			try
			{
				mOutputNodeChangeListener.disable();
				model.handleSelectionChanged(selected);
			}
			finally
			{
				mOutputNodeChangeListener.enable();
			}
		}
		
		// The flag is cleared whether or not it was set. For example, an insert followed by two
		// selection changes calls adjustLeadSelection() only on the first.
		if (mAdjustLeadSelection)
		{
			adjustLeadSelection();
		}
		mAdjustLeadSelection = false;
	}

	public void handleSelectionChangedFromOutput(int selected)
	{
		IALVModel model = mController.getModel();
		if (model != null)
		{
			try
			{
				mNodeChangeListener.setSelectionHandlingAllowed(false);
				mOutputNodeChangeListener.disable();
				model.handleSelectionChangedFromOutput(selected);
			}
			finally
			{
				mNodeChangeListener.setSelectionHandlingAllowed(true);
				mOutputNodeChangeListener.enable();
			}
		}
	}

	public void init()
	{
		// The listener instances are created once and reused on later calls. The output listener
		// is handed to the controller only when it is first created.
		if (mNodeChangeListener == null)
		{
			mNodeChangeListener = new ALVNodeChangeListener(this, mController);
		}
		NodeChangeListener.addNodeChangeListener(mALV.wdGetContext().nodeData(), mNodeChangeListener);

		if (mOutputNodeChangeListener == null)
		{
			mOutputNodeChangeListener = new ALVOutputNodeChangeListener(this);
			mController.setOutputNodeChangeListener(mOutputNodeChangeListener);
		}
	}

	public void invalidateData()
	{
		if (mNodeInvalidation)
		{
		    // A grouped table invalidates the whole TableGrouping node; otherwise only the
		    // TableData child of the current grouping element is invalidated.
		    IWDNode nodeTableGrouping = mALV.wdGetContext().getChildNode("TableGrouping", -1);
		    boolean groupingTable = isTableGrouped();
			if (groupingTable)
			{
				if (nodeTableGrouping != null)
				{
					nodeTableGrouping.invalidate();
					log(0, "ALVController.invalidateData(): invalidata data", 2000);
				}
			}
			else
			{
				if (nodeTableGrouping != null)
				{
					IWDNodeElement tableGroupingEl = nodeTableGrouping.getCurrentElement();
					IWDNode nodeTableData = null;
					if ((tableGroupingEl != null) && (tableGroupingEl.node() != null))
					{
						// TableData is looked up under the current grouping element's own index,
						// so the instance of that element is used.
						nodeTableData = tableGroupingEl.node().getChildNode("TableData", tableGroupingEl.index());
					}
					if (nodeTableData != null)
					{
						nodeTableData.invalidate();
						log(0, "ALVController.invalidateData(): invalidate data", 2000);
					}
				}
			}
	
			// invalidate data graphics
			IWDNode nodeGraphData = mALV.wdGetContext().getChildNode("GraphData", -1);
			if (nodeGraphData != null)
			{
				nodeGraphData.invalidate();
				log(0, "ALVController.invalidateData(): invalidate graphics data", 2000);
			}
		}
	}
	
	public void refresh()
	{
        // The Data node is validated first, with the listener's rebound lock set for the duration
        // of that call.
        IWDNode dataNode = mController.wdGetContext().getRootNode().getChildNode("Data", 0);
        if (dataNode != null)
        {        	
        	mNodeChangeListener.setReboundLock(true);
        	dataNode.validate();
        	mNodeChangeListener.setReboundLock(false);
        }
        
		// Each level calls one method: FULL, SERVICES and LIST go to the controller, and DATA
		// reloads only the model's selected data. REFRESH_NONE does nothing beyond the validation
		// above.
		if (mRefreshState == IALVConstants.REFRESH_FULL)
		{
			mController.refreshFullInternal();
		}
		else if (mRefreshState == IALVConstants.REFRESH_SERVICES)
		{
			mController.refreshServicesInternal();
		}
		else if (mRefreshState == IALVConstants.REFRESH_DATA)
		{
			IALVModel alvModel = mController.getModel();
			if (alvModel != null)
			{				
				try
				{
					mOutputNodeChangeListener.disable();
					alvModel.refreshData(IALVModel.RefreshDataMode.REFRESH_SELECTED_DATA);
				}
				finally
				{
					mOutputNodeChangeListener.enable();					
				}
			}
		}
		else if (mRefreshState == IALVConstants.REFRESH_LIST)
		{
            mController.refreshListInternal();
		}

		// Because the pending level is reset, a second refresh() without a new request only
		// validates the Data node again.
		mLastRefreshState = mRefreshState;
		mRefreshState = IALVConstants.REFRESH_NONE;
	}

	public void refreshFull()
	{
		// Requests only ever raise the level. For example, refreshList() after refreshFull()
		// leaves the state at REFRESH_FULL.
		if (mRefreshState < IALVConstants.REFRESH_FULL)
		{
			mRefreshState = IALVConstants.REFRESH_FULL;
		}
	}

	public void refreshList()
	{
		if (mRefreshState < IALVConstants.REFRESH_LIST)
		{
			mRefreshState = IALVConstants.REFRESH_LIST;
		}
	}

	public void refreshServices()
	{
		if (mRefreshState < IALVConstants.REFRESH_SERVICES)
		{
			mRefreshState = IALVConstants.REFRESH_SERVICES;
		}
	}

	/**
	 * A soft request maps to REFRESH_DATA, which refresh() carries out through the model's
	 * refreshData.
	 */
	public void refreshSoft()
	{
		if (mRefreshState < IALVConstants.REFRESH_DATA)
		{
			mRefreshState = IALVConstants.REFRESH_DATA;
		}
	}

    public void setNoNodeInvalidation(boolean noNodeInvalidation)
    {
    	mNodeInvalidation = noNodeInvalidation;
    }
    
	public void validateData()
	{
		// Follows the same grouped or ungrouped choice as invalidateData(), but it is not gated by
		// mNodeInvalidation and it leaves graph data to validateGraphData().
		IWDNode nodeTableGrouping = mALV.wdGetContext().getChildNode("TableGrouping", -1);
	    boolean groupingTable = isTableGrouped();
		if (groupingTable)
		{
			if (nodeTableGrouping != null)
			{				
				nodeTableGrouping.validate();
				log(0, "ALVController.validate(): validate data", 2000);
			}
		}
		else
		{
			if (nodeTableGrouping != null)
			{
				IWDNodeElement tableGroupingEl = nodeTableGrouping.getCurrentElement();
				IWDNode nodeTableData = null;
				if ((tableGroupingEl != null) && (tableGroupingEl.node() != null))
				{
					nodeTableData = tableGroupingEl.node().getChildNode("TableData", tableGroupingEl.index());
				}
				if (nodeTableData != null)
				{				
					nodeTableData.validate();
					log(0, "ALVController.validateData(): validate data", 2000);
				}
			}
		}
	}

	public void validateGraphData()
	{
		IWDNode nodeGraphData = mALV.wdGetContext().getChildNode("GraphData", -1);
		if (nodeGraphData != null)
		{
			nodeGraphData.validate();
			log(0, "ALVController.validateData(): validate graphics data", 2000);
		}
	}

	/**
	 * Logger
	 * 
	 * @param type
	 * @param text
	 * @param level
	 */
	protected void log(int type, String text, int level)
	{
		mController.log(type, text, level);
	}

    /**
     * @return whether the table is grouped (never for hierarchies)
     */
    private boolean isTableGrouped()
    {
		ALVSettings alvSettings = mALV.getALVSettings();
    	boolean groupingTable = CommonUtils.isGroupingTableOn(alvSettings);
    	if (mController.hasHierarchy())
    	{
    		groupingTable = false;
    	}
        return groupingTable;
    }

    public void logAll(String text, IWDNode iNode, IDataTable iDataTable)
	{
		// Logs nothing unless the controller's logger is on. Otherwise it logs one line per
		// element of iNode and, when given, one line per row of iDataTable. A selected lead
		// element at index 2 logs "index=2;elem=…;hashCode=…;selected=true;lead=true".
		if (mController.isLoggerOn())
		{
			IWDNode root = mController.wdGetContext().getRootNode();
			IWDNode output = null;
			// The output node is looked up only when grouping is off, so with grouping on the
			// table rows never carry selected or lead markers.
			if (CommonUtils.isGroupingTableOn(mController.getALVSettings()) == false)
			{
				IWDNode groupingNode = root.getChildNode("TableGrouping", -1);
				if (groupingNode != null)
				{
					output = groupingNode.getChildNode("TableData", -1);
				}
			}
			int logLevel = 50;

			log(0, text, logLevel);

			// observer
			for (int j=0; j<iNode.size(); j++)
			{
				IWDNodeElement elem = iNode.getElementAt(j);
				
				String logText = "index=" + j + ";elem=" + elem + ";hashCode=" + elem.hashCode();
				if (iNode.isMultiSelected(j))
				{
					logText += ";selected=true"; 
				}
				if (iNode.getLeadSelection() == j)
				{
					logText += ";lead=true"; 
				}
				
				log(3, logText, logLevel);
			}
			
			// mdp table
            if (iDataTable != null)
            {
				for (int j=0; j<iDataTable.size(); j++)
				{
					IDataTableRow row = iDataTable.getRow(j);
					
					String logText = "index=" + j + ";row=" + row + ";hashCode=" + row.hashCode() + ";nodeEl=" + row.getDataElement();
					// Row selection markers are read from the output node at the same index j and
					// are added only for rows that have a data element.
					if (row.getDataElement() != null)
					{
						logText += ";nodeElHashCode=" + row.getDataElement().hashCode();
						
						if ((output != null) && (output.isMultiSelected(j)))
						{
							logText += ";selected=true"; 
						}
						if ((output != null) && (output.getLeadSelection() == j))
						{
							logText += ";lead=true"; 
						}
					}

					log(3, logText, logLevel);
				}
            }
		}
	}

    public void handleNodeChanges()
    {
        // Before init() there is no listener, so this call and clearNodeChanges() do nothing.
        if (mNodeChangeListener != null)
        {
            mNodeChangeListener.handleNodeChanges();
        }
    }
    
    public void clearNodeChanges()
    {
    	if (mNodeChangeListener != null)
    	{
    		mNodeChangeListener.clearNodeChanges();
    	}
    }
}
