/*
 * Walks a characteristic hierarchy depth first, returning each row before the rows of its child
 * model. When a row's subtotal node has a non-empty child model, nextRow pushes the current model
 * and resume position onto two parallel stacks and descends. When a table runs out, it pops until
 * a parent still has rows. getCurrentHierarchyLevel reports the level of the row just returned.
 */
package com.sap.ip.bi.alv.datatable;

import com.sap.ip.bi.alv.alvmodels.ICharHierarchyALVModel;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;

import java.util.Stack;

public class DataTableCharHierarchyIterator implements IDataTableIterator {
	
	protected ICharHierarchyALVModel mModel = null;
	protected ICharHierarchyALVModel mCurrentChildModel = null;
	protected IDataTable mCurrentDataTable = null;
	protected int mCurrentHierarchyLevel = 1;
	protected int mLastHierarchyLevel = 1;
	protected int mCurrentIndex = 0;
	protected Stack<ICharHierarchyALVModel> mChildStack = new Stack<ICharHierarchyALVModel>();
	protected Stack<Integer> mIndexStack = new Stack<Integer>();
	protected IALVCellFormatter mFormatter = null;

	public DataTableCharHierarchyIterator(ICharHierarchyALVModel iModel, IALVCellFormatter iFormatter){
		super();
		mModel = iModel;
		mCurrentChildModel = iModel;
		mCurrentDataTable = iModel.getFullDataTable();
		mFormatter = iFormatter;
	}
	
	@Override
	public boolean isHierarchical() {
		return true;
	}

	@Override
	public boolean hasTotals() {
		return false;
	}

	/**
	 * Any non-root current model counts as having rows left, because nextRow pops out of a table
	 * in the same call that exhausts it.
	 */
	@Override
	public boolean moreRows() {
		if (mCurrentChildModel != mModel) {
			return true;
		}
		if (mCurrentIndex < mCurrentDataTable.size()) {
			return true;
		}
		return false;
	}

	@Override
	public IDataTableRow nextRow() {
		if (mCurrentChildModel == mModel && mCurrentIndex >= mCurrentDataTable.size()) {
			return null;
		}
		int index = mCurrentIndex;
		mCurrentIndex++;
		
		IDataTableRow row = mCurrentDataTable.getRow(index);
		ISubTotalTreeNode treeNode = null;
		treeNode = row.getSubTotalTreeNode();
		ICharHierarchyALVModel childModel = null;
		if (treeNode != null) {
			childModel = mModel.getChildModelForNode(treeNode);
		}
		// Example: root rows A, B where A has children a1, a2. The calls yield A at level 1 (root
		// pushed with resume index 1), a1 and a2 at level 2, where a2's call pops back to the root
		// at index 1, then B at level 1.
		if (childModel != null && childModel.size() > 0) {
			mChildStack.add(mCurrentChildModel);
			mIndexStack.add(new Integer(mCurrentIndex));
			mCurrentChildModel = childModel;
			mCurrentDataTable = mCurrentChildModel.getFullDataTable();
			mCurrentIndex = 0;
			mLastHierarchyLevel = mCurrentHierarchyLevel;
			mCurrentHierarchyLevel++;
			return row;
		} else {
			// Recorded before any popping, so the level matches the returned row rather than the
			// table resumed.
			mLastHierarchyLevel = mCurrentHierarchyLevel;
			if (mCurrentIndex >= mCurrentDataTable.size()) {
				while (!mChildStack.isEmpty()) {
					mCurrentChildModel = mChildStack.pop();
					mCurrentDataTable = mCurrentChildModel.getFullDataTable();
					mCurrentIndex = mIndexStack.pop()
							.intValue();
					mCurrentHierarchyLevel--;
					if (mCurrentIndex < mCurrentDataTable.size()) {
						return row;
					} 
				}
				// At end of all hierarchies
				
			}
			return row;
		}
	}

	@Override
	public int getCurrentHierarchyLevel() {
		return mLastHierarchyLevel;
	}

	@Override
	public boolean isCurrentExpanded() {
		return true;
	}

	@Override
	public boolean isCurrentVisible() {
		return true;
	}

	@Override
	public int getTotalLevelCount() {
		return 0;
	}

	@Override
	public void reset() {
		mCurrentChildModel = mModel;
		mCurrentDataTable = mModel.getFullDataTable();
		mCurrentIndex = 0;
		mCurrentHierarchyLevel = 1;
		mLastHierarchyLevel = 1;
		mChildStack = new Stack<ICharHierarchyALVModel>();
		mIndexStack = new Stack<Integer>();

	}

	@Override
	public IALVCellFormatter getFormatter() {
		return mFormatter;
	}

}
