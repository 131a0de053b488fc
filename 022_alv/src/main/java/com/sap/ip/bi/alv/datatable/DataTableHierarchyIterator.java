/*
 * Walks a recursive Web Dynpro node tree depth first, returning each row before the rows of its
 * child model. For each row it looks up the recursive child node of the row's element by name. If
 * that node has elements and a child model with rows, the iterator pushes the current model and
 * resume index onto parallel stacks and descends. When a table is exhausted, it pops until a
 * parent still has rows. Expanded and visible states are read from the current row.
 */
package com.sap.ip.bi.alv.datatable;

import com.sap.ip.bi.alv.alvmodels.IHierarchyALVModel;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Stack;

public class DataTableHierarchyIterator implements IDataTableIterator {

	protected IHierarchyALVModel mModel = null;
	protected IHierarchyALVModel mCurrentChildModel = null;
	protected IDataTable mCurrentDataTable = null;
	protected int mCurrentHierarchyLevel = 1;
	protected int mLastHierarchyLevel = 1;
	protected int mCurrentIndex = 0;
	protected Stack<IHierarchyALVModel> mChildStack = new Stack<IHierarchyALVModel>();
	protected Stack<Integer> mIndexStack = new Stack<Integer>();
	protected String mExpandedFieldName = null;
	protected IDataTableRow mCurrentRow = null;
	protected IPublicALV mALVComp = null;
	protected IALVCellFormatter mFormatter = null;
	protected String mRecursiveNodeName = null;

	public DataTableHierarchyIterator(IPublicALV iALVComp, IALVCellFormatter iFormatter, IHierarchyALVModel iModel,
			String iRecursiveNodeName, String iExpandedFieldName) {
		super();
		mModel = iModel;
		mCurrentChildModel = iModel;
		mCurrentDataTable = iModel.getFullDataTable();
		mRecursiveNodeName = iRecursiveNodeName;
		mExpandedFieldName = iExpandedFieldName;
		mALVComp = iALVComp;
		mFormatter = iFormatter;
		// Children are validated and the selection copied to the input once, before any iteration
		// starts.
		mModel.validateChildren();
		mModel.transferSelectionToInput();
	}

	@Override
	public int getCurrentHierarchyLevel() {
		return mLastHierarchyLevel;
	}

	@Override
	public IALVCellFormatter getFormatter() {
		return mFormatter;
	}

	@Override
	public int getTotalLevelCount() {
		return 0;
	}

	@Override
	public boolean hasTotals() {
		return false;
	}

	/**
	 * Reads the named expanded attribute of the row's element and treats a missing value as
	 * collapsed. A row without an element counts as expanded, and before the first row or after
	 * the end the result is false.
	 */
	@Override
	public boolean isCurrentExpanded() {
		if (mCurrentRow != null) {
			IWDNodeElement nodeEl = mCurrentRow.getDataElement();
			if (nodeEl != null) {
				Boolean expanded = (Boolean) CommonUtils
						.getInternalAttributeValue(nodeEl, mExpandedFieldName);
				return expanded != null ? expanded.booleanValue() : false;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isCurrentVisible() {
		return mCurrentRow != null ? mCurrentRow.isVisible() : false;
	}

	@Override
	public boolean isHierarchical() {
		return true;
	}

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
			mCurrentRow = null;
			return null;
		}
		int index = mCurrentIndex;
		mCurrentIndex++;

		mCurrentRow = mCurrentDataTable.getRow(index);
		IWDNode node = null;
		if (mCurrentRow != null) {
			if (mCurrentRow.getDataElement() != null) {
				node = mCurrentRow.getDataElement().node();
			}
		}
		// The child node is looked up on the element's own node at the element's index under the
		// recursive name; a row without an element can never descend.
		IWDNode childNode = null;
		if (node != null) {
			childNode = node.getChildNode(mRecursiveNodeName, mCurrentRow
					.getDataElement().index());
		}
		IHierarchyALVModel childModel = null;
		if (childNode != null) {
			if (childNode.size() > 0) {
				childModel = mModel
						.getChildModelForNode(childNode);
			}
		}
		// Descends only into a child model with rows, so moreRows can treat any non-root current
		// model as having rows left.
		if (childModel != null && childModel.size() > 0) {
			mChildStack.add(mCurrentChildModel);
			mIndexStack.add(new Integer(mCurrentIndex));
			mCurrentChildModel = childModel;
			mCurrentDataTable = mCurrentChildModel.getFullDataTable();
			mCurrentIndex = 0;
			mLastHierarchyLevel = mCurrentHierarchyLevel;
			mCurrentHierarchyLevel++;
			return mCurrentRow;
		} else {
			// Set before popping, so the level belongs to the row just returned; e.g. after the
			// last child at level 2 it reads 2 even though the walk resumes at level 1.
			mLastHierarchyLevel = mCurrentHierarchyLevel;
			if (mCurrentIndex >= mCurrentDataTable.size()) {
				while (!mChildStack.isEmpty()) {
					mCurrentChildModel = mChildStack.pop();
					mCurrentDataTable = mCurrentChildModel.getFullDataTable();
					mCurrentIndex = mIndexStack.pop().intValue();
					mCurrentHierarchyLevel--;
					if (mCurrentIndex < mCurrentDataTable.size()) {
						return mCurrentRow;
					}
				}
				// At end of all hierarchies

			}
			return mCurrentRow;
		}
	}

	/**
	 * mCurrentRow is cleared so expanded and visible report false until the next nextRow.
	 */
	@Override
	public void reset() {
		mCurrentChildModel = mModel;
		mCurrentDataTable = mModel.getFullDataTable();
		mCurrentRow = null;
		mCurrentIndex = 0;
		mCurrentHierarchyLevel = 1;
		mLastHierarchyLevel = 1;
		mChildStack = new Stack<IHierarchyALVModel>();
		mIndexStack = new Stack<Integer>();
	}

}
