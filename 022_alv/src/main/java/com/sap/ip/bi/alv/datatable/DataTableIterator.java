/*
 * Walks the model's full data table row by row in index order, with no hierarchy of its own.
 * nextRow advances the index and caches the current row, which isCurrentExpanded and
 * isCurrentVisible then read. Subtotal information comes from the model's subtotal tree, and reset
 * reloads the table from the model.
 */
package com.sap.ip.bi.alv.datatable;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;

public class DataTableIterator implements IDataTableIterator {

	protected IDataTable mCurrentDataTable = null;
	protected int mCurrentIndex = 0;
	protected IDataTableRow mCurrentRow = null;
	protected IALVCellFormatter mFormatter = null;
	protected int mMaxLevel = -1;
	protected IALVModel mModel = null;

	public DataTableIterator(IALVModel iModel, IALVCellFormatter iFormatter, int iMaxLevel) {
		mModel = iModel;
		mMaxLevel = iMaxLevel;
		mCurrentDataTable = iModel.getFullDataTable();
		mFormatter = iFormatter;
	}
	
	/**
	 * Reports one more than the maximum level given to the constructor, so a max level of 2 gives
	 * 3.
	 */
	public int getCurrentHierarchyLevel() {
		return mMaxLevel + 1;
	}	

	public IALVCellFormatter getFormatter() {
		return mFormatter;
	}

	public int getNoRows() {
		return mCurrentDataTable.size();
	}
	
	public int getTotalLevelCount() {
		ISubTotalTree st = mModel.getSubTotalTree();

		int levels = 0;

		if (st == null)
			levels = 0;
		else
			levels = mModel.getSubTotalTree().getNoLevels();

		return levels;
	}

	public boolean hasTotals() {
		boolean hasTotals = true;
		if (mModel.getSubTotalTree() == null)
			hasTotals = false;
		return hasTotals;
	}

	/**
	 * A current row without a subtotal tree node counts as expanded; before the first nextRow, or
	 * after the end, the answer is false.
	 */
	public boolean isCurrentExpanded() {
		if (mCurrentRow != null) {
			ISubTotalTreeNode node = mCurrentRow.getSubTotalTreeNode();
			if (node != null)
				return node.isExpanded();
			return true;
		}
		return false;
	}

	public boolean isCurrentVisible()
	{
		return mCurrentRow != null ? mCurrentRow.isVisible() : false;
	}
	
	public boolean isHierarchical() {
		return false;
	}

	public boolean moreRows() {
		return mCurrentIndex < mCurrentDataTable.size();
	}

	public IDataTableRow nextRow() {
		// The index advances even past the end, so once the table is exhausted moreRows stays
		// false and each further call returns null.
		int index = mCurrentIndex++;
		if (index < mCurrentDataTable.size())
		{
			mCurrentRow = mCurrentDataTable.getRow(index);
		} else
		{
			mCurrentRow = null;
		}
		return mCurrentRow;
	}

	public void reset() {
		// Fetches the table again so rows changed in the model are seen; the cached current row is
		// left as it is until the next nextRow.
		mCurrentDataTable = mModel.getFullDataTable();
		mCurrentIndex = 0;
	}
}
