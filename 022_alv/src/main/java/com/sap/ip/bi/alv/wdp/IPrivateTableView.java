package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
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

/********************************************/
/* Private interface of view TableView      */
/********************************************/
public interface IPrivateTableView
{
  /********************************************/
  /* Event handler ids                        */
  /********************************************/
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ENTER =
    new GCIEventHandlerId("onActionEnter","TableView","com.sap.ip.bi.alv.ALV");
  
  /**
   * Each id is the handler method name, the view name and the component name. The method name must
   * equal the handler method and the value of the WDActionEventHandler constant of the same
   * action.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BUTTON_CLICK =
    new GCIEventHandlerId("onActionButtonClick","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TOGGLE_BUTTON_CLICK =
    new GCIEventHandlerId("onActionToggleButtonClick","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXPAND =
    new GCIEventHandlerId("onActionExpand","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILTER =
    new GCIEventHandlerId("onActionFilter","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT =
    new GCIEventHandlerId("onActionSort","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LEAD_SELECTION =
    new GCIEventHandlerId("onActionLeadSelection","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FUNCTION_CLICK =
    new GCIEventHandlerId("onActionFunctionClick","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FUNCTION_ENTER =
    new GCIEventHandlerId("onActionFunctionEnter","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FUNCTION_SELECT =
    new GCIEventHandlerId("onActionFunctionSelect","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HEADER_CLICK =
    new GCIEventHandlerId("onActionHeaderClick","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CHILDREN_LOAD =
    new GCIEventHandlerId("onActionChildrenLoad","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MENU_CLICK =
    new GCIEventHandlerId("onActionMenuClick","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CREATE_ROW =
    new GCIEventHandlerId("onActionCreateRow","TableView","com.sap.ip.bi.alv.ALV");
  
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NAVIGATE =
    new GCIEventHandlerId("onActionNavigate","TableView","com.sap.ip.bi.alv.ALV");
  
  /** @return the view controller API */
  public IWDViewController wdGetAPI();
  
  /**
   * Typed root node of the view context.
   */
  public static class IContextNode extends DataNode
  {
    /**
     * Holds the node infos that createNode and doCreateElement compare against. The same instance
     * is handed to every node and element created from here.
     */
    private InternalTableView gen_delegate;
    
