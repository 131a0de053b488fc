/*
 * Web Dynpro view controller for the technical information view: it declares a context tree of
 * nodes mapped to the component's ALVTechInfoSupporter nodes and registers two named actions. It
 * builds a tab strip UI bound to that context and forwards every lifecycle call and event to an
 * ALVTechInfoSupporterView delegate. Events reach the delegate either through the name-based
 * dispatch in wdInvokeEventHandler or through the typed on* methods, and both routes call the same
 * delegate method. The constructor must register the "getTrace" and "selectionChanged" actions
 * before wdCreateUITree runs, because the UI tree looks them up by name.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporterView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowGrouping;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionChangeBehaviour;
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

import java.util.Collections;
import java.util.Map;

/**
 * <B>ALV Technical Information Supporter</B>
 * <br>
 * View controller that builds the UI tree of the technical information view and forwards
 * lifecycle calls and event handlers to {@link ALVTechInfoSupporterView}.<br>
 * <B>Selection Changed</B>: The 'on Selection Changed' event handler is attached to the tab strip of this view and
 * receives the selected tab.
 * <B>onGetTrace</B>: The 'on get trace' event handler is attached to the 'export configuration' link.
 */
public class InternalALVTechInfoSupporterView extends GCIViewController implements
		IPrivateALVTechInfoSupporterView, IGCIViewDelegate {
	/** Serial Version UID */
	private static final long serialVersionUID = -8034503064454038007L;
	
	/**
	 * Framework-side view object through which every action, UI element, localized text and
	 * navigation call of this controller is made.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives all lifecycle calls and event handlers; it is created in the constructor with this
	 * controller as its argument.
	 */
	private final ALVTechInfoSupporterView delegate;

	/**
	 * Zero-to-one node mapped to the component path ".ALVTechInfoSupporter.UsedComponents",
	 * exposing four attributes under the same names as their sources.
	 */
	IGCINodeInfo infoUsedComponents = GCIContext.createMappedNode("UsedComponents", null, CMICardinality.ZERO_TO_ONE, ".ALVTechInfoSupporter.UsedComponents", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("ComponentName", "ComponentName", false), GCIContext.createMappedAttribute("TabName", "TabName", false), GCIContext.createMappedAttribute("ComponentUsage", "ComponentUsage", false), GCIContext.createMappedAttribute("ViewContainerInfo", "ViewContainerInfo", false) }, (IGCINodeInfo[]) null);
	/**
	 * Mapped node with a single ContextInfoChanged attribute.
	 */
	IGCINodeInfo infoStatus = GCIContext.createMappedNode("Status", null, CMICardinality.ZERO_TO_ONE, ".ALVTechInfoSupporter.Status", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("ContextInfoChanged", "ContextInfoChanged", false) }, (IGCINodeInfo[]) null);
	/**
	 * Must stay declared above infoGeneralInfo, which lists it as its child; Java rejects a
	 * forward reference in a field initializer, and initializers run top to bottom.
	 */
	IGCINodeInfo infoGeneralInfoData = GCIContext.createMappedNode("GeneralInfoData", null, CMICardinality.ZERO_TO_ONE, ".ALVTechInfoSupporter.GeneralInfo.GeneralInfoData", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("Name", "Name", false), GCIContext.createMappedAttribute("Value", "Value", false) }, (IGCINodeInfo[]) null);
	/**
	 * Holds the header text, tooltip and Expanded flag used by the table's row grouping, with
	 * GeneralInfoData as the child node holding the Name/Value rows.
	 */
	IGCINodeInfo infoGeneralInfo = GCIContext.createMappedNode("GeneralInfo", null, CMICardinality.ZERO_TO_ONE, ".ALVTechInfoSupporter.GeneralInfo", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("HeaderText", "HeaderText", false), GCIContext.createMappedAttribute("HeaderTooltip", "HeaderTooltip", false), GCIContext.createMappedAttribute("Expanded", "Expanded", false) }, new IGCINodeInfo[] { infoGeneralInfoData });

	/**
	 * Root node with cardinality ONE that holds the three mapped nodes. Field initializers run
	 * before the constructor body, so this info exists when wdInitContextNode is called.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
			CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] { infoUsedComponents, infoStatus, infoGeneralInfo });

	/**
	 * The single context instance; wdGetRootNode and wdGetContext both return it.
	 */
	private IPrivateALVTechInfoSupporterView.IContextNode contextNode;

	/**
	 * Wraps infoContext in the typed context node with a null parent, making it the root.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IPrivateALVTechInfoSupporterView.IContextNode(
				this, this.infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPrivateALVTechInfoSupporterView.IContextNode wdGetContext() {
		return this.contextNode;
	}

	
	/**
	 * Looks up by name the action that the constructor registered; the ExportConfigurationLink
	 * also uses this action.
	 */
	public IWDAction wdGetGetTraceAction() {
		return this.wdAlterEgo.getAction("getTrace");
	}

	/**
	 * Same lookup for the action bound to the tab strip's onSelect.
	 */
	public IWDAction wdGetSelectionChangedAction() {
		return this.wdAlterEgo.getAction("selectionChanged");
	}
	/**
	 * Creates an action with no name, so it cannot be fetched later through getAction.
	 */
	public IWDAction wdCreateAction(IPrivateALVTechInfoSupporterView.WDActionEventHandler eventHandler,
			String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * Like wdCreateAction but named, so the action can later be found by name.
	 */
	public IWDAction wdCreateNamedAction(IPrivateALVTechInfoSupporterView.WDActionEventHandler eventHandler,
			String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The context is built before the delegate is created, so the delegate receives a controller
	 * whose context node is already set.
	 */
	public InternalALVTechInfoSupporterView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		this.delegate = new ALVTechInfoSupporterView(this);
		
		// Both actions are registered here, before any UI tree is built, because wdCreateUITree
		// binds the tab strip and the link to them by name.
		wdAlterEgo.createAction("getTrace",	IPrivateALVTechInfoSupporterView.WDActionEventHandler.GET_TRACE, "", "");
		wdAlterEgo.createAction("selectionChanged",	IPrivateALVTechInfoSupporterView.WDActionEventHandler.SELECTION_CHANGED, "", "");
	}

	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Dispatches by handler name and returns null for each known handler. For selection changes,
	 * it reads the "tab" event parameter that the tab strip's source mapping supplies. An unknown
	 * name throws NoSuchMethodException naming the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName,
			IWDCustomEvent event) throws NoSuchMethodException {
		if("onPlugViewIn".equals(handlerName)) {
			this.delegate.onPlugViewIn(event);
			return null;
		}
		if("onActionSelectionChanged".equals(handlerName)) {
			this.delegate.onActionSelectionChanged(event, event.getString("tab"));
			return null;
		}
		if("onPlugChange".equals(handlerName)) {
			this.delegate.onPlugChange(event);
			return null;
		}
		if("onActionGetTrace".equals(handlerName)) {
			this.delegate.onActionGetTrace(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}

	/**
	 * Typed entry point, equivalent to the "onPlugViewIn" branch of wdInvokeEventHandler.
	 */
	public void onPlugViewIn(IWDCustomEvent wdEvent) {
		this.delegate.onPlugViewIn(wdEvent);
	}

	/**
	 * _tab is the selected tab id, passed through unchanged.
	 */
	public void onActionSelectionChanged(IWDCustomEvent wdEvent,
			String _tab) {
		this.delegate.onActionSelectionChanged(wdEvent, _tab);
	}

	public void onPlugChange(IWDCustomEvent wdEvent) {
		this.delegate.onPlugChange(wdEvent);
	}

	public void onActionGetTrace(IWDCustomEvent wdEvent) {
		this.delegate.onActionGetTrace(wdEvent);
	}

	/**
	 * Fetches the component controller's public interface registered as "ALVTechInfoSupporter" and
	 * casts it; an object of another type would raise ClassCastException.
	 */
	public IPublicALVTechInfoSupporter wdGetALVTechInfoSupporterController() {
        return (IPublicALVTechInfoSupporter) wdAlterEgo.getComponentGCI().getPublicInterface("ALVTechInfoSupporter");
    }

	/**
	 * Builds the tree RootElement (flow layout) > NavigationTabStrip > Tab > GeneralTabContent
	 * (grid layout) > GeneralPropertiesTable and ExportConfigurationLink. Each element is created
	 * by name through wdAlterEgo and configured before it is attached to its parent.
	 */
	public IWDViewElement wdCreateUITree() {

		IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");

		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) (Object) _RootElement.createLayout(IWDFlowLayout.class);

		IWDTabStrip _NavigationTabStrip = (IWDTabStrip) wdAlterEgo.createElement(IWDTabStrip.class, "NavigationTabStrip");
		_NavigationTabStrip.setWidth("100%");
		// Selecting a tab fires the selectionChanged action. The mapping below copies the event's
		// "tab" value into the parameter of the same name, which wdInvokeEventHandler passes to
		// the delegate.
		_NavigationTabStrip.setOnSelect(wdAlterEgo.getAction("selectionChanged"));
		_NavigationTabStrip.mappingOfOnSelect().addSourceMapping("tab", "tab");
		IWDFlowData _NavigationTabStrip__LayoutData = (IWDFlowData) (Object) _NavigationTabStrip.createLayoutData(IWDFlowData.class);

		IWDTab _Tab = (IWDTab) wdAlterEgo.createElement(IWDTab.class, "Tab");

		IWDTransparentContainer _GeneralTabContent = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "GeneralTabContent");
		_GeneralTabContent.setWidth("100%");

		IWDGridLayout _GeneralTabContent__Layout = (IWDGridLayout) _GeneralTabContent.createLayout(IWDGridLayout.class);

		IWDTable _GeneralPropertiesTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "GeneralPropertiesTable");
		// The table is display-only: rows cannot be selected or edited, empty rows are hidden, and
		// at most 10 rows show at once.
		_GeneralPropertiesTable.setDesign(WDTableDesign.valueOf("transparentWithGrid"));
		_GeneralPropertiesTable.setDisplayEmptyRows(false);
		_GeneralPropertiesTable.setFixedTableLayout(true);
		_GeneralPropertiesTable.setFooterVisible(false);
		_GeneralPropertiesTable.setReadOnly(true);
		_GeneralPropertiesTable.setSelectionChangeBehaviour(WDTableSelectionChangeBehaviour.valueOf("manual"));
		_GeneralPropertiesTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
		_GeneralPropertiesTable.setVisibleRowCount(10);
		// Rows come from the GeneralInfo node, so every column binding below is a path relative to
		// the context root under GeneralInfo.
		_GeneralPropertiesTable.bindDataSource("GeneralInfo");
		IWDGridData _GeneralPropertiesTable__LayoutData = (IWDGridData) _GeneralPropertiesTable.createLayoutData(IWDGridData.class);
		_GeneralPropertiesTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));

		IWDTableColumn _PropertyNameColumn = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "PropertyNameColumn");
		// With the fixed table layout, the 55% name column and the 45% value column together take
		// the full table width.
		_PropertyNameColumn.setWidth("55%");
		IWDCaption _PropertyNameEditor = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "PropertyNameEditor");
		_PropertyNameEditor.bindText("GeneralInfo.GeneralInfoData.Name");
		_PropertyNameColumn.setTableCellEditor(_PropertyNameEditor);
		_GeneralPropertiesTable.addGroupedColumn(_PropertyNameColumn);

		IWDTableColumn _PropertyValueColumn = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "PropertyValueColumn");
		_PropertyValueColumn.setWidth("45%");
		IWDCaption _PropertyValueEditor = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "PropertyValueEditor");
		_PropertyValueEditor.bindText("GeneralInfo.GeneralInfoData.Value");
		_PropertyValueColumn.setTableCellEditor(_PropertyValueEditor);
		_GeneralPropertiesTable.addGroupedColumn(_PropertyValueColumn);

		IWDCaption _GeneralPropertiesTableHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "GeneralPropertiesTableHeader");
		_GeneralPropertiesTableHeader.setText(wdAlterEgo.getLocalizedText("view.ALVTechInfoSupporterView.NavigationTabStrip.b.t.GeneralPropertiesTable.Header.text"));
		_GeneralPropertiesTable.setHeader(_GeneralPropertiesTableHeader);

		// Groups the GeneralInfoData rows under a header bound to GeneralInfo.HeaderText and
		// HeaderTooltip; the open or closed state is read from and stored in GeneralInfo.Expanded.
		IWDTableRowGrouping _GroupingArrangement = (IWDTableRowGrouping) wdAlterEgo.createElement(IWDTableRowGrouping.class, "GroupingArrangement");
		_GroupingArrangement.bindExpanded("GeneralInfo.Expanded");
		_GroupingArrangement.bindGroupData("GeneralInfo.GeneralInfoData");

		IWDCaption _GroupingHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "GroupingHeader");
		_GroupingHeader.bindText("GeneralInfo.HeaderText");
		_GroupingHeader.bindTooltip("GeneralInfo.HeaderTooltip");
		_GroupingArrangement.setHeader(_GroupingHeader);
		// The grouping replaces the table's default row arrangement, so rows appear under the
		// group header.
		_GeneralPropertiesTable.setRowArrangement(_GroupingArrangement);

		_GeneralTabContent.addChild(_GeneralPropertiesTable);

		IWDLinkToAction _ExportConfigurationLink = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "ExportConfigurationLink");
		_ExportConfigurationLink.setText(wdAlterEgo.getLocalizedText("view.ALVTechInfoSupporterView.NavigationTabStrip.b.t.ExportConfigurationLink.text"));
		// Clicking the link fires the getTrace action registered in the constructor.
		_ExportConfigurationLink.setOnAction(wdAlterEgo.getAction("getTrace"));
		IWDGridData _ExportConfigurationLink__LayoutData = (IWDGridData) _ExportConfigurationLink.createLayoutData(IWDGridData.class);
		_ExportConfigurationLink__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// The 7px top padding separates the link from the table above it in the grid.
		_ExportConfigurationLink__LayoutData.setPaddingTop("7px");

		_GeneralTabContent.addChild(_ExportConfigurationLink);

		_Tab.setContent(_GeneralTabContent);

		IWDCaption _GeneralTabHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "GeneralTabHeader");
		_GeneralTabHeader.setText(wdAlterEgo.getLocalizedText("view.ALVTechInfoSupporterView.NavigationTabStrip.Tab.Tab.Header.text"));
		_Tab.setHeader(_GeneralTabHeader);

		_NavigationTabStrip.addTab(_Tab);

		_RootElement.addChild(_NavigationTabStrip);

		return _RootElement;
	}

	/**
	 * Besides the view and firstTime, the delegate also receives this controller and its context.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	/**
	 * The manager is passed untyped and cast here; an argument of another type would raise
	 * ClassCastException.
	 */
	public final void wdOnContextMenu(Object contextMenuManager,
			IWDContextMenuEvent event) {
		this.delegate.wdOnContextMenu(
				(IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}


	/**
	 * Navigates through the "ViewOut" outbound plug with an immutable empty parameter map.
	 */
	public void wdFirePlugViewOut() {
		Map<String, Object> parameters = Collections.emptyMap();
		this.wdAlterEgo.navigate("ViewOut", parameters);
	}

}
