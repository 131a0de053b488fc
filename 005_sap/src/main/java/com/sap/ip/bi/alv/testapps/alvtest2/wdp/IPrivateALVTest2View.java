/*
 * Declares the typed context and action surface for a Web Dynpro view that drives an ALV table
 * test. The view has a root context node and a child SelectionScreen node. The root node's factory
 * methods compare node info objects held by the InternalALVTest2View delegate by identity to pick
 * the typed class to build, which is what lets the typed accessors cast safely.
 * ISelectionScreenElement reads and writes 104 attribute slots by index through the gci accessors.
 * Five actions are wired by name three times: event-handler IDs, handler method declarations and
 * WDActionEventHandler constants.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Type-safe API of the view ALVTest2View: its context node and element types,
 * event handlers and actions.
 */
public interface IPrivateALVTest2View
{
  
  /**
   * Each ID pairs a handler method name with the view name and the component path. The first
   * string must match one of the handler methods declared near the end of this interface, and the
   * WDActionEventHandler constant that uses the same name, or the event will not reach that
   * method.
   */
  final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VISIBLE                        = new GCIEventHandlerId("onActionVisible",                        "ALVTest2View", "com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT                           = new GCIEventHandlerId("onActionSort",                           "ALVTest2View", "com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEW_DATA                       = new GCIEventHandlerId("onActionNewData",                        "ALVTest2View", "com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CHANGE_ROW_ARRANGEMENT         = new GCIEventHandlerId("onActionChangeRowArrangement",           "ALVTest2View", "com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILTER                         = new GCIEventHandlerId("onActionFilter",                         "ALVTest2View", "com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");

  /**
   * Returns the generic framework controller for this view, as opposed to the typed context
   * returned by wdGetContext.
   */
  public IWDViewController wdGetAPI();
  
  /**
   * Returns the root node as IContextNode, so callers get the typed node and element accessors
   * below instead of the untyped DataNode API.
   */
  public IContextNode wdGetContext();
  
  /**
   * Typed root context node. It overrides the two framework factory hooks so that every node and
   * element created under it is one of the typed classes in this interface. That is why the casts
   * in its accessors hold.
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
  
    /**
     * Fixes the serialized form of this class; changing the value makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -8313910296990123727L;
  
    /*
     * the delegate which allows to reach outer class from inner class
     */
    private InternalALVTest2View gen_delegate;
  
    /**
     * Package-private, so instances are built from inside this package, for example by createNode
     * below. Java requires the super call first, so the delegate is only stored after the base
     * node exists.
     */
    IContextNode(InternalALVTest2View delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    
    /**
     * Framework hook that builds child nodes. The two checks use == on node info objects, so they
     * match only the exact instances held by the delegate, not equal copies.
     */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(IGCINodeInfo childInfo, com.sap.tc.webdynpro.progmodel.context.Node parent, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) 
    {
      // A child described by the root's own info gets the root type again, keeping it typed.
      if (childInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, childInfo, parent);
      // The SelectionScreen child must be built here as ISelectionScreenNode; nodeSelectionScreen
      // casts getChildNode's result to that type and would throw ClassCastException if this branch
      // were skipped.
      if (childInfo == gen_delegate.infoSelectionScreen)
        return new ISelectionScreenNode(gen_delegate, childInfo, parent);
      // Any other node info falls through to the base class, which returns an untyped node.
      return super.createNode(childInfo, parent, parentElement);
    }
  
  
    /**
     * Framework hook that builds elements. It matches on the same two info objects as createNode,
     * so each typed node yields elements of its typed element class.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // The root element type takes no reference, so any reference passed in is ignored on this
      // branch.
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      // The SelectionScreen element receives the reference. ISelectionScreenElement passes it on
      // to MappedNodeElement and reads it back through wdGetMappedElement.
      if (nodeInfo == gen_delegate.infoSelectionScreen)
        return new ISelectionScreenElement(gen_delegate, nodeInfo, reference);
      // Unknown node info gets the base class element, which the typed create methods would fail
      // to cast.
      return super.doCreateElement(nodeInfo, reference);
    }
  
    /**
     * Narrows the base class context to the public IWDContext interface; the cast fails only if
     * getContext returns some other type.
     */
    public IWDContext wdGetAPI()
    {
       return (IWDContext) this.getContext();
    }
  
    /**
     * Casts the base class element to IContextElement. The cast holds while this node was built
     * with infoContext, because doCreateElement returns IContextElement for that info.
     */
    public IContextElement createContextElement()
    {
       return (IContextElement) this.createElement();
    }
  
    /**
     * Same cast as createContextElement, but the base createAndAddElement is used, so the new
     * element is also placed in this node.
     */
    public IContextElement createAndAddContextElement()
    {
       return (IContextElement) this.createAndAddElement();
    }
  
    /**
     * Wraps a single element in a list so the list-based bind can be reused. A null argument
     * becomes an empty list, so bind(null) binds no elements rather than a list holding null.
     */
    public void bind(IContextElement element)
    {
      // Both lists are immutable: EMPTY_LIST is the shared raw empty list, and singletonList holds
      // exactly the one element.
      java.util.List list = element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element);
      this.bind(list);
    }
  
    /**
     * Typed view of the base current element; a null current element passes through the cast as
     * null.
     */
    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }
  
    /**
     * Looks the child up by the delegate's SelectionScreen info; the cast relies on createNode
     * having built an ISelectionScreenNode for that info.
     */
    public ISelectionScreenNode nodeSelectionScreen()
    {
      return (ISelectionScreenNode) this.getChildNode(gen_delegate.infoSelectionScreen);
    }
  
    /**
     * Shortcut that goes through nodeSelectionScreen and reads that child's current element. A
     * null current element comes back as null.
     */
    public ISelectionScreenElement currentSelectionScreenElement()
    {
      return (ISelectionScreenElement) this.nodeSelectionScreen().getCurrentElement();
    }
  
    /**
     * Calls the factory hook directly with a null reference, so the element is built for the
     * SelectionScreen info but is not added to the child node and carries no mapped element.
     * Compare createAndAddSelectionScreenElement just below.
     */
    public ISelectionScreenElement createSelectionScreenElement()
    {
      return (ISelectionScreenElement) this.doCreateElement(gen_delegate.infoSelectionScreen, null);
    }
  
    /**
     * Delegates to the child node, so the new element is created and added there, unlike
     * createSelectionScreenElement above, which builds a detached element.
     */
    public ISelectionScreenElement createAndAddSelectionScreenElement()
    {
      return (ISelectionScreenElement) this.nodeSelectionScreen().createAndAddElement();
    }
  
  }
  
