/*
 * Builds and refreshes the Web Dynpro UI for the ALV table on a view that already holds a table
 * element with id ALVTable. Each render call first maps the TableGrouping and TableData nodes of
 * the ALV API context into the renderer context and refreshes node attributes. It then configures
 * the table from ALVSettings and has the toolbar, column list and summary column renderers add
 * their parts. Last, it sets the caption, row creator, accessibility text and the filter, sort and
 * lead-select actions. All sub-renderers share mRenderInfo as their common state. reset() only
 * sets a flag, so the next render resets context and view and recreates the sub-renderers; the
 * first render must pass iFirstTime true, because those sub-renderers are only created on such a
 * pass.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AbstractGroupedColumn;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.toolbar.ALVToolbarRenderer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowCreator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableSelectionMenuConfiguration;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Instances of this class create the UI trees for the ALV table.
 * You have to add a table with id ALVTable to the view if you want to use an instance of this class.
 */
public class ALVTableRenderer extends ALVRenderer implements Serializable
{
	private static final long serialVersionUID = 3794887785443502120L;

	/**
	 * Column, summary and toolbar renderers stay null until the first render with iFirstTime true,
	 * or the first render after reset(); each such pass replaces them with new instances.
	 */
	protected ALVColumnListRenderer mColumnListRenderer = null;
	protected ALVMenuRenderer mMenuRenderer = null;
	protected IALVRenderInfo mRenderInfo = null;
	protected ALVSummaryColumnRenderer mSummaryColumnRenderer = null;
	protected ALVToolbarRenderer mToolbarRendering = null;
	
	/**
	 * Set by reset() and cleared at the end of render. While it is set, the next render resets the
	 * context and view and rebuilds the sub-renderers.
	 */
	private boolean mWasReseted = false;

	/**
	 * Constructor
	 * 
	 * @param iViewAccessor
	 */
	public ALVTableRenderer( IAlvViewAccessor iViewAccessor )
	{
		// The render info is shared with every sub-renderer and carries the accessor, its settings
		// and the per-render flags copied in render.
		mRenderInfo = new ALVRenderInfo( iViewAccessor, iViewAccessor.getSettings() );
	}

	/**
	 * Returns a list which contains all currently visible columns.
	 * 
	 * @return List containing the columns of all visible columns.
	 */
	public List<String> getVisibleColumns()
	{
		// Returns the render info's list, which render empties at the start of each pass, so the
		// result reflects the latest render.
		return mRenderInfo.getVisibleColumns();
	}

