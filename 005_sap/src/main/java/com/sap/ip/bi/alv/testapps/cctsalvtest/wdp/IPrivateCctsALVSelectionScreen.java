/*
 * Declares the private API of a Web Dynpro view controller and the typed context classes it uses.
 * The view exposes an action handler and an inbound plug handler, fires an outbound plug, and
 * reaches the ALV component usage and interface, the component controller and its StartALV action.
 * IContextNode is the root of the view context: it compares node info against the infoContext and
 * infoSelection fields of an InternalCctsALVSelectionScreen delegate, so those infos yield typed
 * nodes and elements. ISelectionElement is a mapped element whose attributes are read and written
 * by fixed index. WDActionEventHandler links the action to its handler method.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateCctsALVSelectionScreen
{

  /**
   * Each handler id combines the handler method name, the controller name and the component name;
   * the first string must equal the method declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_START_ALV = new GCIEventHandlerId( "onActionStartALV", "CctsALVSelectionScreen", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_SELECTION = new GCIEventHandlerId( "onPlugStartSelection", "CctsALVSelectionScreen", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );

  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
  
  public IContextNode wdGetContext();
  
  public void wdFirePlugStartALV();
  
  public void onActionStartALV( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  public void onPlugStartSelection( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  public IExternalALVInterface wdGetALVInterface();
  
  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetALVComponentUsage();
  
  public IPublicCctsALVTest wdGetCctsALVTestController();
  
  public IWDAction wdGetStartALVAction();
  
  /**
   * The handler argument is this interface's own WDActionEventHandler, so only constants declared
   * there, such as START_ALV, can be passed.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateCctsALVSelectionScreen.WDActionEventHandler handler, java.lang.String localDeclaredName );
  
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateCctsALVSelectionScreen.WDActionEventHandler handler, java.lang.String localDeclaredName, java.lang.String displayName );
  
  /**
   * Root context node; every node and element it creates gets the same delegate, whose node info
   * fields drive the type choice in createNode and doCreateElement.
   */
  static class IContextNode
    extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    
    private static final long serialVersionUID = -2324360502770369029L;

    IContextNode( InternalCctsALVSelectionScreen delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node parent )
    {
      super( info, parent );
      gen_delegate = delegate;
    }

    private InternalCctsALVSelectionScreen gen_delegate;
    
    /**
     * Matching uses reference identity (==), not equals, so only the exact info objects held by
     * the delegate select a typed node. For example, info == infoSelection returns an
     * ISelectionNode. Any other info falls through to the superclass, which builds a plain node.
     */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement )
    {
      if( info == gen_delegate.infoContext )
        return new IContextNode( gen_delegate, info, parentNode );
      if( info == gen_delegate.infoSelection )
        return new ISelectionNode( gen_delegate, info, parentNode );
      return super.createNode( info, parentNode, parentElement );
    }
    
    /**
     * Element creation mirrors createNode. initKey reaches only ISelectionElement; IContextElement
     * is built without it.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, java.lang.Object initKey )
    {
      if( info == gen_delegate.infoContext )
        return new IContextElement( gen_delegate, info );
      if( info == gen_delegate.infoSelection )
        return new ISelectionElement( gen_delegate, info, initKey );
      return super.doCreateElement( info, initKey );
    }
    
    public IWDContext wdGetAPI()
    {
    	return ( IWDContext ) this.getContext();
    }
    
    public IContextElement createContextElement()
    {
      return ( IContextElement ) createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return ( IContextElement ) createAndAddElement();
    }
    
    /**
     * A null element binds an empty list, which clears the node; otherwise the node is bound to a
     * one-element list holding just that element.
     */
    public void bind( IContextElement element )
    {
      bind( element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList( element ) );
    }
    
    public IContextElement currentContextElement()
    {
      return ( IContextElement ) getCurrentElement();
    }
    public ISelectionNode nodeSelection()
    {
      // Looks the child up by the same infoSelection object that createNode matches. That makes
      // the cast line up with the ISelectionNode built there.
      return ( ISelectionNode )getChildNode( gen_delegate.infoSelection );
    }
    
    public ISelectionElement currentSelectionElement()
    {
      return ( ISelectionElement )nodeSelection().getCurrentElement();
    }
    
    /**
     * Calls doCreateElement on this root node with a null key, so the element is built but never
     * added to the Selection node. createAndAddSelectionElement, by contrast, goes through
     * nodeSelection() and adds the new element there.
     */
    public ISelectionElement createSelectionElement()
    {
      return ( ISelectionElement ) doCreateElement( gen_delegate.infoSelection, null );
    }
    
    public ISelectionElement createAndAddSelectionElement()
    {
      return ( ISelectionElement ) nodeSelection().createAndAddElement();
    }
    
  }
  
  /**
   * Element type of the root node; it carries only the delegate and adds no attributes of its own.
   */
  static class IContextElement
    extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    
    private static final long serialVersionUID = 6277340368588093674L;

    IContextElement( InternalCctsALVSelectionScreen delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }

    private InternalCctsALVSelectionScreen gen_delegate;
    
  }
  
  /**
   * Selection child node. As a MappedNode it takes its data from a node it maps to in another
   * controller's context.
   */
  static class ISelectionNode
    extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
    
    private static final long serialVersionUID = 3781106197500567084L;

    ISelectionNode( InternalCctsALVSelectionScreen delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node parent )
    {
      super( info, parent );
      gen_delegate = delegate;
    }

    private InternalCctsALVSelectionScreen gen_delegate;
    
    public ISelectionElement createSelectionElement()
    {
      return ( ISelectionElement ) createElement();
    }
    
    public ISelectionElement createAndAddSelectionElement()
    {
      return ( ISelectionElement ) createAndAddElement();
    }
    
    public void bind( ISelectionElement element )
    {
      // Same null rule as the root bind: null clears the node, anything else binds a single
      // element.
      bind( element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList( element ) );
    }
    
    public ISelectionElement currentSelectionElement()
    {
      return ( ISelectionElement ) getCurrentElement();
    }
    
  }
  
  /**
   * Each attribute is stored at a fixed position, 0 to 34, and read or written through gciGet and
   * gciSet with that position. Each string constant gives the attribute name for the getter and
   * setter that follow it. Changing a position makes a getter read a different attribute.
   */
  static class ISelectionElement
    extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    
    private static final long serialVersionUID = -9107583491536922239L;

    ISelectionElement( InternalCctsALVSelectionScreen delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, java.lang.Object initKey )
    {
      super( info, initKey );
      gen_delegate = delegate;
    }

    private InternalCctsALVSelectionScreen gen_delegate;
        
    /**
     * Casts the element this one is mapped to into the component controller's
     * SelectionScreenElement type. The cast only succeeds when the mapping points to that node.
     */
    public IPublicCctsALVTest.ISelectionScreenElement mappedSelectionScreenElement()
    {
    	return ( IPublicCctsALVTest.ISelectionScreenElement )wdGetMappedElement();
    }
    /**
     * Attribute name for position 0, the first of the boolean attributes.
     */
    public static final java.lang.String READ_ONLY = "ReadOnly";
    public boolean getReadOnly()
    {
    	return gciGetBoolean( 0 );
    }
    
    public void setReadOnly( boolean readOnly )
    {
    	gciSetBoolean( 0, readOnly );
    }
    
    public static final java.lang.String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
    public boolean getGlobalSettingsAllowed()
    {
    	return gciGetBoolean( 1 );
    }
    
    public void setGlobalSettingsAllowed( boolean globalSettingsAllowed )
    {
    	gciSetBoolean( 1, globalSettingsAllowed );
    }
    
    public static final java.lang.String SORT_ALLOWED = "sortAllowed";
    public boolean getSortAllowed()
    {
    	return gciGetBoolean( 2 );
    }
    
    public void setSortAllowed( boolean sortAllowed )
    {
    	gciSetBoolean( 2, sortAllowed );
    }
    
    public static final java.lang.String AGGREGATION_ALLOWED = "aggregationAllowed";
    public boolean getAggregationAllowed()
    {
    	return gciGetBoolean( 3 );
    }
    
    public void setAggregationAllowed( boolean aggregationAllowed )
    {
    	gciSetBoolean( 3, aggregationAllowed );
    }
    
    public static final java.lang.String SUBTOTALS_ALLOWED = "subtotalsAllowed";
    public boolean getSubtotalsAllowed()
    {
    	return gciGetBoolean( 4 );
    }
    
    public void setSubtotalsAllowed( boolean subtotalsAllowed )
    {
    	gciSetBoolean( 4, subtotalsAllowed );
    }
    
    public static final java.lang.String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
    public boolean getPopupDialogSettings()
    {
    	return gciGetBoolean( 5 );
    }
    
    public void setPopupDialogSettings( boolean popupDialogSettings )
    {
    	gciSetBoolean( 5, popupDialogSettings );
    }
    
    public static final java.lang.String FIXED_TABLE_LAYOUT = "fixedTableLayout";
    public boolean getFixedTableLayout()
    {
    	return gciGetBoolean( 6 );
    }
    
    public void setFixedTableLayout( boolean fixedTableLayout )
    {
    	gciSetBoolean( 6, fixedTableLayout );
    }
    
    public static final java.lang.String SCROLLABLE_COL_COUNT = "scrollableColCount";
    /**
     * scrollableColCount is an int at position 7 and uses gciGetInt and gciSetInt instead of the
     * boolean accessors.
     */
    public int getScrollableColCount()
    {
    	return gciGetInt( 7 );
    }
    
    public void setScrollableColCount( int scrollableColCount )
    {
    	gciSetInt( 7, scrollableColCount );
    }
    
    public static final java.lang.String CELL_WISE_READONLY = "cellWiseReadonly";
    public boolean getCellWiseReadonly()
    {
    	return gciGetBoolean( 8 );
    }
    
    public void setCellWiseReadonly( boolean cellWiseReadonly )
    {
    	gciSetBoolean( 8, cellWiseReadonly );
    }
    
    public static final java.lang.String DATA_CHECK = "dataCheck";
    /**
     * dataCheck is the second int attribute, at position 9.
     */
    public int getDataCheck()
    {
    	return gciGetInt( 9 );
    }
    
    public void setDataCheck( int dataCheck )
    {
    	gciSetInt( 9, dataCheck );
    }
    
    public static final java.lang.String APPL_FUNC_BUTTON = "applFuncButton";
    public boolean getApplFuncButton()
    {
    	return gciGetBoolean( 10 );
    }
    
    public void setApplFuncButton( boolean applFuncButton )
    {
    	gciSetBoolean( 10, applFuncButton );
    }
    
    public static final java.lang.String TOOLBAR_INSERT = "toolbarInsert";
    public boolean getToolbarInsert()
    {
    	return gciGetBoolean( 11 );
    }
    
    public void setToolbarInsert( boolean toolbarInsert )
    {
    	gciSetBoolean( 11, toolbarInsert );
    }
    
    public static final java.lang.String GROUPING_ALLOWED = "groupingAllowed";
    public boolean getGroupingAllowed()
    {
    	return gciGetBoolean( 12 );
    }
    
    public void setGroupingAllowed( boolean groupingAllowed )
    {
    	gciSetBoolean( 12, groupingAllowed );
    }
    
    public static final java.lang.String APPL_FUNC_INPUT = "applFuncInput";
    public boolean getApplFuncInput()
    {
    	return gciGetBoolean( 13 );
    }
    
    public void setApplFuncInput( boolean applFuncInput )
    {
    	gciSetBoolean( 13, applFuncInput );
    }
    
    public static final java.lang.String APPL_FUNC_DD = "applFuncDD";
    public boolean getApplFuncDD()
    {
    	return gciGetBoolean( 14 );
    }
    
    public void setApplFuncDD( boolean applFuncDD )
    {
    	gciSetBoolean( 14, applFuncDD );
    }
    
    public static final java.lang.String APPL_FUNC_LINK = "applFuncLink";
    public boolean getApplFuncLink()
    {
    	return gciGetBoolean( 15 );
    }
    
    public void setApplFuncLink( boolean applFuncLink )
    {
    	gciSetBoolean( 15, applFuncLink );
    }
    
    public static final java.lang.String END_OF_LIST = "endOfList";
    public boolean getEndOfList()
    {
    	return gciGetBoolean( 16 );
    }
    
    public void setEndOfList( boolean endOfList )
    {
    	gciSetBoolean( 16, endOfList );
    }
    
    public static final java.lang.String TOP_OF_LIST = "topOfList";
    public boolean getTopOfList()
    {
    	return gciGetBoolean( 17 );
    }
    
    public void setTopOfList( boolean topOfList )
    {
    	gciSetBoolean( 17, topOfList );
    }
    
    public static final java.lang.String EVENT_ENTER = "eventEnter";
    public boolean getEventEnter()
    {
    	return gciGetBoolean( 18 );
    }
    
    public void setEventEnter( boolean eventEnter )
    {
    	gciSetBoolean( 18, eventEnter );
    }
    
    public static final java.lang.String EVENT_AFTER_STD = "eventAfterStd";
    public boolean getEventAfterStd()
    {
    	return gciGetBoolean( 19 );
    }
    
    public void setEventAfterStd( boolean eventAfterStd )
    {
    	gciSetBoolean( 19, eventAfterStd );
    }
    
    public static final java.lang.String EVENT_BEFORE_STD = "eventBeforeStd";
    public boolean getEventBeforeStd()
    {
    	return gciGetBoolean( 20 );
    }
    
    public void setEventBeforeStd( boolean eventBeforeStd )
    {
    	gciSetBoolean( 20, eventBeforeStd );
    }
    
    public static final java.lang.String EVENT_LEAD_SELECTION = "eventLeadSelection";
    public boolean getEventLeadSelection()
    {
    	return gciGetBoolean( 21 );
    }
    
    public void setEventLeadSelection( boolean eventLeadSelection )
    {
    	gciSetBoolean( 21, eventLeadSelection );
    }
    
    public static final java.lang.String EVENT_DATA_CHECK = "eventDataCheck";
    public boolean getEventDataCheck()
    {
    	return gciGetBoolean( 22 );
    }
    
    public void setEventDataCheck( boolean eventDataCheck )
    {
    	gciSetBoolean( 22, eventDataCheck );
    }
    
    public static final java.lang.String EVENT_CLICK = "eventClick";
    public boolean getEventClick()
    {
    	return gciGetBoolean( 23 );
    }
    
    public void setEventClick( boolean eventClick )
    {
    	gciSetBoolean( 23, eventClick );
    }
    
    public static final java.lang.String EVENT_APPL_FUNCTION = "eventApplFunction";
    public boolean getEventApplFunction()
    {
    	return gciGetBoolean( 24 );
    }
    
    public void setEventApplFunction( boolean eventApplFunction )
    {
    	gciSetBoolean( 24, eventApplFunction );
    }
    
    public static final java.lang.String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
    /**
     * Position 25 holds an object. The getter casts it to WDVisibility, and the setter stores
     * whatever reference it is given, null included.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibleOriginalData()
    {
    	return ( com.sap.tc.webdynpro.progmodel.api.WDVisibility )gciGetObject( 25 );
    }
    
    public void setVisibleOriginalData( com.sap.tc.webdynpro.progmodel.api.WDVisibility visibleOriginalData )
    {
    	gciSetObject( 25, visibleOriginalData );
    }
    
    public static final java.lang.String CELL_DESIGN = "cellDesign";
    public boolean getCellDesign()
    {
    	return gciGetBoolean( 26 );
    }
    
    public void setCellDesign( boolean cellDesign )
    {
    	gciSetBoolean( 26, cellDesign );
    }
    
    public static final java.lang.String CELL_WISE_VISIBLE = "cellWiseVisible";
    public boolean getCellWiseVisible()
    {
    	return gciGetBoolean( 27 );
    }
    
    public void setCellWiseVisible( boolean cellWiseVisible )
    {
    	gciSetBoolean( 27, cellWiseVisible );
    }
    
    public static final java.lang.String SELECTION_MODE = "selectionMode";
    /**
     * Position 28 is the other object attribute. It is cast to WDTableSelectionMode on read.
     */
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode getSelectionMode()
    {
    	return ( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode )gciGetObject( 28 );
    }
    
    public void setSelectionMode( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode selectionMode )
    {
    	gciSetObject( 28, selectionMode );
    }
    
    public static final java.lang.String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
    public boolean getColumnSelectionAllowed()
    {
    	return gciGetBoolean( 29 );
    }
    
    public void setColumnSelectionAllowed( boolean columnSelectionAllowed )
    {
    	gciSetBoolean( 29, columnSelectionAllowed );
    }
    
    public static final java.lang.String ENABLED = "enabled";
    public boolean getEnabled()
    {
    	return gciGetBoolean( 30 );
    }
    
    public void setEnabled( boolean enabled )
    {
    	gciSetBoolean( 30, enabled );
    }
    
    public static final java.lang.String GRAPHICS_ALLOWED = "graphicsAllowed";
    public boolean getGraphicsAllowed()
    {
    	return gciGetBoolean( 31 );
    }
    
    public void setGraphicsAllowed( boolean graphicsAllowed )
    {
    	gciSetBoolean( 31, graphicsAllowed );
    }
    
    public static final java.lang.String EXPORT_ALLOWED = "exportAllowed";
    public boolean getExportAllowed()
    {
    	return gciGetBoolean( 32 );
    }
    
    public void setExportAllowed( boolean exportAllowed )
    {
    	gciSetBoolean( 32, exportAllowed );
    }
    
    public static final java.lang.String INPLACE_ALLOWED = "inplaceAllowed";
    public boolean getInplaceAllowed()
    {
    	return gciGetBoolean( 33 );
    }
    
    public void setInplaceAllowed( boolean inplaceAllowed )
    {
    	gciSetBoolean( 33, inplaceAllowed );
    }
    
    public static final java.lang.String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";
    public boolean getGroupingTableAllowed()
    {
    	return gciGetBoolean( 34 );
    }
    
    public void setGroupingTableAllowed( boolean groupingTableAllowed )
    {
    	gciSetBoolean( 34, groupingTableAllowed );
    }
    
  }
  
  /**
   * Typed constants for action handlers. The private constructor means the only instances are the
   * ones declared inside this class.
   */
  public static final class WDActionEventHandler 
    extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
    
    private static final long serialVersionUID = -4778414415096187459L;

    private WDActionEventHandler( java.lang.String value, boolean isValidating, java.lang.Object[] parameters )
    {
      super( value, isValidating, parameters );
    }
    /**
     * The value matches the method name in WD_EVENTHANDLER_ON_ACTION_START_ALV. true marks the
     * action as validating, and NO_PARAMETERS means the handler receives only the event.
     */
    public static final WDActionEventHandler START_ALV = new WDActionEventHandler( "onActionStartALV", true, NO_PARAMETERS );
    
  }
  
}
