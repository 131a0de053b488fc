package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A node of the aggregation/subtotal tree.
 *
 */
public class SubTotalTreeNode implements ISubTotalTreeNode {

	/**
	 * The totals for the columns.
	 */
	protected SubTotalContainer mTotalContainer = null;

	/**
	 * The internal value of the associated level.
	 */
	protected Object mLevelValue = null;

	/**
	 * The field of the associated level.
	 */
	protected String mLevelField = null;

	/**
	 * <code>true</code> if the subtotal should added to a node.
	 */
	protected boolean mAggrLevel = true;

	/**
	 * The column info.
	 */
	protected SubTotalColumnInfo mColumnInfo = null;

	/**
	 * The current row counter;
	 */
	protected int mCounter = 0;

	/**
	 * The children of the node.
	 */
	protected ArrayList<ISubTotalTreeNode> mChildren = null;

	/**
	 * The parent of the node.
	 */
	protected ISubTotalTreeNode mParent = null;

	/**
	 * The end position of the node for the all(!) corresponding elements in the
	 * underlying node list.
	 */
	protected int mEndPos = 0;

	/**
	 * The start position of the node for the all(!) corresponding elements in
	 * the underlying node list.
	 */
	protected int mStartPos = 0;

	/** The level of the node. */
	protected int mLevel = 0;

	/** The expansion state. */
	protected boolean mExpanded = true;

	/**
	 * Standard constructor for a node.
	 * 
	 * @param iLevel
	 *            The level of the node.
	 * @param iLevelField
	 *            The associated level field.
	 * @param iLevelValue
	 *            The value for the level field.
	 * @param iAggrLevel
	 *            <code>true</code> if the subtotals should be stored on this
	 *            node.
	 * @param iColumnInfo
	 *            The column info.
	 * @param iParent
	 *            The parent node.
	 */
	public SubTotalTreeNode(int iLevel, String iLevelField, Object iLevelValue, boolean iAggrLevel,
			SubTotalColumnInfo iColumnInfo, SubTotalTreeNode iParent) {
		// createChild passes its own level plus one, so a node's level equals its depth below the
		// root.
		mParent = iParent;
		mLevel = iLevel;
		mLevelField = iLevelField;
		mLevelValue = iLevelValue;
		mAggrLevel = iAggrLevel;
		mTotalContainer = new SubTotalContainer(iColumnInfo);

		mColumnInfo = iColumnInfo;
	}

	/**
	 * Special constructor for the root node.
	 * 
	 * @param iColumnInfo
	 *            The column info.
	 */
	public SubTotalTreeNode(SubTotalColumnInfo iColumnInfo) {
		// The root has no parent, field or value, and keeps the default subtotal flag true.
		// getLevelPath and getSubTotalRow stop walking up at this node.
		mParent = null;
		mLevel = 0;

		mTotalContainer = new SubTotalContainer(iColumnInfo);
		mColumnInfo = iColumnInfo;
	}

	/**
	 * Returns the level of the node.
	 * 
	 * @return The level.
	 */
	public int getLevel() {
		return mLevel;
	}

	/**
	 * Returns the parent of the node.
	 * 
	 * @return The parent, or <code>null</code> for the root.
	 */
	public ISubTotalTreeNode getParent() {
		return mParent;
	}

	/**
	 * Sets the end position.
	 * 
	 * @param iEndPos
	 *            The end position.
	 */
	public void setEndPosition(int iEndPos) {
		mEndPos = iEndPos;
	}

	/**
	 * Returns the end position.
	 * 
	 * @return The end position.
	 */
	public int getEndPosition() {
		return mEndPos;
	}

	/**
	 * Sets the start position.
	 * 
	 * @param iStartPos
	 *            The start position.
	 */
	public void setStartPosition(int iStartPos) {
		mStartPos = iStartPos;
	}

	/**
	 * Returns the start position.
	 * 
	 * @return The start position.
	 */
	public int getStartPosition() {
		return mStartPos;
	}

	/**
	 * Returns the number of children nodes.
	 * 
	 * @return The number of children.
	 */
	public int getNoChildren() {
		// The children list is created on the first createChild, so null means the node is a leaf.
		if (mChildren != null) {
			return mChildren.size();
		}
		return 0;
	}

	/**
	 * Returns the child at a certain position.
	 * 
	 * @param iIndex
	 *            The position (0 based).
	 * @return The child, or <code>null</code> if the node has no children.
	 */
	public ISubTotalTreeNode getChild(int iIndex) {
		if (mChildren != null) {
			// With children present, an out-of-range index throws IndexOutOfBoundsException from
			// ArrayList.
			return mChildren.get(iIndex);
		}
		return null;
	}

	/**
	 * Sets the expansion state of the node. If the parameter iDownToLeaf is
	 * set to true the all the descendants of the node shall be recursively
	 * set to the specified state.
	 * 
	 * @param iExpanded
	 *            The expansion state.
	 * @param iDownToLeaf
	 *            Flag to recursively set for all the recursive descendants.
	 * 
	 */
	public void setExpanded(boolean iExpanded, boolean iDownToLeaf) {
		mExpanded = iExpanded;

		// Without iDownToLeaf, only this node changes.
		if (iDownToLeaf && (mChildren != null)) {
			for (int i = 0; i < mChildren.size(); i++) {
				ISubTotalTreeNode child = mChildren.get(i);
				child.setExpanded(iExpanded, iDownToLeaf);
			}
		}
	}