	/**
	 * Renders the UI tree on the current view.
	 * 
	 * @param iView
	 *            Current view
	 * @param iFirstTime
	 *            Is this the first rendering call?
	 */
	public void render( IWDView iView, boolean iFirstTime )
	{
		ALVSettings alvSettings = mRenderInfo.getALVSettings();
		IWDNode context = mRenderInfo.getContext();
		IAlvApiInternal api = mRenderInfo.getViewAccessor().getInternalApi();

		// get some attributes from the model
		boolean readOnly = alvSettings.getReadonly();
		int dataCheck = alvSettings.getDataCheck();
		boolean cellAction = alvSettings.getCellAction();
		String displayType = alvSettings.getDisplayType();
		boolean sortAllowed = alvSettings.getSortAllowed();
		boolean enableCounter = alvSettings.getEnableCounter();

		// the mapping of the model may be changed => reset it
		mRenderInfo.setMapping( api.getALVMapping() );

		// Settings are copied into the render info on each pass, so sub-renderers read the current
		// values through it instead of from ALVSettings.
		mRenderInfo.setDataCheck( dataCheck );
		mRenderInfo.setReadOnly( readOnly );
		mRenderInfo.setCellAction( cellAction );
		mRenderInfo.setDisplayType( displayType );
		mRenderInfo.setSortAllowed( sortAllowed );
		mRenderInfo.setEnableCounter( enableCounter );

		mRenderInfo.getVisibleColumns().clear();

		// The menu renderer is created once and, unlike the other sub-renderers, is kept across
		// reset().
		if( mMenuRenderer == null )
		{
			mMenuRenderer = new ALVMenuRenderer( mRenderInfo.getContext(), mRenderInfo );
			mRenderInfo.setMenuRendering( mMenuRenderer );
		}

		// After reset() the accessor's context and the view are cleared before the node infos
		// below are looked up and rebuilt.
		if( mWasReseted )
		{
            // reset context and ui
			mRenderInfo.getViewAccessor().getContext().reset();
			iView.resetView();
		}

		// nodeTableGrouping is the source node in the ALV API context. nodeInfoTableGrouping is
		// its counterpart in the renderer context; when absent, it is created below as a mapped
		// child with the same collection cardinality.
		IWDNode alvContextNode = api.wdGetContext().getRootNode();
		IWDNodeInfo nodeTableGrouping = alvContextNode.getNodeInfo().getChild( "TableGrouping" );
		IWDNodeInfo nodeInfoTableGrouping = context.getNodeInfo().getChild( "TableGrouping" );

		// TableGrouping (node in context which has attributes from TableData)
		if( nodeInfoTableGrouping == null )
		{
			try
			{
				// add node info
				nodeInfoTableGrouping = context.getNodeInfo().addMappedChild( "TableGrouping", null, nodeTableGrouping.getCollectionCardinality(), null, true, true );
				nodeInfoTableGrouping.setMapping( nodeTableGrouping, true );
			}
			catch( ContextException e )
			{
			}
		}
		try
		{
			// Runs on every pass, not only when the node is created, so the mapped node info
			// receives the data node's attributes each time.
			nodeInfoTableGrouping.addAttributesFromDataNode();
		}
		catch( ContextException e )
		{
		}

		// TableData (node in context)
		IWDNodeInfo nodeInfoTableData = nodeInfoTableGrouping.getChild( "TableData" );
		// The same create-if-absent-and-map pattern is repeated one level down, for TableData
		// under TableGrouping.
		IWDNodeInfo nodeTableData = nodeTableGrouping.getChild( "TableData" );
		if( nodeInfoTableData == null )
		{
			try
			{
				nodeInfoTableData = nodeInfoTableGrouping.addMappedChild( "TableData", null, nodeTableData.getCollectionCardinality(), null, true, true );
				nodeInfoTableData.setMapping( nodeTableData, true );
			}
			catch( ContextException e )
			{
			}
		}
		try
		{
			nodeInfoTableData.addAttributesFromDataNode();
		}
		catch( ContextException e )
		{
		}

		// Sub-renderers are recreated only on the first pass or after reset(); other passes reuse
		// the instances from the previous pass.
		if( mWasReseted || iFirstTime )
		{
			// other renderers
			
			mSummaryColumnRenderer = new ALVSummaryColumnRenderer();
			mColumnListRenderer = new ALVColumnListRenderer();
			mToolbarRendering = new ALVToolbarRenderer( mRenderInfo.getViewAccessor() );

			// The recursive TableDataHierarchy child is added only if the API's TableData node has
			// one and the renderer's does not yet. This keeps repeated passes from adding it
			// twice.
			if( (nodeTableData.getChild( "TableDataHierarchy" ) != null) && (nodeInfoTableData.getChild( "TableDataHierarchy" ) == null) )
			{
				nodeInfoTableData.addRecursiveChild( "TableDataHierarchy", nodeInfoTableData );
			}

		}

		// FilterData (child node in context)
		try
		{
			// FilterData, FunctionElements and TableElements are each refreshed from element index
			// 0 inside their own try, so a ContextException on one does not stop the others.
			IWDNodeInfo filterNodeInfo = context.getChildNode( "FilterData", 0 ).getNodeInfo();
			filterNodeInfo.addAttributesFromDataNode();
		}
		catch( ContextException e )
		{
		}

		// FunctionElements (single node in context)
		try
		{
			IWDNodeInfo functionElementsNodeInfo = context.getChildNode( "FunctionElements", 0 ).getNodeInfo();
			functionElementsNodeInfo.addAttributesFromDataNode();
		}
		catch( ContextException e )
		{
		}

		// TableElements (single node in context which has attributes from TableElements in renderer)
		try
		{
			IWDNodeInfo tableElementsNodeInfo = context.getChildNode( "TableElements", 0 ).getNodeInfo();
			tableElementsNodeInfo.addAttributesFromDataNode();
		}
		catch( ContextException e )
		{
		}

		if( mWasReseted || iFirstTime )
		{
			try
			{
				// renderer
				IWDNodeInfo rendererTableElementsNodeInfo = mRenderInfo.getContext().getChildNode( "TableElements", 0 ).getNodeInfo();
				rendererTableElementsNodeInfo.addAttributesFromDataNode();

				// context
				IWDNodeInfo tableElementsNodeInfo = context.getChildNode( "TableElements", 0 ).getNodeInfo();
				copyDataNode( tableElementsNodeInfo.getDataNode(), rendererTableElementsNodeInfo, true );
			}
			catch( ContextException e )
			{
			}
		}
		// SortAttributes (single node in context)
		IWDNodeInfo sortStateNodeInfo = context.getChildNode( "SortState", 0 ).getNodeInfo();
		try
		{
			sortStateNodeInfo.addAttributesFromDataNode();
		}
		catch( ContextException e )
		{
		}

		//
		// OnTable

		// bind context node to table node

		IWDTable table = (IWDTable) iView.getElement( "ALVTable" );

		// With grouping on, the table rows come from TableGrouping elements; otherwise the table
		// is bound directly to its TableData child, giving a flat list.
		boolean groupingTable = CommonUtils.isGroupingTableOn(alvSettings);
		if ( groupingTable )	
		{
			// set node TableGrouping as data source of table
			table.bindDataSource( context.getNodeInfo().getChild( "TableGrouping" ) );							
		}
		else
		{
			// set node TableGrouping->TableData as data source of table
			table.bindDataSource( context.getNodeInfo().getChild( "TableGrouping" ).getChild( "TableData" ) );					
		}
		// bind context attribute to table node

		IWDAttributeInfo attrInfo = nodeInfoTableData.getAttribute( "_R_S_" );
		// Whether each row can be selected is read per element from the _R_S_ attribute of
		// TableData.
		table.bindRowSelectable( attrInfo );

		// set read only
		boolean readonly = alvSettings.getReadonly();
		table.setReadOnly( readonly );

		// set design
		WDTableDesign design = alvSettings.getDesign();
		table.setDesign( design );

		// set selection mode
		WDTableSelectionMode mode = alvSettings.getSelectionMode();
		table.setSelectionMode( mode );

		// set enabled
		table.setEnabled( alvSettings.getEnabled() );

		// set text that is displayed instead of table if no data exists
		table.setEmptyTableText( alvSettings.getEmptyTableText() );

		// set VisibleRowCount
		IWDNodeInfo nodeInfo = context.getNodeInfo();
		IWDAttributeInfo visibleRowCount = nodeInfo.getAttribute( "VisibleRowCount" );
		// The visible row count is bound to a context attribute instead of being set once, so it
		// follows changes to that attribute.
		table.bindVisibleRowCount( visibleRowCount );

		// set DisplayEmptyRows
		boolean displayEmptyRows = alvSettings.getDisplayEmptyRows();
		table.setDisplayEmptyRows( displayEmptyRows );

		nodeInfo.getAttribute( "VisibleFirstRow" );

		// set GridMode
		WDTableGridMode gridMode = alvSettings.getGridMode();
		table.setGridMode( gridMode );

		String firstVisibleScrollCol = alvSettings.getFirstVisibleScrollCol();
		table.setFirstVisibleScrollableCol( firstVisibleScrollCol );

		// a count of 0 is passed to the table as -1
		int scrollableColCount = alvSettings.getScrollableColCount();
		// Example: a setting of 0 reaches the table as -1, while 4 is passed on as 4.
		if( scrollableColCount == 0 )
		{
			scrollableColCount = -1;
		}
		table.setScrollableColCount( scrollableColCount );

		// set Tooltip
		String tooltip = alvSettings.getTooltip();
		table.setTooltip( tooltip );

		// set FixedTableLayout
		boolean fixedTableLayout = alvSettings.getFixedTableLayout();
		table.setFixedTableLayout( fixedTableLayout );

		// get list of all top level columns and groups
		Collection<AbstractGroupedColumn> columnList = ColumnUtils.getGroupedColumnsSortedByPosition(alvSettings);

		// The flat column list is used for summary columns, while the grouped, position-sorted
		// list above is passed to the column list renderer.
		Collection<Column> flatColumnList = ColumnUtils.getColumnList(alvSettings);

		// create toolbar
		mToolbarRendering.renderToolbar( iView );

		// create columns
		mColumnListRenderer.renderColumnList( columnList, iView, mRenderInfo );

		// create summary columns and rows
		if( api.hasAggregationRules() || alvSettings.getEnableCounter() )
		{
			// Summary columns and rows are rendered only when the API has aggregation rules or the
			// counter is enabled.
			mSummaryColumnRenderer.renderSummaryColumns( flatColumnList, iView, mRenderInfo );
		}

		table.setActivateAccessKey( alvSettings.getActivateAccessKey() );

		renderALVTitle( alvSettings, iView );

		renderTableRowCreator( alvSettings, iView );

        renderAccessibilityDescription( alvSettings, table, mRenderInfo );

		// FilterOn is read from the current element of the render info context. True attaches the
		// FILTER action; false detaches any filter action set on an earlier pass.
		Boolean filterOn = (Boolean) mRenderInfo.getContext().getCurrentElement().getAttributeValue( "FilterOn" );
		if (filterOn)
			table.setOnFilter( mRenderInfo.getAction( AlvAction.FILTER ));
		else
			table.setOnFilter( null);

		// When sorting is allowed, multi-column sorting and the SORT action are set. The table's
		// direction, col and multiple event parameters are then mapped to the action parameters
		// sortDir, columnName and multiple.
		if( alvSettings.getSortAllowed() )
		{
			table.setMultiColSorting( true );

			table.setOnSort( mRenderInfo.getAction( AlvAction.SORT ) );

			table.mappingOfOnSort().addSourceMapping( "direction", "sortDir" );
			table.mappingOfOnSort().addSourceMapping( "col", "columnName" );
			table.mappingOfOnSort().addSourceMapping( "multiple", "multiple" );
		}

		// The LEAD_SELECT action is attached on every pass, whatever the settings.
		table.setOnLeadSelect( mRenderInfo.getAction( AlvAction.LEAD_SELECT ) );
		
		// Cleared last, so a later render only resets again after another reset() call.
		mWasReseted = false;
	}
	
