/*
 * Builds and drives a two-table column picker: columns offered in "BrowseTable" can be moved into
 * "CollectTable", reordered there, flagged with a "final" checkbox and opened for extension
 * details. The view's context holds four child nodes that mirror nodes of the
 * "AggregColumnsSelComp" controller, so the tables read and write that controller's data directly.
 * The constructor creates the context, then the AggregColumnsSelCompView delegate, then the twelve
 * named actions. wdCreateUITree wires the UI events to those actions by name. Every lifecycle
 * hook, cell-variant getter and event handler here forwards to the delegate, which holds all the
 * behaviour.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelCompView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDShuttle;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.WDShuttleBehavior;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableStandardCell;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

///////////////////////////////////////////////////////////////////////////////
// Class InternalAggregColumnsSelCompView
///////////////////////////////////////////////////////////////////////////////
public class InternalAggregColumnsSelCompView extends GCIViewController 
	implements IPrivateAggregColumnsSelCompView, IGCIViewDelegate 
{

	private static final long serialVersionUID = 1279824818066899848L;
	/**
	 * The view API object from the framework; it owns the actions, UI elements and localized
	 * texts, so every action lookup and element creation in this class goes through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives every lifecycle call, cell-variant request and action event from this class; it is
	 * built in the constructor with a reference back to this view.
	 */
	private final AggregColumnsSelCompView delegate;
	
	/**
	 * Describes the node behind "BrowseTable", a list of any size (MANY) mapped onto the
	 * controller node ".AggregColumnsSelComp.columnRepository". All attributes except cellVariant
	 * are mapped to same-named controller attributes. cellVariant is the only local, unbuffered
	 * attribute; the name column binds its selected cell variant to it, so each row can pick its
	 * own cell rendering.
	 */
	IGCINodeInfo infoColumnRepository = 
		GCIContext.createMappedNode(
			"columnRepository", null, CMICardinality.MANY,
			".AggregColumnsSelComp.columnRepository", true, true, 
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute("cellVariant", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED),
				GCIContext.createMappedAttribute("text", "text", false),
				GCIContext.createMappedAttribute("tooltip", "tooltip", false),
				GCIContext.createMappedAttribute("final", "final", false),
				GCIContext.createMappedAttribute("enabled", "enabled", false),
				GCIContext.createMappedAttribute("customerExtension", "customerExtension", false),
				GCIContext.createMappedAttribute("customerExtensionVisible", "customerExtensionVisible", false),
				GCIContext.createMappedAttribute("imageFirst", "imageFirst", false),
				GCIContext.createMappedAttribute("imageSource", "imageSource", false),
				GCIContext.createMappedAttribute("colRef", "colRef", false)
		}, (IGCINodeInfo[])null);
	/**
	 * Describes the node behind "CollectTable", laid out exactly like columnRepository. The view
	 * node is named "columnsSelection", which is the name all UI bindings below use, while the
	 * controller node it maps to is ".AggregColumnsSelComp.columnSelection" without the "s".
	 */
	IGCINodeInfo infoColumnsSelection = 
		GCIContext.createMappedNode(
			"columnsSelection", null, CMICardinality.MANY,
			".AggregColumnsSelComp.columnSelection", true, true, 
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute("cellVariant", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED),
				GCIContext.createMappedAttribute("text", "text", false),
				GCIContext.createMappedAttribute("tooltip", "tooltip", false),
				GCIContext.createMappedAttribute("final", "final", false),
				GCIContext.createMappedAttribute("enabled", "enabled", false),
				GCIContext.createMappedAttribute("customerExtension", "customerExtension", false),
				GCIContext.createMappedAttribute("customerExtensionVisible", "customerExtensionVisible", false),
				GCIContext.createMappedAttribute("imageFirst", "imageFirst", false),
				GCIContext.createMappedAttribute("imageSource", "imageSource", false),
				GCIContext.createMappedAttribute("colRef", "colRef", false)
		}, (IGCINodeInfo[])null);
	/**
	 * Holds at most one element (ZERO_TO_ONE) with two flags mapped from the controller; the flags
	 * control whether the "final" columns and the extension-details columns are shown in both
	 * tables.
	 */
	IGCINodeInfo infoPersonalization = 
		GCIContext.createMappedNode(
			"Personalization", null, CMICardinality.ZERO_TO_ONE,
			".AggregColumnsSelComp.Personalization", true, true, 
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("finalColumnVisible", "finalColumnVisible", false),
				GCIContext.createMappedAttribute("extensibilityColumnVisible", "extensibilityColumnVisible", false)
		}, (IGCINodeInfo[])null);
	/**
	 * Holds at most one element mapped from the controller's ExtensionColumn node, which carries
	 * the backend field name, editor, read-only settings, text and column reference of a single
	 * column.
	 */
	IGCINodeInfo infoExtensionColumn = 
		GCIContext.createMappedNode(
			"ExtensionColumn", null, CMICardinality.ZERO_TO_ONE,
			".AggregColumnsSelComp.ExtensionColumn", true, true, 
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("BackendFieldName", "BackendFieldName", false),
				GCIContext.createMappedAttribute("Editor", "Editor", false),
				GCIContext.createMappedAttribute("ReadOnly", "ReadOnly", false),
				GCIContext.createMappedAttribute("ReadOnlyEnabled", "ReadOnlyEnabled", false),
				GCIContext.createMappedAttribute("Text", "Text", false),
				GCIContext.createMappedAttribute("ColumnRef", "ColumnRef", false)
		}, (IGCINodeInfo[])null);
	/**
	 * Root of the view context: exactly one element (cardinality ONE to ONE) holding three
	 * button-state flags mapped from the controller, with the four nodes above as its children.
	 * The shuttles bind to these flags, so the controller switches the add, remove and move
	 * buttons on and off.
	 */
	IGCINodeInfo infoContext = 
		GCIContext.createValueNode(
			"Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, 
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("addButtonEnabled", ".AggregColumnsSelComp.addButtonEnabled", true),
				GCIContext.createMappedAttribute("removeButtonEnabled", ".AggregColumnsSelComp.removeButtonEnabled", true),
				GCIContext.createMappedAttribute("moveButtonEnabled", ".AggregColumnsSelComp.moveButtonEnabled", false)
		}, new IGCINodeInfo[] { 
				infoColumnRepository,
				infoColumnsSelection,
				infoPersonalization,
				infoExtensionColumn});

	///////////////////////////////////////////////////////////////////////////////
	// Context

	private IPrivateAggregColumnsSelCompView.IContextNode contextNode;

	/**
	 * Creates the root context node of this view.
	 */
	private void wdInitContextNode()
	{
		// The root node has no parent (null) and is built from infoContext, which brings all four
		// mapped child nodes into being under it.
		contextNode = new IPrivateAggregColumnsSelCompView.IContextNode(this, infoContext, (Node) null);
	}

	/**
	 * The root node and the typed context are the same object, so generic framework code and typed
	 * code work on one shared tree.
	 */
	@Override
	public IWDNode wdGetRootNode()
	{
	        return contextNode;
	}
	
	@Override
	public IPrivateAggregColumnsSelCompView.IContextNode wdGetContext()
	{
	        return contextNode;
	}




	///////////////////////////////////////////////////////////////////////////////
	// Actions

	@Override
	public IWDAction wdGetAddAction()
	{
		// Each action getter looks the action up by the exact name registered in the constructor.
		// Renaming an action in only one of those two places makes the lookup miss.
		return (IWDAction) wdAlterEgo.getAction("Add");
	}

	@Override
	public IWDAction wdGetBrowseTableSelectAction()
	{
		return (IWDAction) wdAlterEgo.getAction("BrowseTableSelect");
	}

	@Override
	public IWDAction wdGetCollectTableSelectAction()
	{
		return (IWDAction) wdAlterEgo.getAction("CollectTableSelect");
	}

	@Override
	public IWDAction wdGetColumnRepositoryFinalChangedAction()
	{
		return (IWDAction) wdAlterEgo.getAction("ColumnRepositoryFinalChanged");
	}

	@Override
	public IWDAction wdGetColumnSelectionFinalChangedAction()
	{
		return (IWDAction) wdAlterEgo.getAction("ColumnSelectionFinalChanged");
	}

	@Override
	public IWDAction wdGetDropAction()
	{
		return (IWDAction) wdAlterEgo.getAction("Drop");
	}

	@Override
	public IWDAction wdGetExtensibilityEditorChangedAction()
	{
		return (IWDAction) wdAlterEgo.getAction("ExtensibilityEditorChanged");
	}

	@Override
	public IWDAction wdGetExtensibilityEditorReadOnlyChangedAction()
	{
		return (IWDAction) wdAlterEgo.getAction("ExtensibilityEditorReadOnlyChanged");
	}

	@Override
	public IWDAction wdGetMoveAction()
	{
		return (IWDAction) wdAlterEgo.getAction("Move");
	}

	@Override
	public IWDAction wdGetRemoveAction()
	{
		return (IWDAction) wdAlterEgo.getAction("Remove");
	}

	@Override
	public IWDAction wdGetShowExtensionDetailsAction()
	{
		return (IWDAction) wdAlterEgo.getAction("ShowExtensionDetails");
	}

	@Override
	public IWDAction wdGetSortAction()
	{
		return (IWDAction) wdAlterEgo.getAction("Sort");
	}

	
	/**
	 * Dynamically create an action object associated with an anonymous event name.
	 */

	public IWDAction wdCreateAction(IPrivateAggregColumnsSelCompView.WDActionEventHandler eventHandler, String text)
	{
		// Passing null as the name makes the action anonymous, so it cannot be found later through
		// getAction by name; the caller has to keep the returned object.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * Dynamically create an action object associated with a named event name.
	 */

	public IWDAction wdCreateNamedAction(IPrivateAggregColumnsSelCompView.WDActionEventHandler eventHandler, String name, String text)
	{
		// Unlike wdCreateAction, this registers the action under the given name, so it can be
		// looked up later the way the twelve constructor actions are.
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	///////////////////////////////////////////////////////////////////////////////
	// View ctor

	/**
	 * View constructor.
	 *
	 * @param alterEgo The view API object.
	 */
	public InternalAggregColumnsSelCompView(IGCIView alterEgo)
	{
		// The superclass receives the same view API object that is kept in wdAlterEgo.
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context is created before the delegate, so the tree already exists when the delegate
		// receives this view in its constructor.
		wdInitContextNode();
		// The named actions are registered only after this line. The delegate's constructor
		// therefore runs before any of them exist and cannot use the wdGet...Action getters.
		this.delegate = new AggregColumnsSelCompView(this);

		// Each name registered here must match the string its wdGet...Action getter uses and the
		// name wdCreateUITree passes to getAction when it wires UI events. Each action is paired
		// with its handler constant, which leads back through wdInvokeEventHandler to the
		// delegate.
		wdAlterEgo.createAction("Add", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.ADD, "", "");
		wdAlterEgo.createAction("BrowseTableSelect", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.BROWSE_TABLE_SELECT, "", "");
		wdAlterEgo.createAction("CollectTableSelect", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.COLLECT_TABLE_SELECT, "", "");
		wdAlterEgo.createAction("ColumnRepositoryFinalChanged", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.COLUMN_REPOSITORY_FINAL_CHANGED, "", "");
		wdAlterEgo.createAction("ColumnSelectionFinalChanged", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.COLUMN_SELECTION_FINAL_CHANGED, "", "");
		wdAlterEgo.createAction("Drop", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.DROP, "", "");
		wdAlterEgo.createAction("ExtensibilityEditorChanged", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.EXTENSIBILITY_EDITOR_CHANGED, "", "");
		wdAlterEgo.createAction("ExtensibilityEditorReadOnlyChanged", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.EXTENSIBILITY_EDITOR_READ_ONLY_CHANGED, "", "");
		wdAlterEgo.createAction("Move", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.MOVE, "", "");
		wdAlterEgo.createAction("Remove", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.REMOVE, "", "");
		wdAlterEgo.createAction("ShowExtensionDetails", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.SHOW_EXTENSION_DETAILS, "", "");
		wdAlterEgo.createAction("Sort", 
			IPrivateAggregColumnsSelCompView.WDActionEventHandler.SORT, "", "");
	}

	@Override
	public IWDViewController wdGetAPI()
	{
		// Returns the raw view API object, giving callers the framework-level view controller
		// instead of this wrapper.
		return wdAlterEgo;
	}

	/**
	 * Generated method for initializing controller.
	 */
	@Override
	public void wdDoInit()
	{
		// Initialization is left entirely to the delegate; this runs after the constructor, so the
		// context and all twelve actions already exist.
		delegate.wdDoInit();
	}

	/**
	 * Generated method for finalizing controller.
	 */
	@Override
	public void wdDoExit()
	{
		// Cleanup is likewise left to the delegate.
		delegate.wdDoExit();
	}

	/**
	 * Supplies the value of a columnRepository row's cellVariant attribute. The name column shows
	 * its "CaptionVariant" cell when the value equals that key and its plain TextView editor
	 * otherwise.
	 */
	@Override
	public String getColumnRepositoryCellVariant(IPrivateAggregColumnsSelCompView.IColumnRepositoryElement element)
	{
		String result = delegate.getColumnRepositoryCellVariant(element);
		return result;
	}

	/**
	 * The same cell-variant lookup as above, for rows of the columnsSelection node behind
	 * CollectTable.
	 */
	@Override
	public String getColumnsSelectionCellVariant(IPrivateAggregColumnsSelCompView.IColumnsSelectionElement element)
	{
		String result = delegate.getColumnsSelectionCellVariant(element);
		return result;
	}

	/**
	 * Eventhandler Dispatcher, do not call directly.
	 */
	@Override
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)  throws java.lang.NoSuchMethodException  {
		// The dispatcher compares handlerName against fixed strings in order and stops at the
		// first match. Each branch reads the action parameters out of the event by name, so those
		// names must agree with the parameter mappings set up in wdCreateUITree. For example, a
		// sort in BrowseTable maps the table's "col" to "column" here, and the RearrangeShuttle
		// maps its "all" flag to "toEnd". Each branch returns null once the delegate method has
		// been called.
		if("onActionSort".equals(handlerName)){
			// "direction" is read as a WDTableColumnSortDirection object, and "column" comes from
			// the table's "col" parameter through the onSort mapping.
			delegate.onActionSort(event,event.getString("column"), (WDTableColumnSortDirection)event.getObject("direction", WDTableColumnSortDirection.class));
			return null;
		}
		if("onActionExtensibilityEditorChanged".equals(handlerName)){
			delegate.onActionExtensibilityEditorChanged(event);
			return null;
		}
		if("onActionExtensibilityEditorReadOnlyChanged".equals(handlerName)){
			delegate.onActionExtensibilityEditorReadOnlyChanged(event);
			return null;
		}
		if("onActionColumnSelectionFinalChanged".equals(handlerName)){
			delegate.onActionColumnSelectionFinalChanged(event);
			return null;
		}
		if("onActionColumnRepositoryFinalChanged".equals(handlerName)){
			delegate.onActionColumnRepositoryFinalChanged(event);
			return null;
		}
		if("onActionRemove".equals(handlerName)){
			// "all" comes straight from the AddRemoveShuttle's remove event, so it tells the
			// delegate whether the shuttle's remove-all variant was used.
			delegate.onActionRemove(event,event.getBoolean("all"));
			return null;
		}
		if("onActionDrop".equals(handlerName)){
			// Drop reads five values: three come from getString and getInt, and the target row
			// arrives as an IWDNodeElement read through getObject.
			delegate.onActionDrop(event,event.getString("data"), event.getInt("offset"), event.getString("tags"), (IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
			return null;
		}
		if("onActionAdd".equals(handlerName)){
			// When triggered by the AddRemoveShuttle, "index" is always the constant 2147483647
			// (Integer.MAX_VALUE) set in wdCreateUITree, not a value computed from the event.
			delegate.onActionAdd(event,event.getBoolean("all"), event.getInt("index"));
			return null;
		}
		if("onActionMove".equals(handlerName)){
			// Both buttons of the RearrangeShuttle arrive here. The add side sets "down" to true
			// and the remove side to false, and the shuttle's "all" flag arrives as "toEnd". For
			// example, the remove button without "all" calls onActionMove(event, false, false).
			delegate.onActionMove(event,event.getBoolean("down"), event.getBoolean("toEnd"));
			return null;
		}
		if("onActionShowExtensionDetails".equals(handlerName)){
			// Both tables' extension-details links route here and pass their row element as
			// "nodeElement", so the delegate has to work out from the element which node it
			// belongs to.
			delegate.onActionShowExtensionDetails(event,(IWDNodeElement)event.getObject("nodeElement", IWDNodeElement.class));
			return null;
		}
		if("onActionBrowseTableSelect".equals(handlerName)){
			delegate.onActionBrowseTableSelect(event);
			return null;
		}
		if("onActionCollectTableSelect".equals(handlerName)){
			delegate.onActionCollectTableSelect(event);
			return null;
		}
		// Any handler name not listed above ends in NoSuchMethodException, naming both the handler
		// and the event.
		throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	} 

	/**
	 * The typed handlers below skip the name lookup and parameter extraction of
	 * wdInvokeEventHandler; each forwards its already-typed arguments unchanged to the delegate
	 * method of the same name.
	 */
	@Override
	public void onActionSort(IWDCustomEvent wdEvent, String _column, WDTableColumnSortDirection _direction) {
		delegate.onActionSort(wdEvent, _column, _direction);
	}

	@Override
	public void onActionExtensibilityEditorChanged(IWDCustomEvent wdEvent) {
		delegate.onActionExtensibilityEditorChanged(wdEvent);
	}

	@Override
	public void onActionExtensibilityEditorReadOnlyChanged(IWDCustomEvent wdEvent) {
		delegate.onActionExtensibilityEditorReadOnlyChanged(wdEvent);
	}

	@Override
	public void onActionColumnSelectionFinalChanged(IWDCustomEvent wdEvent) {
		delegate.onActionColumnSelectionFinalChanged(wdEvent);
	}

	@Override
	public void onActionColumnRepositoryFinalChanged(IWDCustomEvent wdEvent) {
		delegate.onActionColumnRepositoryFinalChanged(wdEvent);
	}

	@Override
	public void onActionRemove(IWDCustomEvent wdEvent, boolean _all) {
		delegate.onActionRemove(wdEvent, _all);
	}

	@Override
	public void onActionDrop(IWDCustomEvent wdEvent, String _data, int _offset, String _tags, IWDNodeElement _nodeElement) {
		delegate.onActionDrop(wdEvent, _data, _offset, _tags, _nodeElement);
	}

	@Override
	public void onActionAdd(IWDCustomEvent wdEvent, boolean _all, int _index) {
		delegate.onActionAdd(wdEvent, _all, _index);
	}

	@Override
	public void onActionMove(IWDCustomEvent wdEvent, boolean _down, boolean _toEnd) {
		delegate.onActionMove(wdEvent, _down, _toEnd);
	}

	@Override
	public void onActionShowExtensionDetails(IWDCustomEvent wdEvent, IWDNodeElement _nodeElement) {
		delegate.onActionShowExtensionDetails(wdEvent, _nodeElement);
	}

	@Override
	public void onActionBrowseTableSelect(IWDCustomEvent wdEvent) {
		delegate.onActionBrowseTableSelect(wdEvent);
	}

	@Override
	public void onActionCollectTableSelect(IWDCustomEvent wdEvent) {
		delegate.onActionCollectTableSelect(wdEvent);
	}

	///////////////////////////////////////////////////////////////////////////////
	// Used Custom Controllers

	@Override
	public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController()
	{
		// Get wrapper object for custom controller usage 
		return (IPublicAggregColumnsSelComp) wdAlterEgo.getComponentGCI().getPublicInterface("AggregColumnsSelComp");
	}

	/** 
	 * Generated method for creating the view.
	 */
	@Override
	public IWDViewElement wdCreateUITree()
	{
		
		// The root container uses a three-column grid and fills cells left to right in the order
		// children are added. The first row is BrowseTable (45%), AddRemoveShuttle (5%) and
		// CollectTable (50%). The second row is Spacer1, spanning two cells, then
		// RearrangeShuttle, which lands under CollectTable.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");	
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
				// Changing the column count reflows every child, because the spacer's colSpan of 2
				// and the widths assume three columns.
				_RootUIElementContainer__Layout.setColCount(3);
	
		IWDTable _BrowseTable = 	
		(IWDTable) wdAlterEgo.createElement(IWDTable.class, "BrowseTable");	
				_BrowseTable.setActivateAccessKey(true);
				// Several rows can be selected without a lead selection, so the delegate has to
				// read the selected set rather than one current row.
				_BrowseTable.setSelectionMode(WDTableSelectionMode.valueOf("multiNoLead"));
				_BrowseTable.setVisibleRowCount(8);
				_BrowseTable.setWidth("100%");
				// The table's rows are the elements of the columnRepository node, so the relative
				// bindings below ("columnRepository.text" and others) resolve per row.
				_BrowseTable.bindDataSource("columnRepository");
				// Selection changes fire BrowseTableSelect; only this table has onSort wired, so
				// CollectTable cannot be sorted.
				_BrowseTable.setOnSelect(wdAlterEgo.getAction("BrowseTableSelect"));
				_BrowseTable.setOnSort(wdAlterEgo.getAction("Sort"));
				// The table's sort event parameters are renamed to the action parameters that
				// wdInvokeEventHandler reads: "col" becomes "column", and "direction" keeps its
				// name.
				_BrowseTable.mappingOfOnSort().addSourceMapping("col", "column");
				_BrowseTable.mappingOfOnSort().addSourceMapping("direction", "direction");	
		IWDGridData _BrowseTable__LayoutData = (IWDGridData) _BrowseTable.createLayoutData(IWDGridData.class);
				_BrowseTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_BrowseTable__LayoutData.setPaddingLeft("7px");
				_BrowseTable__LayoutData.setPaddingRight("7px");
				_BrowseTable__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
				_BrowseTable__LayoutData.setWidth("45%");
	
		IWDTableColumn _HiddenNameColumn = 	
		(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "HiddenNameColumn");	
				_HiddenNameColumn.setResizable(false);
				_HiddenNameColumn.setWidth("20ex");
				// The column shows the cell variant whose key equals the row's cellVariant value.
				// The only key defined is "CaptionVariant" (a Caption with an image); for any
				// other value the TextView set as the column's cell editor is used.
				_HiddenNameColumn.bindSelectedCellVariant("columnRepository.cellVariant");
	
		IWDCaption _HiddenNameHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "HiddenNameHeader");	
				_HiddenNameHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.BrowseTable.OutgoingAggregation.GroupedColumns.AggregatedObject.HiddenNameColumn.Header.text"));
				_HiddenNameHeader.setTooltip("");	
				_HiddenNameColumn.setHeader(_HiddenNameHeader);
	
		IWDTableStandardCell _HiddenNameCaptionCellVariant = 	
		(IWDTableStandardCell) wdAlterEgo.createElement(IWDTableStandardCell.class, "HiddenNameCaptionCellVariant");	
				// The key must equal the string the delegate returns from
				// getColumnRepositoryCellVariant for a row to be shown with the caption editor.
				_HiddenNameCaptionCellVariant.setVariantKey("CaptionVariant");
	
		IWDCaption _HiddenNameCaptionEditor = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "HiddenNameCaptionEditor");	
				_HiddenNameCaptionEditor.bindEnabled("columnRepository.enabled");
				_HiddenNameCaptionEditor.bindImageFirst("columnRepository.imageFirst");
				_HiddenNameCaptionEditor.bindImageSource("columnRepository.imageSource");
				_HiddenNameCaptionEditor.bindText("columnRepository.text");
				_HiddenNameCaptionEditor.bindTooltip("columnRepository.tooltip");	
				_HiddenNameCaptionCellVariant.setEditor(_HiddenNameCaptionEditor);	
		_HiddenNameColumn.addCellVariant(_HiddenNameCaptionCellVariant);
	
		IWDTextView _HiddenNameEditor = 	
		(IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "HiddenNameEditor");	
				_HiddenNameEditor.bindEnabled("columnRepository.enabled");
				_HiddenNameEditor.bindText("columnRepository.text");
				_HiddenNameEditor.bindTooltip("columnRepository.tooltip");	
				// This TextView is the fallback editor for rows whose cellVariant does not select
				// the caption variant.
				_HiddenNameColumn.setTableCellEditor(_HiddenNameEditor);	
		// Columns appear in the order they are added: name, final flag, extension details.
		_BrowseTable.addGroupedColumn(_HiddenNameColumn);
	
		IWDTableColumn _FinalHiddenColumn = 	
		(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "FinalHiddenColumn");	
				_FinalHiddenColumn.setHAlign(WDTableColumnHAlign.valueOf("center"));
				_FinalHiddenColumn.setResizable(false);
				_FinalHiddenColumn.setWidth("3ex");
				// Shown only while Personalization.finalColumnVisible is true. CollectTable's
				// final column binds to the same flag, so both tables show or hide it together.
				_FinalHiddenColumn.bindVisible("Personalization.finalColumnVisible");
	
		IWDCaption _FinalHiddenHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "FinalHiddenHeader");	
				_FinalHiddenHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.BrowseTable.OutgoingAggregation.GroupedColumns.AggregatedObject.FinalHiddenColumn.Header.text"));	
				_FinalHiddenColumn.setHeader(_FinalHiddenHeader);
	
		IWDCheckBox _FinalHiddenEditor = 	
		(IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "FinalHiddenEditor");	
				// The checkbox writes straight into the row's mapped "final" attribute, so the
				// controller sees the new value before the ColumnRepositoryFinalChanged action
				// runs.
				_FinalHiddenEditor.bindChecked("columnRepository.final");
				_FinalHiddenEditor.bindEnabled("columnRepository.enabled");
				// Each table has its own toggle action, so the delegate can tell from the handler
				// alone which node changed.
				_FinalHiddenEditor.setOnToggle(wdAlterEgo.getAction("ColumnRepositoryFinalChanged"));	
				_FinalHiddenColumn.setTableCellEditor(_FinalHiddenEditor);	
		_BrowseTable.addGroupedColumn(_FinalHiddenColumn);
	
		IWDTableColumn _HiddenExtensionDetailsColumn = 	
		(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "HiddenExtensionDetailsColumn");	
				_HiddenExtensionDetailsColumn.setHAlign(WDTableColumnHAlign.valueOf("center"));
				_HiddenExtensionDetailsColumn.setResizable(false);
				// The details column is kept out of sorting, while the name and final columns
				// leave the sort state at its default.
				_HiddenExtensionDetailsColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
				_HiddenExtensionDetailsColumn.setWidth("5ex");
				_HiddenExtensionDetailsColumn.bindVisible("Personalization.extensibilityColumnVisible");
	
		IWDCaption _HiddenExtensionDetailsHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "HiddenExtensionDetailsHeader");	
				_HiddenExtensionDetailsHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.BrowseTable.OutgoingAggregation.GroupedColumns.AggregatedObject.HiddenExtensionDetailsColumn.Header.text"));	
				_HiddenExtensionDetailsColumn.setHeader(_HiddenExtensionDetailsHeader);
	
		IWDLinkToAction _HiddenExtensionDetailsEditor = 	
		(IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "HiddenExtensionDetailsEditor");	
				_HiddenExtensionDetailsEditor.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.BrowseTable.OutgoingAggregation.GroupedColumns.AggregatedObject.HiddenExtensionDetailsColumn.TableCellEditor.text"));
				// The link is enabled by customerExtension and shown by customerExtensionVisible,
				// so a row can show the link yet have it disabled.
				_HiddenExtensionDetailsEditor.bindEnabled("columnRepository.customerExtension");
				_HiddenExtensionDetailsEditor.bindVisible("columnRepository.customerExtensionVisible");
				_HiddenExtensionDetailsEditor.setOnAction(wdAlterEgo.getAction("ShowExtensionDetails"));
				// Passes the clicked row's context element to ShowExtensionDetails as
				// "nodeElement", the name the dispatcher reads.
				_HiddenExtensionDetailsEditor.mappingOfOnAction().addSourceMapping("nodeElement", "nodeElement");	
				_HiddenExtensionDetailsColumn.setTableCellEditor(_HiddenExtensionDetailsEditor);	
		_BrowseTable.addGroupedColumn(_HiddenExtensionDetailsColumn);
	
		IWDCaption _BrowseTableHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "BrowseTableHeader");	
				_BrowseTableHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.BrowseTable.Header.text"));
				_BrowseTableHeader.setTooltip(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.BrowseTable.Header.tooltip"));	
				_BrowseTable.setHeader(_BrowseTableHeader);	
		// BrowseTable is the first child, so it takes the left cell of the first grid row.
		_RootUIElementContainer.addChild(_BrowseTable);
	
		IWDShuttle _AddRemoveShuttle = 	
		(IWDShuttle) wdAlterEgo.createElement(IWDShuttle.class, "AddRemoveShuttle");	
				// The shuttle pairs the two tables by their element IDs, "BrowseTable" as the
				// available list and "CollectTable" as the selected list; renaming either table
				// breaks this link.
				_AddRemoveShuttle.setAvailableListId("BrowseTable");
				_AddRemoveShuttle.setSelectedListId("CollectTable");
				// The add and remove buttons follow the mapped addButtonEnabled and
				// removeButtonEnabled flags of the root context element.
				_AddRemoveShuttle.bindEnableAddButtons("addButtonEnabled");
				_AddRemoveShuttle.bindEnableRemoveButtons("removeButtonEnabled");
				_AddRemoveShuttle.setOnAdd(wdAlterEgo.getAction("Add"));
				_AddRemoveShuttle.mappingOfOnAdd().addSourceMapping("all", "all");
				// The add event always carries the fixed index 2147483647 (Integer.MAX_VALUE),
				// while "all" is copied from the shuttle event.
				_AddRemoveShuttle.mappingOfOnAdd().setInt("index", 2147483647);
				// Remove passes only the "all" flag; unlike add, it sends no index.
				_AddRemoveShuttle.setOnRemove(wdAlterEgo.getAction("Remove"));
				_AddRemoveShuttle.mappingOfOnRemove().addSourceMapping("all", "all");	
		IWDGridData _AddRemoveShuttle__LayoutData = (IWDGridData) _AddRemoveShuttle.createLayoutData(IWDGridData.class);
				_AddRemoveShuttle__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
				_AddRemoveShuttle__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
				_AddRemoveShuttle__LayoutData.setWidth("5%");	
		_RootUIElementContainer.addChild(_AddRemoveShuttle);
	
		IWDTable _CollectTable = 	
		(IWDTable) wdAlterEgo.createElement(IWDTable.class, "CollectTable");	
				_CollectTable.setActivateAccessKey(true);
				// Like BrowseTable, multiple rows can be selected with no lead selection, which
				// the Move and Remove handlers have to take into account.
				_CollectTable.setSelectionMode(WDTableSelectionMode.valueOf("multiNoLead"));
				_CollectTable.setVisibleRowCount(8);
				_CollectTable.setWidth("100%");
				// Bound to the view node "columnsSelection", which maps to the controller's
				// "columnSelection" node.
				_CollectTable.bindDataSource("columnsSelection");
				// CollectTable wires only selection; it has no onSort, and every column sets its
				// sort state to notSortable, so the order the user arranges is what is shown.
				_CollectTable.setOnSelect(wdAlterEgo.getAction("CollectTableSelect"));	
		IWDGridData _CollectTable__LayoutData = (IWDGridData) _CollectTable.createLayoutData(IWDGridData.class);
				_CollectTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_CollectTable__LayoutData.setPaddingLeft("7px");
				_CollectTable__LayoutData.setPaddingRight("7px");
				_CollectTable__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
				_CollectTable__LayoutData.setWidth("50%");
	
		IWDTableColumn _VisibleNameColumn = 	
		(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "VisibleNameColumn");	
				_VisibleNameColumn.setResizable(false);
				// Unlike BrowseTable's name column, this one is marked notSortable, matching the
				// missing onSort on CollectTable.
				_VisibleNameColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
				_VisibleNameColumn.setWidth("20ex");
				// Row rendering follows the columnsSelection cellVariant value, which the delegate
				// supplies through getColumnsSelectionCellVariant.
				_VisibleNameColumn.bindSelectedCellVariant("columnsSelection.cellVariant");
	
		IWDCaption _VisibleNameHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "VisibleNameHeader");	
				_VisibleNameHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.VisibleNameColumn.Header.text"));
				_VisibleNameHeader.setTooltip("");	
				_VisibleNameColumn.setHeader(_VisibleNameHeader);
	
		IWDTableStandardCell _VisibleNameCaptionCellVariant = 	
		(IWDTableStandardCell) wdAlterEgo.createElement(IWDTableStandardCell.class, "VisibleNameCaptionCellVariant");	
				_VisibleNameCaptionCellVariant.setVariantKey("CaptionVariant");
	
		IWDCaption _VisibleNameCaptionEditor = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "VisibleNameCaptionEditor");	
				_VisibleNameCaptionEditor.bindEnabled("columnsSelection.enabled");
				_VisibleNameCaptionEditor.bindImageFirst("columnsSelection.imageFirst");
				_VisibleNameCaptionEditor.bindImageSource("columnsSelection.imageSource");
				_VisibleNameCaptionEditor.bindText("columnsSelection.text");
				_VisibleNameCaptionEditor.bindTooltip("columnsSelection.tooltip");	
				_VisibleNameCaptionCellVariant.setEditor(_VisibleNameCaptionEditor);	
		_VisibleNameColumn.addCellVariant(_VisibleNameCaptionCellVariant);
	
		IWDTextView _VisibleNameEditor = 	
		(IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "VisibleNameEditor");	
				_VisibleNameEditor.bindEnabled("columnsSelection.enabled");
				_VisibleNameEditor.bindText("columnsSelection.text");
				_VisibleNameEditor.bindTooltip("columnsSelection.tooltip");	
				_VisibleNameColumn.setTableCellEditor(_VisibleNameEditor);	
		_CollectTable.addGroupedColumn(_VisibleNameColumn);
	
		IWDTableColumn _FinalVisibleColumn = 	
		(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "FinalVisibleColumn");	
				_FinalVisibleColumn.setHAlign(WDTableColumnHAlign.valueOf("center"));
				_FinalVisibleColumn.setResizable(false);
				_FinalVisibleColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
				_FinalVisibleColumn.setWidth("3ex");
				// Uses the same Personalization flag as BrowseTable's final column, so a single
				// flag hides the final column in both tables.
				_FinalVisibleColumn.bindVisible("Personalization.finalColumnVisible");
	
		IWDCaption _FinalVisibleHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "FinalVisibleHeader");	
				_FinalVisibleHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.FinalVisibleColumn.Header.text"));	
				_FinalVisibleColumn.setHeader(_FinalVisibleHeader);
	
		IWDCheckBox _FinalVisibleEditor = 	
		(IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "FinalVisibleEditor");	
				_FinalVisibleEditor.bindChecked("columnsSelection.final");
				_FinalVisibleEditor.bindEnabled("columnsSelection.enabled");
				// Fires ColumnSelectionFinalChanged rather than the repository action, so the
				// delegate knows the toggle came from a selected column.
				_FinalVisibleEditor.setOnToggle(wdAlterEgo.getAction("ColumnSelectionFinalChanged"));	
				_FinalVisibleColumn.setTableCellEditor(_FinalVisibleEditor);	
		_CollectTable.addGroupedColumn(_FinalVisibleColumn);
	
		IWDTableColumn _VisibleExtensionDetailsColumn = 	
		(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "VisibleExtensionDetailsColumn");	
				_VisibleExtensionDetailsColumn.setHAlign(WDTableColumnHAlign.valueOf("center"));
				_VisibleExtensionDetailsColumn.setResizable(false);
				_VisibleExtensionDetailsColumn.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
				_VisibleExtensionDetailsColumn.setWidth("5ex");
				_VisibleExtensionDetailsColumn.bindVisible("Personalization.extensibilityColumnVisible");
	
		IWDCaption _VisibleExtensionDetailsHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "VisibleExtensionDetailsHeader");	
				_VisibleExtensionDetailsHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.VisibleExtensionDetailsColumn.Header.text"));	
				_VisibleExtensionDetailsColumn.setHeader(_VisibleExtensionDetailsHeader);
	
		IWDLinkToAction _VisibleExtensionDetailsEditor = 	
		(IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "VisibleExtensionDetailsEditor");	
				_VisibleExtensionDetailsEditor.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.CollectTable.OutgoingAggregation.GroupedColumns.AggregatedObject.VisibleExtensionDetailsColumn.TableCellEditor.text"));
				_VisibleExtensionDetailsEditor.bindEnabled("columnsSelection.customerExtension");
				_VisibleExtensionDetailsEditor.bindVisible("columnsSelection.customerExtensionVisible");
				// Uses the same ShowExtensionDetails action as BrowseTable; the "nodeElement"
				// parameter is what distinguishes the two sources.
				_VisibleExtensionDetailsEditor.setOnAction(wdAlterEgo.getAction("ShowExtensionDetails"));
				_VisibleExtensionDetailsEditor.mappingOfOnAction().addSourceMapping("nodeElement", "nodeElement");	
				_VisibleExtensionDetailsColumn.setTableCellEditor(_VisibleExtensionDetailsEditor);	
		_CollectTable.addGroupedColumn(_VisibleExtensionDetailsColumn);
	
		IWDCaption _CollectTableHeader = 	
		(IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "CollectTableHeader");	
				_CollectTableHeader.setText(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.CollectTable.Header.text"));
				_CollectTableHeader.setTooltip(wdAlterEgo.getLocalizedText("view.AggregColumnsSelCompView.CollectTable.Header.tooltip"));	
				_CollectTable.setHeader(_CollectTableHeader);	
		// Third child, filling the last cell of the first grid row.
		_RootUIElementContainer.addChild(_CollectTable);
	
		IWDInvisibleElement _Spacer1 = 	
		(IWDInvisibleElement) wdAlterEgo.createElement(IWDInvisibleElement.class, "Spacer1");
		IWDGridData _Spacer1__LayoutData = (IWDGridData) _Spacer1.createLayoutData(IWDGridData.class);
				// Spanning two cells pushes RearrangeShuttle into the third grid column, directly
				// below CollectTable.
				_Spacer1__LayoutData.setColSpan(2);
				_Spacer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_Spacer1__LayoutData.setPaddingLeft("7px");
				_Spacer1__LayoutData.setWidth("50%");	
		_RootUIElementContainer.addChild(_Spacer1);
	
		IWDShuttle _RearrangeShuttle = 	
		(IWDShuttle) wdAlterEgo.createElement(IWDShuttle.class, "RearrangeShuttle");	
				// Both the available and selected list IDs point to CollectTable, and with "move"
				// behaviour the shuttle reorders rows within that one table instead of
				// transferring them.
				_RearrangeShuttle.setAvailableListId("CollectTable");
				// With horizontal layout (vertical false), the add and remove buttons serve as the
				// two move directions.
				_RearrangeShuttle.setBehavior(WDShuttleBehavior.valueOf("move"));
				_RearrangeShuttle.setSelectedListId("CollectTable");
				_RearrangeShuttle.setVertical(false);
				_RearrangeShuttle.bindEnabled("moveButtonEnabled");
				_RearrangeShuttle.setOnAdd(wdAlterEgo.getAction("Move"));
				// The shuttle's "all" flag is passed on as "toEnd". Pressing the all-variant of
				// add therefore calls Move with down=true and toEnd=true.
				_RearrangeShuttle.mappingOfOnAdd().addSourceMapping("all", "toEnd");
				// A constant, not taken from the event, so the add side of this shuttle always
				// means moving down.
				_RearrangeShuttle.mappingOfOnAdd().setBoolean("down", true);
				_RearrangeShuttle.setOnRemove(wdAlterEgo.getAction("Move"));
				_RearrangeShuttle.mappingOfOnRemove().addSourceMapping("all", "toEnd");
				// The remove side always sends down=false, moving rows up. With "all" set,
				// toEnd=true is sent as well.
				_RearrangeShuttle.mappingOfOnRemove().setBoolean("down", false);	
		IWDGridData _RearrangeShuttle__LayoutData = (IWDGridData) _RearrangeShuttle.createLayoutData(IWDGridData.class);
				_RearrangeShuttle__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
				_RearrangeShuttle__LayoutData.setPaddingTop("7px");
				// Together with the spacer's 50%, this fills the second row to 100%, matching the
				// first row's 45% + 5% + 50%.
				_RearrangeShuttle__LayoutData.setWidth("50%");	
		_RootUIElementContainer.addChild(_RearrangeShuttle);
	
		// Only the root container is returned; every other element is reachable through it.
		return 	_RootUIElementContainer;
	}

	/** 
	 * Generated method for modify the view.
	 */
	@Override
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		// The delegate receives this controller, the typed root context, the view and the
		// firstTime flag, which is true only on the first rendering.
		delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

			
	/**
	 * Forwarder for context menu events. Do not call directly!
	 *
	 * @param contextMenuManager The context menu manager, passed on to the delegate.
	 * @param event The context menu event.
	 */
	@Override
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The menu manager arrives as an Object and is cast to IWDContextMenuManager; any other
		// type throws ClassCastException before the delegate runs.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}
	
	/**
	 * Generated method for validating the current client state.
	 */
	@Override
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		// Validation of the client state before an action runs is handed entirely to the delegate.
		delegate.wdDoBeforeAction(validation);
	}
}
