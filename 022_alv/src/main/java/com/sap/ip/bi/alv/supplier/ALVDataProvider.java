/*
 * Rebuilds the flat ALV output from the input data node each time it is supplied. provideData
 * validates the input and runs the frontend services when sort, aggregation or filter rules, a
 * grouping table, a counter or an added last line call for them. It merges the resulting list and
 * subtotal tree into the model and restores the lead selection on first start. It then rebinds the
 * output, refreshes the Inplace and GraphData nodes, resets scrolling and writes each column's
 * sort direction. The truncation handler decides whether the tree is used and reports truncation
 * last.
 */
package com.sap.ip.bi.alv.supplier;

import com.sap.ip.bi.alv.alvmodels.GroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.List;

public class ALVDataProvider
{
	/**
	 * Element to be placed after all other rows; it stays in effect for every later call until
	 * replaced, and is ignored once it no longer belongs to a node.
	 */
	protected IWDNodeElement mLastLineAddedElement;
	protected IPrivateALV mAlvComp;
	protected IALVModel mAlvModel;
	protected IWDNode mNodeData;
	protected IWDNode mOutput;

	public ALVDataProvider(IPrivateALV iAlvComp, IALVModel iAlvModel, IWDNode iNodeData, IWDNode iOutputData)
	{
		mAlvComp = iAlvComp;
		mAlvModel = iAlvModel;
		mNodeData = iNodeData;
		mOutput = iOutputData;
	}

	public void provideData(boolean iBindingAllowed)
	{
		IAlvApiInternal2 internalApi = mAlvComp.getController();
		// Invalidation stays off while the model is rebuilt and bound, and is switched back on
		// only after binding and before the dependent nodes are refreshed.
		internalApi.setNoNodeInvalidation(false);
		internalApi.log(0, "ALVSupplier.supplyElements()", 2000);
		
		ALVSettings alvSettings = mAlvComp.getALVSettings();
		boolean groupingTable = CommonUtils.isGroupingTableOn(alvSettings);
		
		mNodeData.validate();
		
		TruncationHandler truncationHandler = internalApi.getTruncationHandler();
		boolean truncated = truncationHandler.isTruncated();
		boolean hasSortRules = FieldUtils.hasSortRules(alvSettings);
		boolean hasAggrRules = FieldUtils.hasAggregationRules(alvSettings);
		boolean hasFilterRules = FieldUtils.hasFilterRules(alvSettings);
		FieldUtils.isFilterAllowed(alvSettings);
		boolean enableCounter = alvSettings.getEnableCounter();
		
		NodeElementList list = null;
		ISubTotalTree tree = null;
		boolean lastLineAdded = false;
		// If none of these holds, list and tree stay null and the model merges with nulls.
		if ((hasSortRules || hasAggrRules || hasFilterRules || groupingTable || mLastLineAddedElement != null || enableCounter))
		{
			internalApi.log(0, "ALVSupplier.supplyElements(): execute services",
				2000);
			int size = mNodeData.size();
			mNodeData.prepareElements(0, size);
			list = new NodeElementList();

			if (mLastLineAddedElement != null && mLastLineAddedElement.node() != null)
			{
				// Example: with 5 elements and the added line at index 2, the services see
				// elements 0, 1, 3 and 4, and the list ends as 0, 1, 3, 4, 2, so the new line
				// takes no part in the services.
				int lastLineIndex = mLastLineAddedElement.index();
				for (int i = 0; i < size; i++)
				{
					if (i != lastLineIndex)
					{
						list.add(mNodeData.getElementAt(i));
					}
				}
				tree = internalApi.executeFrontendServices(list);
				list.add(mNodeData.getElementAt(lastLineIndex));
				lastLineAdded = true;
			}
			else
			{
				for (int i = 0; i < size; i++)
				{
					list.add(mNodeData.getElementAt(i));
				}
				tree = internalApi.executeFrontendServices(list);
			}
		}
		
		// Truncated data drops the subtotal tree for every model except the grouping model, which
		// always gets the tree.
		if (!(mAlvModel instanceof GroupingALVModel) && truncated)
		{
			mAlvModel.initMerge(list, null);
			mAlvModel.merge(list, null, lastLineAdded);
		}
		else
		{
			mAlvModel.initMerge(list, tree);
			mAlvModel.merge(list, tree, lastLineAdded);
		}

		// transfer the selection back to the nodes context (only on initial start)
		WDTableSelectionMode selMode = mAlvComp.getALVSettings().getSelectionMode();
		if (mAlvComp.getController().isInitialStarted()
			&& (selMode.equals(WDTableSelectionMode.MULTI) || selMode.equals(WDTableSelectionMode.SINGLE)))
		{
			if (mNodeData.getLeadSelection() >= 0)
			{
				IDataTableRow row = null;
				int i = 0;
				// Scans for the first row whose source is 0; if no row has it, row ends as the
				// last row scanned, and an empty table leaves it null.
				while ((row == null || row.getSource() != 0) && (i < mAlvModel.getDataTable().size()))
				{
					row = mAlvModel.getDataTable().getRow(i);
					i++;
				}
				if (row != null)
				{
					IWDNodeElement element = row.getDataElement();
					if (element != null)
					{
						mNodeData.setLeadSelection(element.index());
					}
				}
			}
			// Reset so that this selection transfer happens only on the initial start.
			mAlvComp.getController().resetInitialStarted();
		}
		
		// Only with binding allowed is the model bound to the stored output node, not to any node
		// the caller holds; the selection is then copied back into the context.
		if (iBindingAllowed)
		{
			mOutput.bind(null);
			mOutput.bind(mAlvModel);
			mAlvComp.getController().clearNodeChanges();
			mAlvModel.transferSelectionToOutput(); // transfer the selection back to the nodes context (set Leadselection)
			
			internalApi.adjustLeadSelection();
			
			internalApi.log(0,
				"ALVSupplier.transferSelectionToOutput(): leadSelection(input) = " + mAlvComp.wdGetContext().nodeData().getLeadSelection(),
				2000);
			if (mOutput != null)
			{
				internalApi.log(0,
					"ALVSupplier.transferSelectionToOutput(): leadSelection(output) = " + mOutput.getLeadSelection(), 2000);
			}
		}

		internalApi.setNoNodeInvalidation(true);

		// The Inplace node's mapped nodes are notified and the GraphData node is rebuilt, each
		// only when the settings allow that feature.
		if (alvSettings.getInplaceAllowed())
		{
			IWDNode inplaceNode = mAlvComp.wdGetContext().getChildNode("Inplace", 0);
			inplaceNode.notifyAllMappedNodes(null);
		}
		if (alvSettings.getGraphicsAllowed())
		{
			IWDNode graphNode = mAlvComp.wdGetContext().getChildNode("GraphData", 0);
			if (graphNode != null)
			{
				graphNode.invalidate();
				graphNode.validate();
			}
		}

		// Example: first visible row 50 with 20 rows left scrolls back to row 0, while 20 with 20
		// rows is kept; grouping models are never reset.
		if (mAlvComp.wdGetContext().currentContextElement().getVisibleFirstRow() > mAlvModel.getNoRows() &&
			!(mAlvModel instanceof GroupingALVModel))
		{
			mAlvComp.wdGetContext().currentContextElement().setVisibleFirstRow(0);
		}

		setSortState(alvSettings, false);
		
		truncationHandler.verifyTruncation();
	}