	public void reset()
	{
		// Only marks the renderer; the actual reset of context, view and sub-renderers happens on
		// the next render.
		mWasReseted = true;
	}
	
	/**
	 * A non-empty element name is turned into an internal attribute name through the render info
	 * mapping and bound on the TableElements node, so the text follows the context. Otherwise the
	 * static description from the settings is set; an empty string counts as no name.
	 */
	protected void renderAccessibilityDescription( ALVSettings alvSettings, IWDTable iTable, IALVRenderInfo iRenderInfo )
	{
		IWDNodeInfo nodeInfo = mRenderInfo.getContext().getChildNode( "TableElements", 0 ).getNodeInfo();
        
		String accessibilityDescription = alvSettings.getAccessibilityDescriptionElementName();
		if( accessibilityDescription != null && !accessibilityDescription.equals("") )
		{
			String accessibilityDescriptionFieldName = iRenderInfo.getMapping().getAttribute( accessibilityDescription );
			iTable.bindAccessibilityDescription( nodeInfo.getAttribute( accessibilityDescriptionFieldName ) );
		}
		else
		{
			iTable.setAccessibilityDescription( alvSettings.getAccessibilityDescription() );
		}
		
	}
	
	/**
	 * Renders the caption of the ALV table.
	 * 
	 * @param iALVSettings
	 * @param iView
	 */
	protected void renderALVTitle( ALVSettings iALVSettings, IWDView iView )
	{
		// The ALVTitle caption is reused when present, else created, and set as the table header
		// on each pass. Visibility starts as NONE and turns VISIBLE only when a title text or
		// title image is given, bound or static; tooltip and image order never affect it. For each
		// property a non-empty element name wins over the static value: a title element name plus
		// a title string binds the text and ignores the string.
		IWDTable t = (IWDTable) iView.getElement( "ALVTable" );
		WDVisibility visible = WDVisibility.NONE;
			
		IWDCaption caption = (IWDCaption) iView.getElement( "ALVTitle" );
		if( caption == null )
		{
			caption = (IWDCaption) iView.createElement( IWDCaption.class, "ALVTitle" );
		}
		t.setHeader( caption );

		IWDNodeInfo nodeInfo = mRenderInfo.getContext().getChildNode( "TableElements", 0 ).getNodeInfo();		
		IWDAttributeInfo attr = null;

		String title = iALVSettings.getTitle();
		String titleElementName = iALVSettings.getTitleElementName();
		if( titleElementName != null && !titleElementName.equals("") )
		{
			attr = CommonUtils.getInternalAttribute( nodeInfo, titleElementName );
			caption.bindText( attr );
			visible = WDVisibility.VISIBLE;
		}
		else if( title != null && !title.equals("") )
		{
			caption.setText( title );
			visible = WDVisibility.VISIBLE;
		}
		else
		{
			// With no title, the text is set to empty, which clears a title left from an earlier
			// pass on the reused caption.
			caption.setText("");
		}
		
		String tooltipElementName = iALVSettings.getTooltipElementName();
		if( tooltipElementName != null && !tooltipElementName.equals("") )
		{
			attr = CommonUtils.getInternalAttribute( nodeInfo, tooltipElementName );
			caption.bindTooltip( attr );
		}
		else
		{
			String tooltip = iALVSettings.getTooltip();
			// A null tooltip leaves the caption's tooltip as it was; an empty string is set as
			// given.
			if( tooltip != null )
			{
				caption.setTooltip( tooltip );
			}
		}
		
		String imageSrcElementName = iALVSettings.getTitleImageSourceElementName();
		String imageSrc = iALVSettings.getTitleImageSource();
		if( imageSrcElementName != null && !imageSrcElementName.equals("") )
		{
			attr = CommonUtils.getInternalAttribute( nodeInfo, imageSrcElementName );
			caption.bindImageSource( attr );
			visible = WDVisibility.VISIBLE;
		}
		else if( imageSrc != null && !imageSrc.equals("") )
		{
			caption.setImageSource( imageSrc );
			visible = WDVisibility.VISIBLE;
		}
		else
		{
			// Cleared to empty so an image from an earlier pass does not remain on the reused
			// caption.
			caption.setImageSource("");
		}
		
		String imageFirstElementName = iALVSettings.getTitleImageFirstElementName();
		if ( imageFirstElementName != null && !imageFirstElementName.equals(""))
		{
			attr = CommonUtils.getInternalAttribute( nodeInfo, imageFirstElementName );
			caption.bindImageFirst( attr );
		}
		else
		{
			boolean imageFirst = iALVSettings.getTitleImageFirst();
			caption.setImageFirst( imageFirst );
		}

		caption.setVisible( visible );
	}

