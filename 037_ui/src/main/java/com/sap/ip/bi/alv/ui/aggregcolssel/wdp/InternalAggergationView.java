/*
 * Builds and runs a Web Dynpro view where the user picks an aggregation type per column and sets
 * record counter, totals position and subtotal options. The class fills the framework's generic
 * view controller role: it declares a context tree mapped onto the AggregColumnsSelComp component
 * controller, registers four named actions, builds the UI tree bound to that context, and forwards
 * every lifecycle hook and event handler to an AggergationView delegate. The constructor must
 * create the context node and actions before the framework calls wdCreateUITree, because the UI
 * tree looks actions up by name and binds to context paths. The shared state is the alter-ego
 * view, the root context node and the delegate.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.AggergationView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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
 * Acts as the framework-facing shell for the view, so any view logic belongs in the delegate and
 * this class only wires context, actions, UI and dispatch.
 */
public class InternalAggergationView extends GCIViewController implements IPrivateAggergationView, IGCIViewDelegate {
  private static final long serialVersionUID = 5976064231399552842L;
  
  /**
   * Framework view object used for everything framework-side here: creating actions and UI
   * elements, looking actions up by name, fetching localized texts and reaching the component.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives every lifecycle call and action handler; it is built inside the constructor with
   * this, so it exists for every call made after construction.
   */
  private final AggergationView delegate;
  
  /**
   * Child node "aggregations", mapped to the component's aggregations node with cardinality
   * zero-to-one; each of its five attributes maps to the source attribute of the same name. The
   * table's data source and cell-editor bindings in wdCreateUITree refer to these names as
   * strings, so renaming an attribute here means changing those binding paths too.
   */
  IGCINodeInfo infoAggregations = GCIContext.createMappedNode(
    "aggregations", // name
    null,
    CMICardinality.ZERO_TO_ONE, // cardinality
    ".AggregColumnsSelComp.aggregations", // sourcePath
    true,
    true,
    new IGCIAttributeInfo[] {
       // "text" attribute info
       GCIContext.createMappedAttribute("text", "text", false),

       // "aggr" attribute info
       GCIContext.createMappedAttribute("aggr", "aggr", false),

       // "tooltip" attribute info
       GCIContext.createMappedAttribute("tooltip", "tooltip", false),

       // "imageFirst" attribute info
       GCIContext.createMappedAttribute("imageFirst", "imageFirst", false),

       // "imageSource" attribute info
       GCIContext.createMappedAttribute("imageSource", "imageSource", false),
      }, 
      (IGCINodeInfo[]) null );
  /**
   * Child node "subtotals", mapped to the component's subtotals node; its two attributes back the
   * DisplaySubtotals and DisplaySubtotalsCollapsed checkboxes through the paths
   * "subtotals.display" and "subtotals.collapsed".
   */
  IGCINodeInfo infoSubtotals = GCIContext.createMappedNode(
    "subtotals", // name
    null,
    CMICardinality.ZERO_TO_ONE, // cardinality
    ".AggregColumnsSelComp.subtotals", // sourcePath
    true,
    true,
    new IGCIAttributeInfo[] {
       // "collapsed" attribute info
       GCIContext.createMappedAttribute("collapsed", "collapsed", false),

       // "display" attribute info
       GCIContext.createMappedAttribute("display", "display", false),
      }, 
      (IGCINodeInfo[]) null );
  /**
   * Root value node of the view context with cardinality exactly one, so the four flat attributes
   * always have an element to read. Unlike the child nodes, its attributes map by full source
   * path; subtotVis comes from the nested Vis node of the component. Listing the two child nodes
   * here is what makes relative binding paths such as "aggregations.text" resolve from the root.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context", // name
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
       // "aggrBeforeItems" attribute info
       GCIContext.createMappedAttribute("aggrBeforeItems", ".AggregColumnsSelComp.aggrBeforeItems", false),

       // "counter" attribute info
       GCIContext.createMappedAttribute("counter", ".AggregColumnsSelComp.counter", false),

       // "subtotVis" attribute info
       GCIContext.createMappedAttribute("subtotVis", ".AggregColumnsSelComp.Vis.subtotVis", false),

       // "subtotalsExceptionEnabled" attribute info
       GCIContext.createMappedAttribute("subtotalsExceptionEnabled", ".AggregColumnsSelComp.subtotalsExceptionEnabled", false),
      }, 
      new IGCINodeInfo[] {
       infoAggregations,
       infoSubtotals,
      } );
  /**
   * Set once by wdInitContextNode during construction and returned unchanged by both context
   * getters afterwards.
   */
  private IPrivateAggergationView.IContextNode contextNode;

