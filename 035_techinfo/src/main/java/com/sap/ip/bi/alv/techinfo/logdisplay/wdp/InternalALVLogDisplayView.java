/*
 * Sets up a Web Dynpro view that shows log messages and hands its logic to an ALVLogDisplayView
 * delegate. It builds a root context node with three mapped child nodes, logTable, Msgs and
 * LogInfo, whose data comes from the ALVLogDisplayControl controller. The constructor registers
 * three named actions, and the UI builders later look these actions up by name. The UI tree has a
 * message table bound to Msgs, a log table bound to logTable, and close and export buttons.
 * Lifecycle callbacks, the context menu and actions go to the delegate, either directly or through
 * the string dispatch in wdInvokeEventHandler.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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
 * The UI builders never read their layout and layout-data locals; the create calls are made only
 * for their effect on each element, which is why unused warnings are suppressed.
 */
@SuppressWarnings({"unused", "deprecation"})
public class InternalALVLogDisplayView extends GCIViewController implements IPrivateALVLogDisplayView, IGCIViewDelegate {
	private static final long serialVersionUID = -7100282273427263815L;

	// This is the framework view object passed to the constructor; every action, UI element,
	// localized text and component lookup in this class goes through it.
	private final IGCIView wdAlterEgo;
	// Every lifecycle, event and context-menu callback is forwarded here; it is created in the
	// constructor only after the context node exists.
	private final ALVLogDisplayView delegate;
	// Feeds the lower log table, with cardinality zero to one; its type, msg and timeStamp
	// attributes map to attributes of the same name under the logTable node of
	// ALVLogDisplayControl.
	IGCINodeInfo infoLogTable = GCIContext.createMappedNode(
		"logTable", 
		null, 
		CMICardinality.ZERO_TO_ONE, 
		".ALVLogDisplayControl.logTable", 
		true,
		true,
		new IGCIAttributeInfo[] { 
			GCIContext.createMappedAttribute("type", "type", false),
			GCIContext.createMappedAttribute("msg", "msg", false),
			GCIContext.createMappedAttribute("timeStamp", "timeStamp", false)
		}, 
		(IGCINodeInfo[])null);
	// Feeds the upper table, where a lead selection fires the selectLog action; its date, time and
	// messages attributes map one to one from ALVLogDisplayControl.Msgs.
	IGCINodeInfo infoMsgs = GCIContext.createMappedNode(
		"Msgs", 
		null, 
		CMICardinality.ZERO_TO_ONE, 
		".ALVLogDisplayControl.Msgs", 
		true,
		true,
		new IGCIAttributeInfo[] { 
			GCIContext.createMappedAttribute("date", "date", false),
			GCIContext.createMappedAttribute("time", "time", false),
			GCIContext.createMappedAttribute("messages", "messages", false)
		}, 
		(IGCINodeInfo[])null);
	// Holds only LogID, mapped from the control; no UI element built in this class binds to it.
	IGCINodeInfo infoLogInfo = GCIContext.createMappedNode(
		"LogInfo", 
		null, 
		CMICardinality.ZERO_TO_ONE, 
		".ALVLogDisplayControl.LogInfo", 
		true,
		true,
		new IGCIAttributeInfo[] { 
			GCIContext.createMappedAttribute("LogID", "LogID", false)
		}, 
		(IGCINodeInfo[])null);
	// The root node has cardinality exactly one, and its children are the three infos above. It
	// must be declared after them, because field initializers run in textual order; declared
	// earlier, its child array would hold nulls.
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context", 
		true, 
		CMICardinality.ONE, 
		CMICardinality.ONE, 
		true,
		null, 
		(IGCIAttributeInfo[])null, 
		new IGCINodeInfo[] { 
			infoLogTable,
			infoMsgs,
			infoLogInfo
		});

	// Wraps the root node info in the type-safe node class with no parent node; the constructor
	// calls it before the delegate is created.
	private void wdInitContextNode() {
		this.contextNode = new IContextNode(this, this.infoContext, (Node)null);
	}
	

	// This is null until wdInitContextNode runs in the constructor, and it is assigned only there.
	private IContextNode contextNode;

	/**
	 * @return type-safe root node of the view
	 */
	public IWDNode wdGetRootNode() {
		// Returns the same object as wdGetContext, typed as the generic node interface.
		return this.contextNode;
	}

	/**
	 * @return type-safe context of the view
	 */
	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	/**
	 * @return action for name <code>Export</code>
	 */
	public IWDAction wdGetExportAction() {
		// The lookup is by exact, case-sensitive name, so "Export" with a capital letter must
		// match the name registered in the constructor, while "close" is lowercase.
		return this.wdAlterEgo.getAction("Export");
	}

	/**
	 * @return action for name <code>close</code>
	 */
	public IWDAction wdGetCloseAction() {
		return this.wdAlterEgo.getAction("close");
	}

	/**
	 * @return action for name <code>selectLog</code>
	 */
	public IWDAction wdGetSelectLogAction() {
		return this.wdAlterEgo.getAction("selectLog");
	}

	/**
	 * @return anonymous action for the given event handler
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		// Passing a null name makes the action anonymous, so it cannot be fetched later through
		// getAction.
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * @return named action for the given event handler
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	// The order matters here: the superclass and alter ego come first, then the context, then the
	// delegate, and finally the named actions.
	public InternalALVLogDisplayView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVLogDisplayView(this);
		
		// These registrations must exist before wdCreateUITree runs, because the buttons and the
		// Msgs table fetch "close", "Export" and "selectLog" by these exact names.
		wdAlterEgo.createAction("Export", WDActionEventHandler.EXPORT, "", "");
		wdAlterEgo.createAction("close", WDActionEventHandler.CLOSE, "", "");
		wdAlterEgo.createAction("selectLog", WDActionEventHandler.SELECT_LOG, "", "");
	}

	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	// forwarded to the delegate
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	// forwarded to the delegate
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	// forwarded to the delegate
	public void render() {
		this.delegate.render();
	}

	// The framework calls this with a handler name, which is matched by string equality against
	// the three action handlers. A matched handler goes to the delegate and returns null, so none
	// of them yields a value.
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onActionClose".equals(handlerName)) {
			delegate.onActionClose(event);
			return null;
		}
		if ("onActionSelectLog".equals(handlerName)) {
			delegate.onActionSelectLog(event);
			return null;
		}
		if ("onActionExport".equals(handlerName)) {
			delegate.onActionExport(event);
			return null;
		}
		// Any unmatched name, including a differently cased one, ends up here, and the message
		// includes the event's name.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	// handles the close button
	public void onActionClose(IWDCustomEvent wdEvent) {
		this.delegate.onActionClose(wdEvent);
	}

	// handles lead selection in the message table
	public void onActionSelectLog(IWDCustomEvent wdEvent) {
		this.delegate.onActionSelectLog(wdEvent);
	}

	// handles the export button
	public void onActionExport(IWDCustomEvent wdEvent) {
		this.delegate.onActionExport(wdEvent);
	}

	/**
	 * @return controller type-safe wrapper for local used controller <code>ALVLogDisplayControl</code> with usage <code>ALVLogDisplayControl</code>
	 */
	public IPublicALVLogDisplayControl wdGetALVLogDisplayControlController() {
		// Fetches the used controller's public interface by its usage name and casts it; if the
		// registered object has another type, a ClassCastException is thrown.
		return (IPublicALVLogDisplayControl) this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVLogDisplayControl");
	}

	// The root container uses a flow layout, so its children appear in the order they are added:
	// the message group, the log group, the close button, then the export button.
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,  "RootUIElementContainer");
		IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)_RootUIElementContainer.createLayout(IWDFlowLayout.class);
		_RootUIElementContainer.addChild(wdCreateUITreeForGroup()); 
		_RootUIElementContainer.addChild(wdCreateUITreeForGroup1()); 
		IWDButton _Button = (IWDButton)wdAlterEgo.createElement(IWDButton.class,  "Button");
		// Button captions come from localized text keys, not literals.
		_Button.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Button.text"));
		// Binds the button to the "close" action registered in the constructor, which leads to
		// onActionClose.
		_Button.setOnAction(wdAlterEgo.getAction("close") );
		IWDFlowData _Button__LayoutData = (IWDFlowData)_Button.createLayoutData(IWDFlowData.class);
		_RootUIElementContainer.addChild(_Button); 
		IWDButton _Button1 = (IWDButton)wdAlterEgo.createElement(IWDButton.class,  "Button1");
		_Button1.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Button1.text"));
		// The second button triggers "Export", which leads to onActionExport.
		_Button1.setOnAction(wdAlterEgo.getAction("Export") );
		IWDFlowData _Button1__LayoutData = (IWDFlowData)_Button1.createLayoutData(IWDFlowData.class);
		_RootUIElementContainer.addChild(_Button1); 
		return _RootUIElementContainer;
	}

	// Builds the upper group, whose matrix layout holds one table of date and time columns over
	// the Msgs node.
	private IWDUIElement wdCreateUITreeForGroup(){
		IWDGroup _Group = (IWDGroup)wdAlterEgo.createElement(IWDGroup.class, "Group");
		_Group.setWidth("100%");
		IWDFlowData _Group__LayoutData = (IWDFlowData)_Group.createLayoutData(IWDFlowData.class);
		IWDMatrixLayout _Group__Layout = (IWDMatrixLayout)_Group.createLayout(IWDMatrixLayout.class);
		IWDTable _Table1 = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table1");
		_Table1.setWidth("100%");
		// The data source name must match the Msgs node name, and each cell editor binds its text
		// to a path under it, such as "Msgs.date".
		_Table1.bindDataSource("Msgs");
		// Changing the lead row fires selectLog, so the delegate can react to the row the user
		// picks.
		_Table1.setOnLeadSelect(wdAlterEgo.getAction("selectLog"));
		IWDMatrixData _Table1__LayoutData = (IWDMatrixData)_Table1.createLayoutData(IWDMatrixData.class);
		IWDTableColumn _date = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "date");
		IWDCaption _date_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "date_header");
		_date_header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.date.Header.text"));
		_date_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.date.Header.tooltip"));
		_date.setHeader(_date_header);
		IWDTextView _date_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "date_editor");
		_date_editor.bindText("Msgs.date");
		_date.setTableCellEditor(_date_editor);
		_Table1.addGroupedColumn(_date);
		IWDTableColumn _time = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "time");
		IWDCaption _time_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "time_header");
		_time_header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.time.Header.text"));
		_time_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.time.Header.tooltip"));
		_time.setHeader(_time_header);
		IWDTextView _time_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "time_editor");
		_time_editor.bindText("Msgs.time");
		_time.setTableCellEditor(_time_editor);
		_Table1.addGroupedColumn(_time);
		_Group.addChild(_Table1);
		IWDCaption _Group_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Group_Header");
		_Group_Header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group.Header.text"));
		_Group_Header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group.Header.tooltip"));
		_Group.setHeader(_Group_Header);
		return _Group;
	}

	// Builds the lower group, whose flow layout holds the log table with type, msg and timeStamp
	// columns over the logTable node.
	private IWDUIElement wdCreateUITreeForGroup1(){
		IWDGroup _Group1 = (IWDGroup)wdAlterEgo.createElement(IWDGroup.class, "Group1");
		_Group1.setWidth("100%");
		IWDFlowData _Group1__LayoutData = (IWDFlowData)_Group1.createLayoutData(IWDFlowData.class);
		IWDFlowLayout _Group1__Layout = (IWDFlowLayout)_Group1.createLayout(IWDFlowLayout.class);
		IWDTable _Table = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table");
		// The table shows 15 rows at a time, whatever the size of logTable.
		_Table.setVisibleRowCount(15);
		_Table.setWidth("100%");
		_Table.bindDataSource("logTable");
		IWDFlowData _Table__LayoutData = (IWDFlowData)_Table.createLayoutData(IWDFlowData.class);
		IWDTableColumn _type = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "type");
		IWDCaption _type_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "type_header");
		_type_header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.type.Header.text"));
		_type_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.type.Header.tooltip"));
		_type.setHeader(_type_header);
		IWDTextView _type_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "type_editor");
		// Unlike the Msgs table, the editors here also get a localized tooltip on each cell.
		_type_editor.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.type.TableCellEditor.tooltip"));
		_type_editor.bindText("logTable.type");
		_type.setTableCellEditor(_type_editor);
		_Table.addGroupedColumn(_type);
		IWDTableColumn _msg = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "msg");
		IWDCaption _msg_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "msg_header");
		_msg_header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.msg.Header.text"));
		_msg_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.msg.Header.tooltip"));
		_msg.setHeader(_msg_header);
		IWDTextView _msg_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "msg_editor");
		_msg_editor.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.msg.TableCellEditor.tooltip"));
		_msg_editor.bindText("logTable.msg");
		_msg.setTableCellEditor(_msg_editor);
		_Table.addGroupedColumn(_msg);
		IWDTableColumn _timeStamp = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "timeStamp");
		IWDCaption _timeStamp_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "timeStamp_header");
		_timeStamp_header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.timeStamp.Header.text"));
		_timeStamp_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.timeStamp.Header.tooltip"));
		_timeStamp.setHeader(_timeStamp_header);
		IWDTextView _timeStamp_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "timeStamp_editor");
		_timeStamp_editor.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.timeStamp.TableCellEditor.tooltip"));
		_timeStamp_editor.bindText("logTable.timeStamp");
		_timeStamp.setTableCellEditor(_timeStamp_editor);
		_Table.addGroupedColumn(_timeStamp);
		_Group1.addChild(_Table);
		IWDCaption _Group1_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Group1_Header");
		_Group1_Header.setText(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Header.text"));
		_Group1_Header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLogDisplayView.Group1.Header.tooltip"));
		_Group1.setHeader(_Group1_Header);
		return _Group1;
	}

	// Passes this controller and its typed context along, so the delegate can use them on both the
	// first and later calls, which are told apart by firstTime.
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		this.delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}

	// forwards the context menu event to the delegate
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The framework hands the manager over as Object; it is cast before forwarding, and a
		// different type would raise a ClassCastException.
		this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	// forwarded to the delegate
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		// The validation object is forwarded unchanged, before the action handler runs.
		this.delegate.wdDoBeforeAction(validation);
	}


}
