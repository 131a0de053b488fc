/*
 * Defines the Web Dynpro view controller for a sorting dialog and hands all of its logic to a
 * SortingCompView delegate. The view context mirrors the component controller's column repository,
 * column selection, grouping node and four root flags. The constructor builds that context,
 * creates the delegate and registers nine named actions on the alter ego. wdCreateUITree later
 * looks those actions up by name to wire two tables, two shuttles and a group-by row. At runtime
 * the framework calls wdInvokeEventHandler with a handler name, and the matching delegate method
 * gets the parameters read from the event. Lifecycle hooks such as wdDoInit, wdDoModifyView and
 * wdDoBeforeAction pass straight through to the delegate.
 */
package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.ip.bi.alv.ui.sorting.SortingCompView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDShuttle;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.WDShuttleBehavior;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDHorizontalGutterRuleType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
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

/**
 * Internal view controller of the view 'SortingCompView' of the component
 * 'SortingComp'. It defines the view's context, actions and UI tree and
 * delegates the hook methods and action handlers to {@link SortingCompView}.
 */
public class InternalSortingCompView extends GCIViewController implements IPrivateSortingCompView, IGCIViewDelegate
{
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = 3005807401936055700L;

  /**
   * The alter ego of this view's view controller
   */
  private final IGCIView wdAlterEgo;
  
  /**
   * The corresponding view controller delegate of this internal view controller
   */
  private final SortingCompView delegate;