  /**
   * Typed element of the root node. Apart from the delegate reference it adds no attributes or
   * accessors of its own in this interface.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
  
    /**
     * Fixes the serialized form of this element class; changing the value makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 6954818261101715718L;
  
    /*
     * the delegate which allows to reach outer class from inner class
     */
    private InternalALVTest2View gen_delegate;
  
    /**
     * The parameter is named infoContext, but it is simply the node info that doCreateElement
     * passes in. The delegate is stored after the required super call.
     */
    IContextElement(InternalALVTest2View delegate, IGCINodeInfo infoContext)
    {
      super(infoContext);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * Typed SelectionScreen node. It extends MappedNode, and its elements expose a mapped element of
   * the public ALVTest2 controller type through mappedSelectionScreenElement.
   */
  public static class ISelectionScreenNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
  
    /**
     * Fixes the serialized form of this node class; changing the value makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -4358393123252485693L;
  
    /*
     * the delegate which allows to reach outer class from inner class
     */
    private InternalALVTest2View gen_delegate;
  
    /**
     * Built by IContextNode.createNode when the child info is the delegate's SelectionScreen info.
     */
    ISelectionScreenNode(InternalALVTest2View delegate, IGCINodeInfo infoContext, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(infoContext, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Casts the base created element. This holds because doCreateElement on the root returns
     * ISelectionScreenElement for the SelectionScreen info.
     */
    public ISelectionScreenElement createSelectionScreenElement()
    {
       return (ISelectionScreenElement) this.createElement();
    }
  
    /**
     * Same as createSelectionScreenElement, but the base createAndAddElement also places the
     * element in this node.
     */
    public ISelectionScreenElement createAndAddSelectionScreenElement()
    {
       return (ISelectionScreenElement) this.createAndAddElement();
    }
  
    /**
     * Same null-to-empty-list wrapping as IContextNode.bind: a null element binds an empty list,
     * any other element binds a one-element immutable list.
     */
    public void bind(ISelectionScreenElement element)
    {
      java.util.List list = element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element);
      this.bind(list);
    }
  
    /**
     * Typed view of this node's current element; null passes through the cast unchanged.
     */
    public ISelectionScreenElement currentSelectionScreenElement()
    {
      return (ISelectionScreenElement) this.getCurrentElement();
    }
  
  }
  
  /**
   * Typed element holding the selection-screen settings in 104 indexed slots, 0 to 103. Each
   * getter and setter pair uses one slot index and one gci accessor type. Four slots are int (8,
   * 10, 54, 55), seven are String (50, 53, 64, 72, 92, 99, 103), and four are objects cast to
   * framework enum types (31, 37, 39, 96). All the others are boolean.
   */
  public static class ISelectionScreenElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
  
    /**
     * Fixes the serialized form of this element class; changing the value makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 7965728456917897590L;
  
    /*
     * the delegate which allows to reach outer class from inner class
     */
    private InternalALVTest2View gen_delegate;
    /**
     * The name constants are listed in slot order: a constant's position counted from zero equals
     * the index its getter and setter use. For example, READ_ONLY is first and maps to slot 0,
     * DATA_CHECK is eleventh and maps to slot 10, and ROW_ARRANGEMENT is last and maps to slot
     * 103. Three values start with a capital letter (ReadOnly, WidthMode, RowArrangement), so
     * lookups by name should use the constant rather than a retyped string.
     */
    public static final String READ_ONLY = "ReadOnly";
    public static final String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
    public static final String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
    public static final String SORT_ALLOWED = "sortAllowed";
    public static final String AGGREGATION_ALLOWED = "aggregationAllowed";
    public static final String SUBTOTALS_ALLOWED = "subtotalsAllowed";
    public static final String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
    public static final String FIXED_TABLE_LAYOUT = "fixedTableLayout";
    public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";
    public static final String CELL_WISE_READONLY = "cellWiseReadonly";
    public static final String DATA_CHECK = "dataCheck";
    public static final String APPL_FUNC_BUTTON = "applFuncButton";
    public static final String COLUMN_BUTTON = "columnButton";
    public static final String TOOLBAR_INSERT = "toolbarInsert";
    public static final String GROUPING_ALLOWED = "groupingAllowed";
    public static final String APPL_FUNC_INPUT = "applFuncInput";
    public static final String APPL_FUNC_DD = "applFuncDD";
    public static final String APPL_FUNC_LINK = "applFuncLink";
    public static final String END_OF_LIST = "endOfList";
    public static final String TOP_OF_LIST = "topOfList";
    public static final String EVENT_ENTER = "eventEnter";
    public static final String EVENT_AFTER_STD = "eventAfterStd";
    public static final String EVENT_BEFORE_STD = "eventBeforeStd";
    public static final String EVENT_LEAD_SELECTION = "eventLeadSelection";
    public static final String EVENT_DATA_CHECK = "eventDataCheck";
    public static final String EVENT_CLICK = "eventClick";
    public static final String EVENT_APPL_FUNCTION = "eventApplFunction";
    public static final String COLUMN_PROGRESS_BAR = "columnProgressBar";
    public static final String COLUMN_IMAGE = "columnImage";
    public static final String COLUMN_LINK_ACTION = "columnLinkAction";
    public static final String COLUMN_LINK_URL = "columnLinkURL";
    public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
    public static final String CELL_DESIGN = "cellDesign";
    public static final String CELL_WISE_VISIBLE = "cellWiseVisible";
    public static final String EXPLANATION = "explanation";
    public static final String COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox";
    public static final String COLUMN_VALUE_COMPARISON = "columnValueComparison";
    public static final String SELECTION_MODE = "selectionMode";
    public static final String RANDOM_TOOLBAR = "randomToolbar";
    public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";
    public static final String ENABLE_WRAPPING = "enableWrapping";
    public static final String COLUMN_CAPTION = "columnCaption";
    public static final String ENABLED = "enabled";
    public static final String COLUMN_ORDER = "columnOrder";
    public static final String COLUMN_SELECTION = "columnSelection";
    public static final String EVENT_HEADER_CLICK = "eventHeaderClick";
    public static final String SAPICONS = "sapicons";
    public static final String GRAPHICS_ALLOWED = "graphicsAllowed";
    public static final String INPLACE_ALLOWED = "inplaceAllowed";
    public static final String PERSONALIZATION_ALLOWED = "personalizationAllowed";
    public static final String INITIAL_DISPLAY_TYPE = "initialDisplayType";
    public static final String EXPORT_ALLOWED = "exportAllowed";
    public static final String FILTER_ALLOWED = "filterAllowed";
    public static final String FIRST_SCROLLABLE_COL = "firstScrollableCol";
    public static final String RIGHT_FIXED_COLUMNS = "rightFixedColumns";
    public static final String LEFT_FIXED_COLUMNS = "leftFixedColumns";
    public static final String BROADCASTING_ALLOWED = "broadcastingAllowed";
    public static final String TOOLBAR_POPIN = "toolbarPopin";
    public static final String EMPTY_DATA = "emptyData";
    public static final String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";
    public static final String COLUMN_WISE_READ_ONLY = "columnWiseReadOnly";
    public static final String SHOW_TITLE = "showTitle";
    public static final String GROUPING_TABLE_ENABLE_COUNTER = "groupingTableEnableCounter";
    public static final String DISPLAY_EMPTY_ROWS = "displayEmptyRows";
    public static final String WIDTH_MODE = "WidthMode";
    public static final String ROW_SELECTABLE = "rowSelectable";
    public static final String ENABLE_TABLE = "enableTable";
    public static final String ENABLE_TOOLBAR = "enableToolbar";
    public static final String TOOLBAR_VISIBLE = "toolbarVisible";
    public static final String CELL_ACTION = "cellAction";
    public static final String EVENT_CELL_ACTION = "eventCellAction";
    public static final String HIERARCHY = "hierarchy";
    public static final String MASTER_COLUMN = "masterColumn";
    public static final String SEMANTIC_COLOR = "semanticColor";
    public static final String EVENT_CHILDREN_LOAD = "eventChildrenLoad";
    public static final String CHILDREN_LOAD = "childrenLoad";
    public static final String APPEND_ALLOWED = "appendAllowed";
    public static final String DELETE_ALLOWED = "deleteAllowed";
    public static final String UNDOW_ALLOWED = "undowAllowed";
    public static final String INSERT_ALLOWED = "insertAllowed";
    public static final String CHECK_ALLOWED = "checkAllowed";
    public static final String SETTINGS_ALLOWED = "settingsAllowed";
    public static final String PRINT_ALLOWED = "printAllowed";
    public static final String APPL_FUNC_CHOICE = "applFuncChoice";
    public static final String MENU = "menu";
    public static final String EVENT_MENU = "eventMenu";
    public static final String OUTPLACE = "outplace";
    public static final String DISPLAY_ONLY_LIST = "displayOnlyList";
    public static final String COLUMN_GROUPING = "columnGrouping";
    public static final String BEX_ANALYZER_ALLOWED = "bexAnalyzerAllowed";
    public static final String EMPTY_ICONS = "emptyIcons";
    public static final String TITLE_BINDING = "titleBinding";
    public static final String PERSONALIZATION_MODE = "personalizationMode";
    public static final String COLUMN_TOGGLE = "columnToggle";
    public static final String EVENT_BEFORE_SERVICE = "eventBeforeService";
    public static final String CREATE_ROW_ENABLED = "createRowEnabled";
    public static final String COLUMN_H_ALIGN = "columnHAlign";
    public static final String VALIDATING_ACTION = "validatingAction";
    public static final String COLUMN_DROP_DOWN_BY_KEY = "columnDropDownByKey";
    public static final String GRAPHICS_TYPE = "graphicsType";
    public static final String COLUMN_WISE_CELL_ACTION = "columnWiseCellAction";
    public static final String INPUT_PROMPT = "inputPrompt";
    public static final String DISPLAY_AS_TEXT = "displayAsText";
    public static final String ROW_ARRANGEMENT = "RowArrangement";
  
    /**
     * The reference is handed to MappedNodeElement and later returned by wdGetMappedElement. For
     * an element built through the root's createSelectionScreenElement it is null.
     */
    ISelectionScreenElement(InternalALVTest2View delegate, IGCINodeInfo nodeInfo, Object reference)
    {
      super(nodeInfo, reference);
      gen_delegate = delegate;
    }
  
    /**
     * Casts the base mapped element to the public controller's element type. A null reference from
     * the constructor passes through the cast as null.
     */
    public IPublicALVTest2.ISelectionScreenElement mappedSelectionScreenElement()
    {
       return (IPublicALVTest2.ISelectionScreenElement) this.wdGetMappedElement();
    }
  
    /**
     * Reads slot 0 as boolean. Each accessor below follows this pattern, and the index must stay
     * in step with the constant order above.
     */
    public boolean getReadOnly()
    {
      return gciGetBoolean(0);
    }
  
    /**
     * Writes slot 0. A setter and its getter must use the same index, or a value written here
     * would be read back from another attribute.
     */
    public void setReadOnly(boolean value)
    {
      gciSetBoolean(0, value);
    }
  
    public boolean getColumnSelectionAllowed()
    {
      return gciGetBoolean(1);
    }
  
    public void setColumnSelectionAllowed(boolean value)
    {
      gciSetBoolean(1, value);
    }
  
    public boolean getGlobalSettingsAllowed()
    {
      return gciGetBoolean(2);
    }
  
    public void setGlobalSettingsAllowed(boolean value)
    {
      gciSetBoolean(2, value);
    }
  
    public boolean getSortAllowed()
    {
      return gciGetBoolean(3);
    }
  
    public void setSortAllowed(boolean value)
    {
      gciSetBoolean(3, value);
    }
  
    public boolean getAggregationAllowed()
    {
      return gciGetBoolean(4);
    }
  
    public void setAggregationAllowed(boolean value)
    {
      gciSetBoolean(4, value);
    }
  
    public boolean getSubtotalsAllowed()
    {
      return gciGetBoolean(5);
    }
  
    public void setSubtotalsAllowed(boolean value)
    {
      gciSetBoolean(5, value);
    }
  
    public boolean getPopupDialogSettings()
    {
      return gciGetBoolean(6);
    }
  
    public void setPopupDialogSettings(boolean value)
    {
      gciSetBoolean(6, value);
    }
  
    public boolean getFixedTableLayout()
    {
      return gciGetBoolean(7);
    }
  
    public void setFixedTableLayout(boolean value)
    {
      gciSetBoolean(7, value);
    }
  
    /**
     * Slot 8 is read as int, one of the four int slots; using a boolean accessor on this index
     * would not match the stored type.
     */
    public int getScrollableColCount()
    {
      return gciGetInt(8);
    }
  
    /**
     * Writes the int at slot 8. Any range check on the value is left to the gci layer; none is
     * done here.
     */
    public void setScrollableColCount(int value)
    {
      gciSetInt(8, value);
    }
  
    public boolean getCellWiseReadonly()
    {
      return gciGetBoolean(9);
    }
  
    public void setCellWiseReadonly(boolean value)
    {
      gciSetBoolean(9, value);
    }
  
    /**
     * Slot 10 is the second int slot, between boolean slots 9 and 11.
     */
    public int getDataCheck()
    {
      return gciGetInt(10);
    }
  
    /**
     * Writes the int at slot 10; any int value is passed straight to gciSetInt.
     */
    public void setDataCheck(int value)
    {
      gciSetInt(10, value);
    }
  
    public boolean getApplFuncButton()
    {
      return gciGetBoolean(11);
    }
  
    public void setApplFuncButton(boolean value)
    {
      gciSetBoolean(11, value);
    }
  
    public boolean getColumnButton()
    {
      return gciGetBoolean(12);
    }
  
    public void setColumnButton(boolean value)
    {
      gciSetBoolean(12, value);
    }
  
    public boolean getToolbarInsert()
    {
      return gciGetBoolean(13);
    }
  
    public void setToolbarInsert(boolean value)
    {
      gciSetBoolean(13, value);
    }
  
    public boolean getGroupingAllowed()
    {
      return gciGetBoolean(14);
    }
  
    public void setGroupingAllowed(boolean value)
    {
      gciSetBoolean(14, value);
    }
  
    public boolean getApplFuncInput()
    {
      return gciGetBoolean(15);
    }
  
    public void setApplFuncInput(boolean value)
    {
      gciSetBoolean(15, value);
    }
  
    public boolean getApplFuncDD()
    {
      return gciGetBoolean(16);
    }
  
    public void setApplFuncDD(boolean value)
    {
      gciSetBoolean(16, value);
    }
  
    public boolean getApplFuncLink()
    {
      return gciGetBoolean(17);
    }
  
    public void setApplFuncLink(boolean value)
    {
      gciSetBoolean(17, value);
    }
  
    public boolean getEndOfList()
    {
      return gciGetBoolean(18);
    }
  
    public void setEndOfList(boolean value)
    {
      gciSetBoolean(18, value);
    }
  
    public boolean getTopOfList()
    {
      return gciGetBoolean(19);
    }
  
    public void setTopOfList(boolean value)
    {
      gciSetBoolean(19, value);
    }
  
    public boolean getEventEnter()
    {
      return gciGetBoolean(20);
    }
  
    public void setEventEnter(boolean value)
    {
      gciSetBoolean(20, value);
    }
  
    public boolean getEventAfterStd()
    {
      return gciGetBoolean(21);
    }
  
    public void setEventAfterStd(boolean value)
    {
      gciSetBoolean(21, value);
    }
  
    public boolean getEventBeforeStd()
    {
      return gciGetBoolean(22);
    }
  
    public void setEventBeforeStd(boolean value)
    {
      gciSetBoolean(22, value);
    }
  
    public boolean getEventLeadSelection()
    {
      return gciGetBoolean(23);
    }
  
    public void setEventLeadSelection(boolean value)
    {
      gciSetBoolean(23, value);
    }
  
    public boolean getEventDataCheck()
    {
      return gciGetBoolean(24);
    }
  
    public void setEventDataCheck(boolean value)
    {
      gciSetBoolean(24, value);
    }
  
    public boolean getEventClick()
    {
      return gciGetBoolean(25);
    }
  
    public void setEventClick(boolean value)
    {
      gciSetBoolean(25, value);
    }
  
    public boolean getEventApplFunction()
    {
      return gciGetBoolean(26);
    }
  
    public void setEventApplFunction(boolean value)
    {
      gciSetBoolean(26, value);
    }
  
    public boolean getColumnProgressBar()
    {
      return gciGetBoolean(27);
    }
  
    public void setColumnProgressBar(boolean value)
    {
      gciSetBoolean(27, value);
    }
  
    public boolean getColumnImage()
    {
      return gciGetBoolean(28);
    }
  
    public void setColumnImage(boolean value)
    {
      gciSetBoolean(28, value);
    }
  
    public boolean getColumnLinkAction()
    {
      return gciGetBoolean(29);
    }
  
    public void setColumnLinkAction(boolean value)
    {
      gciSetBoolean(29, value);
    }
  
    public boolean getColumnLinkURL()
    {
      return gciGetBoolean(30);
    }
  
    public void setColumnLinkURL(boolean value)
    {
      gciSetBoolean(30, value);
    }
  
    /**
     * Slot 31 is stored as a plain object and cast to WDVisibility, so a value of another type in
     * this slot would throw ClassCastException here.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibleOriginalData()
    {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(31);
    }
  
    /**
     * Takes a typed WDVisibility, so only that type can be written through this method.
     */
    public void setVisibleOriginalData(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
      gciSetObject(31, value);
    }
  
    public boolean getCellDesign()
    {
      return gciGetBoolean(32);
    }
  
    public void setCellDesign(boolean value)
    {
      gciSetBoolean(32, value);
    }
  
    public boolean getCellWiseVisible()
    {
      return gciGetBoolean(33);
    }
  
    public void setCellWiseVisible(boolean value)
    {
      gciSetBoolean(33, value);
    }
  
    public boolean getExplanation()
    {
      return gciGetBoolean(34);
    }
  
    public void setExplanation(boolean value)
    {
      gciSetBoolean(34, value);
    }
  
    public boolean getColumnTriStateCheckbox()
    {
      return gciGetBoolean(35);
    }
  
    public void setColumnTriStateCheckbox(boolean value)
    {
      gciSetBoolean(35, value);
    }
  
    public boolean getColumnValueComparison()
    {
      return gciGetBoolean(36);
    }
  
    public void setColumnValueComparison(boolean value)
    {
      gciSetBoolean(36, value);
    }
  
    /**
     * Slot 37 is cast to WDTableSelectionMode; a null slot value comes back as null.
     */
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode getSelectionMode()
    {
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode) gciGetObject(37);
    }
  