  /**
   * Builds the typed root node from infoContext with no parent node, which makes it the top of
   * this view's context tree.
   */
  private void wdInitContextNode() {
    contextNode = new IPrivateAggergationView.IContextNode(this, infoContext, (Node) null);
  }


  /**
   * Returns the same node as wdGetContext, typed as the generic node interface the framework
   * expects.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }
  public IPrivateAggergationView.IContextNode wdGetContext() {
    return contextNode;
  }
  /**
   * Each of these four getters looks the action up by the exact name registered in the
   * constructor; a mismatch between the two strings would make the lookup fail to find the action.
   */
  public IWDAction wdGetAggregationChangedAction() {
    return wdAlterEgo.getAction("AggregationChanged");
  }
  public IWDAction wdGetSubtotalsExceptionAction() {
    return wdAlterEgo.getAction("SubtotalsException");
  }
  public IWDAction wdGetOnSelectAction() {
    return wdAlterEgo.getAction("onSelect");
  }
  public IWDAction wdGetSubtotalsAction() {
    return wdAlterEgo.getAction("subtotals");
  }
  /**
   * Creates an action with no name, so it cannot later be found through getAction;
   * wdCreateNamedAction below differs only in passing a name.
   */
  public IWDAction wdCreateAction(IPrivateAggergationView.WDActionEventHandler eventHandler, String text) {
	  return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
  public IWDAction wdCreateNamedAction(IPrivateAggergationView.WDActionEventHandler eventHandler, String name, String text) {
	  return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
	/**
	 * Order matters: the alter ego is stored first because wdInitContextNode and the action
	 * registrations use it, and the context node exists before the delegate is created.
	 */
	public InternalAggergationView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.ui.aggregcolssel.AggergationView(this);
		// Registers the four actions with the handler constants of the private interface and empty
		// strings for the remaining two arguments; the names here are the ones the action getters
		// and the UI tree look up.
		wdAlterEgo.createAction("AggregationChanged", IPrivateAggergationView.WDActionEventHandler.AGGREGATION_CHANGED, "", "");
		wdAlterEgo.createAction("SubtotalsException", IPrivateAggergationView.WDActionEventHandler.SUBTOTALS_EXCEPTION, "", "");
		wdAlterEgo.createAction("onSelect", IPrivateAggergationView.WDActionEventHandler.ON_SELECT, "", "");
		wdAlterEgo.createAction("subtotals", IPrivateAggergationView.WDActionEventHandler.SUBTOTALS, "", "");
	}

	/**
	 * Exposes the framework view controller API, which is the alter ego itself.
	 */
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
  }
	/**
	 * Both lifecycle hooks pass straight to the delegate with no work of their own.
	 */
	public void wdDoInit() {
		this.delegate.wdDoInit();
  }
	public void wdDoExit() {
		this.delegate.wdDoExit();
  }
	/**
	 * Dispatches by handler-name string, formed as "onAction" plus the action name, so the
	 * onSelect action gives "onActiononSelect". For example "onActionSubtotals" runs
	 * delegate.onActionSubtotals and returns null. Any other name throws NoSuchMethodException
	 * whose message includes event.getName(), so the event must be non-null on that path.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onActiononSelect".equals(handlerName)) {
			this.delegate.onActiononSelect(event);
			return null;
		}
		if ("onActionSubtotalsException".equals(handlerName)) {
			this.delegate.onActionSubtotalsException(event);
			return null;
		}
		if ("onActionSubtotals".equals(handlerName)) {
			this.delegate.onActionSubtotals(event);
			return null;
		}
		if ("onActionAggregationChanged".equals(handlerName)) {
			this.delegate.onActionAggregationChanged(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+ handlerName +" not found for event "+event.getName());
  }
	/**
	 * These four public handlers forward to the same delegate methods as the string dispatch
	 * above, so both entry points behave alike.
	 */
	public void onActiononSelect(IWDCustomEvent wdEvent) {
		this.delegate.onActiononSelect(wdEvent);
  }
	public void onActionSubtotalsException(IWDCustomEvent wdEvent) {
		this.delegate.onActionSubtotalsException(wdEvent);
  }
	public void onActionSubtotals(IWDCustomEvent wdEvent) {
		this.delegate.onActionSubtotals(wdEvent);
  }
	public void onActionAggregationChanged(IWDCustomEvent wdEvent) {
		this.delegate.onActionAggregationChanged(wdEvent);
  }