	// The added element is kept out of the frontend services and merged as the last line.
	public void setLastLineAdded(IWDNodeElement iAddedElement)
	{
		mLastLineAddedElement = iAddedElement;
	}

	/**
	 * Derives one column's sort direction and writes it into the given sort state attribute, with
	 * the grouping column overriding the result.
	 */
	private void setColumnSortState(ALVSettings alvSettings, Column iColumn, IPublicALV.ISortStateElement sortStateElem, String iAttrName, boolean iSortAllowed,
		boolean iIsTruncated)
	{
		// iSortAllowed: the general sort flag on ALV level

		String columnName = iColumn.getColumnName();
		boolean ok = false;
		WDTableColumnSortDirection sortState = null;
		boolean sortAllowed = iSortAllowed;
		if (iIsTruncated)
		{
			sortAllowed = false; // if truncated, then it's not possibly to do re-sort...
		}
		if (sortAllowed)
		{
			String fieldName = iColumn.getSortFieldName();
			// An empty or missing sort field name on the column falls back to the field mapped to
			// the column name.
			if (fieldName == null || fieldName.equals(""))
			{
				fieldName = ColumnUtils.getFieldName(alvSettings, columnName);
			}
			Field field = alvSettings.findInFields(fieldName);
			if (field != null)
			{
				field.getFieldName();
				Field sortField = ColumnUtils.getSortField(alvSettings, columnName);
				SortRule sortRule = sortField.getSortRule();

				field.getGroupingAllowed();
				sortAllowed = field.getSortAllowed();
				if (sortAllowed && sortRule != null)
				{
					int sortOrder = sortRule.getSortOrder();
					// Any stored order other than ascending shows as DOWN.
					sortState = sortOrder == SortOrder.ASCENDING.ordinal() ? WDTableColumnSortDirection.UP : WDTableColumnSortDirection.DOWN;
					sortStateElem.setAttributeValue(iAttrName, sortState);
					ok = true;
				}
			}
			else
			{
				// a column without a field is a valid state
				sortAllowed = false;
			}
		}
		// Without a usable sort rule the column shows NONE while sorting is still allowed, else
		// NOT_SORTABLE; e.g. truncated data or a field that disallows sorting gives NOT_SORTABLE.
		if (!ok)
		{
			sortState = sortAllowed ? WDTableColumnSortDirection.NONE : WDTableColumnSortDirection.NOT_SORTABLE;
			sortStateElem.setAttributeValue(iAttrName, sortState);
		}
		// The grouping column always shows the grouping sort order, overriding whatever was set
		// above, even when sorting is not allowed.
		String groupingColumnName = alvSettings.getGroupingTableColumnName();
		if (groupingColumnName != null && groupingColumnName.equals(columnName))
		{
			int sortOrder = alvSettings.getGroupingTableSortOrder();
			sortState = sortOrder == SortOrder.ASCENDING.ordinal() ? WDTableColumnSortDirection.UP : WDTableColumnSortDirection.DOWN;
			sortStateElem.setAttributeValue(iAttrName, sortState);
		}
	}
	
	/**
	 * Walks every attribute of the sort state node and updates only those whose name maps to a
	 * known column; the others keep their old value.
	 */
	private void setSortState(ALVSettings alvSettings, boolean isTruncated)
	{
		boolean sortAllowed = alvSettings.getSortAllowed();
		IPublicALV.ISortStateElement sortStateElem = mAlvComp.wdGetContext().currentSortStateElement();
		IWDNodeInfo sortStateNodeInfo = sortStateElem.node().getNodeInfo();
		List<? extends IWDAttributeInfo> attrList = sortStateNodeInfo.getAttributes();
		for (IWDAttributeInfo attrInfo : attrList)
		{
			String attrName = attrInfo.getName();
			// sort state attribute names carry a 9-character prefix before the column name
			String columnName = attrName.substring(9, attrName.length());
			Column column = ColumnUtils.getColumn(alvSettings, columnName);
			if (column != null)
			{
				setColumnSortState(alvSettings, column, sortStateElem, attrName, sortAllowed, isTruncated);
			}
		}
	}

}
