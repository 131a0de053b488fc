/*
 * A Web Dynpro view controller that builds its own context, actions and UI tree and hands all
 * behaviour to a TableView delegate. The field initializers describe a root value node, "Context".
 * Its attributes and child nodes are mapped to paths under ".ALV", plus three local attributes.
 * The constructor first creates the context node, then the delegate, then eighteen named actions.
 * The getters look those actions up again by the same names. Lifecycle calls, rendering, context
 * menus, before-action validation and every event handler forward to the delegate.
 * wdInvokeEventHandler turns a handler name and the event's named parameters into a typed delegate
 * call.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.TableView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayoutHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDPopin;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalTableView
  extends GCIViewController
  implements IPrivateTableView, IGCIViewDelegate
{
  /**
   * Child node descriptions are declared before infoContext because Java runs instance field
   * initializers in textual order; moving one below infoContext would hand a null entry to its
   * child array. ALVForm is zero-to-one, mapped to ".ALV.ALVForm", and carries two mapped
   * attributes, EndOfList and TopOfList.
   */
  IGCINodeInfo infoALVForm = GCIContext.createMappedNode("ALVForm", null, CMICardinality.ZERO_TO_ONE, ".ALV.ALVForm", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("EndOfList", "EndOfList", false), GCIContext.createMappedAttribute("TopOfList", "TopOfList", false) }, (IGCINodeInfo[])null);
  IGCINodeInfo infoFilterData = GCIContext.createMappedNode("FilterData", null, CMICardinality.ZERO_TO_ONE, ".ALV.FilterData", true, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  IGCINodeInfo infoFunctionElements = GCIContext.createMappedNode("FunctionElements", null, CMICardinality.ZERO_TO_ONE, ".ALV.FunctionElements", true, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  IGCINodeInfo infoViewList = GCIContext.createMappedNode("ViewList", null, CMICardinality.ONE, ".ALV.ViewList", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("description", "description", false) }, (IGCINodeInfo[])null);
  IGCINodeInfo infoTableElements = GCIContext.createMappedNode("TableElements", null, CMICardinality.ZERO_TO_ONE, ".ALV.TableElements", true, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  IGCINodeInfo infoSortState = GCIContext.createMappedNode("SortState", null, CMICardinality.ZERO_TO_ONE, ".ALV.SortState", true, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  /**
   * Data is the only child node with cardinality MANY, and the only one whose last boolean flag is
   * false instead of true.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.MANY, ".ALV.Data", true, false, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  /**
   * Root node with cardinality ONE and a null parent info. Most attributes are mapped to ".ALV"
   * paths, three of them into ".ALV.DialogSettings". ToggleFilter and ToggleSettings (boolean
   * dictionary type) and Grouping (string type) are created with createAttribute and have no
   * mapping path. The last argument attaches the seven child node infos above.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("ChangeListNotEmpty", ".ALV.ChangeListNotEmpty", true), GCIContext.createMappedAttribute("FilterOn", ".ALV.FilterOn", false), GCIContext.createMappedAttribute("SortOn", ".ALV.SortOn", false), GCIContext.createMappedAttribute("VisibleFirstRow", ".ALV.VisibleFirstRow", false), GCIContext.createMappedAttribute("VisibleRowCount", ".ALV.VisibleRowCount", false), GCIContext.createMappedAttribute("DialogVisible", ".ALV.DialogSettings.DialogVisible", false), GCIContext.createMappedAttribute("DisplayType", ".ALV.DialogSettings.DisplayType", false), GCIContext.createAttribute("ToggleFilter", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("ToggleSettings", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createMappedAttribute("PopinContentVisibility", ".ALV.DialogSettings.PopinContentVisible", false), GCIContext.createAttribute("Grouping", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createMappedAttribute("TogglePopin", ".ALV.togglePopin", false), GCIContext.createMappedAttribute("truncationVisible", ".ALV.truncationVisible", false) }, new IGCINodeInfo[] { infoALVForm, infoFilterData, infoFunctionElements, infoViewList, infoTableElements, infoSortState, infoData });
  
  /**
   * Assigned once, in the constructor through wdInitContextNode; wdGetRootNode and wdGetContext
   * both return this same instance.
   */
  private IContextNode contextNode;
  
  /**
   * Must run after the field initializers have built infoContext. The constructor body runs after
   * them, so calling it there meets that order. The null argument gives the node no parent Node.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IContextNode(this, this.infoContext, (Node)null);
  }
  
  /**
   * Same object as wdGetContext, typed as the generic IWDNode for framework callers.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  
  /**
   * Each getter looks up an action by the exact name the constructor registered. A renamed string
   * on either side breaks the pairing.
   */
  public IWDAction wdGetEnterAction()
  {
    return this.wdAlterEgo.getAction("Enter");
  }
  
  public IWDAction wdGetButtonClickAction()
  {
    return this.wdAlterEgo.getAction("ButtonClick");
  }
  
  public IWDAction wdGetToggleButtonClickAction()
  {
    return this.wdAlterEgo.getAction("ToggleButtonClick");
  }
  
  public IWDAction wdGetExpandAction()
  {
    return this.wdAlterEgo.getAction("Expand");
  }
  
  public IWDAction wdGetFilterAction()
  {
    return this.wdAlterEgo.getAction("Filter");
  }
  
  public IWDAction wdGetSortAction()
  {
    return this.wdAlterEgo.getAction("Sort");
  }
  
  public IWDAction wdGetLeadSelectionAction()
  {
    return this.wdAlterEgo.getAction("LeadSelection");
  }
  
  public IWDAction wdGetFunctionClickAction()
  {
    return this.wdAlterEgo.getAction("FunctionClick");
  }
  
  public IWDAction wdGetFunctionEnterAction()
  {
    return this.wdAlterEgo.getAction("FunctionEnter");
  }
  
  public IWDAction wdGetFunctionSelectAction()
  {
    return this.wdAlterEgo.getAction("FunctionSelect");
  }
  
  public IWDAction wdGetHeaderClickAction()
  {
    return this.wdAlterEgo.getAction("HeaderClick");
  }
  
  public IWDAction wdGetChildrenLoadAction()
  {
    return this.wdAlterEgo.getAction("ChildrenLoad");
  }
  
  public IWDAction wdGetMenuClickAction()
  {
    return this.wdAlterEgo.getAction("MenuClick");
  }
  
  public IWDAction wdGetCreateRowAction()
  {
    return this.wdAlterEgo.getAction("CreateRow");
  }
  
  public IWDAction wdGetFunctionClick_NVAction()
  {
    return this.wdAlterEgo.getAction("FunctionClick_NV");
  }
  
  public IWDAction wdGetFunctionEnter_NVAction()
  {
    return this.wdAlterEgo.getAction("FunctionEnter_NV");
  }
  
  public IWDAction wdGetFunctionSelect_NVAction()
  {
    return this.wdAlterEgo.getAction("FunctionSelect_NV");
  }
  
  public IWDAction wdGetNavigateAction()
  {
    return this.wdAlterEgo.getAction("Navigate");
  }
  
  /**
   * Passes a null name, so the action is unnamed and cannot be found later with getAction. Use
   * wdCreateNamedAction when a lookup by name is needed.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  /**
   * Same as wdCreateAction but registers the given name, which getAction can then resolve.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * The framework view passed to the constructor, also given to super. It is used for the action
   * registry, UI element creation and component interface lookup.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives this controller in its constructor and carries all behaviour. Every lifecycle method
   * and handler below only forwards to it.
   */
  private final TableView delegate;
  private static final long serialVersionUID = -8115803394230486287L;
  
  /**
   * Order matters. The context node is created before the delegate, so wdGetContext is non-null
   * from the delegate's construction onward. The actions are registered only after the delegate
   * exists.
   */
  public InternalTableView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    wdInitContextNode();
    
    this.delegate = new TableView(this);
    
    // Each action pairs a name with a handler constant and empty text strings; the name is the key
    // used by the wdGet...Action getters.
    this.wdAlterEgo.createAction("Enter", WDActionEventHandler.ENTER, "", "");
    this.wdAlterEgo.createAction("ButtonClick", WDActionEventHandler.BUTTON_CLICK, "", "");
    this.wdAlterEgo.createAction("ToggleButtonClick", WDActionEventHandler.TOGGLE_BUTTON_CLICK, "", "");
    this.wdAlterEgo.createAction("Expand", WDActionEventHandler.EXPAND, "", "");
    this.wdAlterEgo.createAction("Filter", WDActionEventHandler.FILTER, "", "");
    this.wdAlterEgo.createAction("Sort", WDActionEventHandler.SORT, "", "");
    this.wdAlterEgo.createAction("LeadSelection", WDActionEventHandler.LEAD_SELECTION, "", "");
    this.wdAlterEgo.createAction("FunctionClick", WDActionEventHandler.FUNCTION_CLICK, "", "");
    this.wdAlterEgo.createAction("FunctionEnter", WDActionEventHandler.FUNCTION_ENTER, "", "");
    this.wdAlterEgo.createAction("FunctionSelect", WDActionEventHandler.FUNCTION_SELECT, "", "");
    this.wdAlterEgo.createAction("HeaderClick", WDActionEventHandler.HEADER_CLICK, "", "");
    this.wdAlterEgo.createAction("ChildrenLoad", WDActionEventHandler.CHILDREN_LOAD, "", "");
    this.wdAlterEgo.createAction("MenuClick", WDActionEventHandler.MENU_CLICK, "", "");
    this.wdAlterEgo.createAction("CreateRow", WDActionEventHandler.CREATE_ROW, "", "");
    this.wdAlterEgo.createAction("FunctionClick_NV", WDActionEventHandler.FUNCTION_CLICK__NV, "", "");
    this.wdAlterEgo.createAction("FunctionEnter_NV", WDActionEventHandler.FUNCTION_ENTER__NV, "", "");
    this.wdAlterEgo.createAction("FunctionSelect_NV", WDActionEventHandler.FUNCTION_SELECT__NV, "", "");
    this.wdAlterEgo.createAction("Navigate", WDActionEventHandler.NAVIGATE, "", "");
  }
  
  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }
  
  /**
   * Framework lifecycle hooks; init, exit and render pass straight through to the delegate with
   * their arguments unchanged.
   */
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }
  
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }
  
  public void render(IWDView _iView, boolean _firstTime)
  {
    this.delegate.render(_iView, _firstTime);
  }
  
  /**
   * Matches handlerName exactly, reads the handler's parameters from the event by name and calls
   * the delegate directly. Every matched branch returns null. Only the fifteen names tested below
   * are dispatched; any other name reaches the exception. For example, "onActionSort" reads
   * columnName, sortDir and multiple, then calls delegate.onActionSort.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    if ("onActionEnter".equals(handlerName))
    {
      // The parameter names must match those the event carries; getObject is given the class and
      // the result is cast to IWDNodeElement.
      this.delegate.onActionEnter(event, event.getString("columnName"), (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    if ("onActionButtonClick".equals(handlerName))
    {
      this.delegate.onActionButtonClick(event, event.getString("columnName"), (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    if ("onActionToggleButtonClick".equals(handlerName))
    {
      this.delegate.onActionToggleButtonClick(event, event.getString("columnName"), (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    if ("onActionExpand".equals(handlerName))
    {
      this.delegate.onActionExpand(event, (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    if ("onActionFilter".equals(handlerName))
    {
      this.delegate.onActionFilter(event);
      return null;
    }
    if ("onActionSort".equals(handlerName))
    {
      // sortDir is read as a WDTableColumnSortDirection object and multiple as a primitive
      // boolean.
      this.delegate.onActionSort(event, event.getString("columnName"), (WDTableColumnSortDirection)event.getObject("sortDir", WDTableColumnSortDirection.class), event.getBoolean("multiple"));
      return null;
    }
    if ("onActionLeadSelection".equals(handlerName))
    {
      this.delegate.onActionLeadSelection(event);
      return null;
    }
    if ("onActionFunctionClick".equals(handlerName))
    {
      // The three function handlers take only the functionId parameter and no node element.
      this.delegate.onActionFunctionClick(event, event.getString("functionId"));
      return null;
    }
    if ("onActionFunctionEnter".equals(handlerName))
    {
      this.delegate.onActionFunctionEnter(event, event.getString("functionId"));
      return null;
    }
    if ("onActionFunctionSelect".equals(handlerName))
    {
      this.delegate.onActionFunctionSelect(event, event.getString("functionId"));
      return null;
    }
    if ("onActionHeaderClick".equals(handlerName))
    {
      this.delegate.onActionHeaderClick(event, event.getString("columnName"));
      return null;
    }
    if ("onActionChildrenLoad".equals(handlerName))
    {
      this.delegate.onActionChildrenLoad(event, (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    if ("onActionMenuClick".equals(handlerName))
    {
      // The only handler with three event parameters: functionCode, columnName and nodeElement, in
      // that order.
      this.delegate.onActionMenuClick(event, event.getString("functionCode"), event.getString("columnName"), (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    if ("onActionCreateRow".equals(handlerName))
    {
      this.delegate.onActionCreateRow(event, event.getString("columnName"));
      return null;
    }
    if ("onActionNavigate".equals(handlerName))
    {
      this.delegate.onActionNavigate(event, event.getString("columnName"), (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    // The message includes both the requested handler name and the event's own name, to tell which
    // event had no match.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  
  /**
   * Typed entry points for the same handlers. Each forwards its arguments unchanged and, like the
   * dispatch above, leaves all logic to the delegate.
   */
  public void onActionEnter(IWDCustomEvent wdEvent, String _columnName, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionEnter(wdEvent, _columnName, _nodeElement);
  }
  
  public void onActionButtonClick(IWDCustomEvent wdEvent, String _columnName, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionButtonClick(wdEvent, _columnName, _nodeElement);
  }
  
  public void onActionToggleButtonClick(IWDCustomEvent wdEvent, String _columnName, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionToggleButtonClick(wdEvent, _columnName, _nodeElement);
  }
  
  public void onActionExpand(IWDCustomEvent wdEvent, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionExpand(wdEvent, _nodeElement);
  }
  
  public void onActionFilter(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionFilter(wdEvent);
  }
  
  public void onActionSort(IWDCustomEvent wdEvent, String _columnName, WDTableColumnSortDirection _sortDir, boolean _multiple)
  {
    this.delegate.onActionSort(wdEvent, _columnName, _sortDir, _multiple);
  }
  
  public void onActionLeadSelection(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionLeadSelection(wdEvent);
  }
  
  public void onActionFunctionClick(IWDCustomEvent wdEvent, String _functionId)
  {
    this.delegate.onActionFunctionClick(wdEvent, _functionId);
  }
  
  public void onActionFunctionEnter(IWDCustomEvent wdEvent, String _functionId)
  {
    this.delegate.onActionFunctionEnter(wdEvent, _functionId);
  }
  
  public void onActionFunctionSelect(IWDCustomEvent wdEvent, String _functionId)
  {
    this.delegate.onActionFunctionSelect(wdEvent, _functionId);
  }
  
  public void onActionHeaderClick(IWDCustomEvent wdEvent, String _columnName)
  {
    this.delegate.onActionHeaderClick(wdEvent, _columnName);
  }
  
  public void onActionChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionChildrenLoad(wdEvent, _nodeElement);
  }
  
  public void onActionMenuClick(IWDCustomEvent wdEvent, String _functionCode, String _columnName, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionMenuClick(wdEvent, _functionCode, _columnName, _nodeElement);
  }
  
  public void onActionCreateRow(IWDCustomEvent wdEvent, String _columnName)
  {
    this.delegate.onActionCreateRow(wdEvent, _columnName);
  }
  
  public void onActionNavigate(IWDCustomEvent wdEvent, String _columnName, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionNavigate(wdEvent, _columnName, _nodeElement);
  }
  
  /**
   * Looks up the component's public interface by name and casts it. If the registered object is of
   * another type, the cast throws ClassCastException.
   */
  public IPublicALVSettingsWindow wdGetALVSettingsWindowController()
  {
    return (IPublicALVSettingsWindow)this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVSettingsWindow");
  }
  
  /**
   * Same lookup under the name "ALV", cast to IPublicALV.
   */
  public IPublicALV wdGetALVController()
  {
    return (IPublicALV)this.wdAlterEgo.getComponentGCI().getPublicInterface("ALV");
  }
  
  /**
   * Builds the view's element tree. RootUIElementContainer holds TableContainer, which holds
   * ALVTable. ALVTable's toolbar ALVToolBar carries a popin whose content is
   * PopInContainerUIElement. The element names given to createElement are the IDs other code can
   * use to find these elements.
   */
  public IWDViewElement wdCreateUITree()
  {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDColumnLayout _RootUIElementContainer__Layout = (IWDColumnLayout)_RootUIElementContainer.createLayout(IWDColumnLayout.class);
    // The column count is set from the enum's string form "inherit", the same as for
    // TableContainer below.
    _RootUIElementContainer__Layout.setColCount(WDColumnLayoutColCount.valueOf("inherit"));
    _RootUIElementContainer.addChild(wdCreateUITreeForTableContainer());
    return _RootUIElementContainer;
  }
  
  private IWDUIElement wdCreateUITreeForTableContainer()
  {
    IWDTransparentContainer _TableContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TableContainer");
    // Layout data for TableContainer inside the root's column layout; the container then gets its
    // own column layout for its children.
    IWDColumnLayoutHeadData _TableContainer__LayoutData = (IWDColumnLayoutHeadData)_TableContainer.createLayoutData(IWDColumnLayoutHeadData.class);
    IWDColumnLayout _TableContainer__Layout = (IWDColumnLayout)_TableContainer.createLayout(IWDColumnLayout.class);
    _TableContainer__Layout.setColCount(WDColumnLayoutColCount.valueOf("inherit"));
    IWDTable _ALVTable = (IWDTable)this.wdAlterEgo.createElement(IWDTable.class, "ALVTable");
    // A width of "100%" lets the table fill the container's width.
    _ALVTable.setWidth("100%");
    IWDColumnLayoutHeadData _ALVTable__LayoutData = (IWDColumnLayoutHeadData)_ALVTable.createLayoutData(IWDColumnLayoutHeadData.class);
    IWDToolBar _ALVToolBar = (IWDToolBar)this.wdAlterEgo.createElement(IWDToolBar.class, "ALVToolBar");
    IWDPopin _TableToolBarPopin = (IWDPopin)this.wdAlterEgo.createElement(IWDPopin.class, "TableToolBarPopin");
    // Visibility is bound by name to the context attribute PopinContentVisibility, which is mapped
    // to ".ALV.DialogSettings.PopinContentVisible". Changing that value shows or hides the popin.
    _TableToolBarPopin.bindVisible("PopinContentVisibility");
    // The view container element becomes the popin's content; the popin is then set on the
    // toolbar, and the toolbar on the table.
    IWDViewContainerUIElement _PopInContainerUIElement = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "PopInContainerUIElement");
    _TableToolBarPopin.setContent(_PopInContainerUIElement);
    _ALVToolBar.setToolBarPopin(_TableToolBarPopin);
    _ALVTable.setToolBar(_ALVToolBar);
    _TableContainer.addChild(_ALVTable);
    return _TableContainer;
  }
  
  /**
   * Unlike the other forwards, this also passes the controller itself and its root context node,
   * along with the view and first-time flag.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
  /**
   * Final, so subclasses cannot replace it. The untyped manager argument is cast to
   * IWDContextMenuManager, and a different type throws ClassCastException.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  
  /**
   * Forwards the framework's before-action validation object to the delegate, which decides
   * whether anything is checked.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    this.delegate.wdDoBeforeAction(validation);
  }
}