    public void setSelectionMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode value)
    {
      gciSetObject(37, value);
    }
  
    public boolean getRandomToolbar()
    {
      return gciGetBoolean(38);
    }
  
    public void setRandomToolbar(boolean value)
    {
      gciSetBoolean(38, value);
    }
  
    /**
     * Slot 39 uses the same WDVisibility cast as slot 31.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getNextPrevButtons()
    {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(39);
    }
  
    public void setNextPrevButtons(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
      gciSetObject(39, value);
    }
  
    public boolean getEnableWrapping()
    {
      return gciGetBoolean(40);
    }
  
    public void setEnableWrapping(boolean value)
    {
      gciSetBoolean(40, value);
    }
  
    public boolean getColumnCaption()
    {
      return gciGetBoolean(41);
    }
  
    public void setColumnCaption(boolean value)
    {
      gciSetBoolean(41, value);
    }
  
    public boolean getEnabled()
    {
      return gciGetBoolean(42);
    }
  
    public void setEnabled(boolean value)
    {
      gciSetBoolean(42, value);
    }
  
    public boolean getColumnOrder()
    {
      return gciGetBoolean(43);
    }
  
    public void setColumnOrder(boolean value)
    {
      gciSetBoolean(43, value);
    }
  
    public boolean getColumnSelection()
    {
      return gciGetBoolean(44);
    }
  
    public void setColumnSelection(boolean value)
    {
      gciSetBoolean(44, value);
    }
  
    public boolean getEventHeaderClick()
    {
      return gciGetBoolean(45);
    }
  
    public void setEventHeaderClick(boolean value)
    {
      gciSetBoolean(45, value);
    }
  
    public boolean getSapicons()
    {
      return gciGetBoolean(46);
    }
  
    public void setSapicons(boolean value)
    {
      gciSetBoolean(46, value);
    }
  
    public boolean getGraphicsAllowed()
    {
      return gciGetBoolean(47);
    }
  
    public void setGraphicsAllowed(boolean value)
    {
      gciSetBoolean(47, value);
    }
  
    public boolean getInplaceAllowed()
    {
      return gciGetBoolean(48);
    }
  
    public void setInplaceAllowed(boolean value)
    {
      gciSetBoolean(48, value);
    }
  
    public boolean getPersonalizationAllowed()
    {
      return gciGetBoolean(49);
    }
  
    public void setPersonalizationAllowed(boolean value)
    {
      gciSetBoolean(49, value);
    }
  
    /**
     * Slot 50 is the first String slot; the value comes back from gciGetString without any
     * conversion.
     */
    public String getInitialDisplayType()
    {
      return gciGetString(50);
    }
  
    public void setInitialDisplayType(String value)
    {
      gciSetString(50, value);
    }
  
    public boolean getExportAllowed()
    {
      return gciGetBoolean(51);
    }
  
    public void setExportAllowed(boolean value)
    {
      gciSetBoolean(51, value);
    }
  
    public boolean getFilterAllowed()
    {
      return gciGetBoolean(52);
    }
  
    public void setFilterAllowed(boolean value)
    {
      gciSetBoolean(52, value);
    }
  
    /**
     * Slot 53 holds a String even though its companion slots 54 and 55 hold ints.
     */
    public String getFirstScrollableCol()
    {
      return gciGetString(53);
    }
  
    public void setFirstScrollableCol(String value)
    {
      gciSetString(53, value);
    }
  
    /**
     * Slots 54 and 55 are ints; with slots 8 and 10 they make up all four int slots.
     */
    public int getRightFixedColumns()
    {
      return gciGetInt(54);
    }
  
    public void setRightFixedColumns(int value)
    {
      gciSetInt(54, value);
    }
  
    /**
     * Reads int slot 55, the last of the four int slots.
     */
    public int getLeftFixedColumns()
    {
      return gciGetInt(55);
    }
  
    public void setLeftFixedColumns(int value)
    {
      gciSetInt(55, value);
    }
  
    public boolean getBroadcastingAllowed()
    {
      return gciGetBoolean(56);
    }
  
    public void setBroadcastingAllowed(boolean value)
    {
      gciSetBoolean(56, value);
    }
  
    public boolean getToolbarPopin()
    {
      return gciGetBoolean(57);
    }
  
    public void setToolbarPopin(boolean value)
    {
      gciSetBoolean(57, value);
    }
  
    public boolean getEmptyData()
    {
      return gciGetBoolean(58);
    }
  
    public void setEmptyData(boolean value)
    {
      gciSetBoolean(58, value);
    }
  
    public boolean getGroupingTableAllowed()
    {
      return gciGetBoolean(59);
    }
  
    public void setGroupingTableAllowed(boolean value)
    {
      gciSetBoolean(59, value);
    }
  
    public boolean getColumnWiseReadOnly()
    {
      return gciGetBoolean(60);
    }
  
    public void setColumnWiseReadOnly(boolean value)
    {
      gciSetBoolean(60, value);
    }
  
    public boolean getShowTitle()
    {
      return gciGetBoolean(61);
    }
  
    public void setShowTitle(boolean value)
    {
      gciSetBoolean(61, value);
    }
  
    public boolean getGroupingTableEnableCounter()
    {
      return gciGetBoolean(62);
    }
  
    public void setGroupingTableEnableCounter(boolean value)
    {
      gciSetBoolean(62, value);
    }
  
    public boolean getDisplayEmptyRows()
    {
      return gciGetBoolean(63);
    }
  
    public void setDisplayEmptyRows(boolean value)
    {
      gciSetBoolean(63, value);
    }
  
    /**
     * Slot 64 is a String; its constant WIDTH_MODE carries the value WidthMode with a leading
     * capital.
     */
    public String getWidthMode()
    {
      return gciGetString(64);
    }
  
    public void setWidthMode(String value)
    {
      gciSetString(64, value);
    }
  
    public boolean getRowSelectable()
    {
      return gciGetBoolean(65);
    }
  
    public void setRowSelectable(boolean value)
    {
      gciSetBoolean(65, value);
    }
  
    public boolean getEnableTable()
    {
      return gciGetBoolean(66);
    }
  
    public void setEnableTable(boolean value)
    {
      gciSetBoolean(66, value);
    }
  
    public boolean getEnableToolbar()
    {
      return gciGetBoolean(67);
    }
  
    public void setEnableToolbar(boolean value)
    {
      gciSetBoolean(67, value);
    }
  
    public boolean getToolbarVisible()
    {
      return gciGetBoolean(68);
    }
  
    public void setToolbarVisible(boolean value)
    {
      gciSetBoolean(68, value);
    }
  
    public boolean getCellAction()
    {
      return gciGetBoolean(69);
    }
  
    public void setCellAction(boolean value)
    {
      gciSetBoolean(69, value);
    }
  
    public boolean getEventCellAction()
    {
      return gciGetBoolean(70);
    }
  
    public void setEventCellAction(boolean value)
    {
      gciSetBoolean(70, value);
    }
  
    public boolean getHierarchy()
    {
      return gciGetBoolean(71);
    }
  
    public void setHierarchy(boolean value)
    {
      gciSetBoolean(71, value);
    }
  
    /**
     * Slot 72 holds a String and sits among boolean slots 71 and 73.
     */
    public String getMasterColumn()
    {
      return gciGetString(72);
    }
  
    public void setMasterColumn(String value)
    {
      gciSetString(72, value);
    }
  
    public boolean getSemanticColor()
    {
      return gciGetBoolean(73);
    }
  
    public void setSemanticColor(boolean value)
    {
      gciSetBoolean(73, value);
    }
  
    public boolean getEventChildrenLoad()
    {
      return gciGetBoolean(74);
    }
  
    public void setEventChildrenLoad(boolean value)
    {
      gciSetBoolean(74, value);
    }
  
    public boolean getChildrenLoad()
    {
      return gciGetBoolean(75);
    }
  
    public void setChildrenLoad(boolean value)
    {
      gciSetBoolean(75, value);
    }
  
    public boolean getAppendAllowed()
    {
      return gciGetBoolean(76);
    }
  
    public void setAppendAllowed(boolean value)
    {
      gciSetBoolean(76, value);
    }
  
    public boolean getDeleteAllowed()
    {
      return gciGetBoolean(77);
    }
  
    public void setDeleteAllowed(boolean value)
    {
      gciSetBoolean(77, value);
    }
  
    public boolean getUndowAllowed()
    {
      return gciGetBoolean(78);
    }
  
    public void setUndowAllowed(boolean value)
    {
      gciSetBoolean(78, value);
    }
  
    public boolean getInsertAllowed()
    {
      return gciGetBoolean(79);
    }
  
    public void setInsertAllowed(boolean value)
    {
      gciSetBoolean(79, value);
    }
  
    public boolean getCheckAllowed()
    {
      return gciGetBoolean(80);
    }
  
    public void setCheckAllowed(boolean value)
    {
      gciSetBoolean(80, value);
    }
  
    public boolean getSettingsAllowed()
    {
      return gciGetBoolean(81);
    }
  
    public void setSettingsAllowed(boolean value)
    {
      gciSetBoolean(81, value);
    }
  
    public boolean getPrintAllowed()
    {
      return gciGetBoolean(82);
    }
  
    public void setPrintAllowed(boolean value)
    {
      gciSetBoolean(82, value);
    }
  
    public boolean getApplFuncChoice()
    {
      return gciGetBoolean(83);
    }
  
    public void setApplFuncChoice(boolean value)
    {
      gciSetBoolean(83, value);
    }
  
    public boolean getMenu()
    {
      return gciGetBoolean(84);
    }
  
    public void setMenu(boolean value)
    {
      gciSetBoolean(84, value);
    }
  
    public boolean getEventMenu()
    {
      return gciGetBoolean(85);
    }
  
    public void setEventMenu(boolean value)
    {
      gciSetBoolean(85, value);
    }
  
    public boolean getOutplace()
    {
      return gciGetBoolean(86);
    }
  
    public void setOutplace(boolean value)
    {
      gciSetBoolean(86, value);
    }
  
    public boolean getDisplayOnlyList()
    {
      return gciGetBoolean(87);
    }
  
    public void setDisplayOnlyList(boolean value)
    {
      gciSetBoolean(87, value);
    }
  
    public boolean getColumnGrouping()
    {
      return gciGetBoolean(88);
    }
  
    public void setColumnGrouping(boolean value)
    {
      gciSetBoolean(88, value);
    }
  
    public boolean getBexAnalyzerAllowed()
    {
      return gciGetBoolean(89);
    }
  
    public void setBexAnalyzerAllowed(boolean value)
    {
      gciSetBoolean(89, value);
    }
  
    public boolean getEmptyIcons()
    {
      return gciGetBoolean(90);
    }
  
    public void setEmptyIcons(boolean value)
    {
      gciSetBoolean(90, value);
    }
  
    public boolean getTitleBinding()
    {
      return gciGetBoolean(91);
    }
  
    public void setTitleBinding(boolean value)
    {
      gciSetBoolean(91, value);
    }
  
    /**
     * Slot 92 is a String, between boolean slots 91 and 93.
     */
    public String getPersonalizationMode()
    {
      return gciGetString(92);
    }
  
    public void setPersonalizationMode(String value)
    {
      gciSetString(92, value);
    }
  
    public boolean getColumnToggle()
    {
      return gciGetBoolean(93);
    }
  
    public void setColumnToggle(boolean value)
    {
      gciSetBoolean(93, value);
    }
  
    public boolean getEventBeforeService()
    {
      return gciGetBoolean(94);
    }
  
    public void setEventBeforeService(boolean value)
    {
      gciSetBoolean(94, value);
    }
  
    public boolean getCreateRowEnabled()
    {
      return gciGetBoolean(95);
    }
  
    public void setCreateRowEnabled(boolean value)
    {
      gciSetBoolean(95, value);
    }
  
    /**
     * Slot 96 is cast to WDTableColumnHAlign, the only object slot that uses the directly imported
     * type name.
     */
    public WDTableColumnHAlign getColumnHAlign()
    {
      return (WDTableColumnHAlign) gciGetObject(96);
    }
  
    public void setColumnHAlign(WDTableColumnHAlign value)
    {
      gciSetObject(96, value);
    }
  
    public boolean getValidatingAction()
    {
      return gciGetBoolean(97);
    }
  
    public void setValidatingAction(boolean value)
    {
      gciSetBoolean(97, value);
    }
  
    public boolean getColumnDropDownByKey()
    {
      return gciGetBoolean(98);
    }
  
    public void setColumnDropDownByKey(boolean value)
    {
      gciSetBoolean(98, value);
    }
  
    /**
     * Slot 99 is a String, one of the seven String slots.
     */
    public String getGraphicsType()
    {
      return gciGetString(99);
    }
  
    public void setGraphicsType(String value)
    {
      gciSetString(99, value);
    }
  
    public boolean getColumnWiseCellAction()
    {
      return gciGetBoolean(100);
    }
  
    public void setColumnWiseCellAction(boolean value)
    {
      gciSetBoolean(100, value);
    }
  
    public boolean getInputPrompt()
    {
      return gciGetBoolean(101);
    }
  
    public void setInputPrompt(boolean value)
    {
      gciSetBoolean(101, value);
    }
  
    public boolean getDisplayAsText()
    {
      return gciGetBoolean(102);
    }
  
    public void setDisplayAsText(boolean value)
    {
      gciSetBoolean(102, value);
    }
  
    /**
     * Slot 103 is the highest index, matching ROW_ARRANGEMENT as the last constant. A new
     * attribute would take index 104 and belong after it in the constant list.
     */
    public String getRowArrangement()
    {
      return gciGetString(103);
    }
  
    /**
     * Writes the String at slot 103; null is passed through to gciSetString unchanged.
     */
    public void setRowArrangement(String value)
    {
      gciSetString(103, value);
    }
  
  }
  
  
  /**
   * Handler methods for the five actions; each name matches the first string of one
   * WD_EVENTHANDLER ID above and one WDActionEventHandler constant below.
   */
  public void onActionVisible(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  public void onActionSort(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  public void onActionNewData(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  public void onActionChangeRowArrangement(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  public void onActionFilter(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  /**
   * Returns the external interface of the ALV table component this view uses; its type comes from
   * the ALV table package, not this one.
   */
  public IExternalALVTable wdGetALVTableInterface();
  /**
   * Returns the public interface of the ALVTest2 controller, the same type used for the mapped
   * SelectionScreen element.
   */
  public IPublicALVTest2 wdGetALVTest2Controller();
  /**
   * Accessors for the five actions, one for each WDActionEventHandler constant.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFilterAction();
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetNewDataAction();
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetSortAction();
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetChangeRowArrangementAction();
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetVisibleAction();
  /**
   * Creates an action bound to one of the WDActionEventHandler constants, with a display text. The
   * named variant below also takes an explicit name.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, java.lang.String text);
  /**
   * Like wdCreateAction, but with an explicit action name in addition to the text.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, java.lang.String name, java.lang.String text);
  
  /**
   * Enum-style holder for the five action event handlers. The private constructor means the public
   * constants here are the only instances.
   */
  final static class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
          /**
           * Fixes the serialized form of this handler class; changing the value makes previously
           * serialized instances fail to deserialize.
           */
          private static final long serialVersionUID = 3355390963307317620L;
          
          /**
           * Private, so no code outside this class can add handlers; each constant below passes
           * its handler name, a validating flag and its parameters.
           */
          private WDActionEventHandler( String name,
                                               boolean validatingEvent,
                                               Object[] params )
          {
            // The base enum class stores the name, flag and parameters; this class adds no state
            // of its own.
            super( name, validatingEvent, params );
          }
          
          /**
           * Each constant passes true as validatingEvent and NO_PARAMETERS, so none of the five
           * handlers takes parameters. The first argument must equal the handler method name and
           * the matching WD_EVENTHANDLER ID name.
           */
          public static final WDActionEventHandler FILTER                             = new WDActionEventHandler("onActionFilter",true,NO_PARAMETERS);
          public static final WDActionEventHandler NEW_DATA                           = new WDActionEventHandler("onActionNewData",true,NO_PARAMETERS);
          public static final WDActionEventHandler SORT                               = new WDActionEventHandler("onActionSort",true,NO_PARAMETERS);
          public static final WDActionEventHandler CHANGE_ROW_ARRANGEMENT             = new WDActionEventHandler("onActionChangeRowArrangement",true,NO_PARAMETERS);
          public static final WDActionEventHandler VISIBLE                            = new WDActionEventHandler("onActionVisible",true,NO_PARAMETERS);
        }

  
  
}
