/*
 * Builds and controls a view that shows function elements as an expandable tree table. The context
 * holds FunctionElements, which is mapped to the ALVAnalyzer component controller's node of that
 * name. It also holds TreeData, a list of rows with value, text, leaf and expanded attributes,
 * whose recursive child TreeDataHier repeats the same structure at every depth. wdCreateUITree
 * binds a 20-row table to TreeData, with a value column and a tree-by-nesting text column that
 * reads the leaf and expanded flags. The lifecycle, modify-view, context-menu and before-action
 * hooks all go to one ALVFunctionElementsView delegate, which receives this controller and its
 * context so it can fill TreeData.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVFunctionElementsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeByNestingTableColumn;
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

public class InternalALVFunctionElementsView extends GCIViewController
	implements
		IPrivateALVFunctionElementsView, IGCIViewDelegate {
	private static final long serialVersionUID = 1094176162622665968L;
	private final IGCIView wdAlterEgo;
	private final ALVFunctionElementsView delegate;

	/**
	 * A mapped node with cardinality zero-to-one, whose origin path
	 * ".ALVAnalyzer.FunctionElements" points at the component controller named ALVAnalyzer. It
	 * declares no attributes or children of its own here.
	 */
	IGCINodeInfo infoFunctionElements = GCIContext.createMappedNode(
			"FunctionElements", null, CMICardinality.ZERO_TO_ONE,
			".ALVAnalyzer.FunctionElements", true, true,
			(IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
	/**
	 * Repeats the TreeData structure under each TreeData element, so rows can nest to any depth;
	 * the tree-by-nesting column walks these child collections.
	 */
	IGCINodeInfo infoTreeDataHier = GCIContext.createRecursiveNode(
			"TreeDataHier", "TreeData");
	/**
	 * Cardinality MANY allows any number of rows, including none, and at most one row can be
	 * selected at a time. The strings value and text feed the two columns, while the booleans leaf
	 * and expanded drive the tree toggles.
	 */
	IGCINodeInfo infoTreeData = GCIContext.createValueNode("TreeData", true,
			CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] {
					GCIContext.createAttribute("value",
							"ddic:com.sap.dictionary.string", null, null,
							false, null),
					GCIContext.createAttribute("text",
							"ddic:com.sap.dictionary.string", null, null,
							false, null),
					GCIContext.createAttribute("leaf",
							"ddic:com.sap.dictionary.boolean", null, null,
							false, null),
					GCIContext
							.createAttribute("expanded",
									"ddic:com.sap.dictionary.boolean", null,
									null, false, null) }, new IGCINodeInfo[] { infoTreeDataHier });
	/**
	 * The root node has exactly one element and holds both the mapped FunctionElements node and
	 * the TreeData list.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			(IGCIAttributeInfo[])null, new IGCINodeInfo[] { infoFunctionElements,
					infoTreeData });
	private IPrivateALVFunctionElementsView.IContextNode contextNode;

	/*
	 * This method instantiates all statically existing ContextNodes
	 */
	private void wdInitContextNode() {
		// Building the context node needs infoContext, which is already set because field
		// initializers run before the constructor body.
		contextNode = new IPrivateALVFunctionElementsView.IContextNode(this, infoContext,
				(Node)null);

	}

	/*
	 * This method returns the root context node of this view controller
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateALVFunctionElementsView.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(
		IPrivateALVFunctionElementsView.WDActionEventHandler eventHandler,
			String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
		IPrivateALVFunctionElementsView.WDActionEventHandler eventHandler,
			String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVFunctionElementsView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// The delegate is created last, so the view handle and the context node already exist when
		// its constructor runs.
		delegate = new ALVFunctionElementsView(this);
	}

	/*
	 * This method returns the Public API of this view controller.
	 */
	public IWDViewController wdGetAPI() {
	    return wdAlterEgo;
	}

	/*
	 * This method is intended for initialization purposes.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/*
	 * This method is called when the view is closed.
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/*
	 * No custom event handlers are declared, so every lookup fails.
	 */
	public Object wdInvokeEventHandler(String wdKey, IWDCustomEvent wdEvent)
		throws NoSuchMethodException {
	    throw new NoSuchMethodException("Eventhandler " + wdKey
	    					+ " not found for event " + wdEvent.getName());
	}

	public IPublicALVAnalyzer wdGetALVAnalyzerController() {
		// Looks up the component controller's public interface by the name "ALVAnalyzer", the same
		// name used as the prefix of the FunctionElements mapping path. The result is cast, so a
		// different interface type throws ClassCastException.
		return (IPublicALVAnalyzer)wdAlterEgo.getComponentGCI().getPublicInterface("ALVAnalyzer");
	}

	/*
	 * Create the UI element tree for the view InternalALVFunctionElementsView
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo
				.createElement(IWDTransparentContainer.class, "RootElement");
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement
				.createLayout(IWDFlowLayout.class);
		IWDTable _Table = (IWDTable)wdAlterEgo
				.createElement(IWDTable.class, "Table");
		// At most 20 rows are visible at once, and the table fills the full width of its
		// container.
		_Table.setVisibleRowCount(20);
		_Table.setWidth("100%");
		// Binding the data source to TreeData makes each row one TreeData element, which is why
		// the cell bindings below use paths relative to TreeData.
		_Table.bindDataSource("TreeData");
		IWDFlowData _Table__LayoutData = (IWDFlowData)_Table
				.createLayoutData(IWDFlowData.class);
		IWDTableColumn _Value_column = (IWDTableColumn)wdAlterEgo
				.createElement(IWDTableColumn.class, "Value_column");
		IWDCaption _Value_header = (IWDCaption)wdAlterEgo
				.createElement(IWDCaption.class, "Value_header");
		// The header text comes from the localized text store under this key, not from the
		// context.
		_Value_header
				.setText(wdAlterEgo

						.getLocalizedText("view.ALVFunctionElementsView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Value_column.Header.text"));
		_Value_column.setHeader(_Value_header);
		IWDTextView _Value_editor = (IWDTextView)wdAlterEgo
				.createElement(IWDTextView.class, "Value_editor");
		_Value_editor.bindText("TreeData.value");
		_Value_column.setTableCellEditor(_Value_editor);
		// The value column goes in the grouped columns, separate from the tree column that is
		// installed as the row arrangement further down.
		_Table.addGroupedColumn(_Value_column);
		IWDTreeByNestingTableColumn _TreeByNestingTableColumn = (IWDTreeByNestingTableColumn)wdAlterEgo
				.createElement(IWDTreeByNestingTableColumn.class,
						"TreeByNestingTableColumn");
		// Each row's expanded flag controls whether its TreeDataHier children are shown, and its
		// leaf flag controls whether the row can be expanded at all; a row with leaf false and
		// expanded false shows as a collapsed parent.
		_TreeByNestingTableColumn.bindExpanded("TreeData.expanded");
		_TreeByNestingTableColumn.bindIsLeaf("TreeData.leaf");
		IWDCaption _Text_Header = (IWDCaption)wdAlterEgo
				.createElement(IWDCaption.class, "Text_Header");
		_Text_Header
				.setText(wdAlterEgo

						.getLocalizedText("view.ALVFunctionElementsView.Table.OutgoingAggregation.RowArrangement.AggregatedObject.TreeByNestingTableColumn.OutgoingAggregation.Header.AggregatedObject.Text_Header.text"));
		_TreeByNestingTableColumn.setHeader(_Text_Header);
		IWDTextView _Text_editor = (IWDTextView)wdAlterEgo
				.createElement(IWDTextView.class, "Text_editor");
		_Text_editor.bindText("TreeData.text");
		_TreeByNestingTableColumn.setTableCellEditor(_Text_editor);
		// Installing the tree-by-nesting column as the row arrangement is what lets rows expand
		// into their nested TreeData children.
		_Table.setRowArrangement(_TreeByNestingTableColumn);
		_RootElement.addChild(_Table);
		return _RootElement;
	}

	/*
	 * InternalALVFunctionElementsView.wdDoModifyView
	 */
	public void wdDoModifyView(IWDView wdCurrentView, boolean wdIsFirstRendering) {
		// The delegate receives this controller and its typed context, not just the rendered view,
		// so it can read and write TreeData while rendering.
		delegate.wdDoModifyView(this, wdGetContext(), wdCurrentView,
				wdIsFirstRendering);
	}

	/*
	 * InternalALVFunctionElementsView.wdOnContextMenu Forwards context menu
	 * handling to the delegate.
	 */
	public final void wdOnContextMenu(
		final Object wdContextMenuManager,
			IWDContextMenuEvent wdEvent) {
		// The framework passes the manager as Object, so it is cast to IWDContextMenuManager and
		// anything else throws ClassCastException; the method is final, so subclasses cannot
		// change this routing.
		delegate
				.wdOnContextMenu((IWDContextMenuManager)wdContextMenuManager, wdEvent);
	}

	/*
	 * ALVFunctionElementsView.wdDoBeforeAction
	 */
	public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
		delegate.wdDoBeforeAction(beforeAction);
	}

}
