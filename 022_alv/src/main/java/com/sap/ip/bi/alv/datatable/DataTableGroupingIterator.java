/*
 * Walks a two-level grouping table, returning each grouping row followed by the data rows of its
 * child model. Both indexes start at -1 and point at the row last returned. The child model is
 * resolved lazily on the call after a grouping row, and is built and merged when the model has
 * none. moreRows must be checked before each nextRow, because nextRow alone does not signal the
 * end.
 */
package com.sap.ip.bi.alv.datatable;

import com.sap.ip.bi.alv.alvmodels.GroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.GroupingDataALVModel;
import com.sap.ip.bi.alv.alvmodels.IGroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.IGroupingDataALVModel;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public class DataTableGroupingIterator implements IDataTableIterator {

	protected IGroupingALVModel mModel = null;
	protected IGroupingDataALVModel mCurrentChildModel = null;
	protected IDataTable mCurrentGroupingTable = null;
	protected IDataTable mCurrentDataTable = null;
	protected IDataTableRow mCurrentDataRow = null;
	protected IDataTableRow mCurrentGroupingRow = null;
	protected int mCurrentDataIndex = -1;
	protected int mCurrentGroupingIndex = -1;
	protected boolean mExpanded = false;
	protected boolean mVisible = true;
	protected IALVCellFormatter mFormatter = null;

	public DataTableGroupingIterator(IGroupingALVModel iModel, IALVCellFormatter iFormatter) {
		super();
		mModel = iModel;
		mCurrentChildModel = null;
		mCurrentGroupingTable = iModel.getFullDataTable();
		mFormatter = iFormatter;
	}

	@Override
	public boolean isHierarchical() {
		return false;
	}

	@Override
	public boolean hasTotals() {
		return false;
	}

	/**
	 * True while later grouping rows exist. At the last group it is true when the child is not yet
	 * resolved but the group's node count is positive, or when data rows remain in the resolved
	 * child.
	 */
	@Override
	public boolean moreRows() {
		if (mCurrentGroupingIndex < (mCurrentGroupingTable.size() - 1)) {
			return true;
		}
		if (mCurrentChildModel == null) {
			if (mCurrentGroupingRow == null) {
				return false;
			} else {
				if (mCurrentGroupingRow.getSubTotalTreeNode().getCount() > 0) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			if (mCurrentDataTable != null) {
				if (mCurrentDataIndex < (mCurrentDataTable.size() - 1)) {
					return true;
				}
				return false;
			} else {
				return false;
			}
		}
	}

	@Override
	public IDataTableRow nextRow() {
		// The first call only positions on grouping row 0 and takes its expanded flag from an
		// existing child model, else collapsed.
		if (mCurrentGroupingIndex < 0) {// Starting
			mCurrentGroupingIndex = 0;
			mCurrentGroupingRow = mCurrentGroupingTable
					.getRow(mCurrentGroupingIndex);
			ISubTotalTreeNode treeNode = mCurrentGroupingRow
					.getSubTotalTreeNode();
			IGroupingDataALVModel childModel = mModel.getChildModel(treeNode);
			if (childModel != null){
				mExpanded = childModel.isExpanded();
			} else {
				mExpanded = false;
			}
			return mCurrentGroupingRow;
		} else {
			if (mCurrentChildModel == null) {
				ISubTotalTreeNode treeNode = mCurrentGroupingRow
						.getSubTotalTreeNode();
				mCurrentChildModel = mModel.getChildModel(treeNode);
				// No child model yet: one is built from the node of the grouping row's element and
				// merged with the model's collection and subtotal tree. This needs mModel to be a
				// GroupingALVModel, otherwise the cast throws. A newly built group starts
				// collapsed.
				if (mCurrentChildModel == null) {
					IWDNodeElement parentElement = mCurrentGroupingRow
							.getDataElement();
					IWDNode node = parentElement.node();
					mCurrentChildModel = new GroupingDataALVModel(
							(GroupingALVModel) mModel, treeNode, node);
					mCurrentChildModel.setTreeNode(treeNode);
					mCurrentChildModel.merge(mModel.getCollection(),
							mModel.getSubTotalTree(), false);
					mExpanded = false;
				} else {
					mExpanded = mCurrentChildModel.isExpanded();
				}
				mCurrentDataTable = mCurrentChildModel.getFullDataTable();
			}
			// Example: two groups, the first with two data rows: g0, d0, d1, then the next call
			// finds data index 1 not below 1, advances to g1 and resets the data state to -1.
			if (mCurrentDataIndex < (mCurrentDataTable.size() - 1)) {
				mCurrentDataIndex++;
				mCurrentDataRow = mCurrentDataTable.getRow(mCurrentDataIndex);
				// Data rows are visible only when their group is expanded; grouping rows are
				// always visible.
				mVisible = mExpanded;
				return mCurrentDataRow;
			} else {
				if (mCurrentGroupingIndex < (mCurrentGroupingTable.size() - 1)) {
					mCurrentGroupingIndex++;
					mCurrentGroupingRow = mCurrentGroupingTable.getRow(mCurrentGroupingIndex);
					ISubTotalTreeNode treeNode = mCurrentGroupingRow.getSubTotalTreeNode();
					IGroupingDataALVModel childModel = mModel.getChildModel(treeNode);
					if (childModel != null){
						mExpanded = childModel.isExpanded();
					} else {
						mExpanded = false;
					}
					mCurrentChildModel = null;
					mCurrentDataRow = null;
					mCurrentDataIndex = -1;
					mVisible = true;
				}
				return mCurrentGroupingRow;
			}
		}
	}

	/**
	 * 0 after a grouping row, because advancing to a group nulls mCurrentDataRow; 1 after a data
	 * row.
	 */
	@Override
	public int getCurrentHierarchyLevel() {
		if (mCurrentDataRow != null) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public boolean isCurrentExpanded() {
		return mExpanded;
	}

	@Override
	public boolean isCurrentVisible() {
		return mVisible;
	}

	@Override
	public int getTotalLevelCount() {
		return 0;
	}

	@Override
	public void reset() {
		mCurrentChildModel = null;
		mCurrentGroupingTable = mModel.getFullDataTable();
		mCurrentDataTable = null;
		mCurrentGroupingRow = null;
		mCurrentDataRow = null;
		mCurrentDataIndex = -1;
		mCurrentGroupingIndex = -1;
		mVisible = true;
	}

	@Override
	public IALVCellFormatter getFormatter() {
		return mFormatter;
	}
}
