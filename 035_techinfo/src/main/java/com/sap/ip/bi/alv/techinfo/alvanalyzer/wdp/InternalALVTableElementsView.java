/*
 * Builds and controls a view that shows table elements as an expandable tree table. The context
 * holds TableElements, which is mapped to the ALVAnalyzer component controller's node of that
 * name. It also holds TreeData, a list of rows with expanded, leaf, text and value attributes,
 * whose recursive child TreeDataHier nests the same structure to any depth. wdCreateUITree binds a
 * 20-row table to TreeData, with a value column and a tree-by-nesting text column that reads the
 * expanded and leaf flags. The lifecycle, modify-view, context-menu and before-action hooks all go
 * to one ALVTableElementsView delegate, which receives this controller and its context so it can
 * fill TreeData.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVTableElementsView;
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

public class InternalALVTableElementsView extends GCIViewController
	implements
		IPrivateALVTableElementsView, IGCIViewDelegate {
	private static final long serialVersionUID = -4988432636970949795L;
	private final IGCIView wdAlterEgo;
	private final ALVTableElementsView delegate;

	/**
	 * A mapped node with cardinality zero-to-one, whose origin path ".ALVAnalyzer.TableElements"
	 * points at the component controller named ALVAnalyzer. It declares no attributes or children
	 * of its own here.
	 */
	IGCINodeInfo infoTableElements = GCIContext.createMappedNode(
			"TableElements", null, CMICardinality.ZERO_TO_ONE,
			".ALVAnalyzer.TableElements", true, true, (IGCIAttributeInfo[])null,
			(IGCINodeInfo[])null);
	/**
	 * Repeats the TreeData structure under each TreeData element, so every row can hold child rows
	 * of the same shape at any depth.
	 */
	IGCINodeInfo infoTreeDataHier = GCIContext.createRecursiveNode(
			"TreeDataHier", "TreeData");
	/**
	 * Cardinality MANY allows any number of rows, including none, and selection is at most one
	 * row. The UI binds to these attributes by name, so their order in this array does not affect
	 * the bindings.
	 */
	IGCINodeInfo infoTreeData = GCIContext.createValueNode("TreeData", true,
			CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] {
					GCIContext
							.createAttribute("expanded",
									"ddic:com.sap.dictionary.boolean", null,
									null, false, null),
					GCIContext.createAttribute("leaf",
							"ddic:com.sap.dictionary.boolean", null, null,
							false, null),
					GCIContext.createAttribute("text",
							"ddic:com.sap.dictionary.string", null, null,
							false, null),
					GCIContext.createAttribute("value",
							"ddic:com.sap.dictionary.string", null, null,
							false, null) }, new IGCINodeInfo[] { infoTreeDataHier });
	/**
	 * The root node has exactly one element and holds the mapped TableElements node and the
	 * TreeData list.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			(IGCIAttributeInfo[])null, new IGCINodeInfo[] { infoTableElements,
					infoTreeData });
	private IPrivateALVTableElementsView.IContextNode contextNode;

	/*
	 * This method instantiates all statically existing ContextNodes
	 */
	private void wdInitContextNode() {
		// Building the context node needs infoContext, which is already set because field
		// initializers run before the constructor body.
		contextNode = new IPrivateALVTableElementsView.IContextNode(this, infoContext,
				(Node)null);

	}

	/*
	 * This method returns the root context node of this view controller
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateALVTableElementsView.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(
		IPrivateALVTableElementsView.WDActionEventHandler eventHandler,
			String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
		IPrivateALVTableElementsView.WDActionEventHandler eventHandler,
			String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVTableElementsView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// The delegate is created after the context node, so wdGetContext returns a node, not
		// null, while its constructor runs.
		delegate = new ALVTableElementsView(this);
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
		// prefix as the TableElements mapping path. The result is cast, so a different interface
		// type throws ClassCastException.
		return (IPublicALVAnalyzer)wdAlterEgo.getComponentGCI().getPublicInterface("ALVAnalyzer");
	}

	/*
	 * Create the UI element tree for the view InternalALVTableElementsView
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
		// Each table row is one TreeData element, so the cell bindings below resolve against the
		// row's own attributes.
		_Table.bindDataSource("TreeData");
		IWDFlowData _Table__LayoutData = (IWDFlowData)_Table
				.createLayoutData(IWDFlowData.class);
		IWDTableColumn _Value_column = (IWDTableColumn)wdAlterEgo
				.createElement(IWDTableColumn.class, "Value_column");
		IWDCaption _Value_header = (IWDCaption)wdAlterEgo
				.createElement(IWDCaption.class, "Value_header");
		// The value column's header is read from the localized text store under this key.
		_Value_header
				.setText(wdAlterEgo

						.getLocalizedText("view.ALVTableElementsView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Value_column.Header.text"));
		_Value_column.setHeader(_Value_header);
		IWDTextView _Value_editor = (IWDTextView)wdAlterEgo
				.createElement(IWDTextView.class, "Value_editor");
		_Value_editor.bindText("TreeData.value");
		_Value_column.setTableCellEditor(_Value_editor);
		// The value column is added as a grouped column, while the tree column becomes the row
		// arrangement.
		_Table.addGroupedColumn(_Value_column);
		IWDTreeByNestingTableColumn _TreeByNestingTableColumn = (IWDTreeByNestingTableColumn)wdAlterEgo
				.createElement(IWDTreeByNestingTableColumn.class,
						"TreeByNestingTableColumn");
		// The expanded flag shows or hides a row's TreeDataHier children, and the leaf flag
		// decides whether the row can be expanded at all.
		_TreeByNestingTableColumn.bindExpanded("TreeData.expanded");
		_TreeByNestingTableColumn.bindIsLeaf("TreeData.leaf");
		IWDCaption _Text_header = (IWDCaption)wdAlterEgo
				.createElement(IWDCaption.class, "Text_header");
		_Text_header.bindText("TreeData.text");
		_TreeByNestingTableColumn.setHeader(_Text_header);
		IWDTextView _Text_editor = (IWDTextView)wdAlterEgo
				.createElement(IWDTextView.class, "Text_editor");
		_Text_editor.bindText("TreeData.text");
		_TreeByNestingTableColumn.setTableCellEditor(_Text_editor);
		// Setting the tree-by-nesting column as the row arrangement lets rows open into their
		// nested TreeData children.
		_Table.setRowArrangement(_TreeByNestingTableColumn);
		_RootElement.addChild(_Table);
		return _RootElement;
	}

	/*
	 * InternalALVTableElementsView.wdDoModifyView
	 */
	public void wdDoModifyView(IWDView wdCurrentView, boolean wdIsFirstRendering) {
		// The delegate receives this controller and its typed context so it can read and populate
		// TreeData when the view is rendered.
		delegate.wdDoModifyView(this, wdGetContext(), wdCurrentView,
				wdIsFirstRendering);
	}

	/*
	 * InternalALVTableElementsView.wdOnContextMenu Forwards context menu
	 * handling to the delegate.
	 */
	public final void wdOnContextMenu(
		final Object wdContextMenuManager,
			IWDContextMenuEvent wdEvent) {
		// The manager arrives as Object and is cast to IWDContextMenuManager, so any other type
		// throws ClassCastException; the method is final, so this routing cannot be overridden.
		delegate
				.wdOnContextMenu((IWDContextMenuManager)wdContextMenuManager, wdEvent);
	}

	/*
	 * ALVTableElementsView.wdDoBeforeAction
	 */
	public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
		delegate.wdDoBeforeAction(beforeAction);
	}

}
