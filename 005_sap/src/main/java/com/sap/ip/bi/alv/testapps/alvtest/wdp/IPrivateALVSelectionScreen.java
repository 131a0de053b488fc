/*
 * Declares the private contract of a view controller: two event handler ids, a typed context tree
 * and the controller methods it must offer (context access, plug firing, handlers, the ALV
 * interface and component usage, the test controller, the start action and action factories). The
 * root IContextNode builds its children by comparing node infos with the delegate's infoContext
 * and infoSelection, so the framework gets the typed ISelectionNode and element subclasses
 * whenever it grows the tree. ISelectionElement reads and writes 102 attributes by fixed slot
 * index and can return the element it maps to in IPublicALVTest. WDActionEventHandler.START_ALV
 * ties the start action to onActionStartALV.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private interface of the ALVSelectionScreen view controller, including its
 * context node and element classes.
 */
public interface IPrivateALVSelectionScreen {

  // <editor-fold defaultstate="collapsed" desc="Constant Declarations">
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_START_ALV = new GCIEventHandlerId("onActionStartALV", "ALVSelectionScreen", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
  /**
   * Each id pairs a handler method name with the view name and the component class name, all as
   * plain strings, so renaming onPlugStartSelection or onActionStartALV below without changing the
   * matching string leaves the two out of step.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_SELECTION = new GCIEventHandlerId("onPlugStartSelection", "ALVSelectionScreen", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Class 'IContextNode' Declaration">
  public static class IContextNode extends DataNode {


    /**
     * Fixed stream version for Java serialization of this node; changing it makes nodes serialized
     * under the old value fail to deserialize.
     */
    private final static long serialVersionUID = 4911914608824243234L;
    /**
     * Holds the object whose infoContext and infoSelection fields serve as identity keys in
     * createNode and doCreateElement; it is handed on unchanged to every node and element this
     * node creates.
     */
    private InternalALVSelectionScreen gen_delegate;

    /**
     * Package-private, so only code in this package can build the root node; the delegate must be
     * set before any child node or element is requested, because both factory methods read it.
     */
    IContextNode(InternalALVSelectionScreen delegate, IGCINodeInfo nodeInfo, Node parent) {
      // The superclass gets the node info and parent first; the delegate is stored afterwards, so
      // superclass construction does not reach the factory methods that read it.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Chooses the node subclass by node info: infoContext yields another IContextNode,
     * infoSelection yields an ISelectionNode, anything else gets the default node. nodeSelection
     * depends on this choice for its cast.
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Reference comparison, not equals: a node info matches only if it is the very object held
      // in the delegate field.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      } 
      if (nodeInfo == gen_delegate.infoSelection) {
        // The new selection node gets the same delegate, so its elements can also reach
        // infoSelection.
        return new ISelectionNode(gen_delegate, nodeInfo, parentNode);
      } 
      // Infos that are neither key fall back to the superclass, which decides the node class
      // itself.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Same identity dispatch as createNode, but for elements; the caller's reference object
     * reaches only ISelectionElement, which as a mapped element is built around it, while
     * IContextElement ignores it.
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        // The reference is dropped here because a data element keeps its own values.
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSelection) {
        return new ISelectionElement(gen_delegate, nodeInfo, reference);
      }
      // Unknown infos get the superclass element, which none of the typed getters here would
      // accept as a cast target.
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Gives the context this root node belongs to, for code that needs the context rather than the
     * node.
     */
    public IWDContext wdGetAPI() {
      return this.getContext();
    }

    
    /**
     * Creates an element without adding it to the node; the cast relies on doCreateElement
     * returning an IContextElement for the root's info.
     */
    public IContextElement createContextElement() {
      return (IContextElement) this.createElement();
    }
    
    /**
     * Like createContextElement but the new element is also added to this node's element list.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) this.createAndAddElement();
    }
    
    
    /**
     * A null argument turns into an empty list, so bind(null) leaves the node with no elements
     * instead of one null element; otherwise the node is bound to exactly this one element.
     */
    public void bind(IContextElement element) {
      // Collections.EMPTY_LIST is the shared immutable empty list, so the bind call must not try
      // to add to it.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    
    /**
     * Returns the root node's current element, cast to the typed class built in doCreateElement.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) this.getCurrentElement();
    }
                  
    /**
     * Looks the child up by the infoSelection key; the cast holds because createNode creates an
     * ISelectionNode for exactly that info.
     */
    public ISelectionNode nodeSelection() {
      return (ISelectionNode) getChildNode(gen_delegate.infoSelection);
    }
    
    /**
     * Shortcut for nodeSelection().currentSelectionElement(): it reads the current element of the
     * child node, not of this root node.
     */
    public ISelectionElement currentSelectionElement() {
      return (ISelectionElement) nodeSelection().getCurrentElement();
    }
    
    /**
     * Calls this root node's own doCreateElement with infoSelection and a null reference, so it
     * yields an ISelectionElement with no referenced element that is not added to any node;
     * createAndAddSelectionElement below instead goes through the child node.
     */
    public ISelectionElement createSelectionElement() {
      return (ISelectionElement) doCreateElement(gen_delegate.infoSelection, null);
    }
    
    /**
     * Creates the element through the child node, so it is appended to the Selection node and the
     * framework supplies whatever reference the mapping needs.
     */
    public ISelectionElement createAndAddSelectionElement() {
      return (ISelectionElement) nodeSelection().createAndAddElement();
    }
    
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Class 'IContextElement' Declaration">
  public static class IContextElement extends DataNodeElement {


    /**
     * Serialization stream version for the root element; the same rule as for the node's value
     * applies.
     */
    private final static long serialVersionUID = -4948913313012020515L;
    /**
     * Stored for symmetry with the other classes; this element defines no attribute accessors that
     * would use it.
     */
    private InternalALVSelectionScreen gen_delegate;

    /**
     * Package-private; reached only from IContextNode.doCreateElement, which passes the root's
     * delegate.
     */
    IContextElement(InternalALVSelectionScreen delegate, IGCINodeInfo info) {
      super(info);
       gen_delegate = delegate;
    }
      
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Class 'ISelectionNode' Declaration">
  public static class ISelectionNode extends MappedNode {


    /**
     * Serialization stream version for the mapped Selection node.
     */
    private final static long serialVersionUID = 3418968979823742708L;
    /**
     * Kept so elements and lookups from this node use the same delegate as the root that created
     * it.
     */
    private InternalALVSelectionScreen gen_delegate;

    /*
     * Constructor
     */
    ISelectionNode(InternalALVSelectionScreen delegate, IGCINodeInfo nodeInfo, Node parent) {
      // MappedNode takes the node info and parent; which origin node it mirrors is not decided
      // here.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
     
    
    
        
    /**
     * Creates an element for this mapped node without adding it; the cast relies on the root's
     * doCreateElement dispatch for infoSelection.
     */
    public ISelectionElement createSelectionElement() {
      return (ISelectionElement) this.createElement();
    }
    
    /**
     * Creates and appends an element to this Selection node in one call.
     */
    public ISelectionElement createAndAddSelectionElement() {
      return (ISelectionElement) this.createAndAddElement();
    }
    
    
    /**
     * As in the root node: null binds an empty list and clears the node, any other element binds a
     * one-element list.
     */
    public void bind(ISelectionElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    
    /**
     * Returns this node's current element; the root's currentSelectionElement ends up here.
     */
    public ISelectionElement currentSelectionElement() {
      return (ISelectionElement) this.getCurrentElement();
    }
    
    
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Class 'ISelectionElement' Declaration">
  public static class ISelectionElement extends MappedNodeElement {


    /**
     * Serialization stream version for a Selection element.
     */
    private final static long serialVersionUID = -6192090418547357611L;
    private InternalALVSelectionScreen gen_delegate;
    
    /**
     * The reference object is passed straight to MappedNodeElement; createSelectionElement on the
     * root passes null here.
     */
    ISelectionElement(InternalALVSelectionScreen delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }
    
    /**
     * The cast assumes this element is mapped to an ISelectionScreenElement of IPublicALVTest; if
     * the node were mapped elsewhere, the cast would throw ClassCastException.
     */
    public IPublicALVTest.ISelectionScreenElement mappedSelectionScreenElement() {
      return (IPublicALVTest.ISelectionScreenElement) this.wdGetMappedElement();
    }
    
    
    /**
     * Each name constant gives the attribute name for code that addresses attributes by string;
     * the typed accessors never use it and reach the value by slot index only, so name and index
     * must be kept paired by hand.
     */
    public final static String READ_ONLY = "ReadOnly";
    /**
     * Booleans use gciGetBoolean and gciSetBoolean with a literal slot; slots run from 0 to 101 in
     * declaration order with no gaps, so a slot equals the number of attributes declared before
     * it.
     */
    public boolean getReadOnly() {
      return this.gciGetBoolean(0);
    }
    public void setReadOnly(boolean value) {
      this.gciSetBoolean(0, value);
    }
    
    /**
     * Slot 1: one attribute, ReadOnly, is declared before it.
     */
    public final static String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
    public boolean getColumnSelectionAllowed() {
      return this.gciGetBoolean(1);
    }
    public void setColumnSelectionAllowed(boolean value) {
      this.gciSetBoolean(1, value);
    }
    
    public final static String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
    public boolean getGlobalSettingsAllowed() {
      return this.gciGetBoolean(2);
    }
    public void setGlobalSettingsAllowed(boolean value) {
      this.gciSetBoolean(2, value);
    }
    
    public final static String SORT_ALLOWED = "sortAllowed";
    public boolean getSortAllowed() {
      return this.gciGetBoolean(3);
    }
    public void setSortAllowed(boolean value) {
      this.gciSetBoolean(3, value);
    }
    
    public final static String AGGREGATION_ALLOWED = "aggregationAllowed";
    public boolean getAggregationAllowed() {
      return this.gciGetBoolean(4);
    }
    public void setAggregationAllowed(boolean value) {
      this.gciSetBoolean(4, value);
    }
    
    public final static String SUBTOTALS_ALLOWED = "subtotalsAllowed";
    public boolean getSubtotalsAllowed() {
      return this.gciGetBoolean(5);
    }
    public void setSubtotalsAllowed(boolean value) {
      this.gciSetBoolean(5, value);
    }
    
    public final static String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
    public boolean getPopupDialogSettings() {
      return this.gciGetBoolean(6);
    }
    public void setPopupDialogSettings(boolean value) {
      this.gciSetBoolean(6, value);
    }
    
    public final static String FIXED_TABLE_LAYOUT = "fixedTableLayout";
    public boolean getFixedTableLayout() {
      return this.gciGetBoolean(7);
    }
    public void setFixedTableLayout(boolean value) {
      this.gciSetBoolean(7, value);
    }
    
    /**
     * First int attribute: its slot 8 equals the eight boolean attributes declared before it
     * (slots 0 to 7), and it is read through gciGetInt, not gciGetBoolean.
     */
    public final static String SCROLLABLE_COL_COUNT = "scrollableColCount";
    public int getScrollableColCount() {
      return this.gciGetInt(8);
    }
    public void setScrollableColCount(int value) {
      this.gciSetInt(8, value);
    }
    
    public final static String CELL_WISE_READONLY = "cellWiseReadonly";
    public boolean getCellWiseReadonly() {
      return this.gciGetBoolean(9);
    }
    public void setCellWiseReadonly(boolean value) {
      this.gciSetBoolean(9, value);
    }
    
    /**
     * Int slot 10, following cellWiseReadonly at 9; an int accessor only works against an int
     * slot, so the getter type and the slot index must change together.
     */
    public final static String DATA_CHECK = "dataCheck";
    public int getDataCheck() {
      return this.gciGetInt(10);
    }
    public void setDataCheck(int value) {
      this.gciSetInt(10, value);
    }
    
    public final static String APPL_FUNC_BUTTON = "applFuncButton";
    public boolean getApplFuncButton() {
      return this.gciGetBoolean(11);
    }
    public void setApplFuncButton(boolean value) {
      this.gciSetBoolean(11, value);
    }
    
    public final static String TOOLBAR_INSERT = "toolbarInsert";
    public boolean getToolbarInsert() {
      return this.gciGetBoolean(12);
    }
    public void setToolbarInsert(boolean value) {
      this.gciSetBoolean(12, value);
    }
    
    public final static String GROUPING_ALLOWED = "groupingAllowed";
    public boolean getGroupingAllowed() {
      return this.gciGetBoolean(13);
    }
    public void setGroupingAllowed(boolean value) {
      this.gciSetBoolean(13, value);
    }
    
    public final static String APPL_FUNC_INPUT = "applFuncInput";
    public boolean getApplFuncInput() {
      return this.gciGetBoolean(14);
    }
    public void setApplFuncInput(boolean value) {
      this.gciSetBoolean(14, value);
    }
    
    public final static String APPL_FUNC_DD = "applFuncDD";
    public boolean getApplFuncDD() {
      return this.gciGetBoolean(15);
    }
    public void setApplFuncDD(boolean value) {
      this.gciSetBoolean(15, value);
    }
    
    public final static String APPL_FUNC_LINK = "applFuncLink";
    public boolean getApplFuncLink() {
      return this.gciGetBoolean(16);
    }
    public void setApplFuncLink(boolean value) {
      this.gciSetBoolean(16, value);
    }
    
    public final static String END_OF_LIST = "endOfList";
    public boolean getEndOfList() {
      return this.gciGetBoolean(17);
    }
    public void setEndOfList(boolean value) {
      this.gciSetBoolean(17, value);
    }
    
    public final static String TOP_OF_LIST = "topOfList";
    public boolean getTopOfList() {
      return this.gciGetBoolean(18);
    }
    public void setTopOfList(boolean value) {
      this.gciSetBoolean(18, value);
    }
    
    public final static String EVENT_ENTER = "eventEnter";
    public boolean getEventEnter() {
      return this.gciGetBoolean(19);
    }
    public void setEventEnter(boolean value) {
      this.gciSetBoolean(19, value);
    }
    
    public final static String EVENT_AFTER_STD = "eventAfterStd";
    public boolean getEventAfterStd() {
      return this.gciGetBoolean(20);
    }
    public void setEventAfterStd(boolean value) {
      this.gciSetBoolean(20, value);
    }
    
    public final static String EVENT_BEFORE_STD = "eventBeforeStd";
    public boolean getEventBeforeStd() {
      return this.gciGetBoolean(21);
    }
    public void setEventBeforeStd(boolean value) {
      this.gciSetBoolean(21, value);
    }
    
    public final static String EVENT_LEAD_SELECTION = "eventLeadSelection";
    public boolean getEventLeadSelection() {
      return this.gciGetBoolean(22);
    }
    public void setEventLeadSelection(boolean value) {
      this.gciSetBoolean(22, value);
    }
    
    public final static String EVENT_DATA_CHECK = "eventDataCheck";
    public boolean getEventDataCheck() {
      return this.gciGetBoolean(23);
    }
    public void setEventDataCheck(boolean value) {
      this.gciSetBoolean(23, value);
    }
    
    public final static String EVENT_CLICK = "eventClick";
    public boolean getEventClick() {
      return this.gciGetBoolean(24);
    }
    public void setEventClick(boolean value) {
      this.gciSetBoolean(24, value);
    }
    
    public final static String EVENT_APPL_FUNCTION = "eventApplFunction";
    public boolean getEventApplFunction() {
      return this.gciGetBoolean(25);
    }
    public void setEventApplFunction(boolean value) {
      this.gciSetBoolean(25, value);
    }
    
    public final static String COLUMN_PROGRESS_BAR = "columnProgressBar";
    public boolean getColumnProgressBar() {
      return this.gciGetBoolean(26);
    }
    public void setColumnProgressBar(boolean value) {
      this.gciSetBoolean(26, value);
    }
    
    public final static String COLUMN_IMAGE = "columnImage";
    public boolean getColumnImage() {
      return this.gciGetBoolean(27);
    }
    public void setColumnImage(boolean value) {
      this.gciSetBoolean(27, value);
    }
    
    public final static String COLUMN_LINK_ACTION = "columnLinkAction";
    public boolean getColumnLinkAction() {
      return this.gciGetBoolean(28);
    }
    public void setColumnLinkAction(boolean value) {
      this.gciSetBoolean(28, value);
    }
    
    public final static String COLUMN_LINK_URL = "columnLinkURL";
    public boolean getColumnLinkURL() {
      return this.gciGetBoolean(29);
    }
    public void setColumnLinkURL(boolean value) {
      this.gciSetBoolean(29, value);
    }
    
    public final static String COLUMN_BUTTON = "columnButton";
    public boolean getColumnButton() {
      return this.gciGetBoolean(30);
    }
    public void setColumnButton(boolean value) {
      this.gciSetBoolean(30, value);
    }
    
    /**
     * Object-typed attributes go through gciGetObject with a cast; a null slot comes back as null
     * because casting null succeeds, while a value of any other type throws ClassCastException.
     */
    public final static String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
    public WDVisibility getVisibleOriginalData() {
      return (WDVisibility) this.gciGetObject(31);
    }
    public void setVisibleOriginalData(WDVisibility value) {
      this.gciSetObject(31, value);
    }
    
    public final static String CELL_DESIGN = "cellDesign";
    public boolean getCellDesign() {
      return this.gciGetBoolean(32);
    }
    public void setCellDesign(boolean value) {
      this.gciSetBoolean(32, value);
    }
    
    public final static String CELL_WISE_VISIBLE = "cellWiseVisible";
    public boolean getCellWiseVisible() {
      return this.gciGetBoolean(33);
    }
    public void setCellWiseVisible(boolean value) {
      this.gciSetBoolean(33, value);
    }
    
    public final static String COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox";
    public boolean getColumnTriStateCheckbox() {
      return this.gciGetBoolean(34);
    }
    public void setColumnTriStateCheckbox(boolean value) {
      this.gciSetBoolean(34, value);
    }
    
    public final static String COLUMN_VALUE_COMPARISON = "columnValueComparison";
    public boolean getColumnValueComparison() {
      return this.gciGetBoolean(35);
    }
    public void setColumnValueComparison(boolean value) {
      this.gciSetBoolean(35, value);
    }
    
    /**
     * Slot 36 holds a WDTableSelectionMode read through the same object path as the visibility
     * slots 31 and 38.
     */
    public final static String SELECTION_MODE = "selectionMode";
    public WDTableSelectionMode getSelectionMode() {
      return (WDTableSelectionMode) this.gciGetObject(36);
    }
    public void setSelectionMode(WDTableSelectionMode value) {
      this.gciSetObject(36, value);
    }
    
    public final static String RANDOM_TOOLBAR = "randomToolbar";
    public boolean getRandomToolbar() {
      return this.gciGetBoolean(37);
    }
    public void setRandomToolbar(boolean value) {
      this.gciSetBoolean(37, value);
    }
    
    /**
     * Slot 38 is the second WDVisibility attribute, after visibleOriginalData at 31.
     */
    public final static String NEXT_PREV_BUTTONS = "nextPrevButtons";
    public WDVisibility getNextPrevButtons() {
      return (WDVisibility) this.gciGetObject(38);
    }
    public void setNextPrevButtons(WDVisibility value) {
      this.gciSetObject(38, value);
    }
    
    public final static String ENABLE_WRAPPING = "enableWrapping";
    public boolean getEnableWrapping() {
      return this.gciGetBoolean(39);
    }
    public void setEnableWrapping(boolean value) {
      this.gciSetBoolean(39, value);
    }
    
    public final static String COLUMN_CAPTION = "columnCaption";
    public boolean getColumnCaption() {
      return this.gciGetBoolean(40);
    }
    public void setColumnCaption(boolean value) {
      this.gciSetBoolean(40, value);
    }
    
    public final static String ENABLED = "enabled";
    public boolean getEnabled() {
      return this.gciGetBoolean(41);
    }
    public void setEnabled(boolean value) {
      this.gciSetBoolean(41, value);
    }
    
    public final static String COLUMN_ORDER = "columnOrder";
    public boolean getColumnOrder() {
      return this.gciGetBoolean(42);
    }
    public void setColumnOrder(boolean value) {
      this.gciSetBoolean(42, value);
    }
    
    public final static String COLUMN_SELECTION = "columnSelection";
    public boolean getColumnSelection() {
      return this.gciGetBoolean(43);
    }
    public void setColumnSelection(boolean value) {
      this.gciSetBoolean(43, value);
    }
    
    public final static String EVENT_HEADER_CLICK = "eventHeaderClick";
    public boolean getEventHeaderClick() {
      return this.gciGetBoolean(44);
    }
    public void setEventHeaderClick(boolean value) {
      this.gciSetBoolean(44, value);
    }
    
    public final static String SAPICONS = "sapicons";
    public boolean getSapicons() {
      return this.gciGetBoolean(45);
    }
    public void setSapicons(boolean value) {
      this.gciSetBoolean(45, value);
    }
    
    public final static String GRAPHICS_ALLOWED = "graphicsAllowed";
    public boolean getGraphicsAllowed() {
      return this.gciGetBoolean(46);
    }
    public void setGraphicsAllowed(boolean value) {
      this.gciSetBoolean(46, value);
    }
    
    public final static String INPLACE_ALLOWED = "inplaceAllowed";
    public boolean getInplaceAllowed() {
      return this.gciGetBoolean(47);
    }
    public void setInplaceAllowed(boolean value) {
      this.gciSetBoolean(47, value);
    }
    
    public final static String PERSONALIZATION_ALLOWED = "personalizationAllowed";
    public boolean getPersonalizationAllowed() {
      return this.gciGetBoolean(48);
    }
    public void setPersonalizationAllowed(boolean value) {
      this.gciSetBoolean(48, value);
    }
    
    /**
     * First String attribute, slot 49, read and written through gciGetString and gciSetString.
     */
    public final static String INITIAL_DISPLAY_TYPE = "initialDisplayType";
    public String getInitialDisplayType() {
      return this.gciGetString(49);
    }
    public void setInitialDisplayType(String value) {
      this.gciSetString(49, value);
    }
    
    public final static String EXPORT_ALLOWED = "exportAllowed";
    public boolean getExportAllowed() {
      return this.gciGetBoolean(50);
    }
    public void setExportAllowed(boolean value) {
      this.gciSetBoolean(50, value);
    }
    
    public final static String FILTER_ALLOWED = "filterAllowed";
    public boolean getFilterAllowed() {
      return this.gciGetBoolean(51);
    }
    public void setFilterAllowed(boolean value) {
      this.gciSetBoolean(51, value);
    }
    
    /**
     * String slot 52; the next two attributes go back to int slots 53 and 54.
     */
    public final static String FIRST_SCROLLABLE_COL = "firstScrollableCol";
    public String getFirstScrollableCol() {
      return this.gciGetString(52);
    }
    public void setFirstScrollableCol(String value) {
      this.gciSetString(52, value);
    }
    
    /**
     * Slots 53 and 54 are the only adjacent int pair; the rightFixedColumns and leftFixedColumns
     * accessors must not swap indices, since both return plain ints and a swap would not fail at
     * runtime.
     */
    public final static String RIGHT_FIXED_COLUMNS = "rightFixedColumns";
    public int getRightFixedColumns() {
      return this.gciGetInt(53);
    }
    public void setRightFixedColumns(int value) {
      this.gciSetInt(53, value);
    }
    
    public final static String LEFT_FIXED_COLUMNS = "leftFixedColumns";
    public int getLeftFixedColumns() {
      return this.gciGetInt(54);
    }
    public void setLeftFixedColumns(int value) {
      this.gciSetInt(54, value);
    }
    
    public final static String BROADCASTING_ALLOWED = "broadcastingAllowed";
    public boolean getBroadcastingAllowed() {
      return this.gciGetBoolean(55);
    }
    public void setBroadcastingAllowed(boolean value) {
      this.gciSetBoolean(55, value);
    }
    
    public final static String TOOLBAR_POPIN = "toolbarPopin";
    public boolean getToolbarPopin() {
      return this.gciGetBoolean(56);
    }
    public void setToolbarPopin(boolean value) {
      this.gciSetBoolean(56, value);
    }
    
    public final static String EMPTY_DATA = "emptyData";
    public boolean getEmptyData() {
      return this.gciGetBoolean(57);
    }
    public void setEmptyData(boolean value) {
      this.gciSetBoolean(57, value);
    }
    
    public final static String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";
    public boolean getGroupingTableAllowed() {
      return this.gciGetBoolean(58);
    }
    public void setGroupingTableAllowed(boolean value) {
      this.gciSetBoolean(58, value);
    }
    
    public final static String COLUMN_WISE_READ_ONLY = "columnWiseReadOnly";
    public boolean getColumnWiseReadOnly() {
      return this.gciGetBoolean(59);
    }
    public void setColumnWiseReadOnly(boolean value) {
      this.gciSetBoolean(59, value);
    }
    
    public final static String SHOW_TITLE = "showTitle";
    public boolean getShowTitle() {
      return this.gciGetBoolean(60);
    }
    public void setShowTitle(boolean value) {
      this.gciSetBoolean(60, value);
    }
    
    public final static String GROUPING_TABLE_ENABLE_COUNTER = "groupingTableEnableCounter";
    public boolean getGroupingTableEnableCounter() {
      return this.gciGetBoolean(61);
    }
    public void setGroupingTableEnableCounter(boolean value) {
      this.gciSetBoolean(61, value);
    }
    
    public final static String DISPLAY_EMPTY_ROWS = "displayEmptyRows";
    public boolean getDisplayEmptyRows() {
      return this.gciGetBoolean(62);
    }
    public void setDisplayEmptyRows(boolean value) {
      this.gciSetBoolean(62, value);
    }
    
    /**
     * The name constant is "WidthMode" with a capital W while the field is WIDTH_MODE; code that
     * looks the attribute up by string must use the literal as written.
     */
    public final static String WIDTH_MODE = "WidthMode";
    public String getWidthMode() {
      return this.gciGetString(63);
    }
    public void setWidthMode(String value) {
      this.gciSetString(63, value);
    }
    
    public final static String ROW_SELECTABLE = "rowSelectable";
    public boolean getRowSelectable() {
      return this.gciGetBoolean(64);
    }
    public void setRowSelectable(boolean value) {
      this.gciSetBoolean(64, value);
    }
    
    public final static String ENABLE_TABLE = "enableTable";
    public boolean getEnableTable() {
      return this.gciGetBoolean(65);
    }
    public void setEnableTable(boolean value) {
      this.gciSetBoolean(65, value);
    }
    
    public final static String ENABLE_TOOLBAR = "enableToolbar";
    public boolean getEnableToolbar() {
      return this.gciGetBoolean(66);
    }
    public void setEnableToolbar(boolean value) {
      this.gciSetBoolean(66, value);
    }
    
    public final static String TOOLBAR_VISIBLE = "toolbarVisible";
    public boolean getToolbarVisible() {
      return this.gciGetBoolean(67);
    }
    public void setToolbarVisible(boolean value) {
      this.gciSetBoolean(67, value);
    }
    
    public final static String CELL_ACTION = "cellAction";
    public boolean getCellAction() {
      return this.gciGetBoolean(68);
    }
    public void setCellAction(boolean value) {
      this.gciSetBoolean(68, value);
    }
    
    public final static String EVENT_CELL_ACTION = "eventCellAction";
    public boolean getEventCellAction() {
      return this.gciGetBoolean(69);
    }
    public void setEventCellAction(boolean value) {
      this.gciSetBoolean(69, value);
    }
    
    public final static String HIERARCHY = "hierarchy";
    public boolean getHierarchy() {
      return this.gciGetBoolean(70);
    }
    public void setHierarchy(boolean value) {
      this.gciSetBoolean(70, value);
    }
    
    public final static String MASTER_COLUMN = "masterColumn";
    public String getMasterColumn() {
      return this.gciGetString(71);
    }
    public void setMasterColumn(String value) {
      this.gciSetString(71, value);
    }
    
    public final static String SEMANTIC_COLOR = "semanticColor";
    public boolean getSemanticColor() {
      return this.gciGetBoolean(72);
    }
    public void setSemanticColor(boolean value) {
      this.gciSetBoolean(72, value);
    }
    
    public final static String EVENT_CHILDREN_LOAD = "eventChildrenLoad";
    public boolean getEventChildrenLoad() {
      return this.gciGetBoolean(73);
    }
    public void setEventChildrenLoad(boolean value) {
      this.gciSetBoolean(73, value);
    }
    
    public final static String CHILDREN_LOAD = "childrenLoad";
    public boolean getChildrenLoad() {
      return this.gciGetBoolean(74);
    }
    public void setChildrenLoad(boolean value) {
      this.gciSetBoolean(74, value);
    }
    
    public final static String APPEND_ALLOWED = "appendAllowed";
    public boolean getAppendAllowed() {
      return this.gciGetBoolean(75);
    }
    public void setAppendAllowed(boolean value) {
      this.gciSetBoolean(75, value);
    }
    
    public final static String DELETE_ALLOWED = "deleteAllowed";
    public boolean getDeleteAllowed() {
      return this.gciGetBoolean(76);
    }
    public void setDeleteAllowed(boolean value) {
      this.gciSetBoolean(76, value);
    }
    
    /**
     * Name used as it stands; slot 77 sits between deleteAllowed at 76 and insertAllowed at 78.
     */
    public final static String UNDOW_ALLOWED = "undowAllowed";
    public boolean getUndowAllowed() {
      return this.gciGetBoolean(77);
    }
    public void setUndowAllowed(boolean value) {
      this.gciSetBoolean(77, value);
    }
    
    public final static String INSERT_ALLOWED = "insertAllowed";
    public boolean getInsertAllowed() {
      return this.gciGetBoolean(78);
    }
    public void setInsertAllowed(boolean value) {
      this.gciSetBoolean(78, value);
    }
    
    public final static String CHECK_ALLOWED = "checkAllowed";
    public boolean getCheckAllowed() {
      return this.gciGetBoolean(79);
    }
    public void setCheckAllowed(boolean value) {
      this.gciSetBoolean(79, value);
    }
    
    public final static String SETTINGS_ALLOWED = "settingsAllowed";
    public boolean getSettingsAllowed() {
      return this.gciGetBoolean(80);
    }
    public void setSettingsAllowed(boolean value) {
      this.gciSetBoolean(80, value);
    }
    
    public final static String PRINT_ALLOWED = "printAllowed";
    public boolean getPrintAllowed() {
      return this.gciGetBoolean(81);
    }
    public void setPrintAllowed(boolean value) {
      this.gciSetBoolean(81, value);
    }
    
    public final static String APPL_FUNC_CHOICE = "applFuncChoice";
    public boolean getApplFuncChoice() {
      return this.gciGetBoolean(82);
    }
    public void setApplFuncChoice(boolean value) {
      this.gciSetBoolean(82, value);
    }
    
    public final static String MENU = "menu";
    public boolean getMenu() {
      return this.gciGetBoolean(83);
    }
    public void setMenu(boolean value) {
      this.gciSetBoolean(83, value);
    }
    
    public final static String EVENT_MENU = "eventMenu";
    public boolean getEventMenu() {
      return this.gciGetBoolean(84);
    }
    public void setEventMenu(boolean value) {
      this.gciSetBoolean(84, value);
    }
    
    public final static String OUTPLACE = "outplace";
    public boolean getOutplace() {
      return this.gciGetBoolean(85);
    }
    public void setOutplace(boolean value) {
      this.gciSetBoolean(85, value);
    }
    
    public final static String DISPLAY_ONLY_LIST = "displayOnlyList";
    public boolean getDisplayOnlyList() {
      return this.gciGetBoolean(86);
    }
    public void setDisplayOnlyList(boolean value) {
      this.gciSetBoolean(86, value);
    }
    
    public final static String COLUMN_GROUPING = "columnGrouping";
    public boolean getColumnGrouping() {
      return this.gciGetBoolean(87);
    }
    public void setColumnGrouping(boolean value) {
      this.gciSetBoolean(87, value);
    }
    
    public final static String BEX_ANALYZER_ALLOWED = "bexAnalyzerAllowed";
    public boolean getBexAnalyzerAllowed() {
      return this.gciGetBoolean(88);
    }
    public void setBexAnalyzerAllowed(boolean value) {
      this.gciSetBoolean(88, value);
    }
    
    public final static String EMPTY_ICONS = "emptyIcons";
    public boolean getEmptyIcons() {
      return this.gciGetBoolean(89);
    }
    public void setEmptyIcons(boolean value) {
      this.gciSetBoolean(89, value);
    }
    
    public final static String TITLE_BINDING = "titleBinding";
    public boolean getTitleBinding() {
      return this.gciGetBoolean(90);
    }
    public void setTitleBinding(boolean value) {
      this.gciSetBoolean(90, value);
    }
    
    /**
     * String slot 91; the last string attribute, graphicsType, is at 98.
     */
    public final static String PERSONALIZATION_MODE = "personalizationMode";
    public String getPersonalizationMode() {
      return this.gciGetString(91);
    }
    public void setPersonalizationMode(String value) {
      this.gciSetString(91, value);
    }
    
    public final static String COLUMN_TOGGLE = "columnToggle";
    public boolean getColumnToggle() {
      return this.gciGetBoolean(92);
    }
    public void setColumnToggle(boolean value) {
      this.gciSetBoolean(92, value);
    }
    
    public final static String EVENT_BEFORE_SERVICE = "eventBeforeService";
    public boolean getEventBeforeService() {
      return this.gciGetBoolean(93);
    }
    public void setEventBeforeService(boolean value) {
      this.gciSetBoolean(93, value);
    }
    
    public final static String CREATE_ROW_ENABLED = "createRowEnabled";
    public boolean getCreateRowEnabled() {
      return this.gciGetBoolean(94);
    }
    public void setCreateRowEnabled(boolean value) {
      this.gciSetBoolean(94, value);
    }
    
    /**
     * Last object slot, 95, cast to WDTableColumnHAlign.
     */
    public final static String COLUMN_H_ALIGN = "columnHAlign";
    public WDTableColumnHAlign getColumnHAlign() {
      return (WDTableColumnHAlign) this.gciGetObject(95);
    }
    public void setColumnHAlign(WDTableColumnHAlign value) {
      this.gciSetObject(95, value);
    }
    
    public final static String VALIDATING_ACTION = "validatingAction";
    public boolean getValidatingAction() {
      return this.gciGetBoolean(96);
    }
    public void setValidatingAction(boolean value) {
      this.gciSetBoolean(96, value);
    }
    
    public final static String COLUMN_DROP_DOWN_BY_KEY = "columnDropDownByKey";
    public boolean getColumnDropDownByKey() {
      return this.gciGetBoolean(97);
    }
    public void setColumnDropDownByKey(boolean value) {
      this.gciSetBoolean(97, value);
    }
    
    public final static String GRAPHICS_TYPE = "graphicsType";
    public String getGraphicsType() {
      return this.gciGetString(98);
    }
    public void setGraphicsType(String value) {
      this.gciSetString(98, value);
    }
    
    public final static String COLUMN_WISE_CELL_ACTION = "columnWiseCellAction";
    public boolean getColumnWiseCellAction() {
      return this.gciGetBoolean(99);
    }
    public void setColumnWiseCellAction(boolean value) {
      this.gciSetBoolean(99, value);
    }
    
    public final static String INPUT_PROMPT = "inputPrompt";
    public boolean getInputPrompt() {
      return this.gciGetBoolean(100);
    }
    public void setInputPrompt(boolean value) {
      this.gciSetBoolean(100, value);
    }
    
    /**
     * Slot 101 is the highest index; a new attribute appended after it would take slot 102 under
     * the same no-gap rule.
     */
    public final static String DISPLAY_AS_TEXT = "displayAsText";
    public boolean getDisplayAsText() {
      return this.gciGetBoolean(101);
    }
    public void setDisplayAsText(boolean value) {
      this.gciSetBoolean(101, value);
    }
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="WDViewController Declaration">
  public IWDViewController wdGetAPI();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="wdContext Declaration">
  public IContextNode wdGetContext();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Plug Raise Method Declarations">
  public void wdFirePlugStartALV();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Event Handler Method Declarations">
  public void onActionStartALV(IWDCustomEvent wdEvent );
  /**
   * Target of WD_EVENTHANDLER_ON_PLUG_START_SELECTION, whose first string equals this method name;
   * the action handler onActionStartALV is likewise named by WD_EVENTHANDLER_ON_ACTION_START_ALV
   * and by WDActionEventHandler.START_ALV.
   */
  public void onPlugStartSelection(IWDCustomEvent wdEvent );
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ALVInterface Declaration">
  public IExternalALVInterface wdGetALVInterface();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ALVComponent Declaration">
  public IWDComponentUsage wdGetALVComponentUsage();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ALVTestController Declaration">
  public IPublicALVTest wdGetALVTestController();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="StartALVAction Declaration">
  public IWDAction wdGetStartALVAction();
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Action Factory Methods Declaration">
  public IWDAction wdCreateAction(WDActionEventHandler handler, String rawAlias );
  
  /**
   * Same as wdCreateAction but also takes a name for the action; both take a WDActionEventHandler,
   * so only handlers declared in that class can be attached.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String rawAlias );
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Action Handler Enum Declaration">
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {


    /**
     * Serialization stream version for the handler enum class.
     */
    private final static long serialVersionUID = -5188345754941194259L;
    /**
     * The value string is the handler method name, true marks the action as validating, and
     * NO_PARAMETERS declares that the handler takes no action parameters beyond the event.
     */
    public final static WDActionEventHandler START_ALV = new WDActionEventHandler("onActionStartALV", true, WDActionEventHandler.NO_PARAMETERS);

    /**
     * Private constructor: the only handler values are the constants declared inside this class,
     * so START_ALV is the single action handler unless another constant is added here.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
  }
  // </editor-fold>

}
