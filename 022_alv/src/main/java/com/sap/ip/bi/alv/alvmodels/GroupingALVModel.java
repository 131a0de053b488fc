/*
 * Drives a grouped table in which each row of this model's own data table is a header for one
 * top-level group of the subtotal tree, while that group's data rows live in a child model keyed
 * by the group's level path. Navigation walks the grouping rows in order and scans each child's
 * data table for rows whose source is 0. It then sets the lead selection both in the input node
 * and in that child's output node, and expands the group. Row edits are routed to the child model
 * found through the grouping element that parents an output element. merge sets the tree and
 * rebuilds the grouping rows, and every group is expected to have a child registered with
 * addChildModel. Children share this model's change list, and selection moves between input and
 * output through the two transferSelection methods.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.changelist.IChangeInfo;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVNodeElement;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.datatable.DataTableGroupingIterator;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.ALVDataNodeElement;
import com.sap.ip.bi.alv.nodeelements.ALVGroupingNodeElement;
import com.sap.ip.bi.alv.util.ALVCellFormatter;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.WDContextException;

import java.util.HashMap;
import java.util.HashSet;

public class GroupingALVModel extends ALVModelBase implements IGroupingALVModel {
	/**
	 * Level fields starting with this prefix hold categorized values: fillGroupingRow then asks
	 * the grouping column's categorizer for the header text instead of formatting the raw value.
	 */
	private static final String CATEGORIZER_PREFIX = "_CAT_";

	/**
	 * Output element last written as the lead selection. transferSelectionToInput compares the
	 * current tree selection against it to skip rewriting the input lead, and
	 * transferSelectionToOutput resets and refills it.
	 */
	protected IWDNodeElement mLeadSelection = null;
	/**
	 * True only while transferSelectionToOutput runs. handleSelectionChanged forwards events to
	 * the children only when this is false, so events raised by that transfer are ignored.
	 */
	protected boolean mHandleSelectionEnabled = true;

	/**
	 * Group level path to the child model holding that group's data rows; getChildModel returns
	 * null for a path that was never registered.
	 */
	protected HashMap<String, IGroupingDataALVModel> mModelList = null;

	public GroupingALVModel(IWDNode iNodeData, IWDNode iNodeDataTable,
			ALVSettings iALVSettings, ALVMapping iMapping,
			ALVController iController) {
		super(iNodeData, iNodeDataTable, iALVSettings, iMapping, iController);
		mModelList = new HashMap<String, IGroupingDataALVModel>();
	}

	public void addChildModel(ISubTotalTreeNode iTreeNode,
			GroupingDataALVModel iChildModel) {
		// A second child registered for the same level path replaces the first.
		mModelList.put(iTreeNode.getLevelPath(), iChildModel);
		// Children share one change list, so undo and save here act on changes recorded by any
		// group.
		iChildModel.mChangeList = mChangeList;
	}

	/**
	 * Returns the first visible row so that the current tree selection is on screen, expanding the
	 * selected row's group first. Without a selection, or when the context throws, the given first
	 * row is returned unchanged.
	 */
	public int adjustLeadSelection(int visibleFirstRow,
			boolean enabledTableRowCreator) {
		// get tree selection in the output node
		IWDNodeElement nodeEl = null;
		try {
			nodeEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return visibleFirstRow;
		}
		if (nodeEl == null) {
			return visibleFirstRow;
		}

		// in case of table grouping the parent element is a grouping
		// element --> expand group if its collapsed
		ISubTotalTreeNode treeNode = null;
		// In a grouped table the selected row's parent is a grouping element; otherwise treeNode
		// stays null and leadSelection stays 0.
		IWDNodeElement parentElement = nodeEl.node().getParentElement();
		if (parentElement.hasModel()
				&& parentElement.model() instanceof ALVGroupingNodeElement) {
			ALVGroupingNodeElement alvElement = (ALVGroupingNodeElement) parentElement
					.model();
			treeNode = alvElement.getTreeNode();
			IGroupingDataALVModel model = getChildModel(treeNode);
			model.setExpanded(true);
		}

		ISubTotalTreeNode root = mTree.getRoot();
		ISubTotalTreeNode child = null;
		int rowCounter = 0;
		int leadSelection = 0;
		// Flattens the tree into display rows: each group adds one header row plus its count when
		// expanded. Example: A (3 rows, expanded), B (2, collapsed), C (4, expanded), selection at
		// index 1 in C: rowCounter before C is 4+1=5, so leadSelection = 5+1+1 = 7; the total
		// rowCounter is 10.
		for (int i = 0; i < root.getNoChildren(); i++) {
			child = root.getChild(i);
			if (child == treeNode) {
				// The +1 skips the group's own header row.
				leadSelection = rowCounter + nodeEl.index() + 1;
			}

			if (child.isExpanded()) {
				rowCounter += child.getCount() + 1;
			} else {
				rowCounter++;
			}
		}

		// get the number of visible rows
		int visibleRowCount = mALVSettings.getVisibleNoRows();

		// if lead selection is not visible set fist row to the lead selection
		if (leadSelection < visibleFirstRow
				|| leadSelection >= visibleFirstRow + visibleRowCount) {
			visibleFirstRow = leadSelection;

			// adjust the fist visible row if necessary
			if (visibleFirstRow < 0) {
				visibleFirstRow = 0;
			}
		}

		// if we have empty line due to table row creator and this row is the
		// current lead selection then make sure the empty line is visible
		int offset = 0;
		// With the table row creator, selecting the last display row (rowCounter - 1) allows the
		// window to reach one line past the end so the empty line shows.
		if (enabledTableRowCreator) {
			if (leadSelection == rowCounter - 1) {
				offset = 1;
			}
		}

		// adjust the first visible row
		if (visibleFirstRow + visibleRowCount + offset > rowCounter) {
			visibleFirstRow = rowCounter - visibleRowCount + offset;

			// adjust the fist visible row if necessary
			if (visibleFirstRow < 0) {
				visibleFirstRow = 0;
			}
		}

		return visibleFirstRow;
	}

	/**
	 * Appends through the child model of the selected row's group; returns null without a
	 * selection, on a context exception, or when the parent is not a grouping element.
	 */
	public IWDNodeElement appendRow() {
		// get tree selection in the output node
		IWDNodeElement nodeEl = null;
		try {
			nodeEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return null;
		}
		if (nodeEl == null) {
			return null;
		}

		// in case of table grouping the parent element is a grouping
		// element
		IWDNodeElement parentElement = nodeEl.node().getParentElement();
		if (parentElement.hasModel()
				&& parentElement.model() instanceof ALVGroupingNodeElement) {
			ALVGroupingNodeElement alvElement = (ALVGroupingNodeElement) parentElement
					.model();
			ISubTotalTreeNode treeNode = alvElement.getTreeNode();
			IGroupingDataALVModel model = getChildModel(treeNode);

			return model.appendRow();
		}

		return null;
	}

	@Override
	public void first() {
		// Selects the first row with source 0, scanning groups from the first grouping row and
		// each child table from index 0. It stops when no grouping row is returned.
		IDataTableRow row = null;
		int lead = -1;
		int parentLead = 0;
		do {
			IDataTableRow parentRow = mDataTable.getRow(parentLead);
			if (parentRow == null) {
				return;
			}
			ISubTotalTreeNode treeNode = parentRow.getSubTotalTreeNode();
			IGroupingDataALVModel model = mModelList.get(treeNode
					.getLevelPath());

			IDataTable dataTable = model.getDataTable();
			// lead starts at -1, so the first probe is index 0; the loop stops at the table end, a
			// null row or a source-0 row.
			do {
				lead++;
				row = dataTable.getRow(lead);
			} while (lead < dataTable.size() && row != null
					&& row.getSource() != 0);

			// Both selections are cleared first so that only the new lead remains. The input lead
			// is the position of the row's data element in the input node, and the child output
			// lead is the position in the child table.
			if (lead < dataTable.size()) {
				int index = row.getDataElement().index();
				mInput.clearSelection();
				mOutput.clearSelection();
				mInput.setLeadSelection(index);
				((GroupingDataALVModel) model).mOutput.setLeadSelection(lead);
				((GroupingDataALVModel) model).mExpanded = true;
				return;
			}

			// Resets lead so that the next group is scanned from index 0.
			parentLead++;
			lead = -1;
		} while (parentLead < mDataTable.size());

	}

	public IGroupingDataALVModel getChildModel(ISubTotalTreeNode iNode) {
		return mModelList.get(iNode.getLevelPath());
	}

	public NodeElementList getCollection() {
		return mCollection;
	}

	/**
	 * Returns this model's table of grouping rows, not the children's data rows.
	 */
	public IDataTable getFullDataTable() {
		return getDataTable();
	}

	public IWDNode getInputNode() {
		return mInput;
	}

	/**
	 * Each call builds a new formatter bound to the given component and a fresh grouping iterator
	 * over this model.
	 */
	public IDataTableIterator getIterator(IPublicALV iALVComp) {
		ALVCellFormatter formatter = new ALVCellFormatter(iALVComp);
		return new DataTableGroupingIterator(this, formatter);
	}

	/**
	 * Asks each group's child in tree order and stops at the first non-null answer; null when no
	 * tree is set or no child knows the element.
	 */
	public IWDNodeElement getOutputElementForInputElement(IWDNodeElement iElement) {
		IGroupingDataALVModel childModel = null;
		IWDNodeElement element = null;
		if (mTree != null) {
			int size = mTree.getRoot().getNoChildren();
			for (int i = 0; i < size && element == null; i++) {
				ISubTotalTreeNode childNode = mTree.getRoot().getChild(i);
				childModel = getChildModel(childNode);
				element = childModel.getOutputElementForInputElement(iElement);
			}
		}

		return element;
	}

	@Override
	public IDataTableRow getRowForNodeElement(IWDNodeElement iNodeElement) {
		IWDNodeElement parentElement = iNodeElement.node().getParentElement();
		if (parentElement.hasModel()) {
			Object parentModel = parentElement.model();
			if (parentModel instanceof ALVGroupingNodeElement) {
				ALVGroupingNodeElement el = (ALVGroupingNodeElement) parentModel;
				ISubTotalTreeNode treeNode = el.getTreeNode();
				IGroupingDataALVModel childModel = mModelList.get(treeNode
						.getLevelPath());

				if (childModel != null) {
					return childModel.getRowForNodeElement(iNodeElement);
				}
			}
		}

		return null;
	}

	@Override
	public void handleAppendedRow(IWDNodeElement iNodeElement) {
		int size = mOutput.size();
		if (size > 0) {
			IWDNodeElement lastGroupEl = mOutput.getElementAt(size - 1);
			if (lastGroupEl.hasModel()
					&& lastGroupEl.model() instanceof ALVGroupingNodeElement) {
				ALVGroupingNodeElement alvElement = (ALVGroupingNodeElement) lastGroupEl
						.model();
				ISubTotalTreeNode treeNode = alvElement.getTreeNode();
				IGroupingDataALVModel model = getChildModel(treeNode);
				if (model != null) {
					model.handleAppendedRow(iNodeElement);
					model.setExpanded(true);
				}
			}
		}
	}

	@Override
	public void handleInsertedRow(int pos, IWDNodeElement iNodeElement) {
	}

	@Override
	public void handleRemovedRow(int pos) {
		// The removed position is not used; the whole grouping table, rows 0 to size-1, is
		// reported with change code 7, the same as for reordering.
		fireComplexChange(0, mDataTable.size() - 1, 7);

	}

	@Override
	public void handleElementsReordered() {
		fireComplexChange(0, mDataTable.size() - 1, 7);
	}

	@Override
	public void handleSelectionChanged(int selection) {
		if (!mHandleSelectionEnabled) {
			for (int i = 0; i < mOutput.size(); i++) {
				IWDNode node = mOutput.getChildNode("TableData",
						i);
				node.size();
			}

			IGroupingDataALVModel childModel = null;
			if (mTree != null) {
				ISubTotalTreeNode root = mTree.getRoot();
				for (int i = 0; i < root.getNoChildren(); i++) {
					ISubTotalTreeNode child = root.getChild(i);
					childModel = getChildModel(child);
					childModel.handleSelectionChanged(selection);
				}
			}
		}
	}

	@Override
	public boolean hasNext() {
		IWDNodeElement leadSelEl = null;
		IDataTableRow row = null;
		try {
			leadSelEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return false;
		}
		if (leadSelEl != null) {
			int lead = leadSelEl.index();

			// Go to next group if necessary
			IWDNodeElement parentElement = leadSelEl.node()
					.getParentElement();
			// The group's index in the output node is used as its index in mDataTable, which
			// relies on merge appending grouping rows in the same order as the output groups.
			int parentLead = parentElement.index();
			do {
				IDataTableRow parentRow = mDataTable.getRow(parentLead);
				ISubTotalTreeNode treeNode = parentRow.getSubTotalTreeNode();
				IGroupingDataALVModel model = mModelList.get(treeNode
						.getLevelPath());
				IDataTable dataTable = model.getDataTable();
				do {
					lead++;
					row = dataTable.getRow(lead);
				} while (lead < dataTable.size() && row != null
						&& row.getSource() != 0);

				if (lead < dataTable.size()) {
					return true;
				}

				parentLead++;
				lead = -1;
			} while (parentLead < mDataTable.size());
		}
		return false;
	}

	@Override
	public boolean hasPrev() {
		IWDNodeElement leadSelEl = null;
		IDataTableRow row = null;
		try {
			leadSelEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return false;
		}
		if (leadSelEl != null) {
			int lead = leadSelEl.index();

			// Go to previous group if necessary
			IWDNodeElement parentElement = leadSelEl.node()
					.getParentElement();
			int parentLead = parentElement.index();
			IDataTableRow parentRow = mDataTable.getRow(parentLead);
			ISubTotalTreeNode treeNode = parentRow.getSubTotalTreeNode();
			IGroupingDataALVModel model = mModelList
					.get(treeNode.getLevelPath());
			IDataTable dataTable = model.getDataTable();
			do {
				lead--;
				if (lead >= 0) {
					row = dataTable.getRow(lead);
				}
				if (lead < 0 || row == null
						|| row.getSource() == 0) {
					break;
				}
			} while (true);

			if (lead >= 0) {
				return true;
			}

			do {
				parentLead--;
				if (parentLead >= 0) {
					parentRow = mDataTable.getRow(parentLead);
					treeNode = parentRow
							.getSubTotalTreeNode();
					model = mModelList.get(treeNode.getLevelPath());
					dataTable = model.getDataTable();
					lead = dataTable.size();
					do {
						lead--;
						if (lead >= 0) {
							row = dataTable.getRow(lead);
						}
						if (lead < 0
								|| row == null
								|| row.getSource() == 0) {
							break;
						}
					} while (true);

					if (lead >= 0) {
						return true;
					}
				}
			} while (parentLead >= 0);
		}
		return false;
	}

	public void initMerge(NodeElementList iList, ISubTotalTree iTree) {
		clearColumnLists();
	}

	/**
	 * Inserts through the child model of the element's group; returns null for a null element or
	 * one not under a grouping element.
	 */
	public IWDNodeElement insertRow(IWDNodeElement iNodeElement) {
		if (iNodeElement == null) {
			return null;
		}

		// in case of table grouping the parent element is a grouping
		// element
		IWDNodeElement parentElement = iNodeElement.node()
				.getParentElement();
		if (parentElement.hasModel()
				&& parentElement.model() instanceof ALVGroupingNodeElement) {
			ALVGroupingNodeElement alvElement = (ALVGroupingNodeElement) parentElement
					.model();
			ISubTotalTreeNode treeNode = alvElement.getTreeNode();
			IGroupingDataALVModel model = getChildModel(treeNode);

			return model.insertRow(iNodeElement);
		}

		return null;
	}

	@Override
	public void last() {
		IDataTableRow row = null;
		if (mDataTable.size() == 0) {
			return;
		}
		IDataTableRow parentRow = mDataTable.getRow(mDataTable.size() - 1);
		ISubTotalTreeNode treeNode = parentRow
				.getSubTotalTreeNode();
		IGroupingDataALVModel model = mModelList.get(treeNode.getLevelPath());
		IDataTable dataTable = model.getDataTable();
		int lead = dataTable.size();
		int parentLead = mDataTable.size() - 1;
		do {
			lead--;
			if (lead >= 0) {
				row = dataTable.getRow(lead);
			}
			if (lead < 0
					|| row == null
					|| row.getSource() == 0) {
				break;
			}
		} while (true);

		if (lead < 0) {
			do {
				parentLead--;
				if (parentLead >= 0) {
					parentRow = mDataTable.getRow(parentLead);
					treeNode = parentRow.getSubTotalTreeNode();
					model = mModelList.get(treeNode.getLevelPath());
					dataTable = model.getDataTable();
					lead = dataTable.size();
					do {
						lead--;
						if (lead >= 0) {
							row = dataTable.getRow(lead);
						}
						if (lead < 0
								|| row == null
								|| row.getSource() == 0) {
							break;
						}
					} while (true);

					if (lead >= 0) {
						break;
					}
				}
			} while (parentLead >= 0);
		}
		// Selection is set only when a row was found; dataTable and model then belong to the group
		// scanned last.
		if (lead >= 0 && lead < dataTable.size()) {
			int index = row.getDataElement().index();
			mInput.clearSelection();
			mOutput.clearSelection();
			mInput.setLeadSelection(index);
			((GroupingDataALVModel) model).mOutput.setLeadSelection(lead);
			((GroupingDataALVModel) model).mExpanded = true;
		}
	}

	/**
	 * Rebuilds the grouping table. It clears the rows, keeps the collection and tree, and appends
	 * one grouping row per top-level group in tree order, which is the order the navigation
	 * methods rely on.
	 */
	public void merge(NodeElementList iList, ISubTotalTree iTree,
			boolean lastLineAdded) {
		ISubTotalTreeNode childNode = null;
		ISubTotalTreeNode rootNode = null;

		mNoLevels = 0;

		// remove all rows from the table
		mDataTable.clear();

		mCollection = iList;
		mTree = iTree;

		// append a grouping row for each group of the tree
		if (iTree != null) {
			rootNode = iTree.getRoot();
			for (int i = 0; i < rootNode.getNoChildren(); i++) {
				childNode = rootNode.getChild(i);

				mDataTable.appendGroupingRow(childNode);

			}
		}

		// Requires a non-null tree with at least one group. The last group's end position grows by
		// one to take in the added line, e.g. end 9 becomes 10, and the group is expanded.
		if (lastLineAdded) {
			ISubTotalTreeNode lastChild = rootNode.getChild(rootNode.getNoChildren() - 1);
			int endPos = lastChild.getEndPosition();
			lastChild.setEndPosition(endPos + 1);
			lastChild.setExpanded(true, false);
		}

	}

	public void merge1() {
		// The appended grouping row has no tree node, so fillGroupingRow leaves its output row
		// untouched.
		mDataTable.appendGroupingRow(null);
	}

	@Override
	public void next() {
		IWDNodeElement leadSelEl = null;
		IDataTableRow row = null;
		try {
			leadSelEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return;
		}
		if (leadSelEl != null) {
			int lead = leadSelEl.index();

			// Go to next group if necessary
			IWDNodeElement parentElement = leadSelEl.node()
					.getParentElement();
			int parentLead = parentElement.index();
			do {
				IDataTableRow parentRow = mDataTable.getRow(parentLead);
				ISubTotalTreeNode treeNode = parentRow.getSubTotalTreeNode();
				IGroupingDataALVModel model = mModelList.get(treeNode
						.getLevelPath());
				IDataTable dataTable = model.getDataTable();
				do {
					lead++;
					row = dataTable.getRow(lead);
				} while (lead < dataTable.size() && row != null
						&& row.getSource() != 0);

				if (lead < dataTable.size()) {
					int index = row.getDataElement().index();
					mInput.clearSelection();
					mOutput.clearSelection();
					mInput.setLeadSelection(index);
					((GroupingDataALVModel) model).mOutput.setLeadSelection(lead);
					((GroupingDataALVModel) model).mExpanded = true;
					return;
				}

				parentLead++;
				lead = -1;
			} while (parentLead < mDataTable.size());
		}
	}

	@Override
	public void prev() {
		IWDNodeElement leadSelEl = null;
		IDataTableRow row = null;
		try {
			leadSelEl = mOutput.getTreeSelection();
		} catch (WDContextException ex) {
			return;
		}
		if (leadSelEl != null) {
			int lead = leadSelEl.index();

			// Go to previous group if necessary
			IWDNodeElement parentElement = leadSelEl.node()
					.getParentElement();
			int parentLead = parentElement.index();
			IDataTableRow parentRow = mDataTable.getRow(parentLead);
			ISubTotalTreeNode treeNode = parentRow.getSubTotalTreeNode();
			IGroupingDataALVModel model = mModelList
					.get(treeNode.getLevelPath());
			IDataTable dataTable = model.getDataTable();
			do {
				lead--;
				if (lead >= 0) {
					row = dataTable.getRow(lead);
				}
				if (lead < 0 || row == null
						|| row.getSource() == 0) {
					break;
				}
			} while (true);

			if (lead >= 0) {
				int index = row.getDataElement().index();
				mInput.clearSelection();
				mOutput.clearSelection();
				mInput.setLeadSelection(index);
				((GroupingDataALVModel) model).mOutput.setLeadSelection(lead);
				((GroupingDataALVModel) model).mExpanded = true;
				return;
			}

			do {
				parentLead--;
				if (parentLead >= 0) {
					parentRow = mDataTable.getRow(parentLead);
					treeNode = parentRow
							.getSubTotalTreeNode();
					model = mModelList.get(treeNode.getLevelPath());
					dataTable = model.getDataTable();
					lead = dataTable.size();
					do {
						lead--;
						if (lead >= 0) {
							row = dataTable.getRow(lead);
						}
						if (lead < 0
								|| row == null
								|| row.getSource() == 0) {
							break;
						}
					} while (true);

					if (lead >= 0) {
						int index = row.getDataElement().index();
						mInput.clearSelection();
						mOutput.clearSelection();

						mInput.setLeadSelection(index);
						((GroupingDataALVModel) model).mOutput
								.setLeadSelection(lead);
						((GroupingDataALVModel) model).mExpanded = true;
						return;
					}
				}
			} while (parentLead >= 0);
		}
	}

	@Override
	public void refreshData(IALVModel.RefreshDataMode refreshMode) {
		// Children refresh their data before the selections are written back into the output
		// nodes.
		refreshDataInternal(refreshMode);

		transferSelectionToOutput();
	}

	/**
	 * Elements not under a grouping element are ignored.
	 */
	public void removeRow(IWDNodeElement iNodeElement) {
		if (iNodeElement == null) {
			return;
		}

		// in case of table grouping the parent element is a grouping
		// element
		IWDNodeElement parentElement = iNodeElement.node().getParentElement();
		if (parentElement.hasModel()
				&& parentElement.model() instanceof ALVGroupingNodeElement) {
			ALVGroupingNodeElement alvElement = (ALVGroupingNodeElement) parentElement
					.model();
			ISubTotalTreeNode treeNode = alvElement.getTreeNode();
			IGroupingDataALVModel model = getChildModel(treeNode);

			model.removeRow(iNodeElement);
		}

	}

	/**
	 * Removes rows through every child. Groups left empty are collected so that their grouping
	 * rows can be dropped as well.
	 */
	public void removeRows() {
		IGroupingDataALVModel childModel = null;
		boolean reorder = false;
		HashSet<ISubTotalTreeNode> list = new HashSet<ISubTotalTreeNode>();
		if (mTree != null) {
			int size = mTree.getRoot().getNoChildren();
			for (int i = 0; i < size; i++) {
				ISubTotalTreeNode childNode = mTree.getRoot().getChild(i);
				childModel = getChildModel(childNode);
				childModel.removeRows();
				if (childModel.getDataTable().size() == 0) {
					reorder = true;
					list.add(childNode);
				}
			}
		}

		// Iterates backward so that removing a row does not shift indexes that are still to be
		// visited.
		for (int i = mDataTable.size() - 1; i >= 0; i--) {
			IDataTableRow row = mDataTable.getRow(i);
			ISubTotalTreeNode node = row.getSubTotalTreeNode();
			if (list.contains(node)) {
				mDataTable.removeGroupedRow(row);
			}
		}

		// A single complex change over the shrunken grouping table is fired, and only when some
		// group became empty.
		if (reorder) {
			fireComplexChange(0, mDataTable.size() - 1, 7);
		}
	}

	public void save() {
		// Clears the shared list, so changes recorded up to now can no longer be undone.
		mChangeList.clear();
	}

	@Override
	public void synch() {
		transferSelectionToInput();
	}

	/**
	 * Copies the output selection into the input node. It does nothing when the input is empty.
	 */
	public void transferSelectionToInput() {
		int leadIndex = -1;

		if (!mInput.isEmpty()) {
			mInput.clearSelection();

			// save lead selection
			IWDNodeElement leadSelEl = null;
			try {
				leadSelEl = mOutput.getTreeSelection();
				// The lead index is the position of the input element wrapped by a selected data
				// row; a selected group header leaves it at -1.
				if (leadSelEl != null
						&& leadSelEl.model() instanceof ALVDataNodeElement) {
					ALVDataNodeElement nodeEl = (ALVDataNodeElement) leadSelEl
							.model();
					leadIndex = nodeEl.getNodeElement().index();
				}
			} catch (WDContextException ex) {
				leadSelEl = null;
				leadIndex = -1;
			}
			boolean synch = true;
			boolean cleared = false;
			// An unchanged lead element does not rewrite the input lead, unless the
			// multi-selection transfer below reports that the input selection was cleared.
			if (mLeadSelection == leadSelEl) {
				synch = false;
			}

			// Only multi-selection nodes pass each child's selected rows to the input.
			if (mOutput.getNodeInfo().getSelectionCardinality() == CMICardinality.ONE_TO_MANY
					|| mOutput.getNodeInfo().getSelectionCardinality() == CMICardinality.MANY) {

				cleared = transferSelectionToInputInternal(cleared);
				if (cleared) {
					synch = cleared;
				}
			}

			// sync lead selection
			if (synch) {
				if (leadIndex >= 0) {
					mInput.setLeadSelection(leadIndex);
					mLeadSelection = leadSelEl;
				} else {
					// -1 removes the input lead when no data row is selected.
					mInput.setLeadSelection(-1);
					mLeadSelection = null;
				}
			}

			// Set the 'Expanded' value from the output to the child models
			if (mTree != null) {
				ISubTotalTreeNode treeNode = mTree.getRoot();
				IGroupingDataALVModel childModel = null;
				for (int i = 0; i < treeNode.getNoChildren(); i++) {
					ISubTotalTreeNode child = treeNode.getChild(i);
					childModel = getChildModel(child);
					if (childModel != null) {
						// Get the corresponding 'Output' node element.
						if (mOutput.size() > i) {
							IWDNodeElement nodeEl = mOutput.getElementAt(i);
							if (nodeEl != null
									&& nodeEl.model() instanceof ALVGroupingNodeElement) {
								ALVGroupingNodeElement el = (ALVGroupingNodeElement) nodeEl
										.model();
								// Get the 'Expand' or 'Collapse' value from the
								// corresponding 'Ouput' node element and set
								// this
								// value in the child model.
								Boolean expand = (Boolean) el
										.getAttributeValue("_GroupExpanded_");
								if (expand != null) {
									childModel.setExpanded(expand);
								}
							}
						}
					}
				}
			}

		}
	}

	/**
	 * Pushes each child's selection into its output node. The last group that returns a lead
	 * element wins, and its element becomes the tree selection.
	 */
	public void transferSelectionToOutput() {
		mHandleSelectionEnabled = true;
		for (int i = 0; i < mOutput.size(); i++) {
			IWDNode node = mOutput.getChildNode("TableData", i);
			node.size();
		}

		IGroupingDataALVModel childModel = null;
		mLeadSelection = null;
		if (mTree != null) {
			ISubTotalTreeNode root = mTree.getRoot();
			for (int i = 0; i < root.getNoChildren(); i++) {
				ISubTotalTreeNode child = root.getChild(i);
				childModel = getChildModel(child);

				IWDNodeElement leadSelEl = childModel
						.transferSelectionToOutputInternal();
				if (leadSelEl != null) {
					mLeadSelection = leadSelEl;
				}
			}
		}
		if (mLeadSelection != null) {
			mOutput.setTreeSelection(mLeadSelection);
		}
		// From here on, selection events are forwarded to the children again.
		mHandleSelectionEnabled = false;
	}

	/**
	 * Pops the most recent change, which carries the child model that recorded it, and lets that
	 * child revert it. A change with no model is dropped.
	 */
	public void undo() {
		if (!mChangeList.isEmpty()) {
			IChangeInfo change = mChangeList.pop();
			GroupingDataALVModel model = (GroupingDataALVModel)change.getModel();
			if (model!=null){
				model.undo(change);
			}
		}
	}

	/**
	 * Fills a grouping row's header text, tooltip, image and expand flag; rows without a tree node
	 * are left untouched.
	 */
	@Override
	protected void fillGroupingRow(IDataTableRow row, IALVNodeElement outputRow,
			ALVSettings settings) {

		String groupingTableColumnName = settings.getGroupingTableColumnName();
		ISubTotalTreeNode subTree = row.getSubTotalTreeNode();
		if (subTree != null) {
			IGroupingDataALVModel childModel = getChildModel(subTree);
			String groupHeader;
			String levelField = subTree.getLevelField();

			// A categorized level value is an Integer category. Missing text falls back to the raw
			// value, and text from the today/yesterday categorizer is a key resolved through the
			// component's text accessor.
			if (levelField.startsWith(CATEGORIZER_PREFIX)) {
				Field field = ColumnUtils.getField(settings,
						groupingTableColumnName);
				IGroupingTableCategorizer categorizer = field.getCategorizer();
				Object levelValue = subTree.getLevelValue();
				String text = categorizer.getTextForCategory((Integer) levelValue);
				if (text == null) {
					groupHeader = levelValue.toString();
				} else if (categorizer == ServiceUtils.ALVCAT_TODAY_YESTERDAY) {
					groupHeader = retrieveText(text);
				} else {
					groupHeader = text;
				}
			} else {
				// Other level values are formatted with the data type of the field's mapped output
				// attribute.
				Object levelValue = subTree.getLevelValue();
				groupHeader = format(levelField, levelValue);
			}

			String image = null;
			Column groupingTableColumn = ColumnUtils.getColumn(settings,
					groupingTableColumnName);
			// For an image column the header value is the image, and appendCounter leaves the
			// value out of the text.
			boolean isImage = groupingTableColumn.getColumnCellEditor() instanceof ColumnImage;
			if (isImage) {
				image = groupHeader;
			}
			
			//append counter to header text or header image
			groupHeader = appendCounter(groupHeader, subTree);
			
			//update output row
			outputRow.setAttributeValue("_GroupHeaderImage_",
					image);			
			outputRow.setAttributeValue("_GroupHeaderText_", ""+ groupHeader);
			outputRow.setAttributeValue("_GroupHeaderTooltip_", ""+groupHeader);
			
			// A group without a child model is shown expanded.
			if (childModel != null) {
				outputRow.setAttributeValue("_GroupExpanded_",
						childModel.isExpanded());
			} else {
				outputRow
						.setAttributeValue("_GroupExpanded_", Boolean.TRUE);
			}
			outputRow.setAttributeValue("_R_S_",
					Boolean.TRUE);
		}
	}

	/**
	 * Refreshes each group's child in tree order; it requires a registered child for every group.
	 */
	protected void refreshDataInternal(IALVModel.RefreshDataMode refreshMode) {
		IDataTableRow row = null;

		IWDNodeElement nodeElement = null;

		IGroupingDataALVModel childModel = null;

		if (mTree != null) {
			int size = mTree.getRoot().getNoChildren();
			for (int i = 0; i < size; i++) {
				ISubTotalTreeNode childNode = mTree.getRoot().getChild(i);
				childModel = getChildModel(childNode);
				childModel.refreshData(refreshMode);
			}
		}
	}

	/**
	 * Each child receives the cleared flag returned by the previous one, starting from iCleared,
	 * and the last result is returned.
	 */
	protected boolean transferSelectionToInputInternal(boolean iCleared) {
		IGroupingDataALVModel childModel = null;
		boolean cleared = iCleared;
		if (mTree != null) {
			int size = mTree.getRoot().getNoChildren();
			for (int i = 0; i < size; i++) {
				ISubTotalTreeNode childNode = mTree.getRoot().getChild(i);
				childModel = getChildModel(childNode);
				IWDNode node = childModel.getOutput();
				node.size();
			}
		}
		if (mTree != null) {
			int size = mTree.getRoot().getNoChildren();
			for (int i = 0; i < size; i++) {
				ISubTotalTreeNode childNode = mTree.getRoot().getChild(i);
				childModel = getChildModel(childNode);
				cleared = ((GroupingDataALVModel) childModel)
						.transferSelectionToInputInternal(cleared);
			}
		}
		return cleared;
	}

	/**
	 * Builds "header: value (count)". Example: header "Country", value "France", 12 rows, counter
	 * on gives "Country: France (12)"; for an image column it gives "Country: (12)".
	 */
	private String appendCounter(String groupHeader, ISubTotalTreeNode subTree){
		boolean counterEnabled = mALVSettings.getGroupingTableEnableCounter();
		int count = subTree.getCount();
		String groupingTableColumnName = mALVSettings.getGroupingTableColumnName();		
		Column groupingTableColumn = ColumnUtils.getColumn(mALVSettings,
				groupingTableColumnName);
		
		//determine header column name
		String headerText =null;
		// When a header text element name is set, the header is read from that attribute of the
		// current element of the "TableElements" node beside the input node; otherwise the
		// column's static header text is used.
		String headerElementName = groupingTableColumn.getHeaderTextElementName();
		if(StringUtils.isEmpty(headerElementName)){
			headerText = groupingTableColumn.getHeaderText();
		}else{
			//if dynamical text has been provided
			IWDNode root = mInput.getParentElement().node();
			IWDNode elementNode = root
					.getChildNode("TableElements", -1);
			headerText = (String)CommonUtils.getInternalAttributeValue(elementNode.getCurrentElement(), headerElementName);
		}

		//append counter
		boolean isImage = groupingTableColumn.getColumnCellEditor() instanceof ColumnImage;
		if (isImage) {
			if(counterEnabled){
				return headerText + ": (" + count + ")";
			}else{
				return headerText + ": ";
			}
		}else{
			if (counterEnabled){
				return headerText + ": " + groupHeader + " (" + count + ")" ;
			}else{
				return headerText + ": " + groupHeader;
			}
		}			
	}
	
	/**
	 * Looks up the mapped attribute of the "TableData" child node and formats the value with that
	 * attribute's data type.
	 */
	private String format(String fieldName, Object value) {
		IWDNodeInfo nodeInfo = mOutput.getNodeInfo();
		IWDNodeInfo nodeInfoTableData = nodeInfo.getChild("TableData");
		IWDAttributeInfo attrInfo = nodeInfoTableData.getAttribute(mMapping.getAttribute(fieldName));

		return FormattingUtils.getFormattedValue(mALVSettings, fieldName, attrInfo.getDataType(), value);
	}

	/**
	 * Resolves a text key through the text accessor of the component that owns the output context.
	 */
	private String retrieveText(String key) {
		IWDTextAccessor textAccessor = mOutput.getContext().getController().getComponent()
				.getTextAccessor();
		return textAccessor.getText(key);
	}

	/**
	 * Uses the same count as adjustLeadSelection: one header row per group plus its count when
	 * expanded. Groups of 3 (expanded) and 2 (collapsed) give 4+1 = 5; without a tree the result
	 * is 0.
	 */
	public int getNoRows() {
		int rowCounter = 0;
		if (mTree != null) {
			ISubTotalTreeNode root = mTree.getRoot();
			ISubTotalTreeNode child = null;

			for (int i = 0; i < root.getNoChildren(); i++) {
				child = root.getChild(i);

				if (child.isExpanded()) {
					rowCounter += child.getCount() + 1;
				} else {
					rowCounter++;
				}
			}
		}

		return rowCounter;
	}
}