	/**
	 * Fetches the component's public interface registered under the name "AggergColumnsSelComp"
	 * spelling used there, and casts it; a different interface type under that name would raise
	 * ClassCastException.
	 */
	public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController() {
		return ((IPublicAggregColumnsSelComp)this.wdAlterEgo.getComponentGCI().getPublicInterface("AggregColumnsSelComp"));
	}
	/**
	 * Builds a root container with a two-column grid layout, so the table and the settings
	 * container, added in that order, sit side by side at 65% and 35% width.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo
                .createElement(IWDTransparentContainer.class,
                        "RootUIElementContainer");
		_RootUIElementContainer.setWidth("100%");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		_RootUIElementContainer__Layout.setColCount(2);
		IWDTable _AggregationTable = (IWDTable) wdAlterEgo.createElement(
                IWDTable.class, "AggregationTable");
		_AggregationTable.setActivateAccessKey(true);
		_AggregationTable.setFooterVisible(false);
		_AggregationTable.setRowSelectable(false);
		// Selection mode none together with non-selectable rows means the table is for editing
		// cells only; eight rows are shown at a time.
		_AggregationTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
		_AggregationTable.setVisibleRowCount(8);
		_AggregationTable.setWidth("100%");
		// Table rows come from the "aggregations" node, and each cell editor below binds relative
		// to it.
		_AggregationTable.bindDataSource("aggregations");
		IWDGridData _AggregationTable__LayoutData = (IWDGridData) _AggregationTable.createLayoutData(IWDGridData.class);
		_AggregationTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_AggregationTable__LayoutData.setPaddingLeft("7px");
		_AggregationTable__LayoutData.setPaddingRight("7px");
		_AggregationTable__LayoutData.setWidth("65%");
		IWDTableColumn _NameColumn = (IWDTableColumn) wdAlterEgo
                .createElement(IWDTableColumn.class, "NameColumn");
		_NameColumn.setResizable(false);
		_NameColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
		_NameColumn.setWidth("75%");
		IWDCaption _NameHeader = (IWDCaption) wdAlterEgo.createElement(
                IWDCaption.class, "NameHeader");
		// Header texts come from the view's localized text resources by key, so the key strings
		// must exist there.
		_NameHeader.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationTable.OutgoingAggregation.GroupedColumns.AggregatedObject.NameColumn.Header.text"));
		_NameHeader.setTooltip("");
		_NameColumn.setHeader(_NameHeader);
		IWDCaption _NameEditor = (IWDCaption) wdAlterEgo
                .createElement(IWDCaption.class, "NameEditor");
		// The caption shows each row's text and image, with imageFirst deciding whether the image
		// comes before the text.
		_NameEditor.bindImageFirst("aggregations.imageFirst");
		_NameEditor.bindImageSource("aggregations.imageSource");
		_NameEditor.bindText("aggregations.text");
		_NameEditor.bindTooltip("aggregations.tooltip");
		_NameColumn.setTableCellEditor(_NameEditor);
		// Columns appear in the order they are added: name first, then aggregation type.
		_AggregationTable.addGroupedColumn(_NameColumn);
		IWDTableColumn _TypeColumn = (IWDTableColumn) wdAlterEgo
                .createElement(IWDTableColumn.class, "TypeColumn");
		_TypeColumn.setResizable(false);
		_TypeColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
		_TypeColumn.setWidth("25%");
		IWDCaption _TypeHeader = (IWDCaption) wdAlterEgo.createElement(
                IWDCaption.class, "TypeHeader");
		_TypeHeader.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationTable.OutgoingAggregation.GroupedColumns.AggregatedObject.TypeColumn.Header.text"));
		_TypeHeader.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationTable.OutgoingAggregation.GroupedColumns.AggregatedObject.TypeColumn.Header.tooltip"));
		_TypeColumn.setHeader(_TypeHeader);
		IWDDropDownByKey _TypeEditor = (IWDDropDownByKey) wdAlterEgo
                .createElement(IWDDropDownByKey.class, "TypeEditor");
		// The dropdown's selected key is the row's aggr attribute; the keys it offers come from
		// that attribute's value set, and choosing one fires the AggregationChanged action.
		_TypeEditor.bindSelectedKey("aggregations.aggr");
		_TypeEditor.setOnSelect(wdAlterEgo.getAction("AggregationChanged"));
		_TypeColumn.setTableCellEditor(_TypeEditor);
		_AggregationTable.addGroupedColumn(_TypeColumn);
		IWDCaption _AggregationTableHeader = (IWDCaption) wdAlterEgo
                .createElement(IWDCaption.class, "AggregationTableHeader");
		_AggregationTableHeader.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationTable.Header.text"));
		_AggregationTableHeader.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationTable.Header.tooltip"));
		_AggregationTable.setHeader(_AggregationTableHeader);
		// The table must be added before the settings container so it lands in the first grid
		// column.
		_RootUIElementContainer.addChild(_AggregationTable);
		_RootUIElementContainer.addChild(wdCreateUITreeForAggregationSettingsContainer());
		return _RootUIElementContainer;
	}

  /**
   * Builds the right-hand settings panel with a matrix layout, in which each element with head
   * data starts a new row and an element with plain matrix data continues the current row.
   */
  private IWDUIElement wdCreateUITreeForAggregationSettingsContainer() {
		IWDTransparentContainer _AggregationSettingsContainer = (IWDTransparentContainer) wdAlterEgo
                .createElement(IWDTransparentContainer.class,
                        "AggregationSettingsContainer");
		_AggregationSettingsContainer.setWidth("100%");
		IWDGridData _AggregationSettingsContainer__LayoutData = (IWDGridData) _AggregationSettingsContainer.createLayoutData(IWDGridData.class);
		_AggregationSettingsContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_AggregationSettingsContainer__LayoutData.setPaddingLeft("7px");
		_AggregationSettingsContainer__LayoutData.setWidth("35%");
		IWDMatrixLayout _AggregationSettingsContainer__Layout = (IWDMatrixLayout) _AggregationSettingsContainer.createLayout(IWDMatrixLayout.class);
		_AggregationSettingsContainer__Layout.setStretchedHorizontally(false);
		_AggregationSettingsContainer__Layout.setStretchedVertically(false);
		IWDCheckBox _RecordCounter = (IWDCheckBox) wdAlterEgo.createElement(
                IWDCheckBox.class, "RecordCounter");
		_RecordCounter.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.RecordCounter.text"));
		_RecordCounter.setActivateAccessKey(true);
		_RecordCounter.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.RecordCounter.tooltip"));
		// Record counter state is the root attribute "counter"; toggling it fires
		// AggregationChanged.
		_RecordCounter.bindChecked("counter");
		_RecordCounter.setOnToggle(wdAlterEgo.getAction("AggregationChanged"));
		IWDMatrixHeadData _RecordCounter__LayoutData = (IWDMatrixHeadData) _RecordCounter.createLayoutData(IWDMatrixHeadData.class);
		_RecordCounter__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
		_AggregationSettingsContainer.addChild(_RecordCounter);
		IWDCheckBox _DisplayTotalsOnTop = (IWDCheckBox) wdAlterEgo
                .createElement(IWDCheckBox.class, "DisplayTotalsOnTop");
		_DisplayTotalsOnTop.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.DisplayTotalsOnTop.text"));
		_DisplayTotalsOnTop.setActivateAccessKey(true);
		_DisplayTotalsOnTop.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.DisplayTotalsOnTop.tooltip"));
		// Totals-on-top state is the root attribute "aggrBeforeItems" and also fires
		// AggregationChanged when toggled.
		_DisplayTotalsOnTop.bindChecked("aggrBeforeItems");
		_DisplayTotalsOnTop.setOnToggle(wdAlterEgo.getAction("AggregationChanged"));
		IWDMatrixHeadData _DisplayTotalsOnTop__LayoutData = (IWDMatrixHeadData) _DisplayTotalsOnTop.createLayoutData(IWDMatrixHeadData.class);
		_DisplayTotalsOnTop__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
		_AggregationSettingsContainer.addChild(_DisplayTotalsOnTop);
		// An invisible element with a head-data height of 1ex starts its own row and serves as a
		// vertical gap between the total options and the subtotal options.
		IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement) wdAlterEgo
                .createElement(IWDInvisibleElement.class, "InvisibleElement1");
		IWDMatrixHeadData _InvisibleElement1__LayoutData = (IWDMatrixHeadData) _InvisibleElement1.createLayoutData(IWDMatrixHeadData.class);
		_InvisibleElement1__LayoutData.setHeight("1ex");
		_AggregationSettingsContainer.addChild(_InvisibleElement1);
		IWDCheckBox _DisplaySubtotals = (IWDCheckBox) wdAlterEgo
                .createElement(IWDCheckBox.class, "DisplaySubtotals");
		_DisplaySubtotals.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.DisplaySubtotals.text"));
		_DisplaySubtotals.setActivateAccessKey(true);
		_DisplaySubtotals.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.DisplaySubtotals.tooltip"));
		// Unlike the other checkboxes, this one fires the "subtotals" action, which the dispatch
		// routes to onActionSubtotals.
		_DisplaySubtotals.bindChecked("subtotals.display");
		// The three subtotal controls all bind visibility to subtotVis, so they show or hide
		// together.
		_DisplaySubtotals.bindVisible("subtotVis");
		_DisplaySubtotals.setOnToggle(wdAlterEgo.getAction("subtotals"));
		IWDMatrixHeadData _DisplaySubtotals__LayoutData = (IWDMatrixHeadData) _DisplaySubtotals.createLayoutData(IWDMatrixHeadData.class);
		_DisplaySubtotals__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
		_AggregationSettingsContainer.addChild(_DisplaySubtotals);
		IWDButton _SubtotalsExceptionButton = (IWDButton) wdAlterEgo
                .createElement(IWDButton.class, "SubtotalsExceptionButton");
		_SubtotalsExceptionButton.setActivateAccessKey(true);
		_SubtotalsExceptionButton.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.SubtotalsExceptionButton.text"));
		_SubtotalsExceptionButton.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.SubtotalsExceptionButton.tooltip"));
		// The button is enabled by subtotalsExceptionEnabled and triggers the SubtotalsException
		// action.
		_SubtotalsExceptionButton.bindEnabled("subtotalsExceptionEnabled");
		_SubtotalsExceptionButton.bindVisible("subtotVis");
		_SubtotalsExceptionButton.setOnAction(wdAlterEgo.getAction("SubtotalsException"));
		// Plain matrix data, not head data, keeps the button in the same row as the
		// DisplaySubtotals checkbox.
		IWDMatrixData _SubtotalsExceptionButton__LayoutData = (IWDMatrixData) _SubtotalsExceptionButton.createLayoutData(IWDMatrixData.class);
		_AggregationSettingsContainer.addChild(_SubtotalsExceptionButton);
		IWDCheckBox _DisplaySubtotalsCollapsed = (IWDCheckBox) wdAlterEgo
                .createElement(IWDCheckBox.class, "DisplaySubtotalsCollapsed");
		_DisplaySubtotalsCollapsed.setText(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.DisplaySubtotalsCollapsed.text"));
		_DisplaySubtotalsCollapsed.setActivateAccessKey(true);
		_DisplaySubtotalsCollapsed.setTooltip(wdAlterEgo.getLocalizedText("view.AggergationView.AggregationSettingsContainer.DisplaySubtotalsCollapsed.tooltip"));
		// Collapsed-subtotal state lives in the subtotals node, yet toggling it fires
		// AggregationChanged rather than the subtotals action.
		_DisplaySubtotalsCollapsed.bindChecked("subtotals.collapsed");
		_DisplaySubtotalsCollapsed.bindVisible("subtotVis");
		_DisplaySubtotalsCollapsed.setOnToggle(wdAlterEgo.getAction("AggregationChanged"));
		IWDMatrixHeadData _DisplaySubtotalsCollapsed__LayoutData = (IWDMatrixHeadData) _DisplaySubtotalsCollapsed.createLayoutData(IWDMatrixHeadData.class);
		_DisplaySubtotalsCollapsed__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
		_AggregationSettingsContainer.addChild(_DisplaySubtotalsCollapsed);
		return _AggregationSettingsContainer;
	}
	/**
	 * Passes this controller and the typed context along with the framework arguments, so the
	 * delegate can change the view on the first and later renders.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
	/**
	 * The manager arrives untyped and is cast to IWDContextMenuManager before forwarding; the
	 * method is final so subclasses cannot bypass the delegate.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
	/**
	 * Forwards the pre-action hook so the delegate can check input before any of the four actions
	 * runs.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
  }
	
}