	/**
	 * Returns the current level path of the subtotal node in a string
	 * representation.
	 * 
	 * @return The level path.
	 */
	public String getLevelPath() {
		// The root contributes an empty string. Example: two levels A=1 and B=x give "->A:1->B:x".
		if (mParent != null) {
			return mParent.getLevelPath() + "->" + mLevelField + ":" + mLevelValue;
		}
		return "";
	}

	/**
	 * Returns the level value of the node.
	 * 
	 * @return The level value.
	 */
	public Object getLevelValue() {
		return mLevelValue;
	}

	/**
	 * Returns the level field.
	 * 
	 * @return The level field.
	 */
	public String getLevelField() {
		return mLevelField;
	}

	/**
	 * Returns whether the level is aggregated on.
	 * 
	 * @return <code>true</code> if there are subtotal on the node level.
	 */
	public boolean isAggrLevel() {
		return mAggrLevel;
	}

	/**
	 * Returns the total container of the node.
	 * 
	 * @return The total object.
	 */
	public ISubTotalContainer getTotalContainer() {
		return mTotalContainer;
	}

	/**
	 * Increments the row counter of this node.
	 * 
	 * @param iCounter
	 *            The value to add to the counter (0 for no increment).
	 */
	public void addCount(int iCounter) {
		// The counter accumulates without a range check.
		mCounter += iCounter;
	}

	/**
	 * Returns the current row counter.
	 * 
	 * @return The row counter.
	 */
	public int getCount() {
		return mCounter;
	}

	/**
	 * Creates a child node for this node.
	 * 
	 * @param iLevelField
	 *            The associated level field.
	 * @param iLevelValue
	 *            The value for the level field.
	 * @param iAggrLevel
	 *            <code>true</code> if subtotal shall be stored on the node.
	 * @return The new child node.
	 */
	public ISubTotalTreeNode createChild(String iLevelField, Object iLevelValue, boolean iAggrLevel) {
		// Children share the column info but get their own total container.
		SubTotalTreeNode node = new SubTotalTreeNode(mLevel + 1, iLevelField, iLevelValue, iAggrLevel, mColumnInfo, this);
		if (mChildren == null) {
			mChildren = new ArrayList<ISubTotalTreeNode>();
		}

		mChildren.add(node);
		return node;
	}

	/**
	 * Returns the expansion state of this node.
	 * 
	 * @return <code>true</code> if the node is expanded.
	 */
	public boolean isExpanded() {
		return mExpanded;
	}

	/**
	 * Sets the expansion state on a certain level field. Recursively
	 * navigates the tree. When expanding, the nodes of the given level and
	 * all their descendants are collapsed; when collapsing, all nodes are
	 * collapsed.
	 * 
	 * @param iExpanded
	 *            The expansion state.
	 * @param iLevel
	 *            The level field.
	 */
	public void setExpandedOnLevel(boolean iExpanded, String iLevel) {

		boolean expanded;

		// Expanding: a node on the named level collapses, and passing false down collapses all its
		// descendants, while the nodes above it stay expanded. The root has no level field, so it
		// stays expanded.
		if (iExpanded) {
			if (mLevelField != null && mLevelField.equals(iLevel)) {
				expanded = false;
			} else {
				expanded = true;
			}
		} else {
			// Collapsing passes false down, so the whole subtree collapses.
			expanded = iExpanded;
		}

		mExpanded = expanded;

		if (mChildren != null) {

			for (int i = 0; i < mChildren.size(); i++) {
				ISubTotalTreeNode node = mChildren.get(i);
				node.setExpandedOnLevel(expanded, iLevel);
			}
		}
	}

	/**
	 * Returns the subtotal row for a specific subtotal index. The map uses the
	 * value field as the key and the associated value.
	 * 
	 * @param iTotalIndex
	 *            The index of the subtotal row.
	 * @return The total row.
	 */
	public HashMap<String, Object> getSubTotalRow(int iTotalIndex) {
		HashMap<String, Object> list = new HashMap<String, Object>();

		Iterator<String> fieldIter = mTotalContainer.iterateColumns();
		while (fieldIter.hasNext()) {
			String totalField = fieldIter.next();

			ISubTotal totalValue = mTotalContainer.getSubTotal(totalField);
			if (totalValue != null) {
				// A subtotal with reference objects gives one row per reference object. The row
				// holds the value for that object plus the object itself under its reference
				// field.
				if (totalValue.getNoRefObjects() > 0) {
					Object refObject = totalValue.getRefObject(iTotalIndex);
					String refField = totalValue.getRefField();
					list.put(totalField, totalValue.getValue(refObject));
					list.put(refField, refObject);
				}
				// Field has only one entry in subtotal row
				else if (iTotalIndex == 0) {
					if (totalValue.getValue(null) != null) {
						list.put(totalField, totalValue.getValue(null));
					}
				}
			}
		}

		// Get the total values for the levelfields
		ISubTotalTreeNode parent = this;
		// Adds the level values of this node and all its ancestors, excluding the root. These puts
		// replace any total stored earlier under the same field name, and null level values are
		// skipped.
		while (parent.getParent() != null) {
			Object levelValue = parent.getLevelValue();
			String levelField = parent.getLevelField();
			if (levelValue != null) {
				list.put(levelField, levelValue);
			}
			parent = parent.getParent();
		}

		return list;
	}
}
