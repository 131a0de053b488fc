/*
 * Builds the subtotals selection screen in code and passes every lifecycle, event and context-menu
 * call on to a SubtotalsView delegate. The constructor creates the root context node before the
 * delegate, so wdGetContext already returns a node while the delegate is being constructed. It
 * then registers the ShowIntermediateResultsChanged action, which wdCreateUITree attaches to each
 * row's checkbox. The UI is a container holding a spacer and a table whose rows come from the
 * mapped subtotalsColumnSelection node. Toggling a checkbox fires that action, and
 * wdInvokeEventHandler routes it to the delegate.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.SubtotalsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class InternalSubtotalsView extends GCIViewController implements IPrivateSubtotalsView, IGCIViewDelegate
{

	private static final long serialVersionUID = 6278791198727292138L;
private final IGCIView wdAlterEgo;
  private final SubtotalsView delegate;



  /**
   * Mapped node at cardinality zero-to-one, bound to the component's subtotalsColumnSelection
   * node. Its data therefore lives in the component, and this view reads and writes it through the
   * mapping. Each attribute keeps the same name as its source. The bindings in wdCreateUITree
   * refer to these names, so renaming one here also means changing the matching bind call.
   */
  IGCINodeInfo infoSubtotalsColumnSelection = GCIContext.createMappedNode(
    "subtotalsColumnSelection", null, CMICardinality.ZERO_TO_ONE, ".AggregColumnsSelComp.subtotalsColumnSelection", true, true, new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("text", "text", false),
      GCIContext.createMappedAttribute("subtotal", "subtotal", false),
      GCIContext.createMappedAttribute("colRef", "colRef", false),
      GCIContext.createMappedAttribute("name", "name", false),
      GCIContext.createMappedAttribute("visibility", "visibility", false),
      GCIContext.createMappedAttribute("tooltip", "tooltip", false),
      GCIContext.createMappedAttribute("imageFirst", "imageFirst", false),
      GCIContext.createMappedAttribute("imageSource", "imageSource", false) }, (IGCINodeInfo[]) null);

  /**
   * Root node with cardinality exactly one and no attributes of its own. It exists only to carry
   * the mapped selection node as its single child.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {
      infoSubtotalsColumnSelection });

  /**
   * Set once by the constructor. wdGetRootNode and wdGetContext both return this same object.
   */
  private IContextNode contextNode;

  /**
   * Initializes context node
   */
  private void wdInitContextNode()
  {
    // A null parent marks this node as the root of the view's context tree.
    this.contextNode = new IContextNode(this, infoContext, (Node) null);
  }

  
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  /**
   * This method returns the view's root context node.
   */
  
  public IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  
  public IWDAction wdGetShowIntermediateResultsChangedAction()
  {
    // Looks up the action by the name the constructor registered. The checkbox in wdCreateUITree
    // fetches it the same way.
    return this.wdAlterEgo.getAction("ShowIntermediateResultsChanged");
  }

  
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    // Passing a null name creates an unnamed action, which is the only difference from
    // wdCreateNamedAction.
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalSubtotalsView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate receives this controller, so it reaches the context and the actions through
    // this class. The action registered next uses an empty text and links to the
    // SHOW_INTERMEDIATE_RESULTS_CHANGED handler.
    this.delegate = new SubtotalsView(this);
    // initialize actions        
    this.wdAlterEgo.createAction("ShowIntermediateResultsChanged", WDActionEventHandler.SHOW_INTERMEDIATE_RESULTS_CHANGED, "", "");
  }

  
  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }

  
  /**
   * Dispatches by handler name, and only one name is recognised. Any other name throws
   * NoSuchMethodException with a message naming both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException
  {
    if ("onActionShowIntermediateResultsChanged".equals(handlerName))
    {
      delegate.onActionShowIntermediateResultsChanged(wdEvent);
      return null;
    }
    else
    {
      String s = "Eventhandler " + handlerName + " not found for event " + wdEvent.getName();
      throw new NoSuchMethodException(s);
    }
  }

  
  public void onActionShowIntermediateResultsChanged(IWDCustomEvent wdEvent)
  {
    // Forwards to the same delegate method as the dispatcher, so a direct call and a framework
    // dispatch behave the same.
    this.delegate.onActionShowIntermediateResultsChanged(wdEvent);
  }

  
  public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController()
  {
    // Fetches the component's public interface under the name AggregColumnsSelComp and casts it. A
    // different interface type would fail with a ClassCastException.
    return (IPublicAggregColumnsSelComp)wdAlterEgo.getComponentGCI().getPublicInterface("AggregColumnsSelComp");
  }

  
  public IWDViewElement wdCreateUITree()
  {
    // Root of the UI tree. It spans the full width and lays out its children with a grid layout.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setIsLayoutContainer(false);
    _RootUIElementContainer.setDefaultButtonId("OkButton");
    _RootUIElementContainer.setWidth("100%");
    // create _RootUIElementContainer Grid layout
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
        
    // Invisible element used as top spacing. It has the same 7px left and right padding as the
    // table below it, so the two line up.
    IWDInvisibleElement _TopSpacer = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "TopSpacer");
    // create _TopSpacer grid layout data
    IWDGridData _TopSpacer__LayoutData = (IWDGridData)_TopSpacer.createLayoutData(IWDGridData.class);
    _TopSpacer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TopSpacer__LayoutData.setPaddingLeft("7px");
    _TopSpacer__LayoutData.setPaddingRight("7px");
    _RootUIElementContainer.addChild(_TopSpacer);
        
    // Display-only table: rows cannot be selected and the selection mode is none, so changes
    // happen only through the checkbox cells. It shows eight rows at a time, and its empty text is
    // localized.
    IWDTable _SortingTable = (IWDTable)this.wdAlterEgo.createElement(IWDTable.class, "SortingTable");
    _SortingTable.setActivateAccessKey(true);
    _SortingTable.setEmptyTableText(this.wdAlterEgo.getLocalizedText("view.SubtotalsView.SortingTable.Property.emptyTableText.value"));
    _SortingTable.setFooterVisible(false);
    _SortingTable.setRowSelectable(false);
    _SortingTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
    _SortingTable.setVisibleRowCount(8);
    _SortingTable.setWidth("100%");

    // Binds the table rows to the mapped node, one row per node element. The column editors below
    // resolve their bindings relative to this node.
    _SortingTable.bindDataSource("subtotalsColumnSelection");        
    // create _SortingTable grid layout data
    IWDGridData _SortingTable__LayoutData = (IWDGridData)_SortingTable.createLayoutData(IWDGridData.class);
    _SortingTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SortingTable__LayoutData.setPaddingLeft("7px");
    _SortingTable__LayoutData.setPaddingRight("7px");
    _SortingTable__LayoutData.setWidth("100%");

    IWDTableColumn _NameColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "NameColumn");
    _NameColumn.setResizable(false);
    _NameColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
    // This column's 60% plus the subtotal column's 40% fills the table width. Neither column can
    // be resized or sorted.
    _NameColumn.setWidth("60%");
    // create _NameColumn column header
    IWDCaption _NameHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "NameHeader");
    _NameHeader.setText(this.wdAlterEgo.getLocalizedText("view.SubtotalsView.SortingTable.OutgoingAggregation.GroupedColumns.AggregatedObject.NameColumn.Header.text"));
    _NameHeader.setTooltip("");
    _NameColumn.setHeader(_NameHeader);
    // create _NameColumn cell editor
    IWDCaption _NameEditor = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "NameEditor");
    // Each row's caption takes its image, image position, text and tooltip from the current
    // element's attributes.
    _NameEditor.bindImageFirst("subtotalsColumnSelection.imageFirst");
    _NameEditor.bindImageSource("subtotalsColumnSelection.imageSource");
    _NameEditor.bindText("subtotalsColumnSelection.text");
    _NameEditor.bindTooltip("subtotalsColumnSelection.tooltip");
    _NameColumn.setTableCellEditor(_NameEditor);
    _SortingTable.addGroupedColumn(_NameColumn);

    IWDTableColumn _SubtotalColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "SubtotalColumn");
    _SubtotalColumn.setResizable(false);
    _SubtotalColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
    _SubtotalColumn.setWidth("40%");
    // create _SubtotalColumn column header
    IWDCaption _SubtotalHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "SubtotalHeader");
    _SubtotalHeader.setText(this.wdAlterEgo.getLocalizedText("view.SubtotalsView.SortingTable.OutgoingAggregation.GroupedColumns.AggregatedObject.SubtotalColumn.Header.text"));
    _SubtotalHeader.setTooltip(this.wdAlterEgo.getLocalizedText("view.SubtotalsView.SortingTable.OutgoingAggregation.GroupedColumns.AggregatedObject.SubtotalColumn.Header.tooltip"));
    _SubtotalColumn.setHeader(_SubtotalHeader);
    // create _SubtotalColumn cell editor
    IWDCheckBox _SubtotalEditor = (IWDCheckBox)this.wdAlterEgo.createElement(IWDCheckBox.class, "SubtotalEditor");
    // The checked state writes straight back to the element's subtotal attribute. The visibility
    // attribute lets the delegate hide the checkbox in individual rows.
    _SubtotalEditor.bindChecked("subtotalsColumnSelection.subtotal");
    _SubtotalEditor.bindVisible("subtotalsColumnSelection.visibility");
    // Each toggle fires ShowIntermediateResultsChanged, which reaches the delegate through
    // wdInvokeEventHandler.
    _SubtotalEditor.setOnToggle(this.wdAlterEgo.getAction("ShowIntermediateResultsChanged"));
    _SubtotalColumn.setTableCellEditor(_SubtotalEditor);
    _SortingTable.addGroupedColumn(_SubtotalColumn);

    IWDCaption _SortingTableHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "SortingTableHeader");
    _SortingTableHeader.setText(this.wdAlterEgo.getLocalizedText("view.SubtotalsView.SortingTable.Header.text"));
    _SortingTableHeader.setTooltip(this.wdAlterEgo.getLocalizedText("view.SubtotalsView.SortingTable.Header.tooltip"));
    // The table header text and tooltip come from localized texts, as do the column headers.
    _SortingTable.setHeader(_SortingTableHeader);
    _RootUIElementContainer.addChild(_SortingTable);
    // The spacer and then the table are added as the container's children, in that order.
    return _RootUIElementContainer;
  }

  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Passes the delegate this controller and its context along with the view, so the delegate can
    // change the tree built above.
    this.delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
	  // Casts the untyped manager, so passing anything other than an IWDContextMenuManager throws
	  // a ClassCastException.
	  this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	  
  }
  
  
  public void wdDoBeforeAction(IWDBeforeAction wdAction)
  {
    // Forwards unchanged and runs before any action handler.
    this.delegate.wdDoBeforeAction(wdAction);
  }
}