  /**
   * Node info definition for GCI usage
   */
  IGCINodeInfo infoSortColumnRepository = GCIContext.createMappedNode("sortColumnRepository", null, CMICardinality.MANY, ".SortingComp.sortColumnRepository", true, false, new IGCIAttributeInfo[]{
      GCIContext.createMappedAttribute("text", "text", false),
      GCIContext.createMappedAttribute("name", "name", false),
      GCIContext.createMappedAttribute("colRef", "colRef", false),
      GCIContext.createMappedAttribute("fieldRef", "fieldRef", false),
      GCIContext.createMappedAttribute("pos", "pos", false),
      GCIContext.createMappedAttribute("tooltip", "tooltip", false),
      GCIContext.createMappedAttribute("direction", "direction", false),
      GCIContext.createMappedAttribute("position", "position", false),
      GCIContext.createAttribute("subtotal", "ddic:com.sap.dictionary.boolean", null, null, false, null),
      GCIContext.createAttribute("visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null),
      GCIContext.createMappedAttribute("imageFirst", "imageFirst", false),
      GCIContext.createMappedAttribute("imageSource", "imageSource", false)
  }, (IGCINodeInfo[]) null);

  /**
   * Node info definition for GCI usage
   */
  IGCINodeInfo infoSortColumnSelection = GCIContext.createMappedNode("sortColumnSelection", null, CMICardinality.MANY, ".SortingComp.sortColumnSelection", true, false, new IGCIAttributeInfo[]{
      GCIContext.createMappedAttribute("text", "text", false),
      GCIContext.createMappedAttribute("position", "position", false),
      GCIContext.createMappedAttribute("direction", "direction", false),
      GCIContext.createMappedAttribute("name", "name", false),
      GCIContext.createMappedAttribute("colRef", "colRef", false),
      GCIContext.createMappedAttribute("fieldRef", "fieldRef", false),
      GCIContext.createMappedAttribute("pos", "pos", false),
      GCIContext.createMappedAttribute("tooltip", "tooltip", false),
      GCIContext.createMappedAttribute("subtotal", "subtotal", false),
      GCIContext.createMappedAttribute("visibility", "visibility", false),
      GCIContext.createMappedAttribute("imageFirst", "imageFirst", false),
      GCIContext.createMappedAttribute("imageSource", "imageSource", false)
  }, (IGCINodeInfo[]) null);

  /**
   * Node info definition for GCI usage
   */
  IGCINodeInfo infoGrouping = GCIContext.createMappedNode("grouping", null, CMICardinality.ZERO_TO_ONE, ".SortingComp.grouping", true, true, new IGCIAttributeInfo[]{
      GCIContext.createMappedAttribute("direction", "direction", false),
      GCIContext.createMappedAttribute("columnName", "columnName", false),
      GCIContext.createMappedAttribute("visibility", "visibility", false)
  }, (IGCINodeInfo[]) null);

  /**
   * Node info definition for GCI usage
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{
      GCIContext.createMappedAttribute("sortState", ".SortingComp.sortState", false),
      GCIContext.createMappedAttribute("sortVis", ".SortingComp.sortVis", false),
      GCIContext.createMappedAttribute("addButtonEnabled", ".SortingComp.addButtonEnabled", true),
      GCIContext.createMappedAttribute("removeButtonEnabled", ".SortingComp.removeButtonEnabled", true)
  }, new IGCINodeInfo[] {
      infoSortColumnRepository,
      infoSortColumnSelection,
      infoGrouping
  });

  /**
   * The reference to the view's context root node
   */
  private IContextNode contextNode;

  /**
   * Called exactly once, from the constructor, and before the delegate is created, so contextNode
   * is set by the time the delegate is built with this controller.
   */
  private void wdInitContextNode()
  {
    // The root is built from infoContext, which has cardinality ONE and holds sortState, sortVis,
    // addButtonEnabled and removeButtonEnabled, all mapped to the component's root. Its three
    // child nodes are sortColumnRepository, sortColumnSelection and grouping. Most repository
    // attributes are mapped, but subtotal and visibility are declared locally on that node. A null
    // parent node is passed because this node is the root.
    contextNode = new IContextNode(this, infoContext, (Node) null);
  }

  /**
   * Returns the view's context root node
   */
  @Override
  public IWDNode wdGetRootNode()
  {
    // Returns the same object as wdGetContext, typed as the generic IWDNode that the framework
    // expects.
    return contextNode;
  }

  /**
   * Returns the view's context root node
   */
  public IContextNode wdGetContext()
  {
    // Same instance as wdGetRootNode, but typed as IContextNode, so callers get the generated
    // typed accessors.
    return contextNode;
  }

  /**
   * Returns the action "Add" of this view.
   */
  @Override
  public IWDAction wdGetAddAction()
  {
    // Each wdGet...Action getter looks up an action by the exact name the constructor registered.
    // Renaming an action means changing both the constructor string and the getter string.
    return wdAlterEgo.getAction("Add");
  }

  /**
   * Returns the action "BrowseTableSelect" of this view.
   */
  @Override
  public IWDAction wdGetBrowseTableSelectAction()
  {
    return wdAlterEgo.getAction("BrowseTableSelect");
  }

  /**
   * Returns the action "CollectTableSelect" of this view.
   */
  @Override
  public IWDAction wdGetCollectTableSelectAction()
  {
    return wdAlterEgo.getAction("CollectTableSelect");
  }

  /**
   * Returns the action "Drop" of this view.
   */
  @Override
  public IWDAction wdGetDropAction()
  {
    return wdAlterEgo.getAction("Drop");
  }

  /**
   * Returns the action "Move" of this view.
   */
  @Override
  public IWDAction wdGetMoveAction()
  {
    return wdAlterEgo.getAction("Move");
  }

  /**
   * Returns the action "Remove" of this view.
   */
  @Override
  public IWDAction wdGetRemoveAction()
  {
    return wdAlterEgo.getAction("Remove");
  }

  /**
   * Returns the action "SortColumn" of this view.
   */
  @Override
  public IWDAction wdGetSortColumnAction()
  {
    return wdAlterEgo.getAction("SortColumn");
  }

  /**
   * Returns the action "SortGrouping" of this view.
   */
  @Override
  public IWDAction wdGetSortGroupingAction()
  {
    return wdAlterEgo.getAction("SortGrouping");
  }

  /**
   * Returns the action "SortList" of this view.
   */
  @Override
  public IWDAction wdGetSortListAction()
  {
    return wdAlterEgo.getAction("SortList");
  }

  /**
   * Creates an alterego action for an anonymous coded action.
   */
  public IWDAction wdCreateAction(IPrivateSortingCompView.WDActionEventHandler eventHandler, String text)
  {
    // A null name makes the action anonymous, so it can't be found later through getAction by
    // name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Creates an alterego action for a named coded action.
   */
  public IWDAction wdCreateNamedAction(IPrivateSortingCompView.WDActionEventHandler eventHandler, String name, String text)
  {
    // Unlike wdCreateAction, this passes a name, so the action can also be retrieved later by that
    // name.
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The steps run in a fixed order: super call, alter-ego field, context, delegate, then the
   * actions. wdCreateUITree depends on the actions existing under these names.
   */
  public InternalSortingCompView(IGCIView alterEgo) 
  {
    super(alterEgo);
    // Kept in a final field because every action lookup, element creation and localized text in
    // this class goes through it.
    this.wdAlterEgo = alterEgo;

    // Must come before the delegate is created, so that wdGetContext and wdGetRootNode don't
    // return null while the delegate is being set up.
    wdInitContextNode();
    
    // The delegate receives this controller, which gives it access to the context, the actions and
    // the component controller getter.
    delegate = new SortingCompView(this);
    
    // Each action is registered under a string name with the handler constant, and empty strings
    // fill the two remaining arguments. The getters, the shuttles and the tables in wdCreateUITree
    // all find these actions through the same strings.
    this.wdAlterEgo.createAction("Add", WDActionEventHandler.ADD, "", "");
    this.wdAlterEgo.createAction("BrowseTableSelect", WDActionEventHandler.BROWSE_TABLE_SELECT, "", "");
    this.wdAlterEgo.createAction("CollectTableSelect", WDActionEventHandler.COLLECT_TABLE_SELECT, "", "");
    this.wdAlterEgo.createAction("Drop", WDActionEventHandler.DROP, "", "");
    this.wdAlterEgo.createAction("Move", WDActionEventHandler.MOVE, "", "");
    this.wdAlterEgo.createAction("Remove", WDActionEventHandler.REMOVE, "", "");
    this.wdAlterEgo.createAction("SortColumn", WDActionEventHandler.SORT_COLUMN, "", "");
    this.wdAlterEgo.createAction("SortGrouping", WDActionEventHandler.SORT_GROUPING, "", "");
    this.wdAlterEgo.createAction("SortList", WDActionEventHandler.SORT_LIST, "", "");
  }

  /**
   * Returns the API interface of this view controller's alter ego.
   *
   * @return the IWDViewController of the alter ego
   */
  @Override
  public IWDViewController wdGetAPI()
  {
    // Exposes the alter ego rather than this object, so framework-level callers work against the
    // generic IWDViewController.
    return wdAlterEgo;
  }

  /*
   * Delegates initialization to the view controller delegate.
   */
  @Override
  public void wdDoInit()
  {
    // Pure pass-through: all initialization logic lives in SortingCompView.
    delegate.wdDoInit();
  }

  /*
   * Delegates the exit hook to the view controller delegate.
   */
  @Override
  public void wdDoExit()
  {
    // Pure pass-through to the delegate's exit hook.
    delegate.wdDoExit();
  }

  /*
   * Routes the event to the matching action handler of the delegate; an
   * unknown handler name leads to a NoSuchMethodException.
   */
  @Override
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    // Dispatches by comparing the handler name against nine fixed strings. Parameters are read
    // from the event under the names set up by the UI mappings and passed straight to the
    // delegate, bypassing the public onAction methods below. Every matched branch returns null.
    if ("onActionSortList".equals(handlerName))
    {
      delegate.onActionSortList(event);
      return null;
    }
    else if ("onActionSortGrouping".equals(handlerName))
    {
      delegate.onActionSortGrouping(event);
      return null;
    }
    else if ("onActionSortColumn".equals(handlerName))
    {
      delegate.onActionSortColumn(event);
      return null;
    }
    else if ("onActionRemove".equals(handlerName))
    {
      // "all" reaches Remove through the AddRemoveShuttle's source mapping of its own "all"
      // parameter. It separates removing every row from removing only the selected ones.
      delegate.onActionRemove(event,event.getBoolean("all"));
      return null;
    }
    else if ("onActionDrop".equals(handlerName))
    {
      // Reads the drop payload by parameter name. The node element is fetched with an explicit
      // IWDNodeElement class and then cast, so the delegate receives it already typed.
      delegate.onActionDrop(event,event.getString("data"),event.getInt("offset"),event.getString("tags"),(IWDNodeElement) event.getObject("nodeElement", IWDNodeElement.class));
      return null;
    }
    else if ("onActionAdd".equals(handlerName))
    {
      // For an Add fired by the AddRemoveShuttle, "index" is fixed in the mapping to
      // Integer.MAX_VALUE, while "all" comes from the shuttle's own parameter.
      delegate.onActionAdd(event,event.getBoolean("all"),event.getInt("index"));
      return null;
    }
    else if ("onActionMove".equals(handlerName))
    {
      // Example: pressing the RearrangeShuttle's add-side button with "all" true yields down=true
      // and toEnd=true. Pressing the remove-side button with "all" false yields down=false and
      // toEnd=false.
      delegate.onActionMove(event,event.getBoolean("down"),event.getBoolean("toEnd"));
      return null;
    }
    else if ("onActionBrowseTableSelect".equals(handlerName))
    {
      delegate.onActionBrowseTableSelect(event);
      return null;
    }
    else if ("onActionCollectTableSelect".equals(handlerName))
    {
      delegate.onActionCollectTableSelect(event);
      return null;
    }
    else
    {
      // Any name not matched above ends here. The message carries both the handler name and the
      // event name, which helps find a mismatch between an action's handler and this dispatch
      // chain.
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#SORT_LIST}
   * for this view.
   */
  public void onActionSortList(IWDCustomEvent wdEvent)
  {
    // This and the following onAction methods forward their arguments to the delegate unchanged.
    // Event dispatch in wdInvokeEventHandler calls the delegate directly and doesn't pass through
    // them.
    delegate.onActionSortList(wdEvent);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#SORT_GROUPING}
   * for this view.
   */
  public void onActionSortGrouping(IWDCustomEvent wdEvent)
  {
    delegate.onActionSortGrouping(wdEvent);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#SORT_COLUMN}
   * for this view.
   */
  public void onActionSortColumn(IWDCustomEvent wdEvent)
  {
    delegate.onActionSortColumn(wdEvent);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#REMOVE}
   * for this view.
   */
  public void onActionRemove(IWDCustomEvent wdEvent,boolean _all)
  {
    // Forwards the "all" flag unchanged. Its meaning is decided in the delegate.
    delegate.onActionRemove(wdEvent,_all);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#DROP}
   * for this view.
   */
  public void onActionDrop(IWDCustomEvent wdEvent,String _data,int _offset,String _tags,IWDNodeElement _nodeElement)
  {
    // All five drop arguments go to the delegate in the same order wdInvokeEventHandler extracts
    // them.
    delegate.onActionDrop(wdEvent,_data,_offset,_tags,_nodeElement);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#ADD}
   * for this view.
   */
  public void onActionAdd(IWDCustomEvent wdEvent,boolean _all,int _index)
  {
    // The index arrives as the caller passes it. For shuttle-driven adds this is
    // Integer.MAX_VALUE.
    delegate.onActionAdd(wdEvent,_all,_index);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#MOVE}
   * for this view.
   */
  public void onActionMove(IWDCustomEvent wdEvent,boolean _down,boolean _toEnd)
  {
    // down picks the direction and toEnd picks whether the move goes all the way. Both are passed
    // on untouched.
    delegate.onActionMove(wdEvent,_down,_toEnd);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#BROWSE_TABLE_SELECT}
   * for this view.
   */
  public void onActionBrowseTableSelect(IWDCustomEvent wdEvent)
  {
    delegate.onActionBrowseTableSelect(wdEvent);
  }

  /**
   * Handler method that is called to process the action event {@link IPrivateSortingCompView.WDActionEventHandler#COLLECT_TABLE_SELECT}
   * for this view.
   */
  public void onActionCollectTableSelect(IWDCustomEvent wdEvent)
  {
    delegate.onActionCollectTableSelect(wdEvent);
  }


  /**
   * Returns the public interface of the component controller 'SortingComp'.
   *
   * @return IPublicSortingComp of the component
   */

  public IPublicSortingComp wdGetSortingCompController()
  {
    // Resolves the component's public interface by the name "SortingComp" and casts it. The cast
    // fails if that name resolves to a controller of another type.
    return (IPublicSortingComp) wdAlterEgo.getComponentGCI().getPublicInterface( "SortingComp" );
  }

  /**
   * Builds the UI element tree of the view 'SortingCompView', starting at the container 'RootUIElementContainer'.
   */
  
  @Override
  public IWDViewElement wdCreateUITree()
  {
    // The root uses a 3-column grid, so children fill cells row by row in the order they are
    // added. Row 1 is the grouping container with colSpan 3. Row 2 holds BrowseTable (45%),
    // AddRemoveShuttle (5%) and CollectTable (50%). Row 3 holds the Spacer with colSpan 2 and then
    // the RearrangeShuttle, which therefore lands under CollectTable.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setWidth("100%");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout( IWDGridLayout.class ); 
    _RootUIElementContainer__Layout.setColCount( 3 );
    // Added first so that, with its colSpan of 3, it takes the whole first grid row above the
    // tables.
    _RootUIElementContainer.addChild( wdCreateUITreeForGroupingContainer() );
    IWDTable _BrowseTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "BrowseTable");
    _BrowseTable.setActivateAccessKey(true);
    // multiNoLead allows selecting several rows without a lead selection, so the shuttle acts on
    // whatever rows are marked.
    _BrowseTable.setSelectionMode(WDTableSelectionMode.valueOf("multiNoLead"));
    _BrowseTable.setVisibleRowCount(8);
    _BrowseTable.setWidth("100%");
    // The data source is the repository node, and the cell editor paths "sortColumnRepository.xxx"
    // below resolve against each row of it.
    _BrowseTable.bindDataSource( "sortColumnRepository" );
    _BrowseTable.setOnSelect(wdAlterEgo.getAction("BrowseTableSelect"));
    // Only BrowseTable has an onSort action, so header sorting via SortList exists for the
    // repository list alone.
    _BrowseTable.setOnSort(wdAlterEgo.getAction("SortList"));
    IWDGridData _BrowseTable__LayoutData = (IWDGridData) _BrowseTable.createLayoutData(IWDGridData.class); 
    _BrowseTable__LayoutData.setHAlign( WDCellHAlign.valueOf("left") );
    _BrowseTable__LayoutData.setPaddingLeft( "7px" );
    _BrowseTable__LayoutData.setPaddingRight( "7px" );
    _BrowseTable__LayoutData.setVAlign( WDCellVAlign.valueOf("top") );
    _BrowseTable__LayoutData.setWidth( "45%" );
    IWDTableColumn _RepositoryNameColumn = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "RepositoryNameColumn");
    _RepositoryNameColumn.setWidth("20ex");
    // sortState is a root-context attribute rather than a row attribute, so the column shows one
    // sort state for the whole table.
    _RepositoryNameColumn.bindSortState( "sortState" );
    IWDCaption _RepositoryNameHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "RepositoryNameHeader");
    _RepositoryNameHeader.setText(this.wdAlterEgo.getLocalizedText("view.SortingCompView.BrowseTable.OutgoingAggregation.GroupedColumns.AggregatedObject.RepositoryNameColumn.Header.text"));
    _RepositoryNameHeader.setTooltip("");
    _RepositoryNameColumn.setHeader( _RepositoryNameHeader );
    IWDCaption _RepositoryNameEditor = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "RepositoryNameEditor");
    _RepositoryNameEditor.bindImageFirst( "sortColumnRepository.imageFirst" );
    _RepositoryNameEditor.bindImageSource( "sortColumnRepository.imageSource" );
    _RepositoryNameEditor.bindText( "sortColumnRepository.text" );
    _RepositoryNameEditor.bindTooltip( "sortColumnRepository.tooltip" );
    // A Caption is the cell editor, so the repository rows are read-only. They show text, tooltip
    // and an image whose source and ordering come from each row.
    _RepositoryNameColumn.setTableCellEditor( _RepositoryNameEditor );
    _BrowseTable.addGroupedColumn( _RepositoryNameColumn );
    IWDCaption _BrowseTableHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "BrowseTableHeader");
    _BrowseTableHeader.setText(this.wdAlterEgo.getLocalizedText("view.SortingCompView.BrowseTable.Header.text"));
    _BrowseTableHeader.setTooltip(this.wdAlterEgo.getLocalizedText("view.SortingCompView.BrowseTable.Header.tooltip"));
    _BrowseTable.setHeader( _BrowseTableHeader );
    _RootUIElementContainer.addChild( _BrowseTable );
    IWDShuttle _AddRemoveShuttle = (IWDShuttle) wdAlterEgo.createElement(IWDShuttle.class, "AddRemoveShuttle");
    // The shuttle links tables by their element IDs. These strings must equal the IDs passed to
    // createElement for BrowseTable and CollectTable.
    _AddRemoveShuttle.setAvailableListId("BrowseTable");
    _AddRemoveShuttle.setSelectedListId("CollectTable");
    // The add and remove buttons enable from two root flags mapped from the component, so the
    // controller that updates those flags controls the shuttle buttons.
    _AddRemoveShuttle.bindEnableAddButtons( "addButtonEnabled" );
    _AddRemoveShuttle.bindEnableRemoveButtons( "removeButtonEnabled" );
    _AddRemoveShuttle.setOnAdd(wdAlterEgo.getAction("Add"));
    _AddRemoveShuttle.mappingOfOnAdd().addSourceMapping("all", "all");
    // Fixed constant rather than a source mapping: every Add from this shuttle passes
    // Integer.MAX_VALUE as the index.
    _AddRemoveShuttle.mappingOfOnAdd().setInt("index", Integer.MAX_VALUE);
    _AddRemoveShuttle.setOnRemove(wdAlterEgo.getAction("Remove"));
    // Remove maps only "all". No index is passed, so the delegate decides which rows to drop from
    // the selection state.
    _AddRemoveShuttle.mappingOfOnRemove().addSourceMapping("all", "all");
    IWDGridData _AddRemoveShuttle__LayoutData = (IWDGridData) _AddRemoveShuttle.createLayoutData(IWDGridData.class); 
    _AddRemoveShuttle__LayoutData.setHAlign( WDCellHAlign.valueOf("center") );
    _AddRemoveShuttle__LayoutData.setVAlign( WDCellVAlign.valueOf("middle") );
    _AddRemoveShuttle__LayoutData.setWidth( "5%" );
    _RootUIElementContainer.addChild( _AddRemoveShuttle );
    IWDTable _CollectTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "CollectTable");
    _CollectTable.setActivateAccessKey(true);
    _CollectTable.setSelectionMode(WDTableSelectionMode.valueOf("multiNoLead"));
    _CollectTable.setVisibleRowCount(8);
    _CollectTable.setWidth("100%");
    // Bound to the selected-columns node, which receives rows added through AddRemoveShuttle.
    _CollectTable.bindDataSource( "sortColumnSelection" );
    _CollectTable.setOnSelect(wdAlterEgo.getAction("CollectTableSelect"));
    IWDGridData _CollectTable__LayoutData = (IWDGridData) _CollectTable.createLayoutData(IWDGridData.class); 
    _CollectTable__LayoutData.setHAlign( WDCellHAlign.valueOf("left") );
    _CollectTable__LayoutData.setPaddingLeft( "7px" );
    _CollectTable__LayoutData.setPaddingRight( "7px" );
    _CollectTable__LayoutData.setVAlign( WDCellVAlign.valueOf("top") );
    _CollectTable__LayoutData.setWidth( "50%" );
    IWDTableColumn _SelectionNameColumn = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "SelectionNameColumn");
    // The name and direction columns split the width 70% and 30%.
    _SelectionNameColumn.setWidth("70%");
    IWDCaption _SelectionNameHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "SelectionNameHeader");
    _SelectionNameHeader.setText(this.wdAlterEgo.getLocalizedText("view.SortingCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.SelectionNameColumn.Header.text"));
    _SelectionNameHeader.setImageSource("");
    _SelectionNameHeader.setTooltip("");
    _SelectionNameColumn.setHeader( _SelectionNameHeader );
    IWDCaption _SelectionNameEditor = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "SelectionNameEditor");
    _SelectionNameEditor.bindImageFirst( "sortColumnSelection.imageFirst" );
    _SelectionNameEditor.bindImageSource( "sortColumnSelection.imageSource" );
    _SelectionNameEditor.bindText( "sortColumnSelection.text" );
    _SelectionNameEditor.bindTooltip( "sortColumnSelection.tooltip" );
    _SelectionNameColumn.setTableCellEditor( _SelectionNameEditor );
    _CollectTable.addGroupedColumn( _SelectionNameColumn );
    IWDTableColumn _SelectionDirectionColumn = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "SelectionDirectionColumn");
    _SelectionDirectionColumn.setWidth("30%");
    IWDCaption _SelectionDirectionHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "SelectionDirectionHeader");
    _SelectionDirectionHeader.setText(this.wdAlterEgo.getLocalizedText("view.SortingCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.SelectionDirectionColumn.Header.text"));
    _SelectionDirectionHeader.setImageSource("");
    _SelectionDirectionHeader.setTooltip(this.wdAlterEgo.getLocalizedText("view.SortingCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.SelectionDirectionColumn.Header.tooltip"));
    _SelectionDirectionColumn.setHeader( _SelectionDirectionHeader );
    IWDDropDownByKey _SelectionDirectionEditor = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "SelectionDirectionEditor");
    _SelectionDirectionEditor.setWidth("12ex");
    // Each row's direction is edited in place. Changing it fires SortColumn, the same action the
    // group-by column dropdown fires.
    _SelectionDirectionEditor.bindSelectedKey( "sortColumnSelection.direction" );
    _SelectionDirectionEditor.setOnSelect(wdAlterEgo.getAction("SortColumn"));
    _SelectionDirectionColumn.setTableCellEditor( _SelectionDirectionEditor );
    _CollectTable.addGroupedColumn( _SelectionDirectionColumn );
    IWDCaption _CollectTableHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "CollectTableHeader");
    _CollectTableHeader.setText(this.wdAlterEgo.getLocalizedText("view.SortingCompView.CollectTable.Header.text"));
    _CollectTableHeader.setTooltip(this.wdAlterEgo.getLocalizedText("view.SortingCompView.CollectTable.Header.tooltip"));
    _CollectTable.setHeader( _CollectTableHeader );
    _RootUIElementContainer.addChild( _CollectTable );
    // An invisible element with colSpan 2 fills the first two cells of the third row, which pushes
    // the RearrangeShuttle into the column under CollectTable.
    IWDInvisibleElement _Spacer = (IWDInvisibleElement) wdAlterEgo.createElement(IWDInvisibleElement.class, "Spacer");
    IWDGridData _Spacer__LayoutData = (IWDGridData) _Spacer.createLayoutData(IWDGridData.class); 
    _Spacer__LayoutData.setColSpan( 2 );
    _Spacer__LayoutData.setHAlign( WDCellHAlign.valueOf("left") );
    _Spacer__LayoutData.setPaddingLeft( "15px" );
    _RootUIElementContainer.addChild( _Spacer );
    IWDShuttle _RearrangeShuttle = (IWDShuttle) wdAlterEgo.createElement(IWDShuttle.class, "RearrangeShuttle");
    // Both list IDs name CollectTable, and the behavior is "move", so this shuttle reorders rows
    // within the selection instead of moving them between tables.
    _RearrangeShuttle.setAvailableListId("CollectTable");
    _RearrangeShuttle.setBehavior(WDShuttleBehavior.valueOf("move"));
    _RearrangeShuttle.setSelectedListId("CollectTable");
    _RearrangeShuttle.setVertical(false);
    // Enabled from removeButtonEnabled, so reordering turns on and off together with the remove
    // buttons.
    _RearrangeShuttle.bindEnabled( "removeButtonEnabled" );
    _RearrangeShuttle.setOnAdd(wdAlterEgo.getAction("Move"));
    // Both buttons fire Move. The shuttle's "all" becomes "toEnd", and "down" is fixed to true
    // here and to false on the remove side, as traced in wdInvokeEventHandler.
    _RearrangeShuttle.mappingOfOnAdd().addSourceMapping("all", "toEnd");
    _RearrangeShuttle.mappingOfOnAdd().setBoolean("down", true);
    _RearrangeShuttle.setOnRemove(wdAlterEgo.getAction("Move"));
    _RearrangeShuttle.mappingOfOnRemove().addSourceMapping("all", "toEnd");
    _RearrangeShuttle.mappingOfOnRemove().setBoolean("down", false);
    IWDGridData _RearrangeShuttle__LayoutData = (IWDGridData) _RearrangeShuttle.createLayoutData(IWDGridData.class); 
    _RearrangeShuttle__LayoutData.setHAlign( WDCellHAlign.valueOf("center") );
    _RearrangeShuttle__LayoutData.setPaddingTop( "7px" );
    _RootUIElementContainer.addChild( _RearrangeShuttle );
    return _RootUIElementContainer;
  }

  /**
   * Builds the UI element subtree of the container 'GroupingContainer' of the view 'SortingCompView'.
   */
  private IWDUIElement wdCreateUITreeForGroupingContainer()
  {
    // Builds the group-by row, which the root grid places first.
    IWDTransparentContainer _GroupingContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "GroupingContainer");
    _GroupingContainer.setWidth("100%");
    // Visibility follows grouping.visibility. The grouping node is ZERO_TO_ONE, so the container
    // depends on whether that node has an element and what it holds.
    _GroupingContainer.bindVisible( "grouping.visibility" );
    IWDGridData _GroupingContainer__LayoutData = (IWDGridData) _GroupingContainer.createLayoutData(IWDGridData.class); 
    _GroupingContainer__LayoutData.setColSpan( 3 );
    _GroupingContainer__LayoutData.setHAlign( WDCellHAlign.valueOf("left") );
    _GroupingContainer__LayoutData.setPaddingLeft( "15px" );
    _GroupingContainer__LayoutData.setWidth( "100%" );
    // In a matrix layout, MatrixHeadData starts a new row and MatrixData continues it. The label
    // opens a row, the two dropdowns follow it, and the gutter opens a second row spanning 3
    // columns.
    IWDMatrixLayout _GroupingContainer__Layout = (IWDMatrixLayout) _GroupingContainer.createLayout(IWDMatrixLayout.class); 
    // Neither direction is stretched, so the label and dropdowns take only their own widths within
    // the full-width container.
    _GroupingContainer__Layout.setStretchedHorizontally( false );
    _GroupingContainer__Layout.setStretchedVertically( false );
    IWDLabel _GroupByLabel = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "GroupByLabel");
    _GroupByLabel.setLabelFor("DropDownGroupBy");
    _GroupByLabel.setText(this.wdAlterEgo.getLocalizedText("view.SortingCompView.GroupingContainer.GroupByLabel.text"));
    _GroupByLabel.setTooltip(this.wdAlterEgo.getLocalizedText("view.SortingCompView.GroupingContainer.GroupByLabel.tooltip"));
    IWDMatrixHeadData _GroupByLabel__LayoutData = (IWDMatrixHeadData) _GroupByLabel.createLayoutData(IWDMatrixHeadData.class); 
    _GroupingContainer.addChild( _GroupByLabel );
    IWDDropDownByKey _DropDownGroupBy = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownGroupBy");
    _DropDownGroupBy.setActivateAccessKey(true);
    _DropDownGroupBy.setLabelFor("DropDownGroupByDirection");
    _DropDownGroupBy.setWidth("16ex");
    // The selected key is bound to grouping.columnName, and choosing a column fires SortColumn.
    _DropDownGroupBy.bindSelectedKey( "grouping.columnName" );
    _DropDownGroupBy.setOnSelect(wdAlterEgo.getAction("SortColumn"));
    IWDMatrixData _DropDownGroupBy__LayoutData = (IWDMatrixData) _DropDownGroupBy.createLayoutData(IWDMatrixData.class); 
    _GroupingContainer.addChild( _DropDownGroupBy );
    IWDDropDownByKey _DropDownGroupByDirection = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownGroupByDirection");
    _DropDownGroupByDirection.setWidth("16ex");
    _DropDownGroupByDirection.bindSelectedKey( "grouping.direction" );
    // The group direction dropdown fires SortGrouping, a separate action from the group-by column
    // dropdown above.
    _DropDownGroupByDirection.setOnSelect(wdAlterEgo.getAction("SortGrouping"));
    IWDMatrixData _DropDownGroupByDirection__LayoutData = (IWDMatrixData) _DropDownGroupByDirection.createLayoutData(IWDMatrixData.class); 
    _GroupingContainer.addChild( _DropDownGroupByDirection );
    IWDHorizontalGutter _HorizontalGutter = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter");
    // A gutter with rule type "none" adds vertical spacing without a visible line below the
    // group-by row.
    _HorizontalGutter.setRuleType(WDHorizontalGutterRuleType.valueOf("none"));
    IWDMatrixHeadData _HorizontalGutter__LayoutData = (IWDMatrixHeadData) _HorizontalGutter.createLayoutData(IWDMatrixHeadData.class); 
    _HorizontalGutter__LayoutData.setColSpan( 3 );
    _GroupingContainer.addChild( _HorizontalGutter );
    return _GroupingContainer;
  }

  /**
   * Delegates the view modification hook to the view controller delegate.
   *
   * @param view the view's UI structure
   * @param firstTime flag to indicate if the hook is called for the first time
   */
  
  @Override
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Besides the view and the first-time flag, the delegate gets this controller and the typed
    // context, so it can change UI elements using context data.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  } 

  /**
   * Delegates the context menu hook to the view controller delegate.
   *
   * @param contextMenuManager the context menu manager, passed on as IWDContextMenuManager
   * @param event the context menu event
   */
  @Override
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The manager arrives as Object and is cast here. A manager of another type would cause a
    // ClassCastException before the delegate runs.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  /**
   * Delegates the before-action hook to the view controller delegate.
   *
   * @param validation an interface to influence the further processing of the current life cycle.
   */  
  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    // Forwards the before-action hook with its validation handle, so the delegate can affect how
    // the current request's actions are processed.
    delegate.wdDoBeforeAction(validation);
  }
}
