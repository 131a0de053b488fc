/*
 * Declares the typed private API of a selection-screen view. It holds handler identifiers,
 * accessors for the controller, the embedded table component and actions, and a fixed set of
 * action handler constants. It also defines context classes whose root node builds typed child
 * nodes and elements. The root IContextNode compares each requested IGCINodeInfo by reference with
 * the infoContext and infoSelection objects held by its InternalALVSelectionScreen delegate to
 * decide which typed class to construct. Any other info falls through to the base class.
 * ISelectionElement reads and writes its attributes by fixed position (0 to 103), each paired with
 * a String constant naming the attribute.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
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

public interface IPrivateALVSelectionScreen
{
  /**
   * Identifies the onActionStartALV handler declared below; its first string equals that method's
   * name. The NON-NLS markers keep these literals out of text externalization, so renaming the
   * method or view means editing these strings too.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_START_ALV = new GCIEventHandlerId("onActionStartALV","ALVSelectionScreen","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Same form as the identifier above, for the onPlugStartSelection handler declared below; the
   * view and component strings are identical, so only the first string tells the two apart.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_SELECTION = new GCIEventHandlerId("onPlugStartSelection","ALVSelectionScreen","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  /**
   * Untyped framework view-controller API; the typed accessors below cover this view's own
   * context, action and component usage without casts.
   */
  public IWDViewController wdGetAPI();
  /**
   * Returns the root context node already typed as IContextNode, so nodeSelection() and the typed
   * element factories can be reached without casting.
   */
  public IContextNode wdGetContext();
  /**
   * Takes no arguments, so firing this plug passes no parameters along with it.
   */
  public void wdFirePlugStartALV();
  /**
   * Handler matching WDActionEventHandler.START_ALV and the WD_EVENTHANDLER_ON_ACTION_START_ALV
   * identifier; all three must keep the same name for the action to reach this method.
   */
  public void onActionStartALV(IWDCustomEvent wdEvent);
  public void onPlugStartSelection(IWDCustomEvent wdEvent);
  /**
   * Exposes the embedded table component in two forms: its public interface typed as
   * IExternalALVTable and, on the next line, its usage object.
   */
  public IExternalALVTable wdGetALVTableInterface();
  public IWDComponentUsage wdGetALVTableComponentUsage();
  /**
   * Returns the component controller whose public type supplies
   * IPublicALVTest2.ISelectionScreenElement, the type that
   * ISelectionElement.mappedSelectionScreenElement casts its mapped element to.
   */
  public IPublicALVTest2 wdGetALVTest2Controller();
  /**
   * Returns the action object for the START_ALV handler, the only handler constant declared in
   * WDActionEventHandler.
   */
  public IWDAction wdGetStartALVAction();
  /**
   * The handler parameter is typed WDActionEventHandler, and that class's constructor is private,
   * so START_ALV is the only non-null handler a caller outside this interface can pass.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, String actionName);
  /**
   * Like wdCreateAction, but also takes a logicalName that is passed separately from actionName.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String actionName, String logicalName);

  /**
   * Enum-style class: final and with a private constructor, so its only instances are the
   * constants declared inside it; at present that is START_ALV alone.
   */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum 
  {
    /**
     * Fixed serialVersionUID keeps the serialized form stable; changing it makes instances
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4870876667400886723L;
    /**
     * Built with the validating flag set to true and NO_PARAMETERS, a constant taken from
     * GCIActionEventHandlerEnum, so this action declares no parameters of its own.
     */
    public static final WDActionEventHandler START_ALV = new WDActionEventHandler("onActionStartALV",true,NO_PARAMETERS); 

    /**
     * Private, so new handler constants can only be added inside this class.
     */
    private WDActionEventHandler(String name, boolean validating, Object[] parameters)
    {
        super(name, validating, parameters);
    }
  }


  /**
   * Typed root of the view context. Besides wrapping its own elements, it serves as the factory
   * that decides which typed subclasses the framework gets for this node and its Selection child.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 4911914608824243234L;
    /**
     * Supplies the infoContext and infoSelection objects used for the identity checks in
     * createNode and doCreateElement; it is set once by the constructor and never reassigned. It
     * must be non-null, since both methods dereference it on every call.
     */
    private InternalALVSelectionScreen gen_delegate;

    /**
     * Package-private, so only code in this package, such as the InternalALVSelectionScreen
     * delegate, can create a root node.
     */
    IContextNode(InternalALVSelectionScreen delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      gen_delegate = delegate;
    }

    /**
     * Chooses the node class by reference equality on info, not equals(). For example, a request
     * with gen_delegate.infoSelection returns an ISelectionNode, while any info object other than
     * the two held by the delegate goes to the base class. The typed branches ignore reference;
     * only the base call receives it.
     */
    protected Node createNode(IGCINodeInfo info, Node parent, NodeElement reference)
    {
      if (info == gen_delegate.infoContext)
        return new IContextNode(gen_delegate,info, parent);
      if (info == gen_delegate.infoSelection)
        return new ISelectionNode(gen_delegate, info, parent);
      else return super.createNode(info, parent, reference);
    }

   

    /**
     * Hands out the generic IWDContext that owns this node, for calls that the typed methods here
     * do not cover.
     */
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    /**
     * Each cast in this class to IContextElement succeeds because doCreateElement builds
     * IContextElement for infoContext; if that branch changed, these casts would throw
     * ClassCastException.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) this.createAndAddElement();
    }
    
    /**
     * Wraps the element in a one-item list; passing null binds Collections.EMPTY_LIST instead,
     * which leaves the node with no elements.
     */
    public void bind(IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }


    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

    /**
     * Looks up the child by the same infoSelection object that createNode tests. The cast holds
     * because createNode returned an ISelectionNode for that info.
     */
    public ISelectionNode nodeSelection()
    {
      return (ISelectionNode) getChildNode(gen_delegate.infoSelection);
    }


   /**
    * Goes through nodeSelection() on each call, so it reads the current element of whichever
    * Selection child node exists at that moment.
    */
   public ISelectionElement currentSelectionElement()
    {
      return (ISelectionElement)nodeSelection().getCurrentElement();
    }

    /**
     * Builds the element directly through doCreateElement with a null reference and does not add
     * it to any node. Use createAndAddSelectionElement when the element should become part of the
     * Selection node.
     */
    public ISelectionElement createSelectionElement()
    {
      return (ISelectionElement) doCreateElement(gen_delegate.infoSelection, null);
    }

    /**
     * Delegates to the child node's createAndAddElement, so the new element is both created and
     * appended there in one step.
     */
    public ISelectionElement createAndAddSelectionElement()
    {
      return (ISelectionElement) nodeSelection().createAndAddElement();
    }
    
  
    /**
     * Element counterpart of createNode, using the same reference-equality dispatch.
     * IContextElement ignores reference, while ISelectionElement receives it as the object it maps
     * to.
     */
    protected NodeElement doCreateElement(IGCINodeInfo info, Object reference)
    {
      if (info == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, info);
      if (info == gen_delegate.infoSelection)
        return new ISelectionElement(gen_delegate, info, reference);
      else return super.doCreateElement(info, reference);
    }
      
  }
  
  /**
   * Element type of the root node; it declares no attribute accessors of its own, so root
   * attributes can only be reached through the generic element API.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -4948913313012020515L;
    private InternalALVSelectionScreen gen_delegate;
    IContextElement(InternalALVSelectionScreen delegate, IGCINodeInfo info) 
    { 
       super(info);
       gen_delegate = delegate;
    }
  }
  
  /**
   * Typed Selection child node. Its base is MappedNode, and its elements are typed through
   * ISelectionElement.mappedSelectionScreenElement as counterparts of
   * IPublicALVTest2.ISelectionScreenElement.
   */
  public static class ISelectionNode extends MappedNode
  {
    private static final long serialVersionUID = 3418968979823742708L;
    private InternalALVSelectionScreen gen_delegate;
    
    ISelectionNode(InternalALVSelectionScreen delegate, IGCINodeInfo info, Node parent) 
    {
      super(info, parent);
      gen_delegate = delegate;
    }
          
    /**
     * The cast assumes the framework's createElement yields ISelectionElement; in this interface
     * only IContextNode.doCreateElement constructs that type, for gen_delegate.infoSelection.
     */
    public ISelectionElement createSelectionElement()
    {
      return (ISelectionElement) this.createElement();
    }

    public ISelectionElement createAndAddSelectionElement()
    {
      return (ISelectionElement) this.createAndAddElement();
    }
    
    /**
     * Same rule as the root bind: null binds an empty list, and any other element binds a one-item
     * list.
     */
    public void bind(ISelectionElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Casts whatever the framework reports as the current element, so it relies on every element
     * in this node having been created as ISelectionElement.
     */
    public ISelectionElement currentSelectionElement()
    {
      return (ISelectionElement) this.getCurrentElement();
    }

  }


  /**
   * Typed element of the Selection node. Each attribute has a name constant plus a getter and
   * setter that address a fixed slot by position. The accessors themselves never use the name
   * constants, which exist for code that refers to attributes by name.
   */
  public static class ISelectionElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -6192090418547357611L;
    private InternalALVSelectionScreen gen_delegate;
    
    ISelectionElement(InternalALVSelectionScreen delegate, IGCINodeInfo info, Object reference) 
    {
      super(info, reference);
      gen_delegate = delegate;
    }
    
    

 
    /**
     * Returns the element this one maps to, cast to IPublicALVTest2.ISelectionScreenElement; the
     * cast fails with ClassCastException if the mapped element has any other type.
     */
    public IPublicALVTest2.ISelectionScreenElement mappedSelectionScreenElement()
    {
      return (IPublicALVTest2.ISelectionScreenElement) this.wdGetMappedElement();
    }

    
    /**
     * Slot 0 holds the first boolean. This constant's value starts with a capital letter, unlike
     * most others here, so name-based lookups must use it exactly as written.
     */
    public static final String READ_ONLY = "ReadOnly";
    /**
     * Getters read primitive booleans, so a boolean slot never yields null to callers.
     */
    public boolean getReadOnly()
      { return this.gciGetBoolean(0); }
    public void setReadOnly(boolean value)
      { this.gciSetBoolean(0, value); }
    
    
    public static final String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
    public boolean getColumnSelectionAllowed()
      { return this.gciGetBoolean(1); }
    public void setColumnSelectionAllowed(boolean value)
      { this.gciSetBoolean(1, value); }
    
    
    public static final String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
    public boolean getGlobalSettingsAllowed()
      { return this.gciGetBoolean(2); }
    public void setGlobalSettingsAllowed(boolean value)
      { this.gciSetBoolean(2, value); }
    
    
    public static final String SORT_ALLOWED = "sortAllowed";
    public boolean getSortAllowed()
      { return this.gciGetBoolean(3); }
    public void setSortAllowed(boolean value)
      { this.gciSetBoolean(3, value); }
    
    
    public static final String AGGREGATION_ALLOWED = "aggregationAllowed";
    public boolean getAggregationAllowed()
      { return this.gciGetBoolean(4); }
    public void setAggregationAllowed(boolean value)
      { this.gciSetBoolean(4, value); }
    
    
    public static final String SUBTOTALS_ALLOWED = "subtotalsAllowed";
    public boolean getSubtotalsAllowed()
      { return this.gciGetBoolean(5); }
    public void setSubtotalsAllowed(boolean value)
      { this.gciSetBoolean(5, value); }
    
    
    public static final String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
    public boolean getPopupDialogSettings()
      { return this.gciGetBoolean(6); }
    public void setPopupDialogSettings(boolean value)
      { this.gciSetBoolean(6, value); }
    
    
    public static final String FIXED_TABLE_LAYOUT = "fixedTableLayout";
    public boolean getFixedTableLayout()
      { return this.gciGetBoolean(7); }
    public void setFixedTableLayout(boolean value)
      { this.gciSetBoolean(7, value); }
    
    
    /**
     * Slot 8 is the first int attribute, placed between boolean slots 7 and 9, so the slot type
     * cannot be inferred from neighbouring positions. Each accessor must call the gciGet or gciSet
     * variant of the slot's own type.
     */
    public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";
    public int getScrollableColCount()
      { return this.gciGetInt(8); }
    public void setScrollableColCount(int value)
      { this.gciSetInt(8, value); }
    
    
    public static final String CELL_WISE_READONLY = "cellWiseReadonly";
    public boolean getCellWiseReadonly()
      { return this.gciGetBoolean(9); }
    public void setCellWiseReadonly(boolean value)
      { this.gciSetBoolean(9, value); }
    
    
    /**
     * Another int attribute, in slot 10; values are stored as given, with no range check in these
     * accessors.
     */
    public static final String DATA_CHECK = "dataCheck";
    public int getDataCheck()
      { return this.gciGetInt(10); }
    public void setDataCheck(int value)
      { this.gciSetInt(10, value); }
    
    
    public static final String APPL_FUNC_BUTTON = "applFuncButton";
    public boolean getApplFuncButton()
      { return this.gciGetBoolean(11); }
    public void setApplFuncButton(boolean value)
      { this.gciSetBoolean(11, value); }
    
    
    public static final String TOOLBAR_INSERT = "toolbarInsert";
    public boolean getToolbarInsert()
      { return this.gciGetBoolean(12); }
    public void setToolbarInsert(boolean value)
      { this.gciSetBoolean(12, value); }
    
    
    public static final String GROUPING_ALLOWED = "groupingAllowed";
    public boolean getGroupingAllowed()
      { return this.gciGetBoolean(13); }
    public void setGroupingAllowed(boolean value)
      { this.gciSetBoolean(13, value); }
    
    
    public static final String APPL_FUNC_INPUT = "applFuncInput";
    public boolean getApplFuncInput()
      { return this.gciGetBoolean(14); }
    public void setApplFuncInput(boolean value)
      { this.gciSetBoolean(14, value); }
    
    
    public static final String APPL_FUNC_DD = "applFuncDD";
    public boolean getApplFuncDD()
      { return this.gciGetBoolean(15); }
    public void setApplFuncDD(boolean value)
      { this.gciSetBoolean(15, value); }
    
    
    public static final String APPL_FUNC_LINK = "applFuncLink";
    public boolean getApplFuncLink()
      { return this.gciGetBoolean(16); }
    public void setApplFuncLink(boolean value)
      { this.gciSetBoolean(16, value); }
    
    
    public static final String END_OF_LIST = "endOfList";
    public boolean getEndOfList()
      { return this.gciGetBoolean(17); }
    public void setEndOfList(boolean value)
      { this.gciSetBoolean(17, value); }
    
    
    public static final String TOP_OF_LIST = "topOfList";
    public boolean getTopOfList()
      { return this.gciGetBoolean(18); }
    public void setTopOfList(boolean value)
      { this.gciSetBoolean(18, value); }
    
    
    public static final String EVENT_ENTER = "eventEnter";
    public boolean getEventEnter()
      { return this.gciGetBoolean(19); }
    public void setEventEnter(boolean value)
      { this.gciSetBoolean(19, value); }
    
    
    public static final String EVENT_AFTER_STD = "eventAfterStd";
    public boolean getEventAfterStd()
      { return this.gciGetBoolean(20); }
    public void setEventAfterStd(boolean value)
      { this.gciSetBoolean(20, value); }
    
    
    public static final String EVENT_BEFORE_STD = "eventBeforeStd";
    public boolean getEventBeforeStd()
      { return this.gciGetBoolean(21); }
    public void setEventBeforeStd(boolean value)
      { this.gciSetBoolean(21, value); }
    
    
    public static final String EVENT_LEAD_SELECTION = "eventLeadSelection";
    public boolean getEventLeadSelection()
      { return this.gciGetBoolean(22); }
    public void setEventLeadSelection(boolean value)
      { this.gciSetBoolean(22, value); }
    
    
    public static final String EVENT_DATA_CHECK = "eventDataCheck";
    public boolean getEventDataCheck()
      { return this.gciGetBoolean(23); }
    public void setEventDataCheck(boolean value)
      { this.gciSetBoolean(23, value); }
    
    
    public static final String EVENT_CLICK = "eventClick";
    public boolean getEventClick()
      { return this.gciGetBoolean(24); }
    public void setEventClick(boolean value)
      { this.gciSetBoolean(24, value); }
    
    
    public static final String EVENT_APPL_FUNCTION = "eventApplFunction";
    public boolean getEventApplFunction()
      { return this.gciGetBoolean(25); }
    public void setEventApplFunction(boolean value)
      { this.gciSetBoolean(25, value); }
    
    
    public static final String COLUMN_PROGRESS_BAR = "columnProgressBar";
    public boolean getColumnProgressBar()
      { return this.gciGetBoolean(26); }
    public void setColumnProgressBar(boolean value)
      { this.gciSetBoolean(26, value); }
    
    
    public static final String COLUMN_IMAGE = "columnImage";
    public boolean getColumnImage()
      { return this.gciGetBoolean(27); }
    public void setColumnImage(boolean value)
      { this.gciSetBoolean(27, value); }
    
    
    public static final String COLUMN_LINK_ACTION = "columnLinkAction";
    public boolean getColumnLinkAction()
      { return this.gciGetBoolean(28); }
    public void setColumnLinkAction(boolean value)
      { this.gciSetBoolean(28, value); }
    
    
    public static final String COLUMN_LINK_URL = "columnLinkURL";
    public boolean getColumnLinkURL()
      { return this.gciGetBoolean(29); }
    public void setColumnLinkURL(boolean value)
      { this.gciSetBoolean(29, value); }
    
    
    public static final String COLUMN_BUTTON = "columnButton";
    public boolean getColumnButton()
      { return this.gciGetBoolean(30); }
    public void setColumnButton(boolean value)
      { this.gciSetBoolean(30, value); }
    
    
    /**
     * Object slot 31: the getter casts the stored value to WDVisibility, so a null stored here
     * comes back as null. Unlike the boolean and int getters, callers must handle that null.
     */
    public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
    public WDVisibility getVisibleOriginalData()
      { return (WDVisibility)this.gciGetObject(31); }
    public void setVisibleOriginalData(WDVisibility value)
      { this.gciSetObject(31, value); }
    
    
    public static final String CELL_DESIGN = "cellDesign";
    public boolean getCellDesign()
      { return this.gciGetBoolean(32); }
    public void setCellDesign(boolean value)
      { this.gciSetBoolean(32, value); }
    
    
    public static final String CELL_WISE_VISIBLE = "cellWiseVisible";
    public boolean getCellWiseVisible()
      { return this.gciGetBoolean(33); }
    public void setCellWiseVisible(boolean value)
      { this.gciSetBoolean(33, value); }
    
    
    public static final String COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox";
    public boolean getColumnTriStateCheckbox()
      { return this.gciGetBoolean(34); }
    public void setColumnTriStateCheckbox(boolean value)
      { this.gciSetBoolean(34, value); }
    
    
    public static final String COLUMN_VALUE_COMPARISON = "columnValueComparison";
    public boolean getColumnValueComparison()
      { return this.gciGetBoolean(35); }
    public void setColumnValueComparison(boolean value)
      { this.gciSetBoolean(35, value); }
    
    
    /**
     * Slot 36 holds a WDTableSelectionMode object and follows the same cast-on-read pattern as the
     * other object slots, 31, 38 and 95.
     */
    public static final String SELECTION_MODE = "selectionMode";
    public WDTableSelectionMode getSelectionMode()
      { return (WDTableSelectionMode)this.gciGetObject(36); }
    public void setSelectionMode(WDTableSelectionMode value)
      { this.gciSetObject(36, value); }
    
    
    public static final String RANDOM_TOOLBAR = "randomToolbar";
    public boolean getRandomToolbar()
      { return this.gciGetBoolean(37); }
    public void setRandomToolbar(boolean value)
      { this.gciSetBoolean(37, value); }
    
    
    public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";
    public WDVisibility getNextPrevButtons()
      { return (WDVisibility)this.gciGetObject(38); }
    public void setNextPrevButtons(WDVisibility value)
      { this.gciSetObject(38, value); }
    
    
    public static final String ENABLE_WRAPPING = "enableWrapping";
    public boolean getEnableWrapping()
      { return this.gciGetBoolean(39); }
    public void setEnableWrapping(boolean value)
      { this.gciSetBoolean(39, value); }
    
    
    public static final String COLUMN_CAPTION = "columnCaption";
    public boolean getColumnCaption()
      { return this.gciGetBoolean(40); }
    public void setColumnCaption(boolean value)
      { this.gciSetBoolean(40, value); }
    
    
    public static final String ENABLED = "enabled";
    public boolean getEnabled()
      { return this.gciGetBoolean(41); }
    public void setEnabled(boolean value)
      { this.gciSetBoolean(41, value); }
    
    
    public static final String COLUMN_ORDER = "columnOrder";
    public boolean getColumnOrder()
      { return this.gciGetBoolean(42); }
    public void setColumnOrder(boolean value)
      { this.gciSetBoolean(42, value); }
    
    
    public static final String COLUMN_SELECTION = "columnSelection";
    public boolean getColumnSelection()
      { return this.gciGetBoolean(43); }
    public void setColumnSelection(boolean value)
      { this.gciSetBoolean(43, value); }
    
    
    public static final String EVENT_HEADER_CLICK = "eventHeaderClick";
    public boolean getEventHeaderClick()
      { return this.gciGetBoolean(44); }
    public void setEventHeaderClick(boolean value)
      { this.gciSetBoolean(44, value); }
    
    
    public static final String SAPICONS = "sapicons";
    public boolean getSapicons()
      { return this.gciGetBoolean(45); }
    public void setSapicons(boolean value)
      { this.gciSetBoolean(45, value); }
    
    
    public static final String GRAPHICS_ALLOWED = "graphicsAllowed";
    public boolean getGraphicsAllowed()
      { return this.gciGetBoolean(46); }
    public void setGraphicsAllowed(boolean value)
      { this.gciSetBoolean(46, value); }
    
    
    public static final String INPLACE_ALLOWED = "inplaceAllowed";
    public boolean getInplaceAllowed()
      { return this.gciGetBoolean(47); }
    public void setInplaceAllowed(boolean value)
      { this.gciSetBoolean(47, value); }
    
    
    public static final String PERSONALIZATION_ALLOWED = "personalizationAllowed";
    public boolean getPersonalizationAllowed()
      { return this.gciGetBoolean(48); }
    public void setPersonalizationAllowed(boolean value)
      { this.gciSetBoolean(48, value); }
    
    
    /**
     * Slot 49 is the first String attribute; the value is stored as given, so null and empty
     * strings both pass through unchanged.
     */
    public static final String INITIAL_DISPLAY_TYPE = "initialDisplayType";
    public String getInitialDisplayType()
      { return this.gciGetString(49); }
    public void setInitialDisplayType(String value)
      { this.gciSetString(49, value); }
    
    
    public static final String EXPORT_ALLOWED = "exportAllowed";
    public boolean getExportAllowed()
      { return this.gciGetBoolean(50); }
    public void setExportAllowed(boolean value)
      { this.gciSetBoolean(50, value); }
    
    
    public static final String FILTER_ALLOWED = "filterAllowed";
    public boolean getFilterAllowed()
      { return this.gciGetBoolean(51); }
    public void setFilterAllowed(boolean value)
      { this.gciSetBoolean(51, value); }
    
    
    public static final String FIRST_SCROLLABLE_COL = "firstScrollableCol";
    public String getFirstScrollableCol()
      { return this.gciGetString(52); }
    public void setFirstScrollableCol(String value)
      { this.gciSetString(52, value); }
    
    
    /**
     * Slots 53 and 54 hold ints for right and left fixed columns, in that order, the reverse of
     * the order in their names. Swapping the indices would cross the two values without any error.
     */
    public static final String RIGHT_FIXED_COLUMNS = "rightFixedColumns";
    public int getRightFixedColumns()
      { return this.gciGetInt(53); }
    public void setRightFixedColumns(int value)
      { this.gciSetInt(53, value); }
    
    
    public static final String LEFT_FIXED_COLUMNS = "leftFixedColumns";
    public int getLeftFixedColumns()
      { return this.gciGetInt(54); }
    public void setLeftFixedColumns(int value)
      { this.gciSetInt(54, value); }
    
    
    public static final String BROADCASTING_ALLOWED = "broadcastingAllowed";
    public boolean getBroadcastingAllowed()
      { return this.gciGetBoolean(55); }
    public void setBroadcastingAllowed(boolean value)
      { this.gciSetBoolean(55, value); }
    
    
    public static final String TOOLBAR_POPIN = "toolbarPopin";
    public boolean getToolbarPopin()
      { return this.gciGetBoolean(56); }
    public void setToolbarPopin(boolean value)
      { this.gciSetBoolean(56, value); }
    
    
    public static final String EMPTY_DATA = "emptyData";
    public boolean getEmptyData()
      { return this.gciGetBoolean(57); }
    public void setEmptyData(boolean value)
      { this.gciSetBoolean(57, value); }
    
    
    public static final String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";
    public boolean getGroupingTableAllowed()
      { return this.gciGetBoolean(58); }
    public void setGroupingTableAllowed(boolean value)
      { this.gciSetBoolean(58, value); }
    
    
    public static final String COLUMN_WISE_READ_ONLY = "columnWiseReadOnly";
    public boolean getColumnWiseReadOnly()
      { return this.gciGetBoolean(59); }
    public void setColumnWiseReadOnly(boolean value)
      { this.gciSetBoolean(59, value); }
    
    
    public static final String SHOW_TITLE = "showTitle";
    public boolean getShowTitle()
      { return this.gciGetBoolean(60); }
    public void setShowTitle(boolean value)
      { this.gciSetBoolean(60, value); }
    
    
    public static final String GROUPING_TABLE_ENABLE_COUNTER = "groupingTableEnableCounter";
    public boolean getGroupingTableEnableCounter()
      { return this.gciGetBoolean(61); }
    public void setGroupingTableEnableCounter(boolean value)
      { this.gciSetBoolean(61, value); }
    
    
    public static final String DISPLAY_EMPTY_ROWS = "displayEmptyRows";
    public boolean getDisplayEmptyRows()
      { return this.gciGetBoolean(62); }
    public void setDisplayEmptyRows(boolean value)
      { this.gciSetBoolean(62, value); }
    
    
    /**
     * The value of this constant starts with a capital W, unlike most attribute names here;
     * name-based lookups must match that spelling.
     */
    public static final String WIDTH_MODE = "WidthMode";
    public String getWidthMode()
      { return this.gciGetString(63); }
    public void setWidthMode(String value)
      { this.gciSetString(63, value); }
    
    
    public static final String ROW_SELECTABLE = "rowSelectable";
    public boolean getRowSelectable()
      { return this.gciGetBoolean(64); }
    public void setRowSelectable(boolean value)
      { this.gciSetBoolean(64, value); }
    
    
    public static final String ENABLE_TABLE = "enableTable";
    public boolean getEnableTable()
      { return this.gciGetBoolean(65); }
    public void setEnableTable(boolean value)
      { this.gciSetBoolean(65, value); }
    
    
    public static final String ENABLE_TOOLBAR = "enableToolbar";
    public boolean getEnableToolbar()
      { return this.gciGetBoolean(66); }
    public void setEnableToolbar(boolean value)
      { this.gciSetBoolean(66, value); }
    
    
    public static final String TOOLBAR_VISIBLE = "toolbarVisible";
    public boolean getToolbarVisible()
      { return this.gciGetBoolean(67); }
    public void setToolbarVisible(boolean value)
      { this.gciSetBoolean(67, value); }
    
    
    public static final String CELL_ACTION = "cellAction";
    public boolean getCellAction()
      { return this.gciGetBoolean(68); }
    public void setCellAction(boolean value)
      { this.gciSetBoolean(68, value); }
    
    
    public static final String EVENT_CELL_ACTION = "eventCellAction";
    public boolean getEventCellAction()
      { return this.gciGetBoolean(69); }
    public void setEventCellAction(boolean value)
      { this.gciSetBoolean(69, value); }
    
    
    public static final String HIERARCHY = "hierarchy";
    public boolean getHierarchy()
      { return this.gciGetBoolean(70); }
    public void setHierarchy(boolean value)
      { this.gciSetBoolean(70, value); }
    
    
    /**
     * String slot 71; the other String slots in this class are 49, 52, 63, 91, 98 and 103.
     */
    public static final String MASTER_COLUMN = "masterColumn";
    public String getMasterColumn()
      { return this.gciGetString(71); }
    public void setMasterColumn(String value)
      { this.gciSetString(71, value); }
    
    
    public static final String SEMANTIC_COLOR = "semanticColor";
    public boolean getSemanticColor()
      { return this.gciGetBoolean(72); }
    public void setSemanticColor(boolean value)
      { this.gciSetBoolean(72, value); }
    
    
    public static final String EVENT_CHILDREN_LOAD = "eventChildrenLoad";
    public boolean getEventChildrenLoad()
      { return this.gciGetBoolean(73); }
    public void setEventChildrenLoad(boolean value)
      { this.gciSetBoolean(73, value); }
    
    
    public static final String CHILDREN_LOAD = "childrenLoad";
    public boolean getChildrenLoad()
      { return this.gciGetBoolean(74); }
    public void setChildrenLoad(boolean value)
      { this.gciSetBoolean(74, value); }
    
    
    public static final String APPEND_ALLOWED = "appendAllowed";
    public boolean getAppendAllowed()
      { return this.gciGetBoolean(75); }
    public void setAppendAllowed(boolean value)
      { this.gciSetBoolean(75, value); }
    
    
    public static final String DELETE_ALLOWED = "deleteAllowed";
    public boolean getDeleteAllowed()
      { return this.gciGetBoolean(76); }
    public void setDeleteAllowed(boolean value)
      { this.gciSetBoolean(76, value); }
    
    
    /**
     * The constant and both accessors keep the same spelling, so any rename must change all three
     * and every caller together.
     */
    public static final String UNDOW_ALLOWED = "undowAllowed";
    public boolean getUndowAllowed()
      { return this.gciGetBoolean(77); }
    public void setUndowAllowed(boolean value)
      { this.gciSetBoolean(77, value); }
    
    
    public static final String INSERT_ALLOWED = "insertAllowed";
    public boolean getInsertAllowed()
      { return this.gciGetBoolean(78); }
    public void setInsertAllowed(boolean value)
      { this.gciSetBoolean(78, value); }
    
    
    public static final String CHECK_ALLOWED = "checkAllowed";
    public boolean getCheckAllowed()
      { return this.gciGetBoolean(79); }
    public void setCheckAllowed(boolean value)
      { this.gciSetBoolean(79, value); }
    
    
    public static final String SETTINGS_ALLOWED = "settingsAllowed";
    public boolean getSettingsAllowed()
      { return this.gciGetBoolean(80); }
    public void setSettingsAllowed(boolean value)
      { this.gciSetBoolean(80, value); }
    
    
    public static final String PRINT_ALLOWED = "printAllowed";
    public boolean getPrintAllowed()
      { return this.gciGetBoolean(81); }
    public void setPrintAllowed(boolean value)
      { this.gciSetBoolean(81, value); }
    
    
    public static final String APPL_FUNC_CHOICE = "applFuncChoice";
    public boolean getApplFuncChoice()
      { return this.gciGetBoolean(82); }
    public void setApplFuncChoice(boolean value)
      { this.gciSetBoolean(82, value); }
    
    
    public static final String MENU = "menu";
    public boolean getMenu()
      { return this.gciGetBoolean(83); }
    public void setMenu(boolean value)
      { this.gciSetBoolean(83, value); }
    
    
    public static final String EVENT_MENU = "eventMenu";
    public boolean getEventMenu()
      { return this.gciGetBoolean(84); }
    public void setEventMenu(boolean value)
      { this.gciSetBoolean(84, value); }
    
    
    public static final String OUTPLACE = "outplace";
    public boolean getOutplace()
      { return this.gciGetBoolean(85); }
    public void setOutplace(boolean value)
      { this.gciSetBoolean(85, value); }
    
    
    public static final String DISPLAY_ONLY_LIST = "displayOnlyList";
    public boolean getDisplayOnlyList()
      { return this.gciGetBoolean(86); }
    public void setDisplayOnlyList(boolean value)
      { this.gciSetBoolean(86, value); }
    
    
    public static final String COLUMN_GROUPING = "columnGrouping";
    public boolean getColumnGrouping()
      { return this.gciGetBoolean(87); }
    public void setColumnGrouping(boolean value)
      { this.gciSetBoolean(87, value); }
    
    
    public static final String BEX_ANALYZER_ALLOWED = "bexAnalyzerAllowed";
    public boolean getBexAnalyzerAllowed()
      { return this.gciGetBoolean(88); }
    public void setBexAnalyzerAllowed(boolean value)
      { this.gciSetBoolean(88, value); }
    
    
    public static final String EMPTY_ICONS = "emptyIcons";
    public boolean getEmptyIcons()
      { return this.gciGetBoolean(89); }
    public void setEmptyIcons(boolean value)
      { this.gciSetBoolean(89, value); }
    
    
    public static final String TITLE_BINDING = "titleBinding";
    public boolean getTitleBinding()
      { return this.gciGetBoolean(90); }
    public void setTitleBinding(boolean value)
      { this.gciSetBoolean(90, value); }
    
    
    /**
     * Slot 91 holds a String; the setter does not check it against any allowed set of values.
     */
    public static final String PERSONALIZATION_MODE = "personalizationMode";
    public String getPersonalizationMode()
      { return this.gciGetString(91); }
    public void setPersonalizationMode(String value)
      { this.gciSetString(91, value); }
    
    
    public static final String COLUMN_TOGGLE = "columnToggle";
    public boolean getColumnToggle()
      { return this.gciGetBoolean(92); }
    public void setColumnToggle(boolean value)
      { this.gciSetBoolean(92, value); }
    
    
    public static final String EVENT_BEFORE_SERVICE = "eventBeforeService";
    public boolean getEventBeforeService()
      { return this.gciGetBoolean(93); }
    public void setEventBeforeService(boolean value)
      { this.gciSetBoolean(93, value); }
    
    
    public static final String CREATE_ROW_ENABLED = "createRowEnabled";
    public boolean getCreateRowEnabled()
      { return this.gciGetBoolean(94); }
    public void setCreateRowEnabled(boolean value)
      { this.gciSetBoolean(94, value); }
    
    
    /**
     * Slot 95 is the last object slot and is cast to WDTableColumnHAlign on read, following the
     * same rule as slots 31, 36 and 38.
     */
    public static final String COLUMN_H_ALIGN = "columnHAlign";
    public WDTableColumnHAlign getColumnHAlign()
      { return (WDTableColumnHAlign)this.gciGetObject(95); }
    public void setColumnHAlign(WDTableColumnHAlign value)
      { this.gciSetObject(95, value); }
    
    
    public static final String VALIDATING_ACTION = "validatingAction";
    public boolean getValidatingAction()
      { return this.gciGetBoolean(96); }
    public void setValidatingAction(boolean value)
      { this.gciSetBoolean(96, value); }
    
    
    public static final String COLUMN_DROP_DOWN_BY_KEY = "columnDropDownByKey";
    public boolean getColumnDropDownByKey()
      { return this.gciGetBoolean(97); }
    public void setColumnDropDownByKey(boolean value)
      { this.gciSetBoolean(97, value); }
    
    
    /**
     * String slot 98, placed between the boolean slots 97 and 99.
     */
    public static final String GRAPHICS_TYPE = "graphicsType";
    public String getGraphicsType()
      { return this.gciGetString(98); }
    public void setGraphicsType(String value)
      { this.gciSetString(98, value); }
    
    
    public static final String COLUMN_WISE_CELL_ACTION = "columnWiseCellAction";
    public boolean getColumnWiseCellAction()
      { return this.gciGetBoolean(99); }
    public void setColumnWiseCellAction(boolean value)
      { this.gciSetBoolean(99, value); }
    
    
    public static final String INPUT_PROMPT = "inputPrompt";
    public boolean getInputPrompt()
      { return this.gciGetBoolean(100); }
    public void setInputPrompt(boolean value)
      { this.gciSetBoolean(100, value); }
    
    
    public static final String DISPLAY_AS_TEXT = "displayAsText";
    public boolean getDisplayAsText()
      { return this.gciGetBoolean(101); }
    public void setDisplayAsText(boolean value)
      { this.gciSetBoolean(101, value); }
    
    
    public static final String EXPLANATION = "explanation";
    public boolean getExplanation()
      { return this.gciGetBoolean(102); }
    public void setExplanation(boolean value)
      { this.gciSetBoolean(102, value); }
    
    
    /**
     * Slot 103 is the highest index used, and its constant's value starts with a capital R. An
     * attribute added after it would take slot 104, and shifting any earlier slot would misroute
     * every accessor that follows it.
     */
    public static final String ROW_ARRANGEMENT = "RowArrangement";
    public String getRowArrangement()
      { return this.gciGetString(103); }
    public void setRowArrangement(String value)
      { this.gciSetString(103, value); }
    
    
    
  }
}