    /**
     * Package-private, so code outside the package cannot construct this node; instances come from
     * createNode.
     */
    IContextNode(final InternalTableView gen_delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
    {
      // The base constructor runs before gen_delegate is assigned. If it calls createNode or
      // doCreateElement, those overrides see a null gen_delegate and throw NullPointerException on
      // the first comparison.
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /**
     * The root info itself also maps to IContextNode, so a node built for infoContext gets this
     * same typed class.
     */
    @Override
    protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement)
    {
      // Dispatch compares node infos by identity, not by equality, so only the exact info objects
      // held by gen_delegate match. Each child node needs a branch here and a matching branch in
      // doCreateElement. A node without a branch falls through to the untyped super result, and
      // the casts in the typed node accessors below then throw ClassCastException.
      if (nodeInfo == gen_delegate.infoContext) return new IContextNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoALVForm) return new IALVFormNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFilterData) return new IFilterDataNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFunctionElements) return new IFunctionElementsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoViewList) return new IViewListNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoTableElements) return new ITableElementsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoSortState) return new ISortStateNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoData) return new IDataNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    @Override
    protected NodeElement doCreateElement(final IGCINodeInfo gciNInfo, final Object reference)
    {
      // Mirrors createNode branch for branch and must be kept in step with it. The root element is
      // built without a reference, while every mapped child element gets the reference passed in.
      if (gciNInfo == gen_delegate.infoContext) return new IContextElement(gen_delegate, gciNInfo);
      if (gciNInfo == gen_delegate.infoALVForm) return new IALVFormElement(gen_delegate, gciNInfo, reference);
      if (gciNInfo == gen_delegate.infoFilterData) return new IFilterDataElement(gen_delegate, gciNInfo, reference);
      if (gciNInfo == gen_delegate.infoFunctionElements) return new IFunctionElementsElement(gen_delegate, gciNInfo, reference);
      if (gciNInfo == gen_delegate.infoViewList) return new IViewListElement(gen_delegate, gciNInfo, reference);
      if (gciNInfo == gen_delegate.infoTableElements) return new ITableElementsElement(gen_delegate, gciNInfo, reference);
      if (gciNInfo == gen_delegate.infoSortState) return new ISortStateElement(gen_delegate, gciNInfo, reference);
      if (gciNInfo == gen_delegate.infoData) return new IDataElement(gen_delegate, gciNInfo, reference);
      // Infos with no branch get the base element type, so a later typed cast of such an element
      // fails at runtime.
      return super.doCreateElement(gciNInfo, reference);
    }
    
    /** @return the context this node belongs to */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }
    
    /** Creates unbound element of type {@link IContextElement}. */
    public IContextElement createContextElement()
    {
      // The element is created unbound; createAndAddContextElement is the variant that also adds
      // it to this node.
      return (IContextElement) createElement();
    }
    
    /** Creates element of type {@link IContextElement} and adds it to the node. */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }
    
    /** Binds iContextElement to this node; null binds an empty list. */
    public void bind(IContextElement iContextElement)
    {
      // A null argument leaves the node with no elements rather than holding one null element. Any
      // other argument becomes the node's only element, replacing whatever was bound before.
      bind( iContextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iContextElement));
    }
    
    /** @return currently bound type casted element */
    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
    
    /** @return typed handler of node ALVForm */
    public IALVFormNode nodeALVForm()
    {
      // The child is fetched with the same info object that createNode dispatches on, so this cast
      // holds only while both refer to gen_delegate.infoALVForm.
      return (IALVFormNode) getChildNode(gen_delegate.infoALVForm);
    }
    
    /** @return current element of node ALVForm */
    public IALVFormElement currentALVFormElement()
    {
      // If nodeALVForm() returned null, this line would throw NullPointerException. If the child
      // has no current element, the cast passes null through unchanged.
      return (IALVFormElement) nodeALVForm().getCurrentElement();
    }
    
    /** Creates new element for node ALVForm (not added to node). */
    public IALVFormElement createALVFormElement()
    {
      // Built through this node's own factory with a null reference and never attached to ALVForm.
      // createAndAddALVFormElement differs: it goes through the child node and adds the element
      // there.
      return (IALVFormElement) this.doCreateElement(gen_delegate.infoALVForm, null);
    }
    
    /** Creates new element for node ALVForm and adds it to node. */
    public IALVFormElement createAndAddALVFormElement()
    {
      return (IALVFormElement) nodeALVForm().createAndAddElement();
    }
    
    /** @return typed handler of node FilterData */
    public IFilterDataNode nodeFilterData()
    {
      return (IFilterDataNode) getChildNode(gen_delegate.infoFilterData);
    }
    
    /** @return current element of node FilterData */
    public IFilterDataElement currentFilterDataElement()
    {
      return (IFilterDataElement) nodeFilterData().getCurrentElement();
    }
    
    /** Creates new element for node FilterData (not added to node). */
    public IFilterDataElement createFilterDataElement()
    {
      return (IFilterDataElement) this.doCreateElement(gen_delegate.infoFilterData, null);
    }
    
    /** Creates new element for node FilterData and adds it to node. */
    public IFilterDataElement createAndAddFilterDataElement()
    {
      return (IFilterDataElement) nodeFilterData().createAndAddElement();
    }
    
    /** @return typed handler of node FunctionElements */
    public IFunctionElementsNode nodeFunctionElements()
    {
      return (IFunctionElementsNode) getChildNode(gen_delegate.infoFunctionElements);
    }
    
    /** @return current element of node FunctionElements */
    public IFunctionElementsElement currentFunctionElementsElement()
    {
      return (IFunctionElementsElement) nodeFunctionElements().getCurrentElement();
    }
    
    /** Creates new element for node FunctionElements (not added to node). */
    public IFunctionElementsElement createFunctionElementsElement()
    {
      return (IFunctionElementsElement) this.doCreateElement(gen_delegate.infoFunctionElements, null);
    }
    
    /** Creates new element for node FunctionElements and adds it to node. */
    public IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return (IFunctionElementsElement) nodeFunctionElements().createAndAddElement();
    }
    
    /** @return typed handler of node ViewList */
    public IViewListNode nodeViewList()
    {
      return (IViewListNode) getChildNode(gen_delegate.infoViewList);
    }
    
    /** @return current element of node ViewList */
    public IViewListElement currentViewListElement()
    {
      return (IViewListElement) nodeViewList().getCurrentElement();
    }
    
    /** Creates new element for node ViewList (not added to node). */
    public IViewListElement createViewListElement()
    {
      return (IViewListElement) this.doCreateElement(gen_delegate.infoViewList, null);
    }
    
    /** Creates new element for node ViewList and adds it to node. */
    public IViewListElement createAndAddViewListElement()
    {
      return (IViewListElement) nodeViewList().createAndAddElement();
    }
    
    /** @return typed handler of node TableElements */
    public ITableElementsNode nodeTableElements()
    {
      return (ITableElementsNode) getChildNode(gen_delegate.infoTableElements);
    }
    
    /** @return current element of node TableElements */
    public ITableElementsElement currentTableElementsElement()
    {
      return (ITableElementsElement) nodeTableElements().getCurrentElement();
    }
    
    /** Creates new element for node TableElements (not added to node). */
    public ITableElementsElement createTableElementsElement()
    {
      return (ITableElementsElement) this.doCreateElement(gen_delegate.infoTableElements, null);
    }
    
    /** Creates new element for node TableElements and adds it to node. */
    public ITableElementsElement createAndAddTableElementsElement()
    {
      return (ITableElementsElement) nodeTableElements().createAndAddElement();
    }
    
    /** @return typed handler of node SortState */
    public ISortStateNode nodeSortState()
    {
      return (ISortStateNode) getChildNode(gen_delegate.infoSortState);
    }
    
    /** @return current element of node SortState */
    public ISortStateElement currentSortStateElement()
    {
      return (ISortStateElement) nodeSortState().getCurrentElement();
    }
    
    /** Creates new element for node SortState (not added to node). */
    public ISortStateElement createSortStateElement()
    {
      return (ISortStateElement) this.doCreateElement(gen_delegate.infoSortState, null);
    }
    
    /** Creates new element for node SortState and adds it to node. */
    public ISortStateElement createAndAddSortStateElement()
    {
      return (ISortStateElement) nodeSortState().createAndAddElement();
    }
    
    /** @return typed handler of node Data */
    public IDataNode nodeData()
    {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }
    
    /** @return current element of node Data */
    public IDataElement currentDataElement()
    {
      return (IDataElement) nodeData().getCurrentElement();
    }
    
    /** Creates new element for node Data (not added to node). */
    public IDataElement createDataElement()
    {
      return (IDataElement) this.doCreateElement(gen_delegate.infoData, null);
    }
    
    /** Creates new element for node Data and adds it to node. */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) nodeData().createAndAddElement();
    }
    
    /**
     * Changing this value makes instances serialized before the change fail to deserialize. The
     * same holds for the serialVersionUID of every class in this interface.
     */
    private static final long serialVersionUID = -6806605494029364859L;
  }

  /**
   * Typed element of the root context node.
   */
  public static class IContextElement extends DataNodeElement
  {
    private InternalTableView gen_delegate;
    
    IContextElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo)
    {
      super(gciNInfo);
      this.gen_delegate = gen_delegate;
    }
    
    /**
     * These strings are the attribute names, for access by name. Each must equal the declared
     * attribute name exactly, case included; truncationVisible keeps its lowercase first letter
     * for that reason.
     */
    public final static String CHANGE_LIST_NOT_EMPTY = "ChangeListNotEmpty";
    public final static String FILTER_ON = "FilterOn";
    public final static String SORT_ON = "SortOn";
    public final static String VISIBLE_FIRST_ROW = "VisibleFirstRow";
    public final static String VISIBLE_ROW_COUNT = "VisibleRowCount";
    public final static String DIALOG_VISIBLE = "DialogVisible";
    public final static String DISPLAY_TYPE = "DisplayType";
    public final static String TOGGLE_FILTER = "ToggleFilter";
    public final static String TOGGLE_SETTINGS = "ToggleSettings";
    public final static String POPIN_CONTENT_VISIBILITY = "PopinContentVisibility";
    public final static String GROUPING = "Grouping";
    public final static String TOGGLE_POPIN = "TogglePopin";
    public final static String TRUNCATION_VISIBLE = "truncationVisible";
    
    public boolean getChangeListNotEmpty()
    {
      // The number is the attribute's position in this node's info, not a key. The getter and
      // setter of one attribute must use the same index, and inserting or reordering attributes
      // shifts every later index. Indexes 0 to 12 follow the order of the name constants above.
      return gciGetBoolean(0);
    }
    
    public void setChangeListNotEmpty(boolean changeListNotEmpty)
    {
      gciSetBoolean(0, changeListNotEmpty);
    }
    
    public boolean getFilterOn()
    {
      return gciGetBoolean(1);
    }
    
    public void setFilterOn(boolean filterOn)
    {
      gciSetBoolean(1, filterOn);
    }
    
    public boolean getSortOn()
    {
      return gciGetBoolean(2);
    }
    
    public void setSortOn(boolean sortOn)
    {
      gciSetBoolean(2, sortOn);
    }
    
    /**
     * Neither the getter nor the setter checks the range; a negative or oversized row value is
     * stored exactly as given.
     */
    public int getVisibleFirstRow()
    {
      return gciGetInt(3);
    }
    
    public void setVisibleFirstRow(int visibleFirstRow)
    {
      gciSetInt(3, visibleFirstRow);
    }
    
    /**
     * Same as VisibleFirstRow, no range check: a zero or negative count is stored as given.
     */
    public int getVisibleRowCount()
    {
      return gciGetInt(4);
    }
    
    public void setVisibleRowCount(int visibleRowCount)
    {
      gciSetInt(4, visibleRowCount);
    }
    
    public WDVisibility getDialogVisible()
    {
      // The stored value comes back as Object and is cast. A value of another type written through
      // an untyped path fails here with ClassCastException, while null passes the cast and is
      // returned as null.
      return (WDVisibility) gciGetObject(5);
    }
    
    public void setDialogVisible(WDVisibility dialogVisible)
    {
      gciSetObject(5, dialogVisible);
    }
    
    /**
     * The value is passed straight through; this layer applies no check of allowed display types.
     */
    public String getDisplayType()
    {
      return gciGetString(6);
    }
    
    public void setDisplayType(String displayType)
    {
      gciSetString(6, displayType);
    }
    
    public boolean getToggleFilter()
    {
      return gciGetBoolean(7);
    }
    
    public void setToggleFilter(boolean toggleFilter)
    {
      gciSetBoolean(7, toggleFilter);
    }
    
    public boolean getToggleSettings()
    {
      return gciGetBoolean(8);
    }
    
    public void setToggleSettings(boolean toggleSettings)
    {
      gciSetBoolean(8, toggleSettings);
    }
    
    public boolean getPopinContentVisibility()
    {
      return gciGetBoolean(9);
    }
    
    public void setPopinContentVisibility(boolean popinContentVisibility)
    {
      gciSetBoolean(9, popinContentVisibility);
    }
    
    /**
     * Grouping is stored as given, with no validation at this layer.
     */
    public String getGrouping()
    {
      return gciGetString(10);
    }
    
    public void setGrouping(String grouping)
    {
      gciSetString(10, grouping);
    }
    
    public boolean getTogglePopin()
    {
      return gciGetBoolean(11);
    }
    
    public void setTogglePopin(boolean togglePopin)
    {
      gciSetBoolean(11, togglePopin);
    }
    
    public WDVisibility getTruncationVisible()
    {
      // Same cast rule as DialogVisible, at index 12.
      return (WDVisibility) gciGetObject(12);
    }
    
    public void setTruncationVisible(WDVisibility truncationVisible)
    {
      gciSetObject(12, truncationVisible);
    }
    
    private static final long serialVersionUID = -6749674552388081083L;
  }

  /**
   * Typed node ALVForm, mapped to the ALV component context.
   */
  public static class IALVFormNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    IALVFormNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link IALVFormElement}. */
    public IALVFormElement createALVFormElement()
    {
      return (IALVFormElement) createElement();
    }
    
    /** Creates element of type {@link IALVFormElement} and adds it to the node. */
    public IALVFormElement createAndAddALVFormElement()
    {
      return (IALVFormElement) createAndAddElement();
    }
    
    /** Binds iALVFormElement to this node; null binds an empty list. */
    public void bind(IALVFormElement iALVFormElement)
    {
      // Same rule as the root bind: null empties the node, any other element becomes its only
      // member.
      bind( iALVFormElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iALVFormElement));
    }
    
    /** @return currently bound type casted element */
    public IALVFormElement currentALVFormElement()
    {
      return (IALVFormElement) getCurrentElement();
    }
    
    private static final long serialVersionUID = -8704235707353649951L;
  }

  /**
   * Typed element of node ALVForm.
   */
  public static class IALVFormElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    IALVFormElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.IALVFormElement mappedALVFormElement()
    {
      // The cast assumes ALVForm is mapped onto the ALVForm node of the ALV component. If the
      // mapping points at a node of another type, ClassCastException is thrown here.
      return (IPublicALV.IALVFormElement) wdGetMappedElement();
    }
    
    public final static String END_OF_LIST = "EndOfList";
    public final static String TOP_OF_LIST = "TopOfList";
    
    public ALVFormContent getEndOfList()
    {
      // EndOfList sits at index 0 and TopOfList at index 1, following the order of the name
      // constants above. The object read back is cast to ALVFormContent.
      return (ALVFormContent) gciGetObject(0);
    }
    
    public void setEndOfList(ALVFormContent endOfList)
    {
      gciSetObject(0, endOfList);
    }
    
    public ALVFormContent getTopOfList()
    {
      return (ALVFormContent) gciGetObject(1);
    }
    
    public void setTopOfList(ALVFormContent topOfList)
    {
      gciSetObject(1, topOfList);
    }
    
    private static final long serialVersionUID = 219224345756258496L;
  }

  /**
   * Typed node FilterData, mapped to the ALV component context.
   */
  public static class IFilterDataNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    IFilterDataNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link IFilterDataElement}. */
    public IFilterDataElement createFilterDataElement()
    {
      return (IFilterDataElement) createElement();
    }
    
    /** Creates element of type {@link IFilterDataElement} and adds it to the node. */
    public IFilterDataElement createAndAddFilterDataElement()
    {
      return (IFilterDataElement) createAndAddElement();
    }
    
    /** Binds iFilterDataElement to this node; null binds an empty list. */
    public void bind(IFilterDataElement iFilterDataElement)
    {
      bind( iFilterDataElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iFilterDataElement));
    }
    
    /** @return currently bound type casted element */
    public IFilterDataElement currentFilterDataElement()
    {
      return (IFilterDataElement) getCurrentElement();
    }
    
    /** @return index-th member as type casted element */
    public IFilterDataElement getFilterDataElementAt(int index)
    {
      // No bounds check happens here; range handling is left to getElementAt. The cast holds only
      // for elements created through this node's typed factory.
      return (IFilterDataElement) getElementAt(index);
    }
    
    private static final long serialVersionUID = -8920455655233147871L;
  }

  /**
   * Typed element of node FilterData.
   */
  public static class IFilterDataElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    IFilterDataElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.IFilterDataElement mappedFilterDataElement()
    {
      // Same cast rule as mappedALVFormElement, against the FilterData node of the ALV component.
      return (IPublicALV.IFilterDataElement) wdGetMappedElement();
    }
    
    private static final long serialVersionUID = -3275479883717488309L;
  }

  /**
   * Typed node FunctionElements, mapped to the ALV component context.
   */
  public static class IFunctionElementsNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    IFunctionElementsNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link IFunctionElementsElement}. */
    public IFunctionElementsElement createFunctionElementsElement()
    {
      return (IFunctionElementsElement) createElement();
    }
    
    /** Creates element of type {@link IFunctionElementsElement} and adds it to the node. */
    public IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return (IFunctionElementsElement) createAndAddElement();
    }
    
    /** Binds iFunctionElementsElement to this node; null binds an empty list. */
    public void bind(IFunctionElementsElement iFunctionElementsElement)
    {
      bind( iFunctionElementsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iFunctionElementsElement));
    }
    
    /** @return currently bound type casted element */
    public IFunctionElementsElement currentFunctionElementsElement()
    {
      return (IFunctionElementsElement) getCurrentElement();
    }
    
    private static final long serialVersionUID = -8798075417502193759L;
  }

  /**
   * Typed element of node FunctionElements.
   */
  public static class IFunctionElementsElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    IFunctionElementsElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.IFunctionElementsElement mappedFunctionElementsElement()
    {
      return (IPublicALV.IFunctionElementsElement) wdGetMappedElement();
    }
    
    private static final long serialVersionUID = 8545533123871107438L;
  }

  /**
   * Typed node ViewList, mapped to the ALV component context.
   */
  public static class IViewListNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    IViewListNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link IViewListElement}. */
    public IViewListElement createViewListElement()
    {
      return (IViewListElement) createElement();
    }
    
    /** Creates element of type {@link IViewListElement} and adds it to the node. */
    public IViewListElement createAndAddViewListElement()
    {
      return (IViewListElement) createAndAddElement();
    }
    
    /** Binds iViewListElement to this node; null binds an empty list. */
    public void bind(IViewListElement iViewListElement)
    {
      bind( iViewListElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iViewListElement));
    }
    
    /** @return currently bound type casted element */
    public IViewListElement currentViewListElement()
    {
      return (IViewListElement) getCurrentElement();
    }
    
    /** @return index-th member as type casted element */
    public IViewListElement getViewListElementAt(int index)
    {
      // Same rule as getFilterDataElementAt: bounds are left to getElementAt.
      return (IViewListElement) getElementAt(index);
    }
    
    private static final long serialVersionUID = -8314538842471581391L;
  }

  /**
   * Typed element of node ViewList.
   */
  public static class IViewListElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    IViewListElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.IViewListElement mappedViewListElement()
    {
      return (IPublicALV.IViewListElement) wdGetMappedElement();
    }
    
    public final static String DESCRIPTION = "description";
    
    /**
     * ViewList has a single local attribute, at index 0. Its name constant is lowercase
     * "description" and must stay so to match.
     */
    public String getDescription()
    {
      return gciGetString(0);
    }
    
    public void setDescription(String description)
    {
      gciSetString(0, description);
    }
    
    private static final long serialVersionUID = 6676518989298132282L;
  }

  /**
   * Typed node TableElements, mapped to the ALV component context.
   */
  public static class ITableElementsNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    ITableElementsNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link ITableElementsElement}. */
    public ITableElementsElement createTableElementsElement()
    {
      return (ITableElementsElement) createElement();
    }
    
    /** Creates element of type {@link ITableElementsElement} and adds it to the node. */
    public ITableElementsElement createAndAddTableElementsElement()
    {
      return (ITableElementsElement) createAndAddElement();
    }
    
    /** Binds iTableElementsElement to this node; null binds an empty list. */
    public void bind(ITableElementsElement iTableElementsElement)
    {
      bind( iTableElementsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iTableElementsElement));
    }
    
    /** @return currently bound type casted element */
    public ITableElementsElement currentTableElementsElement()
    {
      return (ITableElementsElement) getCurrentElement();
    }
    
    private static final long serialVersionUID = 8165252159050549902L;
  }

  /**
   * Typed element of node TableElements.
   */
  public static class ITableElementsElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    ITableElementsElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.ITableElementsElement mappedTableElementsElement()
    {
      return (IPublicALV.ITableElementsElement) wdGetMappedElement();
    }
    
    private static final long serialVersionUID = -3963297638541820141L;
  }

  /**
   * Typed node SortState, mapped to the ALV component context.
   */
  public static class ISortStateNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    ISortStateNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link ISortStateElement}. */
    public ISortStateElement createSortStateElement()
    {
      return (ISortStateElement) createElement();
    }
    
    /** Creates element of type {@link ISortStateElement} and adds it to the node. */
    public ISortStateElement createAndAddSortStateElement()
    {
      return (ISortStateElement) createAndAddElement();
    }
    
    /** Binds iSortStateElement to this node; null binds an empty list. */
    public void bind(ISortStateElement iSortStateElement)
    {
      bind( iSortStateElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iSortStateElement));
    }
    
    /** @return currently bound type casted element */
    public ISortStateElement currentSortStateElement()
    {
      return (ISortStateElement) getCurrentElement();
    }
    
    private static final long serialVersionUID = -1589723108093980777L;
  }

  /**
   * Typed element of node SortState.
   */
  public static class ISortStateElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    ISortStateElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.ISortStateElement mappedSortStateElement()
    {
      // Same cast rule as mappedALVFormElement, against the SortState node of the ALV component.
      return (IPublicALV.ISortStateElement) wdGetMappedElement();
    }
    
    private static final long serialVersionUID = -4425308499351410365L;
  }

  /**
   * Typed node Data, mapped to the ALV component context.
   */
  public static class IDataNode extends MappedNode
  {
    private InternalTableView gen_delegate;
    
    IDataNode(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, final Node parentNode)
    {
      super(gciNInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }
    
    /** Creates unbound element of type {@link IDataElement}. */
    public IDataElement createDataElement()
    {
      return (IDataElement) createElement();
    }
    
    /** Creates element of type {@link IDataElement} and adds it to the node. */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) createAndAddElement();
    }
    
    /** Binds iDataElement to this node; null binds an empty list. */
    public void bind(IDataElement iDataElement)
    {
      bind( iDataElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iDataElement));
    }
    
    /** @return currently bound type casted element */
    public IDataElement currentDataElement()
    {
      return (IDataElement) getCurrentElement();
    }
    
    /** @return index-th member as type casted element */
    public IDataElement getDataElementAt(int index)
    {
      // Same rule as getFilterDataElementAt: bounds are left to getElementAt.
      return (IDataElement) getElementAt(index);
    }
    
    private static final long serialVersionUID = 7927562674063941750L;
  }

  /**
   * Typed element of node Data.
   */
  public static class IDataElement extends MappedNodeElement
  {
    private InternalTableView gen_delegate;
    
    IDataElement(final InternalTableView gen_delegate, final IGCINodeInfo gciNInfo, Object reference)
    {
      super(gciNInfo, reference);
      this.gen_delegate = gen_delegate;
    }
    
    /** This returns the mapped element with the correct reference type */
    public IPublicALV.IDataElement mappedDataElement()
    {
      // Same cast rule as mappedALVFormElement, against the Data node of the ALV component.
      return (IPublicALV.IDataElement) wdGetMappedElement();
    }
    
    private static final long serialVersionUID = -1420920873250201033L;
  }

  /** 
   * @return typed root node of the view context
   * @see IContextNode 
   */
  public IContextNode wdGetContext();

  /** typed wrapper */
  public void render(IWDView wdView, boolean firstRun);

  /**
   * Handler method for action Enter.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_ENTER
   */
  public void onActionEnter(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement);

  /**
   * Handler method for action ButtonClick.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_BUTTON_CLICK
   */
  public void onActionButtonClick(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement);

  /**
   * Handler method for action ToggleButtonClick.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_TOGGLE_BUTTON_CLICK
   */
  public void onActionToggleButtonClick(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement);

  /**
   * Handler method for action Expand.
   * @param wdEvent event object representing the event 
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_EXPAND
   */
  public void onActionExpand(IWDCustomEvent wdEvent, IWDNodeElement nodeElement);

  /**
   * Handler method for action Filter.
   * @param wdEvent event object representing the event 
   * @see #WD_EVENTHANDLER_ON_ACTION_FILTER
   */
  public void onActionFilter(IWDCustomEvent wdEvent);

  /**
   * Handler method for action Sort.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @param sortDir bound action parameter
   * @param multiple bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_SORT
   */
  public void onActionSort(IWDCustomEvent wdEvent, String columnName, WDTableColumnSortDirection sortDir, boolean multiple);

  /**
   * Handler method for action LeadSelection.
   * @param wdEvent event object representing the event 
   * @see #WD_EVENTHANDLER_ON_ACTION_LEAD_SELECTION
   */
  public void onActionLeadSelection(IWDCustomEvent wdEvent);

  /**
   * Handler method for action FunctionClick.
   * @param wdEvent event object representing the event 
   * @param functionId ID of the function
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_CLICK
   */
  public void onActionFunctionClick(IWDCustomEvent wdEvent, String functionId);

  /**
   * Handler method for action FunctionEnter.
   * @param wdEvent event object representing the event 
   * @param functionId ID of the function
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_ENTER
   */
  public void onActionFunctionEnter(IWDCustomEvent wdEvent, String functionId);

  /**
   * Handler method for action FunctionSelect.
   * @param wdEvent event object representing the event 
   * @param functionId ID of the function
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_SELECT
   */
  public void onActionFunctionSelect(IWDCustomEvent wdEvent, String functionId);

  /**
   * Handler method for action HeaderClick.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_HEADER_CLICK
   */
  public void onActionHeaderClick(IWDCustomEvent wdEvent, String columnName);

  /**
   * Handler method for action ChildrenLoad.
   * @param wdEvent event object representing the event 
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_CHILDREN_LOAD
   */
  public void onActionChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement nodeElement);

  /**
   * Handler method for action MenuClick.
   * @param wdEvent event object representing the event 
   * @param functionCode bound action parameter
   * @param columnName bound action parameter
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_MENU_CLICK
   */
  public void onActionMenuClick(IWDCustomEvent wdEvent, String functionCode, String columnName, IWDNodeElement nodeElement);

  /**
   * Handler method for action CreateRow.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_CREATE_ROW
   */
  public void onActionCreateRow(IWDCustomEvent wdEvent, String columnName);

  /**
   * Handler method for action Navigate.
   * @param wdEvent event object representing the event 
   * @param columnName bound action parameter
   * @param nodeElement bound action parameter
   * @see #WD_EVENTHANDLER_ON_ACTION_NAVIGATE
   */
  public void onActionNavigate(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement);

  /** 
   * @return typed controller of <code>ALVSettingsWindow</code>
   */
  public IPublicALVSettingsWindow wdGetALVSettingsWindowController();

  /** 
   * @return typed controller of <code>ALV</code>
   */
  public IPublicALV wdGetALVController();

  /** 
   * @return corresponding action property of event handler method onActionEnter
   * @see #WD_EVENTHANDLER_ON_ACTION_ENTER
   */
  public IWDAction wdGetEnterAction();

  /** 
   * @return corresponding action property of event handler method onActionButtonClick
   * @see #WD_EVENTHANDLER_ON_ACTION_BUTTON_CLICK
   */
  public IWDAction wdGetButtonClickAction();

  /** 
   * @return corresponding action property of event handler method onActionToggleButtonClick
   * @see #WD_EVENTHANDLER_ON_ACTION_TOGGLE_BUTTON_CLICK
   */
  public IWDAction wdGetToggleButtonClickAction();

  /** 
   * @return corresponding action property of event handler method onActionExpand
   * @see #WD_EVENTHANDLER_ON_ACTION_EXPAND
   */
  public IWDAction wdGetExpandAction();

  /** 
   * @return corresponding action property of event handler method onActionFilter
   * @see #WD_EVENTHANDLER_ON_ACTION_FILTER
   */
  public IWDAction wdGetFilterAction();

  /** 
   * @return corresponding action property of event handler method onActionSort
   * @see #WD_EVENTHANDLER_ON_ACTION_SORT
   */
  public IWDAction wdGetSortAction();

  /** 
   * @return corresponding action property of event handler method onActionLeadSelection
   * @see #WD_EVENTHANDLER_ON_ACTION_LEAD_SELECTION
   */
  public IWDAction wdGetLeadSelectionAction();

  /** 
   * @return corresponding action property of event handler method onActionFunctionClick
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_CLICK
   */
  public IWDAction wdGetFunctionClickAction();

  /** 
   * @return corresponding action property of event handler method onActionFunctionEnter
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_ENTER
   */
  public IWDAction wdGetFunctionEnterAction();

  /** 
   * @return corresponding action property of event handler method onActionFunctionSelect
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_SELECT
   */
  public IWDAction wdGetFunctionSelectAction();

  /** 
   * @return corresponding action property of event handler method onActionHeaderClick
   * @see #WD_EVENTHANDLER_ON_ACTION_HEADER_CLICK
   */
  public IWDAction wdGetHeaderClickAction();

  /** 
   * @return corresponding action property of event handler method onActionChildrenLoad
   * @see #WD_EVENTHANDLER_ON_ACTION_CHILDREN_LOAD
   */
  public IWDAction wdGetChildrenLoadAction();

  /** 
   * @return corresponding action property of event handler method onActionMenuClick
   * @see #WD_EVENTHANDLER_ON_ACTION_MENU_CLICK
   */
  public IWDAction wdGetMenuClickAction();

  /** 
   * @return corresponding action property of event handler method onActionCreateRow
   * @see #WD_EVENTHANDLER_ON_ACTION_CREATE_ROW
   */
  public IWDAction wdGetCreateRowAction();

  /** 
   * @return non-validating action property of event handler method onActionFunctionClick
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_CLICK
   */
  public IWDAction wdGetFunctionClick_NVAction();

  /** 
   * @return non-validating action property of event handler method onActionFunctionEnter
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_ENTER
   */
  public IWDAction wdGetFunctionEnter_NVAction();

  /** 
   * @return non-validating action property of event handler method onActionFunctionSelect
   * @see #WD_EVENTHANDLER_ON_ACTION_FUNCTION_SELECT
   */
  public IWDAction wdGetFunctionSelect_NVAction();

  /** 
   * @return corresponding action property of event handler method onActionNavigate
   * @see #WD_EVENTHANDLER_ON_ACTION_NAVIGATE
   */
  public IWDAction wdGetNavigateAction();

  /**
   * Creates action property (callback) and maps it onto the given event handler.
   * @param eventHandler event handler on which to map the action property (callback)
   * @param methodNameForHints method name for default action text and action text key and alias
   * @return created action property (callback)
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String methodNameForHints);

  /**
   * Creates named action property (callback) and maps it onto the given event handler.
   * @param eventHandler event handler on which to map the action property (callback)
   * @param callbackName name of action property (callback)
   * @param methodNameForHints method name for default action text and action text key and alias
   * @return created action property (callback)
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String callbackName, String methodNameForHints);

  /**
   * Each constant pairs a handler method name with a validation flag and the handler's declared
   * parameters. The name must equal the handler method in this interface. The entries must follow
   * that method's parameters after wdEvent, in the same order.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
    /**
     * Private constructor, so the constants below are the only instances.
     */
    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters ) {
      super(value, isValidating, declaredParameters);
    }
    
    /**
     * Each parameter entry is a two-element array of a parameter name and a fully qualified type
     * name. The names must match the handler's parameter names. The types are plain strings, so
     * renaming or moving a type is not caught at compile time.
     */
    public static final WDActionEventHandler ENTER = new WDActionEventHandler( "onActionEnter", true,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",},
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    public static final WDActionEventHandler BUTTON_CLICK = new WDActionEventHandler( "onActionButtonClick", true,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",},
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    public static final WDActionEventHandler TOGGLE_BUTTON_CLICK = new WDActionEventHandler( "onActionToggleButtonClick", true,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",},
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    public static final WDActionEventHandler EXPAND = new WDActionEventHandler( "onActionExpand", true,
  	  new Object[] {
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    /**
     * NO_PARAMETERS, taken from the superclass, marks handlers whose only argument is wdEvent, as
     * for onActionFilter.
     */
    public static final WDActionEventHandler FILTER = new WDActionEventHandler( "onActionFilter", true,
  	  NO_PARAMETERS
    );
    /**
     * Primitive types are written by their keyword. multiple is declared as "boolean", matching
     * the primitive parameter of onActionSort.
     */
    public static final WDActionEventHandler SORT = new WDActionEventHandler( "onActionSort", true,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",},
    	  new String[] {"sortDir","com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection",},
    	  new String[] {"multiple","boolean",}
  	  }
    );
    public static final WDActionEventHandler LEAD_SELECTION = new WDActionEventHandler( "onActionLeadSelection", true,
  	  NO_PARAMETERS
    );
    /**
     * Validating twin of FUNCTION_CLICK__NV; the two differ only in the flag.
     */
    public static final WDActionEventHandler FUNCTION_CLICK = new WDActionEventHandler( "onActionFunctionClick", true,
  	  new Object[] {
    	  new String[] {"functionId","java.lang.String",}
  	  }
    );
    public static final WDActionEventHandler FUNCTION_ENTER = new WDActionEventHandler( "onActionFunctionEnter", true,
  	  new Object[] {
    	  new String[] {"functionId","java.lang.String",}
  	  }
    );
    public static final WDActionEventHandler FUNCTION_SELECT = new WDActionEventHandler( "onActionFunctionSelect", true,
  	  new Object[] {
    	  new String[] {"functionId","java.lang.String",}
  	  }
    );
    public static final WDActionEventHandler HEADER_CLICK = new WDActionEventHandler( "onActionHeaderClick", true,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",}
  	  }
    );
    public static final WDActionEventHandler CHILDREN_LOAD = new WDActionEventHandler( "onActionChildrenLoad", true,
  	  new Object[] {
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    /**
     * The parameter order functionCode, columnName, nodeElement must stay aligned with
     * onActionMenuClick.
     */
    public static final WDActionEventHandler MENU_CLICK = new WDActionEventHandler( "onActionMenuClick", true,
  	  new Object[] {
    	  new String[] {"functionCode","java.lang.String",},
    	  new String[] {"columnName","java.lang.String",},
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    public static final WDActionEventHandler CREATE_ROW = new WDActionEventHandler( "onActionCreateRow", true,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",}
  	  }
    );
    /**
     * This constant shares its method name with FUNCTION_CLICK but has the flag set to false, so
     * two action properties reach one handler: one validating and one not. The double underscore
     * keeps the constant name distinct. wdGetFunctionClick_NVAction is declared as the
     * non-validating accessor.
     */
    public static final WDActionEventHandler FUNCTION_CLICK__NV = new WDActionEventHandler( "onActionFunctionClick", false,
  	  new Object[] {
    	  new String[] {"functionId","java.lang.String",}
  	  }
    );
    /**
     * Non-validating twin of FUNCTION_ENTER; same method name and same single functionId
     * parameter.
     */
    public static final WDActionEventHandler FUNCTION_ENTER__NV = new WDActionEventHandler( "onActionFunctionEnter", false,
  	  new Object[] {
    	  new String[] {"functionId","java.lang.String",}
  	  }
    );
    /**
     * Non-validating twin of FUNCTION_SELECT; same method name and same single functionId
     * parameter.
     */
    public static final WDActionEventHandler FUNCTION_SELECT__NV = new WDActionEventHandler( "onActionFunctionSelect", false,
  	  new Object[] {
    	  new String[] {"functionId","java.lang.String",}
  	  }
    );
    /**
     * This is the only handler whose sole constant is non-validating; every other handler has a
     * validating constant.
     */
    public static final WDActionEventHandler NAVIGATE = new WDActionEventHandler( "onActionNavigate", false,
  	  new Object[] {
    	  new String[] {"columnName","java.lang.String",},
    	  new String[] {"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement",}
  	  }
    );
    private static final long serialVersionUID = 4131900262584347292L;
  }
  
}
