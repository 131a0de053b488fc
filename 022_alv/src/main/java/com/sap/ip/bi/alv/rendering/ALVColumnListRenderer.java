/*
 * Renders an ALV table's column list into a Web Dynpro view. The master column, when configured,
 * is rendered first, then each top-level column or column group, with groups descending
 * recursively into their children. Without a master column the table then gets either a
 * row-grouping or a characteristic-hierarchy row arrangement. Each rendered column records its
 * resolved width, hierarchy flag and visibility in mColumnInfoList, and a visibility read from a
 * bound context attribute sets mVisibilityBound. Column widths and the bound-visibility warning
 * read this shared state, so they run only after every column has been rendered.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AbstractGroupedColumn;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowGrouping;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeByNestingTableColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ALVColumnListRenderer extends ALVRenderer {
	
	/**
	 * Per-column snapshot taken at render time, so widths can be applied in a second pass once all
	 * table columns exist in the view.
	 */
	class ColumnInfo {
		protected WDVisibility mColumnVis = WDVisibility.VISIBLE;
		protected boolean mHierColumn = false;
		protected String mWidth = null;
		
		public ColumnInfo(String iWidth, boolean iHierColumn, WDVisibility iVisible) {
			mWidth = iWidth;
			mHierColumn = iHierColumn;
			mColumnVis = iVisible;
		}
		
		public WDVisibility getVisible() {
			return mColumnVis;
		}

		public String getWidth() {
			return mWidth;
		}
		
		public boolean isHierColumn() {
			return mHierColumn;
		}
	}
	

	/**
	 * Emptied at the start of each renderColumnList call; a column rendered twice keeps only its
	 * last entry because the map is keyed by the Column object.
	 */
	protected HashMap<Column, ColumnInfo> mColumnInfoList =  new HashMap<Column, ColumnInfo>();
	/**
	 * The sub-renderers below are created lazily on the first renderColumnList call and reused by
	 * later calls.
	 */
	protected ALVColumnRenderer mColumnRenderer = null;
	protected ALVGroupedColumnRenderer mGroupedColumnRenderer = null;
	protected boolean mHasMasterColumn = false;
	protected ALVMasterColumnRenderer mMasterColumnRenderer = null;
	/**
	 * Becomes true once any column's visibility is taken from a bound context attribute; reset per
	 * render.
	 */
	protected boolean mVisibilityBound = false;

	public ALVColumnListRenderer() {
	}

	/**
	 * Renders the column list of an ALV element
	 * @param columnList column list in settings
	 * @param iView the view
	 * @param iRenderInfo render Info object
	 */
	public void renderColumnList(Collection<AbstractGroupedColumn> columnList, IWDView iView, IALVRenderInfo iRenderInfo) {
		
		boolean groupingTable   = false;
		boolean hierColumnVis = false;
		boolean hasHierColumn = false;
		String groupingColumnName = null;
		int columnListSize = columnList.size();
		
		// Clears the previous render's state, so stale columns or flags cannot affect widths or
		// the warning.
		mVisibilityBound = false;
		mColumnInfoList.clear();
		
		ALVSettings alvSettings = iRenderInfo.getALVSettings();
		IWDNode context = iRenderInfo.getContext();
		//create the renderer if required
		if (mColumnRenderer == null) {
			mColumnRenderer = new ALVColumnRenderer();
		}

		if (mGroupedColumnRenderer == null) {
			mGroupedColumnRenderer = new ALVGroupedColumnRenderer();
		}

		if (mMasterColumnRenderer == null) {
			mMasterColumnRenderer = new ALVMasterColumnRenderer();
		}
		
		// A master column rules out grouping and hierarchy row arrangements for the rest of the
		// render.
		mHasMasterColumn = alvSettings.hasMasterColumn();

		int pos = 0;
		// Column cells bind to the TableData node nested under TableGrouping, while the grouping
		// arrangement binds to TableGrouping itself.
		IWDNodeInfo nodeInfoGrouping =  context.getChildNode("TableGrouping", -1).getNodeInfo();
		IWDNodeInfo nodeInfo = nodeInfoGrouping.getChild("TableData");
		if (!mHasMasterColumn) {
			groupingTable = CommonUtils.isGroupingTableOn(alvSettings);
		}

		// render the master column as the first column
		if (mHasMasterColumn) {
			MasterColumn master = alvSettings.getMasterColumn();
			// The render info must point at the master column before the master renderer runs,
			// because that renderer reads its input from it.
			iRenderInfo.setColumnInfo(master.getColumnCellEditor(), master, "MasterColumn");
			mMasterColumnRenderer.renderMasterColumn(iView, nodeInfo, iRenderInfo);
		}
		// loop through and render each column in turn. This could be a ALVColumn or ALVGroupedColumn
		for (AbstractGroupedColumn groupedColumn : columnList) {
			if (groupedColumn instanceof Column) {
				Column column = (Column)groupedColumn;
				// Top-level items get no parent group; pos counts top-level items, groups
				// included.
				iRenderInfo.setParentTableColumn(null);
				renderColumn(column, iView, iRenderInfo, nodeInfo, pos);
			}
			else {
				GroupedColumn column = (GroupedColumn)groupedColumn;
				iRenderInfo.setParentTableColumn(null);
				renderGroupedColumn(column, iView, iRenderInfo, nodeInfo, pos);
			}
			pos++;
		}

		// Exactly one row arrangement is applied without a master column: grouping if switched on,
		// otherwise the hierarchy step, which also removes an old arrangement.
		if (!mHasMasterColumn) {
			if (groupingTable) {
				renderGroupingTable(iView, nodeInfoGrouping, iRenderInfo);
			}
			else {
				renderCharacteristicHierarchy(iView, nodeInfo, iRenderInfo);	
			}
		}
		
		// Must follow the loop, since it reads the ColumnInfo entries the loop recorded.
		setColumnWidths(iView, iRenderInfo);
		verifyBoundVisibility(iRenderInfo);
	}

	/**
	 * Renders the master column into the hierarchy table
	 * @param iView IWDView
	 * @param iNodeInfo node info
	 * @param iRenderInfo render info object
	 */
	protected void renderCharacteristicHierarchy(IWDView iView, IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo) {
		IWDTreeByNestingTableColumn masterColumn = null;
		
		// View elements are looked up by id and created only when missing, so repeated renders
		// reuse them.
		IWDTable t = (IWDTable)iView.getElement("ALVTable");
		if (CommonUtils.isCharHierarchy(iRenderInfo.getALVSettings())) {
			masterColumn = (IWDTreeByNestingTableColumn)iView.getElement("MasterColumn");
			if (masterColumn == null) {
				masterColumn = (IWDTreeByNestingTableColumn)iView.createElement(IWDTreeByNestingTableColumn.class, "MasterColumn");
			}
			
			// The tree column drives row nesting through the expanded and leaf attributes bound
			// below.
			t.setRowArrangement(masterColumn);
			masterColumn.bindExpanded(iNodeInfo.getAttribute("_H_E_X_"));
			masterColumn.bindIsLeaf(iNodeInfo.getAttribute("_H_L_F_"));
		
			IWDTextView textView = (IWDTextView)iView.getElement("MasterColumn_editor");
			if(textView==null){
				textView = (IWDTextView)iView.createElement(IWDTextView.class, "MasterColumn_editor");
			}
			textView.bindText(iNodeInfo.getAttribute("H_T_X_"));
			masterColumn.setTableCellEditor(textView);
			
			IWDCaption header = (IWDCaption)iView.getElement("MasterColumn_header");
			if(header==null){
				header = (IWDCaption)iView.createElement(IWDCaption.class, "MasterColumn_header");
			}
			
			// clear the header text and tooltip
			header.setText("");
			header.setTooltip("");
			masterColumn.setHeader(header);
		}
		else if(t.getRowArrangement() != null) {
				// Removes a hierarchy or grouping arrangement left from an earlier render when the
				// hierarchy is off.
				t.setRowArrangement( null );
		}
	}

	/**
	 * Renders a column into the WDTable
	 * @param iColumn column definition
	 * @param iView WDView
	 * @param iRenderInfo render info object
	 * @param iNodeInfo node info
	 * @param iPos position of column
	 */
	protected void renderColumn(Column iColumn, IWDView iView, IALVRenderInfo iRenderInfo, IWDNodeInfo iNodeInfo, int iPos) {
		
		String columnName = iColumn.getColumnName();
		// Sets the current column into the render info first, because the column renderer reads
		// its data from there.
		iRenderInfo.setColumnInfo(iColumn.getColumnCellEditor(), iColumn, columnName);
		
		//Translate the visibillity element to WDVisibility enum
		WDVisibility visible = iColumn.getVisible();
		boolean hierColumnVis = CommonUtils.isHierarchyColumn(iRenderInfo.getALVSettings(), iColumn);
		

		// Hierarchy columns keep their own visibility; the others are resolved through
		// personalization or a bound attribute.
		if (!hierColumnVis) {

			visible = getColumnVisibility(iRenderInfo, iColumn);
		}
		
		mColumnRenderer.renderTableColumn(iView, iRenderInfo, iNodeInfo, iPos, visible);
		// Records the resolved visibility, not the column's default, so setColumnWidths matches
		// what was rendered.
		ColumnInfo info = new ColumnInfo(iColumn.getWidth(), iColumn.getHierarchyColumn(), visible);	
		mColumnInfoList.put(iColumn, info);

	}

	/**
	 * Renders a grouped column into the WDTable
	 * @param iColumn grouped column definition
	 * @param iView WDView
	 * @param iRenderInfo render info object
	 * @param iNodeInfo node info
	 * @param iPos position of column
	 */
	protected void renderGroupedColumn(GroupedColumn iColumn, IWDView iView, IALVRenderInfo iRenderInfo, IWDNodeInfo iNodeInfo, int iPos) {
		String columnName = iColumn.getColumnName();
		// The group is rendered before its children, because their parent is read from the render
		// info afterwards.
		iRenderInfo.setGroupedColumnInfo(iColumn, columnName);

		mGroupedColumnRenderer.renderGroupedTableColumn(iView, iRenderInfo, iNodeInfo, iPos);

		// render each column in the grouped column.
		IWDTableColumnGroup parent = iRenderInfo.getTableColumnGroup();
		int pos = 0;
		// Children are rendered in position order, and their pos restarts at 0 inside each group.
		ArrayList<AbstractGroupedColumn> columnList = ColumnUtils.getGroupedColumnsSortedByPosition(iColumn);
		for (AbstractGroupedColumn groupedColumn : columnList) {
			if (groupedColumn instanceof Column) {
				Column column = (Column)groupedColumn;
				// Set again for every child, because a nested renderGroupedColumn call overwrites
				// the parent for its own children, and later siblings must return to this group.
				iRenderInfo.setParentTableColumn(parent);
				renderColumn(column, iView, iRenderInfo, iNodeInfo, pos);
			}
			else {
				GroupedColumn column = (GroupedColumn)groupedColumn;
				iRenderInfo.setParentTableColumn(parent);
				renderGroupedColumn(column, iView, iRenderInfo, iNodeInfo, pos);
			}
			pos++;
		}
	}

	/**
	 * Renders the Grouping table i.e. grouping is active
	 * @param iView WDView
	 * @param iNodeInfo node info
	 * @param iRenderInfo render info object
	 */
	protected void renderGroupingTable(IWDView iView, IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo) {
		IWDTableRowGrouping grouping = null;
		IWDTable t = (IWDTable)iView.getElement("ALVTable");
		grouping = (IWDTableRowGrouping)iView.getElement("Grouping");
		
		if (grouping == null) {
			grouping = (IWDTableRowGrouping)iView.createElement(IWDTableRowGrouping.class, "Grouping");
		}
			
		// Here iNodeInfo is the TableGrouping node, so expansion and header attributes come from
		// the group level, and row data from its TableData child.
		t.setRowArrangement(grouping);
		grouping.bindExpanded(iNodeInfo.getAttribute("_GroupExpanded_"));
		 
		IWDCaption header = (IWDCaption)iView.getElement("Grouping_header");
		
		if(header==null){
			header = (IWDCaption)iView.createElement(IWDCaption.class, "Grouping_header");
		}
			
		header.setImageFirst(false);
		header.bindImageSource(iNodeInfo.getAttribute("_GroupHeaderImage_"));
		header.bindText(iNodeInfo.getAttribute("_GroupHeaderText_"));
		header.bindTooltip(iNodeInfo.getAttribute("_GroupHeaderTooltip_"));
		grouping.setHeader(header);

		grouping.bindGroupData(iNodeInfo.getChild("TableData"));
	}
	
	/**
	 * Sets the column widths for the Table
	 * @param view the view
	 * @param renderInfo render Info object
	 */
	protected void setColumnWidths(IWDView view, IALVRenderInfo renderInfo) {
		IWDTableColumn tableColumn = null;
		IWDTreeByNestingTableColumn masterColumn = null;
		IAlvMapping mapping = renderInfo.getMapping();
		
		for (Column column : mColumnInfoList.keySet()) {
			// Column ids come from the mapping, not from the column name directly.
			String columnId = mapping.getColumnId(column.getColumnName());
				
			// Any element that is not a plain table column is treated as the tree-by-nesting
			// master column.
			if (view.getElement(columnId) instanceof IWDTableColumn) {
				tableColumn = (IWDTableColumn)view.getElement(columnId);
				masterColumn = null;
			}
			else {
				masterColumn = (IWDTreeByNestingTableColumn)view.getElement(columnId);
				tableColumn = null;
			}

			ColumnInfo columnInfo = mColumnInfoList.get(column);
			// check whether this column is a hier column
			boolean hierColumn = (columnInfo.isHierColumn() && CommonUtils.isHierarchyColumn(renderInfo.getALVSettings(), column));
			
			
			// set the column width if the column needs to be visible and is no hier column, or if it is a master column
			if ((WDVisibility.VISIBLE == columnInfo.getVisible() && (!hierColumn)) || masterColumn != null) {
				if (tableColumn != null) {
					tableColumn.setWidth(columnInfo.getWidth());
				}
				else if (masterColumn != null) {
					masterColumn.setWidth(columnInfo.getWidth());
				}
			}

		}
	}
	
	/**
	 * Resolves a non-hierarchy column's visibility. With CCM personalization the merge rule
	 * decides by column name; without it a context attribute named by the column may decide;
	 * otherwise the column's own setting is used.
	 */
	private WDVisibility getColumnVisibility(IALVRenderInfo renderInfo, Column col) {
		
		
		
		if (PersonalizationUtils.isCCMPersonalizationEnabled(renderInfo.getALVSettings()) ) {
			
			IPersonalizationMergeRuleRepository mergeRuleRep = renderInfo.getPersonalizationMergeRuleRepository();
			IPersonalizationColumnMergeRule rule = mergeRuleRep.getColumnMergeRule();
			
			try{
				return rule.evaluateVisibility(col.getColumnName());
			}catch(PersonalizationMergeRuleException ex){
				
				//fall back to simple case,
				return col.getVisible();
			}
			

			
		}
		else{
			String visibleElement = col.getVisibleElementName();
			if (!StringUtils.isEmpty(visibleElement)) {
				
				String visibleElementName = renderInfo.getMapping().getAttribute(visibleElement);
				// The bound value is read from the current element of the TableElements node,
				// through the attribute name the mapping returns.
				IWDNodeElement nodeElement = renderInfo.getContext().getChildNode("TableElements", -1).getCurrentElement();
				Object value = CommonUtils.getInternalAttributeValue(nodeElement, visibleElementName);
				// Only a WDVisibility value counts as binding; any other value, or none, falls
				// through to the default.
				if(value instanceof WDVisibility) {
					mVisibilityBound = true;
					return (WDVisibility) value;
				}
			}
			return col.getVisible();
		}
		
	}
	
	/**
	 * Reports a warning when a column's visibility is bound to context data while users may still
	 * change column selection, since user choices and the binding can conflict.
	 */
	private void verifyBoundVisibility(IALVRenderInfo renderInfo) {
		ALVSettings appConfig = renderInfo.getALVSettings();
		boolean settingsAllowed = appConfig.getSettingsAllowed();
		boolean columnVisibilityModifiable =
		  (settingsAllowed && appConfig.getColumnSelectionAllowed());
		boolean displayWarning = false;
		
		if (mVisibilityBound && columnVisibilityModifiable) {
			
			
			// if alv is running in non portal, show warning. if alv is running inside portal
			// show warning if ccm personalization is not enabled
			if (WDPortalUtils.isRunningInPortal()) {
				
				boolean personalizationAllowed = appConfig.getPersonalizationAllowed();
				PersonalizationMode p13nMode = appConfig.getPersonalizationMode();
				
				// The mode cannot be both RFC and CCM, so the test below reduces to CCM not being
				// active. Example: personalization allowed with CCM gives no warning; RFC, or
				// personalization disallowed, gives one.
				boolean rfcPersonalizationEnabled = (personalizationAllowed && p13nMode == PersonalizationMode.RFC);
				boolean ccmPersonalizationEnabled = (personalizationAllowed && p13nMode == PersonalizationMode.CCM);
				
				// show warning if no personalization or rfc personalization enabled
				if (!ccmPersonalizationEnabled || rfcPersonalizationEnabled) {
					
					displayWarning = true;
				}
				
			} else {
				
				// Outside the portal the warning is shown whenever the binding and column
				// selection coincide.
				displayWarning = true;
			}
			
			
		}
		
		if (displayWarning) {
			
			// Reported once per render, no matter how many columns are bound.
			renderInfo.getViewAccessor().getInternalApi().reportMessage("BIND_VISIBILITY", null);
		}
		
		
	
	}

}