	/**
	 * creates an interface element for creating a new row of tabular data.
	 */
	protected void renderTableRowCreator( ALVSettings iALVSettings, IWDView iView )
	{
		// The TableRowCreator element is reused or created and wired to the CREATE_ROW action,
		// with col mapped to columnName. Read-only tables always get a disabled creator. Otherwise
		// a non-empty enabled element name binds enablement to that attribute; if there is none,
		// the static setting applies.
		IWDNodeInfo nodeInfo = mRenderInfo.getContext().getChildNode( "TableElements", 0 ).getNodeInfo();
		IWDAttributeInfo attr = null;

		IWDTableRowCreator rowCreator = (IWDTableRowCreator) iView.getElement( "TableRowCreator" );
		if( rowCreator == null )
		{
			rowCreator = (IWDTableRowCreator) iView.createElement( IWDTableRowCreator.class, "TableRowCreator" );
		}

		IWDAction action = mRenderInfo.getAction( AlvAction.CREATE_ROW );
		rowCreator.mappingOfOnCreate().addSourceMapping( "col", "columnName" );
		rowCreator.setOnCreate( action );

		String enabled = iALVSettings.getTableRowCreatorEnabledElementName();
		if( (!StringUtils.isEmpty( enabled )) && !iALVSettings.getReadonly() )
		{
			attr = CommonUtils.getInternalAttribute( nodeInfo, enabled );
			rowCreator.bindEnabled( attr );
		}
		else
		{
			if( !iALVSettings.getReadonly() )
			{
				rowCreator.setEnabled( iALVSettings.getTableRowCreatorEnabled() );
			}
			else
			{
				rowCreator.setEnabled( false );
			}
		}

		IWDTable t = (IWDTable) iView.getElement( "ALVTable" );
		t.setRowCreator( rowCreator );
	}

