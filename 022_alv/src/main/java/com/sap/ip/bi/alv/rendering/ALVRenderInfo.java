/*
 * Holds everything the ALV renderers need while building table cells, and passes it between them.
 * It has two parts. The first is fixed at construction: settings, context node, message manager,
 * and either the view accessor or the private table view. The second is a mutable "current column"
 * state (editor, column or master column, name, level, prefix, hierarchy flags) that a caller such
 * as ALVSummaryColumnRenderer overwrites before each editor render call. Because one instance is
 * reused for every column, that state must be set before the render that reads it. Methods that go
 * through the view accessor rely on the first constructor, since the second one never assigns it.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.wdp.IPrivateTableView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is basically just a large container for any objects which may be
 * needed to be accessed in the renderer objects
 */
public class ALVRenderInfo implements IALVRenderInfo, Serializable {

	private static final long serialVersionUID = 5091923378507634056L;

	/**
	 * Shared settings; the summary renderer reads sort rules, fields and the
	 * aggregation-before-items flag from them.
	 */
	private ALVSettings mALVSettings = null;

	/**
	 * Assigned only by the constructor that takes the private table view; it stays null otherwise.
	 */
	private IPrivateTableView mALVView = null;

	/**
	 * Assigned only by the accessor constructor. getAction, getPersonalizationMergeRuleRepository
	 * and getViewAccessor read it, so with the other constructor getViewAccessor returns null.
	 */
	private IAlvViewAccessor alvView;

	private boolean mCellAction = false;

	private Column mColumn = null;

	private String mColumnName = null;

	private IWDNode mContext = null; // Needed by the renderers

	/**
	 * Plain int with no range checks; holds whatever setDataCheck was last given.
	 */
	private int mDataCheck = 0;

	private String mDisplayType = null;

	private ColumnCellEditor mEditor = null;

	private boolean mEnableCounter = false;

	private GroupedColumn mGroupedColumn = null;

	private boolean mHiddenSubTotal = false; // For Hierarchy for Summary Cols

	private boolean mHier = false; // For Hierarchy for all cols

	/**
	 * Grouping level of the cell being rendered: 0 for the grand total, 1..n for the subtotal of
	 * the n-th sort rule.
	 */
	private int mLevel = 0;

	private IAlvMapping mMapping = null;

	private MasterColumn mMasterColumn = null;

	private ALVMenuRenderer mMenuRendering = null; // Menu Generator Object

	private IWDMessageManager mMessManager = null;

	private IWDTableColumnGroup mParentTableColumn = null;

	/**
	 * Starts empty; the summary renderer sets "S", "SE" or "SH" to match the ID prefix of the cell
	 * it is building.
	 */
	private String mPrefix = "";

	private boolean mReadOnly = false;

	private boolean mSortAllowed = false;

	private IWDTableColumn mTableColumn = null;

	private IWDTableColumnGroup mTableColumnGroup = null;

	/**
	 * Kept in insertion order; duplicates are not filtered.
	 */
	private ArrayList<String> mVisibleColumns = null;

	/**
	 * Initialise with the alv view
	 * 
	 * @param iALVView
	 */
	public ALVRenderInfo(final IAlvViewAccessor iALVView,
			final ALVSettings iALVSettings) {
		alvView = iALVView;
		// Uses the root node of the accessor's context; renderers navigate from it to
		// TableGrouping/TableData.
		mContext = alvView.getContext().getRootNode();
		mALVSettings = iALVSettings;
		mVisibleColumns = new ArrayList<String>();
		// The message manager is fetched once here and reused by every caller of
		// getMessageManager.
		mMessManager = alvView.getInternalApi().wdGetAPI()
				.getMessageManager();
	}

	public ALVRenderInfo(final IPrivateTableView iALVView,
			final IWDNode iContext, final ALVSettings iALVSettings) {
		mALVView = iALVView;
		mContext = iContext;
		mALVSettings = iALVSettings;
		mVisibleColumns = new ArrayList<String>();
		// This constructor takes the message manager from the ALV controller of the private view,
		// and uses the given node as context instead of a root node.
		mMessManager = iALVView.wdGetALVController().wdGetAPI()
				.getMessageManager();
	}

	/**
	 * 
	 * @param columnName
	 */
	public void addVisibleColumn(final String columnName) {
		// No duplicate check: adding the same name twice stores it twice.
		mVisibleColumns.add(columnName);
	}

	public IWDAction getAction(final AlvAction action) {

		final IWDViewController viewController = alvView.getViewController();

		final String actionId = action.getId();

		// A null id yields null without asking the view controller. Otherwise the action is looked
		// up by id on the accessor's view controller.
		return (actionId != null) ? viewController.getAction(actionId) : null;
	}

	public ALVSettings getALVSettings() {
		return mALVSettings;
	}

	public boolean getCellAction() {
		return mCellAction;
	}

	/**
	 * getColumn
	 * 
	 */
	@Override
	public Column getColumn() {
		return mColumn;
	}

	public String getColumnName() {
		return mColumnName;
	}

	/**
	 * getContext
	 * 
	 * 
	 */
	public IWDNode getContext() {
		return mContext;
	}

	/**
	 * getDataCheck
	 * 
	 * 
	 */
	public int getDataCheck() {
		return mDataCheck;
	}

	public String getDisplayType() {
		return mDisplayType;
	}

	public ColumnCellEditor getEditor() {
		return mEditor;
	}

	public boolean getEnableCounter() {
		return mEnableCounter;
	}

	public GroupedColumn getGroupedColumn() {
		return mGroupedColumn;
	}

