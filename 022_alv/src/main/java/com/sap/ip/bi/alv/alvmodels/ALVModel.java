/*
 * Builds and maintains a flat data table of item rows and subtotal rows from an input context
 * node, optionally grouped by a subtotal tree, and keeps an output node's selection in step with
 * the input node's selection. The three-argument merge stores the element collection and new tree,
 * then rebuilds mDataTable through mergeTotalsTop or mergeTotalsBottom while keeping each input
 * element's existing output element. fillTotalRow and totalPositioning write labels, values,
 * grouping ids, visibility and style attributes onto total rows. Selection handlers translate
 * indexes between the nodes, with mHandleSelectionEnabled blocking them while
 * transferSelectionToOutput runs. Row operations change the input node and the data table
 * together, record changes in mChangeList for undo, and fire element events.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.changelist.IChangeInfo;
import com.sap.ip.bi.alv.changelist.IChangeRowInfo;
import com.sap.ip.bi.alv.changelist.IChangeValueInfo;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.IALVNodeElement;
import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.ITotalPositioner;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.datatable.DataTable;
import com.sap.ip.bi.alv.datatable.DataTableIterator;
import com.sap.ip.bi.alv.datatable.IDataTableModifiable;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.ALVDataNodeElement;
import com.sap.ip.bi.alv.util.ALVCellFormatter;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDMultiSelection;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

public class ALVModel extends ALVModelBase {
  /**
   * Alternates on each click of the root total row in toggleExpandState and is reset to false by a
   * click on any other node. While it is true, fillTotalRow shows the root row as collapsed
   * whatever its real expansion.
   */
  protected boolean mTopLevelExpandState = false;
  /**
   * Output index last given the lead by handleSelectionChanged or transferSelectionToOutput, or -1
   * when there is none. handleSelectionChanged uses it to clear that row's selected flag.
   */
  protected int     mLeadSelection       = -1;

  /**
   * This attribute is used to control the execution of the handle selection
   * methods. It is switched off while the selection is transferred to the
   * output node.
   */
  protected boolean mHandleSelectionEnabled = true;

  /**
   * Constructor of the ALV Model.
   */
  public ALVModel(IWDNode iNode, IWDNode iNodeDataTable, ALVSettings iALVSettings, ALVMapping iMapping,
      ALVController iController) {
    super(iNode, iNodeDataTable, iALVSettings, iMapping, iController);
  }

  /**
   * Simply return the number of rows.
   * 
   * @return Int value representing the number of rows.
   */
  public int getNoRows() {
    return size();
  }

  /**
   * Return an iterator to iterate over the rows of the data table.
   * 
   * @param iALVComp
   *          Public interface of the ALV control
   * @return Interface of a data table iterator
   */
  public IDataTableIterator getIterator(IPublicALV iALVComp) {
    // Without a subtotal tree the iterator gets -1 as its maximum level; otherwise it gets the
    // tree's level count.
    int iMaxLevel = -1;
    if (mTree != null) {
      iMaxLevel = mTree.getNoLevels();
    }

    ALVCellFormatter formatter = new ALVCellFormatter(iALVComp);

    return new DataTableIterator(this, formatter, iMaxLevel);
  }

  /**
   * This method toggels the expand state of the node corresponding to the passed
   * data table row. Expands first, collapses then.
   * 
   * @param iRow
   *          Data table row to select the node whose expand state is to be
   *          toggled.
   */
  public void toggleExpandState(IDataTableRow iRow) {
    // Copies the input node's lead element into the collection before expansion changes, so that
    // merge (through updateSelection) can clear it if it ends up in a collapsed group. The index
    // check drops a lead that is -1 or beyond the node's size.
    IWDNode node = mInput;
    int iLead = node.getLeadSelection();
    if ((iLead != -1) && (iLead < node.size())) {
      IWDNodeElement el = node.getElementAt(iLead);
      mCollection.setLeadSelectedElement(el);
    } else {
      mCollection.setLeadSelectedElement(null);
    }

    ISubTotalTreeNode treeNode = iRow.getSubTotalTreeNode();

    // For the root node both calls run each time, and only the first one depends on the flag.
    // Starting with the flag false: the first click calls setExpanded(false, true) then
    // setExpanded(true, false), and the flag becomes true; the second click calls
    // setExpanded(true, true) then setExpanded(true, false), and the flag becomes false. With the
    // collapsed-subtotals setting the flag is forced to true first, so every click takes the
    // second path.
    if (treeNode.getParent() == null) {
      if (mALVSettings.getSubtotalsCollapsed()) {
        mTopLevelExpandState = true;
      }
      treeNode.setExpanded(mTopLevelExpandState, true);
      treeNode.setExpanded(true, false);
      mTopLevelExpandState = !mTopLevelExpandState;
    } else {
      // Any non-root node just flips its own expansion. The root flag is cleared so that the next
      // root click starts from the false branch.
      if (treeNode.isExpanded()) {
        treeNode.setExpanded(false, false);
      } else {
        treeNode.setExpanded(true, false);
      }
      mTopLevelExpandState = false;
    }
    // Rebuilds the rows for the new expansion state. If updateSelection cleared the lead element
    // during the rebuild, both nodes lose their lead selection so that no hidden row stays
    // selected.
    merge(false);
    if (mCollection.isLeadSelectedElementCleared()) {
      node.setLeadSelection(-1);
      mOutput.setLeadSelection(-1);
    }

  }

  /**
   * Builds a separate table over mInput and leaves mDataTable untouched. It passes true for
   * iIgnoreExpanded, so the rows of collapsed aggregation groups are included and only the rows'
   * visibility reflects expansion. As a side effect it sets mNoLevels to the tree's aggregation
   * level count.
   */
  public IDataTable getFullDataTable() {
    DataTable dataTable = new DataTable(mInput);
    if (mTree != null) {
      mNoLevels = mTree.getNoAggrLevels();
      if (mALVSettings.getAggregationBeforeItems()) {
        mergeTotalsTop(mCollection, dataTable, mTree.getRoot(), true, true);
      } else {
        mergeTotalsBottom(mCollection, dataTable, mTree.getRoot(), true, true, false);
      }
    } else if (mCollection != null) {
      // Without a tree, rows follow the collection order when a collection is set, or else the
      // input node's own index order.
      for (int i = 0; i < mCollection.size(); i++) {
        IWDNodeElement iElement = mCollection.get(i);
        dataTable.appendData(iElement);
      }
    } else {
      for (int i = 0; i < mInput.size(); i++) {
        dataTable.appendData(i);
      }
    }
    return dataTable;
  }

  /**
   * Only resets the column lists held by the base class before the next merge.
   */
  public void initMerge(NodeElementList iCollection, ISubTotalTree iTree) {
    clearColumnLists();
  }

  /**
   * Callers pass the collection whose index ranges the tree's nodes refer to. mergeTotals reads
   * elements from it by those ranges, so the two must match.
   */
  public void merge(NodeElementList iCollection, ISubTotalTree iTree, boolean lastLineAdded) {
    mCollection = iCollection;

    String expandLevel = mALVSettings.getExpandLevel();
    // A null or empty expand level leaves the new tree's expansion as built. Otherwise
    // setExpandedOnLevel runs first, and copying the old tree's state below can then override it
    // for groups that existed before.
    if ((expandLevel != null) && (!expandLevel.equals("")) && (iTree != null)) {
      iTree.setExpandedOnLevel(true, expandLevel);
    }

    // keep the expansion state of the old tree if both trees have the same
    // root level path
    if (mTree != null && iTree != null) {
      ISubTotalTreeNode newNode = iTree.getRoot();
      ISubTotalTreeNode oldNode = mTree.getRoot();

      String path0 = newNode.getLevelPath();
      String path1 = oldNode.getLevelPath();
      if (path0.equals(path1)) {
        updateExpansion(mTree.getRoot(), iTree.getRoot());
      }
    }

    mTree = iTree;
    merge(lastLineAdded);
  }

  /**
   * Copies expansion recursively from the old tree to the new one, matching children by equal
   * level paths with a nested scan. New children with no match keep the state they already had,
   * and old children with no match are ignored.
   */
  private void updateExpansion(ISubTotalTreeNode iFrom, ISubTotalTreeNode iTo) {
    iTo.setExpanded(iFrom.isExpanded(), false);
    for (int i = 0; i < iFrom.getNoChildren(); i++) {
      ISubTotalTreeNode child0 = iFrom.getChild(i);
      String path0 = child0.getLevelPath();
      for (int j = 0; j < iTo.getNoChildren(); j++) {
        ISubTotalTreeNode child1 = iTo.getChild(j);
        String path1 = child1.getLevelPath();
        if (path1.equals(path0)) {
          updateExpansion(child0, child1);
        }
      }
    }
  }

  /**
   * Clears the collection's lead element when it lies in a leaf group whose rows are hidden. The
   * loop descends only into children that are not expanded, and the value it passes is then always
   * false, so every leaf below a collapsed child is treated as hidden. For a leaf, the local flag
   * is true only when the leaf is visible and expanded; otherwise each element in its range
   * [start, end) is compared with the lead element.
   */
  private void updateSelection(NodeElementList iCollection, ISubTotalTreeNode iNode, boolean iVisible) {
    boolean collapsed;
    for (int i = 0; i < iNode.getNoChildren(); i++) {
      ISubTotalTreeNode child = iNode.getChild(i);
      collapsed = child.isExpanded() && iVisible;
      if (!child.isExpanded()) {
        updateSelection(iCollection, child, collapsed);
      }
    }

    IWDNodeElement iElement = null;
    collapsed = (iVisible && iNode.isExpanded()) ? true : false;

    if (iNode.getNoChildren() == 0) {
      if (!collapsed) {
        for (int i = iNode.getStartPosition(); i < iNode.getEndPosition(); i++) {
          iElement = iCollection.get(i);
          if (iElement == iCollection.getLeadSelectedElement()) {
            iCollection.setLeadSelectedElement(null);
          }
        }
      }
    }
  }

  /**
   * Rebuilds mDataTable from scratch and then restores the output elements of rows that existed
   * before. This lets an input element's row keep its IALVNodeElement across rebuilds.
   */
  private void merge(boolean lastLineAdded) {

    // Set up list to remember the IALVNodeElements
    Hashtable<IWDNodeElement, IALVNodeElement> list = new Hashtable<IWDNodeElement, IALVNodeElement>();
    IDataTableRow row = null;
    IWDNodeElement inNodeEl = null;
    IALVNodeElement outNodeEl = null;
    // Records input element to output element pairs only for rows whose output element is an
    // ALVDataNodeElement with a non-null source element. Total rows are therefore not carried
    // over.
    for (int i = 0; i < mDataTable.size(); i++) {
      row = mDataTable.getRow(i);
      outNodeEl = row.getTableDataElement();
      inNodeEl = null;
      if ((outNodeEl != null) && (outNodeEl instanceof ALVDataNodeElement)) {
        ALVDataNodeElement dataEl = (ALVDataNodeElement) outNodeEl;
        inNodeEl = dataEl.getNodeElement();
        if (inNodeEl != null) {
          list.put(inNodeEl, outNodeEl);
        }
      }
    }

    mNoLevels = 0;
    mDataTable.clear();

    // With collapsed subtotals, each merge first calls setExpanded(false, true) and then
    // setExpanded(true, false) on the root. This also overrides any state that updateExpansion
    // copied.
    boolean totalsCollapsed = mALVSettings.getSubtotalsCollapsed();
    // recondition the root of the tree according to the needs
    if (totalsCollapsed && mTree != null) {
      ISubTotalTreeNode root = mTree.getRoot();
      root.setExpanded(false, true);
      root.setExpanded(true, false);
    }

    // Same three-way choice as getFullDataTable, but iIgnoreExpanded is false, so collapsed
    // aggregation groups add only their total rows.
    if (mTree != null) {
      mNoLevels = mTree.getNoAggrLevels();
      if (mALVSettings.getAggregationBeforeItems()) {
        mergeTotalsTop(mCollection, mDataTable, mTree.getRoot(), false, true);
      } else {
        mergeTotalsBottom(mCollection, mDataTable, mTree.getRoot(), false, true, lastLineAdded);
      }
    } else if (mCollection != null) {
      for (int i = 0; i < mCollection.size(); i++) {
        IWDNodeElement iElement = mCollection.get(i);
        mDataTable.appendData(iElement);
      }
    } else {
      int size = mInput.size();
      for (int i = 0; i < size; i++) {
        mDataTable.appendData(i);
      }
    }

    // synchronize the elements with their IALVNodeElement counterparts
    Iterator iter = list.keySet().iterator();
    while (iter.hasNext()) {
      inNodeEl = (IWDNodeElement) iter.next();
      // Input elements whose node() is null are skipped. A remembered element without a row in the
      // rebuilt table is dropped; one with a row gets its old output element back and is marked as
      // at the frontend.
      if (inNodeEl.node() != null) {
        row = mDataTable.getRowForInputElement(inNodeEl);
        outNodeEl = list.get(inNodeEl);
        if (row != null) {
          row.setAtFrontend();
          row.setTableDataElement(outNodeEl);
        }
      }
    }

    // Clearing a hidden lead element needs the tree. mCollection must be non-null whenever mTree
    // is set, because it is dereferenced here.
    if (mTree != null) {
      if (mCollection.getLeadSelectedElement() != null) {
        updateSelection(mCollection, mTree.getRoot(), true);
      }
    }
  }

  /**
   * Appends rows depth first, adding each node's items and subtrees before its totals, so totals
   * land below their items. The local visible flag becomes false once this node or any ancestor is
   * collapsed. iIgnoreExpanded only forces inclusion of the rows: a collapsed aggregation node
   * normally contributes its totals alone, while a non-aggregation node always contributes its
   * children.
   */
  private void mergeTotalsBottom(NodeElementList iList, IDataTableModifiable iDataTable, ISubTotalTreeNode iNode,
      boolean iIgnoreExpanded, boolean iVisible, boolean lastLineAdded) {
    ISubTotalTreeNode child = null;

    IWDNodeElement iElement = null;

    boolean expanded = iNode.isExpanded();
    boolean visible = iVisible;
    if (!expanded) {
      visible = false;
    }

    if (iIgnoreExpanded) {
      expanded = true;
    }

    // if the node is on an aggregation level, only include the data if the
    // node is expanded... otherwise, only include the aggregated information
    if (expanded || (!iNode.isAggrLevel())) {

      // if there are no children, but data, then create the data row
      if (iNode.getNoChildren() == 0) {
        for (int i = iNode.getStartPosition(); i < iNode.getEndPosition(); i++) {
          iElement = iList.get(i);
          IDataTableRow row = iDataTable.appendData(iElement);
          row.setVisible(visible);
        }
      }

      // add children (subtrees)
      for (int i = 0; i < iNode.getNoChildren(); i++) {
        child = iNode.getChild(i);
        mergeTotalsBottom(iList, iDataTable, child, iIgnoreExpanded, visible, false);
      }

    }

    // Only the top-level call can pass true, because recursive calls pass false. It then appends
    // the collection's last element to mDataTable (not to iDataTable) after the whole tree and
    // before the root's totals.
    if (lastLineAdded) {
      iElement = mCollection.get(mCollection.size() - 1);
      mDataTable.appendData(iElement);
    }
    // Adds one total row per total in the node's positioner, unless the grouping-table setting is
    // on. The rows take iVisible, the visibility inherited from the parent, so a collapsed node's
    // totals stay visible while its items are hidden.
    if (!mALVSettings.getGroupingTableAllowed() && iNode.isAggrLevel()) {
      // add the totals
      ISubTotalContainer totalContainer = iNode.getTotalContainer();
      ITotalPositioner positioner = totalContainer.getTotalPositioner();
      int noNodeTotals = positioner.getNoTotals();
      for (int i = 0; i < noNodeTotals; i++) {
        IDataTableRow row = iDataTable.appendTotal(i, iNode);
        row.setVisible(iVisible);
      }
    }
  }

  /**
   * Mirrors mergeTotalsBottom but appends a node's totals before its items and subtrees, giving
   * totals-above-items order. It has no last-line handling.
   */
  private void mergeTotalsTop(NodeElementList iList, IDataTableModifiable iDataTable, ISubTotalTreeNode iNode,
      boolean iIgnoreExpanded, boolean iVisible) {
    ISubTotalTreeNode child = null;

    if (!mALVSettings.getGroupingTableAllowed() && iNode.isAggrLevel()) {
      // add the totals
      ISubTotalContainer totalContainer = iNode.getTotalContainer();
      ITotalPositioner positioner = totalContainer.getTotalPositioner();
      int noNodeTotals = positioner.getNoTotals();
      for (int i = 0; i < noNodeTotals; i++) {
        IDataTableRow row = iDataTable.appendTotal(i, iNode);
        row.setVisible(iVisible);
      }
    }

    // if the node has context data elements, create the rows for those
    IWDNodeElement iElement = null;

    // As in the bottom variant: visibility turns off below a collapsed node, and iIgnoreExpanded
    // forces the rows of collapsed aggregation groups into the table.
    boolean expanded = iNode.isExpanded();
    boolean visible = iVisible;
    if (!expanded) {
      visible = false;
    }

    if (iIgnoreExpanded) {
      expanded = true;
    }

    // if the node is on an aggregation level, only include the data if the
    // node is expanded... otherwise, only include the aggregated information
    if (expanded || (!iNode.isAggrLevel())) {

      // if there are no children, but data, then create the data row
      if (iNode.getNoChildren() == 0) {
        for (int i = iNode.getStartPosition(); i < iNode.getEndPosition(); i++) {
          iElement = iList.get(i);
          IDataTableRow row = iDataTable.appendData(iElement);
          row.setVisible(visible);
        }
      }

      // add children (subtrees)
      for (int i = 0; i < iNode.getNoChildren(); i++) {
        child = iNode.getChild(i);
        mergeTotalsTop(iList, iDataTable, child, iIgnoreExpanded, visible);
      }

    }

  }

  @Override
  protected void fillTotalRow(IDataTableRow iRow, IALVNodeElement iOutputRow, ALVSettings iALVSettings) {
    IWDNodeInfo nodeInfo = mOutput.getNodeInfo();
    HashSet<String> visibility = new HashSet<String>();
    HashMap<String, String> fieldToColumn = new HashMap<String, String>();
    HashSet<String> columnVis = new HashSet<String>();
    HashSet<String> valueEmpty = new HashSet<String>();

    // These maps cache the per-column attribute names across calls. They are created on first use
    // and then shared by every total row and by totalPositioning.
    if (mSplitGroupingIdList == null) {
      mSplitGroupingIdList = new HashMap<String, String>();
    }

    if (mVisibleIdList == null) {
      mVisibleIdList = new HashMap<String, String>();
    }

    IWDAttributeInfo attr = null;
    // Every attribute whose name starts with _V_I_ is first set to WDVisibility.NONE, and every
    // attribute starting with _R_O_ to TRUE. Later steps switch on visibility only for the fields
    // that this row fills.
    Iterator attrIter = nodeInfo.iterateAttributes();
    while (attrIter.hasNext()) {
      attr = (IWDAttributeInfo) attrIter.next();
      if (attr.getName().startsWith("_V_I_")) {
        iOutputRow.setAttributeValue(attr.getName(), WDVisibility.NONE);
      }
      if (attr.getName().startsWith("_R_O_")) {
        iOutputRow.setAttributeValue(attr.getName(), Boolean.TRUE);
      }
    }

    ISubTotalContainer totalContainer = iRow.getSubTotalTreeNode().getTotalContainer();
    String groupingId = totalContainer.getGroupingId();
    String columnName = null;
    String id = null;
    Collection columnList = ColumnUtils.getColumnList(iALVSettings);
    Iterator columnIter = columnList.iterator();
    // For each column, this loop writes the container's grouping id into that column's _C_S_G_
    // attribute, maps field names back to column names, and records the columns whose column and
    // cell editor are both VISIBLE.
    while (columnIter.hasNext()) {
      Column column = (Column) columnIter.next();
      columnName = column.getColumnName();

      // set the split grouping id of the column
      id = mSplitGroupingIdList.get(columnName);
      if (id == null) {
        id = "_C_S_G_" + columnName;
        mSplitGroupingIdList.put(columnName, id);
      }
      iOutputRow.setAttributeValue(id, groupingId);

      String fieldName = ColumnUtils.getFieldName(iALVSettings, columnName);
      if (fieldName != null) {
        fieldToColumn.put(fieldName, columnName);
      }

      WDVisibility visible = column.getVisible();
      if (visible == WDVisibility.VISIBLE) {
        visible = column.getColumnCellEditor().getVisible();
        if (visible == WDVisibility.VISIBLE) {
          columnVis.add(columnName);
        }
      }
    }

    // positions the values in the columns
    totalPositioning(iRow, iOutputRow, totalContainer, visibility, fieldToColumn, valueEmpty);

    // labels for grouping totals
    ISubTotalTreeNode parent = iRow.getSubTotalTreeNode();
    int level = 0;
    int aggrLevel = 0;
    String formatted = null;

    boolean enableCounter = mALVSettings.getEnableCounter();
    int cnt = parent.getCount();

    boolean firstLevel = true;
    // test for uppermost node
    if (parent.getParent() == null) {
      iOutputRow.setAttributeValue("_C_C_C_", "(" + cnt + ")");
    } else {
      Object levelValue = null;
      String levelField = null;
      while (parent.getParent() != null) {
        level++;
        if (parent.isAggrLevel()) {
          aggrLevel++;
        }
        levelValue = parent.getLevelValue();
        levelField = parent.getLevelField();
        String levelColumn = fieldToColumn.get(levelField);
        // The label is built only on the first pass, for the row's own node, and only when the
        // counter is enabled or the grouping column is not visible. vis stays true when the level
        // value is null.
        boolean vis = true;
        if (levelValue != null) {
          vis = !columnVis.contains(levelColumn);
        }
        if ((enableCounter || vis) && firstLevel) {
          formatted = "";
          // The column header is prefixed only when the grouping column is hidden. Example: a
          // hidden column with header "Region", a formatted value "North", cnt 5 and the counter
          // on give "Region North  (5)".
          if ((levelColumn != null) && (!columnVis.contains(levelColumn))) {
            Column column = ColumnUtils.getColumn(iALVSettings, levelColumn);
            formatted = column.getHeaderText() + " ";
          }
          // Formatting the level value
          IWDAttributeInfo attrInfo = nodeInfo.getAttribute(mMapping.getAttribute(levelField));
          if (levelValue != null) {
            formatted += FormattingUtils.getFormattedValue(iALVSettings, levelField, attrInfo.getDataType(), levelValue);
          }
          if (levelValue != null) {
            iOutputRow.setAttributeValue(mMapping.getAttribute(levelField), levelValue);
          }
          if (enableCounter) {
            iOutputRow.setAttributeValue("_C_C_C_", formatted + "  (" + cnt + ")");
          } else {
            iOutputRow.setAttributeValue("_C_C_C_", formatted);
          }
          // The grouping column's split id gets the level value instead of the grouping id, so
          // adjacent rows with the same value can share the cell.
          if (levelColumn != null) {
            id = mSplitGroupingIdList.get(levelColumn);
            if (id == null) {
              id = "_C_S_G_" + levelColumn;
              mSplitGroupingIdList.put(levelColumn, id);
            }
            if (levelValue != null) {
              iOutputRow.setAttributeValue(id, levelValue);
            }
          }
        } else {
          if (levelColumn != null) {
            id = mSplitGroupingIdList.get(levelColumn);
            if (id == null) {
              id = "_C_S_G_" + levelColumn;
              mSplitGroupingIdList.put(levelColumn, id);
            }
            if (levelValue != null) {
              iOutputRow.setAttributeValue(id, levelValue);
            }
          }
          if (levelValue != null) {
            iOutputRow.setAttributeValue(mMapping.getAttribute(levelField), levelValue);
          }
        }
        if (levelValue != null) {
          visibility.add(levelField);
        }
        parent = parent.getParent();
        firstLevel = false;
      }
    }

    // Turns on the _V_I_ attribute of each column whose field was filled, either by a level value
    // or by totalPositioning. All other columns keep the NONE set at the start.
    columnIter = columnList.iterator();
    while (columnIter.hasNext()) {
      Column column = (Column) columnIter.next();
      columnName = column.getColumnName();
      String fieldName = ColumnUtils.getFieldName(iALVSettings, columnName);
      id = mVisibleIdList.get(columnName);
      if (id == null) {
        id = "_V_I_" + columnName;
        mVisibleIdList.put(columnName, id);
      }

      if (fieldName != null) {
        if (visibility.contains(fieldName)) {
          iOutputRow.setAttributeValue(id, WDVisibility.VISIBLE);
        }
      }
    }

    // Set the open indicator of the row. While mTopLevelExpandState is set,
    // the uppermost node is shown as collapsed.
    if (mTopLevelExpandState && (iRow.getSubTotalTreeNode().getParent() == null)) {
      iOutputRow.setAttributeValue("_S_E_", Boolean.FALSE);
    } else {
      iOutputRow.setAttributeValue("_S_E_", new Boolean(iRow.getSubTotalTreeNode().isExpanded()));
    }

    iOutputRow.setAttributeValue("_R_S_", Boolean.FALSE);

    // Counts levels from the bottom. Example: with mNoLevels 3, a node two aggregation levels
    // below the root gets 3 - 2 + 1 = 2, and the root itself gets 4.
    iOutputRow.setAttributeValue("_S_L_", new Integer(mNoLevels - aggrLevel + 1));

    // add the style
    columnIter = columnList.iterator();
    // The style name carries the depth below the root. Example: a row two levels down gets "SUM2",
    // or "SUMEMPTY2" for a field that totalPositioning left without a value.
    while (columnIter.hasNext()) {
      Column column = (Column) columnIter.next();
      columnName = column.getColumnName();
      String fieldName = ColumnUtils.getFieldName(iALVSettings, columnName);
      id = "_S_I_" + columnName;

      if (valueEmpty.contains(fieldName)) {
        iOutputRow.setAttributeValue(id, "SUMEMPTY" + level);
      } else {
        iOutputRow.setAttributeValue(id, "SUM" + level);
      }
    }

  }

  /**
   * Handles the placing of the totals within the table, if they are to be
   * displayed in a designated position or column.
   * 
   * @param iRow
   *          The data table row, which is currently filled.
   * @param iOutputRow
   *          The output row, which represents data in the ALV table.
   * @param totalContainer
   *          The total container for the data table row.
   * @param visibility
   *          A structure containing the visibility of each field.
   * @param fieldToColumn
   *          A map containing the 1:1 relations between field name and column
   *          name.
   * @param valueEmpty
   *          A list containing all fields without a total value in this row.
   */
  private void totalPositioning(IDataTableRow iRow, IALVNodeElement iOutputRow,
      ISubTotalContainer totalContainer, HashSet<String> visibility,
      HashMap<String, String> fieldToColumn, HashSet<String> valueEmpty) {
    String id;
    ITotalPositioner tPos = totalContainer.getTotalPositioner();
    Iterator<String> fieldIter = tPos.iterateColumns();
    // Only columns with a subtotal are handled. With reference objects, the row's total index
    // picks one of them, so each total row of a group carries the value for a different reference
    // object.
    while (fieldIter.hasNext()) {
      String totalField = fieldIter.next();
      ISubTotal totalValue = tPos.getSubTotal(totalField);
      if (totalValue != null) {
        if (tPos.getNoRefObjects(totalField) > 0) {
          Object refObject = tPos.getRefObject(iRow.getTotalIndex(), totalField);
          if (refObject != null) {
            String refField = totalValue.getRefField();
            String totalColumn = fieldToColumn.get(totalField);
            String refColumn = fieldToColumn.get(refField);
            if (totalColumn != null) {
              id = mSplitGroupingIdList.get(totalColumn);
              if (id == null) {
                id = "_C_S_G_" + totalColumn;
                mSplitGroupingIdList.put(totalColumn, id);
              }
              // Appending the total index keeps the cells of different total rows in separate
              // groups. Example: grouping id "G" and total index 1 give "G1" for both the total
              // column and its reference column.
              String currSplitGrouping = totalValue.getGroupingId() + iRow.getTotalIndex();
              iOutputRow.setAttributeValue(id, currSplitGrouping);
            }
            iOutputRow.setAttributeValue(mMapping.getAttribute(totalField), totalValue.getValue(refObject));
            visibility.add(totalField);
            if (refColumn != null) {
              id = mSplitGroupingIdList.get(refColumn);
              if (id == null) {
                id = "_C_S_G_" + refColumn;
                mSplitGroupingIdList.put(refColumn, id);
              }
              iOutputRow.setAttributeValue(id, totalValue.getGroupingId() + iRow.getTotalIndex());
            }
            iOutputRow.setAttributeValue(mMapping.getAttribute(refField), refObject);
            visibility.add(refField);
          } else {
            valueEmpty.add(totalField);
          }
        } else if ((iRow.getTotalIndex() == 0) && (totalValue.getValue(null) != null)) {
          String totalColumn = fieldToColumn.get(totalField);
          if (totalColumn != null) {
            id = mSplitGroupingIdList.get(totalColumn);
            if (id == null) {
              id = "_C_S_G_" + totalColumn;
              mSplitGroupingIdList.put(totalColumn, id);
            }
            iOutputRow.setAttributeValue(id, totalValue.getGroupingId() + iRow.getTotalIndex());
          }
          iOutputRow.setAttributeValue(mMapping.getAttribute(totalField), totalValue.getValue(null));
          visibility.add(totalField);
        } else {
          valueEmpty.add(totalField);
        }
      }
    }
  }

  /*
   * *************************************************************** *
   * Events/ Event handlers and related methods *
   * ***************************************************************
   */
  @Override
  public boolean changeLeadSelection(IWDNodeElement iNodeElement) {
    // Treats the output element's index as a data table index. The input lead moves only for data
    // rows (source 0), and the return value reports whether it moved.
    int index = iNodeElement.index();
    mOutput.clearSelection();
    mOutput.setLeadSelection(index);

    IDataTableRow row = mDataTable.getRow(index);
    if (row.getSource() == 0) {
      mInput.clearSelection();
      mInput.setLeadSelection(row.getDataElement().index());
      return true;
    }

    return false;
  }

  /**
   * The lead selection of the input node has changed. The lead selection of the
   * output node is moved to the row of the corresponding element, or reset if
   * the selection is outside the input node.
   * 
   * @param selection
   *          Index of the element.
   */
  @Override
  public void handleSelectionChanged(int selection) {
    // Skipped while transferSelectionToOutput runs. A valid input index is mapped to its row's
    // data table position and becomes the output lead when it is within the output size.
    if (mHandleSelectionEnabled) {

      int outputPos = -1;

      // if leadselection has been set to a valid position within the data.
      if ((selection >= 0) && (selection < mInput.size())) {
        IWDNodeElement element = mInput.getElementAt(selection);
        if (element != null) {
          IDataTableRow row = mDataTable.getRowForInputElement(element);
          if (row != null) {
            outputPos = mDataTable.indexOf(row);
            if (outputPos < mOutput.size()) {
              mOutput.setLeadSelection(outputPos);
              mLeadSelection = outputPos;
            }
            // Clears the selected flag of the remembered lead row. If the new position was beyond
            // the output size, mLeadSelection still holds the previous index and that row is the
            // one cleared.
            if ((mLeadSelection >= 0) && (mLeadSelection < mOutput.size())) {
              mOutput.setSelected(mLeadSelection, false);
            }
          }
        }
      } else {
        // An out-of-range input index clears the output lead and the remembered row.
        mOutput.setLeadSelection(-1);
        if ((mLeadSelection >= 0) && (mLeadSelection < mOutput.size())) {
          mOutput.setSelected(mLeadSelection, false);
        }
        mLeadSelection = -1;
      }
    }
  }

  /**
   * Event handler handleSelectionChangedFromOutput. Is triggered when the lead
   * selection of the output node changed. If mHandleSelectionEnabled = true,
   * this event performs the following: 1.) index determination of the element
   * that is selected within the output node, 2.) identifying the input node
   * element that refers to that row 3.) setting the lead selection on the input
   * node to that index. If mHandleSelectionEnabled = false, this event needs to
   * be blocked.
   */
  @Override
  public void handleSelectionChangedFromOutput(int selection) {
    // Only output rows whose model is an ALVDataNodeElement with a source element move the input
    // lead. Clicking a total row leaves the input lead unchanged, while -1 or an index at or
    // beyond the output size clears it.
    if (mHandleSelectionEnabled) {
      // if leadselection has been set to a valid position within the
      // data.
      if ((selection >= 0) && (selection < mOutput.size())) {
        IWDNodeElement element = mOutput.getElementAt(selection);
        if ((element != null) && (element.model() instanceof ALVDataNodeElement)) {
          ALVDataNodeElement el = (ALVDataNodeElement) element.model();
          if (el != null) {
            IWDNodeElement nodeEl = el.getNodeElement();
            if (nodeEl != null) {
              int index = nodeEl.index();
              if ((index >= 0) && (index < mInput.size())) {
                mInput.setLeadSelection(index);
              }
            }
          }
        }
      } else if (selection == -1) {
        mInput.setLeadSelection(-1);
      } else if (selection >= mOutput.size()) {
        mInput.setLeadSelection(-1);
      }
    }
  }

  /**
   * Transfers the multi selection of the output node to the input node.
   */
  @Override
  public void handleMultiSelectionChangedFromOutput() {
    // Rebuilds the input multi-selection from the output's selected indexes. It keeps only data
    // rows that are marked as at the frontend and whose input index is in range.
    if (mHandleSelectionEnabled) {
      IWDMultiSelection multiSel = mOutput.getMultiSelection();
      mInput.clearSelection();
      Iterator<Integer> indexIter = multiSel.iterateIndexes();
      while (indexIter.hasNext()) {
        int outIndex = indexIter.next().intValue();
        if (outIndex < mDataTable.size()) {
          IDataTableRow row = mDataTable.getRow(outIndex);
          if ((row != null) && row.isAtFrontend() && (row.getSource() == 0)) {
            IWDNodeElement nodeEl = row.getDataElement();
            if (nodeEl != null) {
              int index = nodeEl.index();
              if (index < mInput.size()) {
                mInput.setSelected(index, true);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Transfers the multi selection of the input node to the output node.
   */
  @Override
  public void handleMultiSelectionChanged() {
    // Rebuilds the output multi-selection from the input's selected indexes, using the row
    // position in mDataTable as the output index.
    if (mHandleSelectionEnabled) {
      IWDMultiSelection multiSel = mInput.getMultiSelection();
      mOutput.clearSelection();
      Iterator<Integer> indexIter = multiSel.iterateIndexes();
      while (indexIter.hasNext()) {
        int inIndex = indexIter.next().intValue();
        IWDNodeElement elem = mInput.getElementAt(inIndex);
        if (elem != null) {
          IDataTableRow row = getRowForInputElement(elem);
          if (row != null) {
            int index = mDataTable.indexOf(row);
            if (index < mOutput.size()) {
              mOutput.setSelected(index, true);
            }
          }
        }
      }
    }
  }

  /**
   * The elements were reordered; fires a complex change over all rows.
   */
  @Override
  public void handleElementsReordered() {
    fireComplexChange(0, mDataTable.size() - 1, 7);
  }

  /**
   * Synchronizes the selection.
   */
  @Override
  public void synch() {
    transferSelectionToInput();
  }

  /**
   * The handlers are disabled for the whole transfer, so that setting the output lead and flags
   * does not make them write selections back to the input node. They are enabled again at the end.
   */
  public void transferSelectionToOutput() {
    mHandleSelectionEnabled = false;

    IDataTableRow row = null;
    int index;
    // first transfer the lead selection
    int inputLead = mInput.getLeadSelection();
    mOutput.clearSelection();
    // With an empty output node, the method only clears its selection. An input lead without a row
    // in the table gives the output no lead.
    if (mOutput.size() > 0) {
      if (inputLead >= 0) {
        row = getRowForInputElement(mInput.getElementAt(inputLead));
        if (row != null) {
          int outputLead = mDataTable.indexOf(row);
          mOutput.setLeadSelection(outputLead);
          mLeadSelection = outputLead;
        } else {
          mOutput.setLeadSelection(-1);
          mLeadSelection = -1;
        }
      } else {
        mOutput.setLeadSelection(-1);
        mLeadSelection = -1;
      }

      // Multi-selected elements are copied only when the output node's selection cardinality is
      // ONE_TO_MANY or MANY.
      if ((mOutput.getNodeInfo().getSelectionCardinality() == CMICardinality.ONE_TO_MANY)
          || (mOutput.getNodeInfo().getSelectionCardinality() == CMICardinality.MANY)) {

        Iterator elemIter = mInput.iterateSelectedElements();
        IWDNodeElement elem;
        while (elemIter.hasNext()) {
          elem = (IWDNodeElement) elemIter.next();
          index = elem.index();
          if (mInput.isMultiSelected(index)) {
            row = getRowForInputElement(elem);
            if (row != null) {
              mOutput.setSelected(mDataTable.indexOf(row), true);
            }
          }
        }
      }
    }

    mHandleSelectionEnabled = true;
  }

  public void transferSelectionToInput() {
  }

  /*
   * *************************************************************** *
   * CRUD (Create Read Update Delete) operations on elements and attributes *
   * ***************************************************************
   */

  public IWDNodeElement insertRow(IWDNodeElement iNodeElement) {
    // On a total row, the new element goes before the next data row in the input node. Example:
    // with output rows [data at input 0, total, data at input 1], inserting at output 1 scans to
    // output 2 and uses input position 1. If no data row follows, getRow must return null at the
    // end, and the element is appended to the input.
    int outputPos = iNodeElement.index();
    int inputPos = 0;
    int index = 0;
    IDataTableRow row = mDataTable.getRow(outputPos);
    if (row == null) {
      return null;
    }
    if (row.getSource() == 0) {
      inputPos = row.getDataElement().index();
    } else { // use the input position of the next data row
      index = outputPos;
      while ((row != null) && (row.getSource() != 0)) {
        index++;
        row = mDataTable.getRow(index);
      }
      if (row != null) {
        inputPos = row.getDataElement().index();
      } else {
        inputPos = mInput.size();
      }
    }

    IWDNodeElement element = mInput.createElement();
    mInput.addElement(inputPos, element);

    // The row goes into the data table at the clicked output position, and the change list records
    // both positions for undo.
    IDataTableRow newRow = mDataTable.insertData(outputPos, element);
    mChangeList.addRow(this, outputPos, inputPos, newRow);

    // changed event for all attributes
    for (Iterator iter = mInput.getNodeInfo().iterateAttributes(); iter.hasNext();) {
      IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();
      element.changed(attrInfo.getName(), true);
    }

    Object o = get(outputPos);
    fireElementAdded(o, outputPos);

    // Assumes the element-added event has already created the output element at outputPos.
    return mOutput.getElementAt(outputPos);
  }

  @Override
  public void handleInsertedRow(int outputPos, IWDNodeElement iNodeElement) {
    // add data to data table

    IDataTableRow row = mDataTable.getRowForInputElement(iNodeElement);
    if (row == null) {
      mDataTable.insertData(outputPos, iNodeElement);

      Object o = null;
      fireElementAdded(o, outputPos);
    }
  }

  /**
   * An element counts as changed when it is marked changed itself, or when the current element, or
   * else the first element, of any child node is changed, checked recursively. The loop stops at
   * the first changed child.
   */
  protected boolean isChanged(IWDNodeElement iElement) {
    boolean changed = false;
    IWDNodeInfo nodeInfo = null;
    Iterator childIter = null;
    IWDNodeInfo child = null;
    IWDNodeElement nodeEl = null;
    IWDNode node = null;
    if (iElement.isChanged()) {
      return true;
    }

    nodeInfo = iElement.node().getNodeInfo();
    childIter = nodeInfo.iterateChildren();
    while (childIter.hasNext() && !changed) {
      child = (IWDNodeInfo) childIter.next();
      node = iElement.node().getChildNode(child.getName(), iElement.index());
      if (node != null) {
        nodeEl = node.getCurrentElement();
        if (nodeEl == null) {
          nodeEl = node.getElementAt(0);
        }
        if (nodeEl != null) {
          changed = isChanged(nodeEl);
        }
      }
    }

    return changed;

  }

  @Override
  public void refreshData(IALVModel.RefreshDataMode refreshMode) {
    IDataTableRow row = null;
    for (int i = 0; i < mDataTable.size(); i++) {
      row = mDataTable.getRow(i);
      if (row.getSource() == 0) {
        // Total rows never fire. In selected-data mode only changed data rows fire, in all-data
        // mode every data row does, and afterwards the selection is copied to the output.
        if ((refreshMode == IALVModel.RefreshDataMode.REFRESH_SELECTED_DATA) && isChanged(row.getDataElement())) {
          Object o = get(i);
          fireElementChanged(o, i);
        } else if (refreshMode == IALVModel.RefreshDataMode.REFRESH_ALL_DATA) {
          Object o = get(i);
          fireElementChanged(o, i);
        }
      }
    }

    transferSelectionToOutput();
  }

  public IWDNodeElement appendRow() {
    // Both positions are taken before adding, so they index the new element in the input node and
    // its new row in the data table.
    int inputPos = mInput.size();
    int outputPos = mDataTable.size();

    IWDNodeElement element = mInput.createElement();
    mInput.addElement(element);

    IDataTableRow row = mDataTable.appendData(element);
    mChangeList.addRow(this, outputPos, inputPos, row);

    // changed event for all attributes
    for (Iterator iter = mInput.getNodeInfo().iterateAttributes(); iter.hasNext();) {
      IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();
      element.changed(attrInfo.getName(), true);
    }

    Object o = get(outputPos);
    fireElementAdded(o, outputPos);

    return mOutput.getElementAt(outputPos);
  }

  @Override
  public void handleAppendedRow(IWDNodeElement iNodeElement) {
    // add data to data table

    IDataTableRow row = mDataTable.getRowForInputElement(iNodeElement);
    if (row == null) {
      int outputPos = mDataTable.size();
      mDataTable.appendData(iNodeElement);

      Object o = null;
      fireElementAdded(o, outputPos);

    }

    // The output selection is cleared even when the element already had a row.
    mOutput.clearSelection();
  }

  public void removeRows() {
    IWDNodeElement el = null;
    int leadSelection = mOutput.getLeadSelection();
    // Walks from the end, so removing a row does not shift the indexes of rows still to be
    // checked. The lead row and every multi-selected row are removed.
    for (int i = mOutput.size() - 1; i >= 0; i--) {
      if (i == leadSelection) {
        el = mOutput.getElementAt(i);
        removeRow(el);
      } else if (mOutput.isMultiSelected(i)) {
        el = mOutput.getElementAt(i);
        removeRow(el);
      }
    }
  }

  public void removeRow(IWDNodeElement iNodeElement) {
    int outputPos = iNodeElement.index();

    IDataTableRow row = mDataTable.getRow(outputPos);
    // Only data rows are removed. The change is recorded before the element leaves the input node,
    // so undo can put it back at the same input and output positions.
    if (row.getSource() == 0) {
      IWDNodeElement element = row.getDataElement();
      mChangeList.removeRow(this, outputPos, element.index(), row);
      if (element != null) {
        fireElementRemoved(element, outputPos);
        mInput.removeElement(element);
        mDataTable.removeRow(outputPos);
      }
    }
  }

  @Override
  public void handleRemovedRow(int inputPos) {
    // Looks up the row by the removed element's input position and removes it only when it is a
    // data row.
    IDataTableRow row = mDataTable.getRowForInputElement(inputPos);
    if ((row != null) && (row.getSource() == 0)) {
      int outputPos = mDataTable.indexOf(row);
      if (outputPos >= 0) {
        fireElementRemoved(null, outputPos);
        mDataTable.removeRow(outputPos);
      }
    }
  }

  public void save() {
    // Clearing the change list means later undo calls cannot go back past this point.
    mChangeList.clear();
  }

  public void undo() {
    if (!mChangeList.isEmpty()) {
      // Undoes one change at a time, the most recent popped first. A deleted row is reinserted at
      // its recorded input and output positions using the same row object. An added row is removed
      // again, and a value change gets its old value back.
      IChangeInfo change = mChangeList.pop();
      if (change instanceof IChangeRowInfo) {
        IChangeRowInfo rowInfo = (IChangeRowInfo) change;
        if (rowInfo.isDeleted()) {
          mInput.addElement(rowInfo.getInputPosition(), rowInfo.getDataElement());
          mDataTable.unremoveRow(rowInfo.getOutputPosition(), rowInfo.getRow());
          fireElementAdded(null, rowInfo.getOutputPosition());
        } else {
          fireElementRemoved(null, rowInfo.getOutputPosition());
          mInput.removeElement(rowInfo.getRow().getDataElement());
          mDataTable.removeRow(rowInfo.getRow());
        }
      } else if (change instanceof IChangeValueInfo) {
        IChangeValueInfo valueInfo = (IChangeValueInfo) change;
        IWDNodeElement dataElement = valueInfo.getDataElement();
        if (dataElement != null) {
          dataElement.setAttributeValue(valueInfo.getColumn(), valueInfo.getOldValue());
        }
        fireElementChanged(null, valueInfo.getOutputPosition());
      }
    }
  }

  @Override
  public void first() {
    // Scans from index 0 to the first data row. If the output node is empty, nothing changes.
    IDataTableRow row = null;
    int lead = -1;
    if (lead < (mOutput.size() - 1)) {
      do {
        lead++;
        row = mDataTable.getRow(lead);
      } while ((row.getSource() != 0) && (lead < (mOutput.size() - 1)));
    }
    if ((row != null) && (row.getSource() == 0)) {
      int index = row.getDataElement().index();
      mInput.clearSelection();
      mOutput.clearSelection();
      mInput.setLeadSelection(index);
      mOutput.setLeadSelection(lead);
    }
  }

  @Override
  public boolean hasNext() {
    // Scans forward from the current lead over rows that are totals or cannot be matched to an
    // output element. Example: with the lead at 2, a total at 3 and data at 4, the result is true.
    // At the last row the loop never runs, so the result is false.
    IDataTableRow row = null;
    int lead = mOutput.getLeadSelection();
    if (lead < (mOutput.size() - 1)) {
      do {
        lead++;
        row = getCorrespondingRowForOutput(lead);
      } while (((row == null) || (row.getSource() != 0)) && (lead < (mOutput.size() - 1)));
    }
    if ((row != null) && (row.getSource() == 0)) {
      return true;
    }
    return false;
  }

  @Override
  public void next() {
    // Same scan as hasNext, and then the found data row becomes the lead in both nodes.
    IDataTableRow row = null;
    int lead = mOutput.getLeadSelection();
    if (lead < (mOutput.size() - 1)) {
      do {
        lead++;
        row = getCorrespondingRowForOutput(lead);
      } while (((row == null) || (row.getSource() != 0)) && (lead < (mOutput.size() - 1)));
    }

    if ((row != null) && (row.getSource() == 0)) {
      int index = row.getDataElement().index();
      mInput.clearSelection();
      mOutput.clearSelection();
      mInput.setLeadSelection(index);
      mOutput.setLeadSelection(lead);
    }
  }

  /**
   * Finds the table row whose output element equals the output node's element at this index. It
   * first tries the same index, then searches backward, then forward up to the output size, and
   * returns null when no row matches.
   */
  private final IDataTableRow getCorrespondingRowForOutput(int outputIndex) {
    Object model = mOutput.getElementAt(outputIndex).model();
    if ((mDataTable.size() > outputIndex) && ((mDataTable.getRow(outputIndex)) != null)
        && (model.equals(mDataTable.getRow(outputIndex).getTableDataElement()))) {
      return mDataTable.getRow(outputIndex);
    }
    int currentIndex;
    IDataTableRow row;
    for (currentIndex = outputIndex - 1; currentIndex >= 0; --currentIndex) {
      row = mDataTable.getRow(currentIndex);
      IALVNodeElement tableDataElement = row.getTableDataElement();
      if (tableDataElement != null && tableDataElement.equals(model)) {
        return row;
      }
    }
    currentIndex = outputIndex + 1;
    int max = mOutput.size();
    for (; currentIndex < max; ++currentIndex) {
      row = mDataTable.getRow(currentIndex);
      IALVNodeElement tableDataElement = row.getTableDataElement();
      if (tableDataElement != null && tableDataElement.equals(model)) {
        return row;
      }
    }
    return null;
  }

  @Override
  public void prev() {
    IDataTableRow row = null;
    // Scans backward from the current lead to the previous data row. At index 0 or with no lead,
    // nothing changes.
    int lead = mOutput.getLeadSelection();
    if (lead > 0) {
      do {
        lead--;
        row = getCorrespondingRowForOutput(lead);
      } while (((row == null) || (row.getSource() != 0)) && (lead > 0));
    }
    if ((row != null) && (row.getSource() == 0)) {
      int index = row.getDataElement().index();
      mInput.clearSelection();
      mOutput.clearSelection();
      mInput.setLeadSelection(index);
      mOutput.setLeadSelection(lead);
    }
  }

  @Override
  public void last() {
    IDataTableRow row = null;
    // Starts one past the end, so the first index checked is the last output row.
    int lead = mOutput.size();
    if (lead > 0) {
      do {
        lead--;
        row = getCorrespondingRowForOutput(lead);
      } while (((row == null) || (row.getSource() != 0)) && (lead > 0));
    }
    if ((row != null) && (row.getSource() == 0)) {
      int index = row.getDataElement().index();
      mInput.clearSelection();
      mOutput.clearSelection();
      mInput.setLeadSelection(index);
      mOutput.setLeadSelection(lead);
    }
  }

  @Override
  public boolean hasPrev() {
    // Same backward scan as prev, but it only reports whether a data row exists.
    IDataTableRow row = null;
    int lead = mOutput.getLeadSelection();
    if (lead > 0) {
      do {
        lead--;
        row = getCorrespondingRowForOutput(lead);
      } while (((row == null) || (row.getSource() != 0)) && (lead > 0));
    }
    if ((row != null) && (row.getSource() == 0)) {
      return true;
    }
    return false;
  }

  /**
   * Returns null when the input element has no row, or when its row index lies beyond the output
   * size.
   */
  public IWDNodeElement getOutputElementForInputElement(IWDNodeElement iElement) {
    IWDNodeElement element = null;
    IDataTableRow row = getRowForInputElement(iElement);
    if (row != null) {
      int index = mDataTable.indexOf(row);
      if (index < mOutput.size()) {
        element = mOutput.getElementAt(index);
        return element;
      }
      return null;
    }
    return null;
  }

  /**
   * Returns the first visible row needed to keep the output lead in view. Example: with 10 visible
   * rows, 25 output rows, the lead at 24, the row creator on and visibleFirstRow 0, the start
   * first becomes 24. Because 24 + 10 + 1 > 25, it is then pulled back to 26 - 10 = 16.
   */
  public int adjustLeadSelection(int visibleFirstRow, boolean enabledTableRowCreator) {
    int leadSelection = mOutput.getLeadSelection();
    int visibleRowCount = mALVSettings.getVisibleNoRows();

    // The lead selection is invisible (less than first visible row or more than
    // last visible row).
    // Set the first visible row to the selected row.
    if ((leadSelection < visibleFirstRow) || (leadSelection >= (visibleFirstRow + visibleRowCount))) {
      visibleFirstRow = leadSelection;
      // A lead of -1 lies outside the visible range and would give a negative start, so the start
      // is held at 0.
      if (visibleFirstRow < 0) {
        visibleFirstRow = 0;
      }
    }

    // Leave one more row for the row creator if the last row is lead selected.
    // If the visible area runs past the end of the output, move the first
    // visible row back so that the last rows fill the visible area.
    int add = 0;
    if (enabledTableRowCreator) {
      if (leadSelection == (mOutput.size() - 1)) {
        add = 1;
      }
    }
    if (visibleFirstRow + visibleRowCount + add > mOutput.size()) {
      // When the output has fewer rows than fit on screen, this becomes negative and is held at 0.
      visibleFirstRow = (mOutput.size() + add) - visibleRowCount;
      if (visibleFirstRow < 0) {
        visibleFirstRow = 0;
      }
    }
    return visibleFirstRow;
  }
}