	/**
	 * Not called by render. The selection menu configuration, the TableSelectionMenu and its
	 * CollapseAll and ExpandAll items are looked up by id and created only when missing. Each
	 * item's action and text are set, and the item is added to the menu, only when it is created,
	 * so later calls just update visibility. Both items are visible only while the grouping table
	 * is on, and an item whose view action is absent gets no action.
	 */
	public void renderTableSelectionMenuConfiguration( ALVSettings settings, IWDView iView )
	{
		IWDTextAccessor textAccessor = iView.getComponent().getTextAccessor();

		IWDTableSelectionMenuConfiguration menuConfiguration = (IWDTableSelectionMenuConfiguration) iView.getElement( "TableSelectionMenuConfiguration" );

		if( menuConfiguration == null )
		{
			menuConfiguration = (IWDTableSelectionMenuConfiguration) iView.createElement( IWDTableSelectionMenuConfiguration.class, "TableSelectionMenuConfiguration" );
		}

		// add menu to table
		IWDTable t = (IWDTable) iView.getElement( "ALVTable" );
		t.setSelectionMenuConfiguration( menuConfiguration );

		menuConfiguration.setHierarchyOptions( false );

		IWDMenu menu = (IWDMenu) iView.getElement( "TableSelectionMenu" );
		if( menu == null )
		{
			menu = (IWDMenu) iView.createElement( IWDMenu.class, "TableSelectionMenu" );
		}
		menu.setEnabled( true );
		menuConfiguration.setCustomMenu( menu );

		boolean groupingOn = CommonUtils.isGroupingTableOn(settings);
		
		IWDMenuActionItem menuItemCollapse = (IWDMenuActionItem) iView.getElement( "CollapseAll" );
		if( menuItemCollapse == null )
		{
			menuItemCollapse = (IWDMenuActionItem) iView.createElement( IWDMenuActionItem.class, "CollapseAll" );
			IWDAction action = iView.getAction( "CollapseAll" );
			if( action != null )
			{
				menuItemCollapse.setOnAction( action );
			}
			String text = textAccessor.getText( "CollapseAll" );
			menuItemCollapse.setText( text );

			menu.addItem( menuItemCollapse );
		}
		menuItemCollapse.setVisible( groupingOn );

		IWDMenuActionItem menuItemExpand = (IWDMenuActionItem) iView.getElement( "ExpandAll" );
		if( menuItemExpand == null )
		{
			menuItemExpand = (IWDMenuActionItem) iView.createElement( IWDMenuActionItem.class, "ExpandAll" );
			IWDAction action = iView.getAction( "ExpandAll" );
			if( action != null )
			{
				menuItemExpand.setOnAction( action );
			}

			String text = textAccessor.getText( "ExpandAll" );
			menuItemExpand.setText( text );

			menu.addItem( menuItemExpand );
		}
		menuItemExpand.setVisible( groupingOn );
	}

}