	public boolean getHiddenSubTotal() {
		return mHiddenSubTotal;
	}

	public boolean getHier() {
		return mHier;
	}

	public int getLevel() {
		return mLevel;
	}

	public IAlvMapping getMapping() {
		return mMapping;
	}

	public MasterColumn getMasterColumn() {
		return mMasterColumn;
	}

	public ALVMenuRenderer getMenuRendering() {
		return mMenuRendering;
	}

	/**
	 * getMessageManager
	 * 
	 * 
	 */
	public IWDMessageManager getMessageManager() {
		return mMessManager;
	}

	public IWDTableColumnGroup getParentTableColumn() {
		return mParentTableColumn;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.rendering.IALVRenderInfo
	 * #getPersonalizationMergeRuleRepository()
	 */
	@Override
	public IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRepository() {
		// Delegated on every call rather than cached, so it reflects the accessor's current
		// repository.
		return alvView.getInternalApi()
				.getPersonalizationMergeRuleRepository();
	}

	public String getPrefix() {
		return mPrefix;
	}

	public boolean getReadOnly() {
		return mReadOnly;
	}

	public boolean getSortAllowed() {
		return mSortAllowed;
	}

	public IWDTableColumn getTableColumn() {
		return mTableColumn;
	}

	public IWDTableColumnGroup getTableColumnGroup() {
		return mTableColumnGroup;
	}

	public IAlvViewAccessor getViewAccessor() {
		return alvView;
	}

	public List<String> getVisibleColumns() {
		// Returns the live list, not a copy; changes made by the caller show up in this object.
		return mVisibleColumns; // Give back list of visible columns
	}

	/**
	 * 
	 * @param iCellAction
	 */
	public void setCellAction(final boolean iCellAction) {
		mCellAction = iCellAction;
	}

	public void setColumnInfo(final ColumnCellEditor iEditor,
			final Column iColumn, final String iColumnName) {
		mEditor = iEditor;
		mColumn = iColumn;
		// Clears the master column so that only one of column and master column is set for the
		// cell being rendered.
		mMasterColumn = null;
		mColumnName = iColumnName;
	}

	/**
	 * 
	 * @param iEditor
	 * @param iColumn
	 * @param iColumnName
	 * @param iTableColumn
	 */
	public void setColumnInfo(final ColumnCellEditor iEditor,
			final Column iColumn, final String iColumnName,
			final IWDTableColumn iTableColumn) {
		mEditor = iEditor;
		// Unlike the three-argument overloads, this one also records the table column and leaves
		// the master column as it was.
		mTableColumn = iTableColumn;
		mColumn = iColumn;
		mColumnName = iColumnName;
	}

	public void setColumnInfo(final ColumnCellEditor iEditor,
			final MasterColumn iMasterColumn, final String iColumnName) {
		mEditor = iEditor;
		// Mirror of the column overload: clears the column so that only the master column is set.
		mColumn = null;
		mMasterColumn = iMasterColumn;
		mColumnName = iColumnName;
	}

	/**
	 * setDataCheck
	 * 
	 * @param iDataCheck
	 */
	public void setDataCheck(final int iDataCheck) {
		mDataCheck = iDataCheck;
	}

	/**
	 * 
	 * @param iDisplayType
	 */
	public void setDisplayType(final String iDisplayType) {
		mDisplayType = iDisplayType;
	}

	/**
	 * setEnableCounter
	 * 
	 * @param iEnableCounter
	 */
	public void setEnableCounter(final boolean iEnableCounter) {
		mEnableCounter = iEnableCounter;
	}

	/**
	 * @param iGroupedColumn
	 * @param iColumnName
	 */
	public void setGroupedColumnInfo(final GroupedColumn iGroupedColumn,
			final String iColumnName) {
		mGroupedColumn = iGroupedColumn;
		// Changes only the grouped column and the name; the editor, column and master column keep
		// their earlier values.
		mColumnName = iColumnName;
	}

	/**
	 * 
	 * @param iHiddenSubtotal
	 */
	public void setHiddenSubTotal(final boolean iHiddenSubtotal) {
		mHiddenSubTotal = iHiddenSubtotal;
	}

	/**
	 * 
	 * @param iHier
	 */
	public void setHier(final boolean iHier) {
		mHier = iHier;
	}

	/**
	 * 
	 * @param iLevel
	 */
	public void setLevel(final int iLevel) {
		mLevel = iLevel;
	}

	public void setMapping(final IAlvMapping mapping) {
		mMapping = mapping;
	}

	public void setMenuRendering(final ALVMenuRenderer iMenuRendering) {
		mMenuRendering = iMenuRendering;
	}

	public void setParentTableColumn(final IWDTableColumnGroup iTableColumn) {
		mParentTableColumn = iTableColumn;
	}

	/**
	 * 
	 * @param iPrefix
	 */
	public void setPrefix(final String iPrefix) {
		mPrefix = iPrefix;
	}

	/**
	 * 
	 * @param iReadOnly
	 */
	public void setReadOnly(final boolean iReadOnly) {
		mReadOnly = iReadOnly;
	}

	/**
	 * 
	 * @param iSortAllowed
	 */
	public void setSortAllowed(final boolean iSortAllowed) {
		mSortAllowed = iSortAllowed;
	}

	/**
	 * 
	 * @param iTableColumn
	 */
	public void setTableColumn(final IWDTableColumn iTableColumn) {
		mTableColumn = iTableColumn;
	}

	/**
	 * 
	 * @param iTableColumn
	 */
	public void setTableColumnGroup(final IWDTableColumnGroup iTableColumn) {
		mTableColumnGroup = iTableColumn;
	}
}
