/*
 * Connects a Web Dynpro view to hand-written view logic in ALVLoggerControlView. The class
 * declares the view's context metadata, builds the root context node, creates the delegate, and
 * registers four named actions in its constructor, in that order. It then forwards every lifecycle
 * hook, event handler and the loggingText value to that delegate. wdCreateUITree builds the whole
 * element tree: a header text, a tab strip with a settings tab and a log-reading tab, and two
 * groups holding the Msgs and logTable tables, whose visibility is bound to logVis. Every element
 * binds to a context attribute by name, so the names in the node metadata and in the UI tree must
 * stay in step.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControlView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToggleButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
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

/**
 * Internal view class for VIEW ALVLoggerControlView, component ALVLoggerControl.
 * 
 */
public class InternalALVLoggerControlView
	extends GCIViewController
	implements IPrivateALVLoggerControlView, IGCIViewDelegate
{

	/**
	 * Fixed serialization id; keep it unchanged while the serialized form stays compatible.
	 */
	private static final long serialVersionUID = 626086934702329104L;


	/**
	 * Framework view object this controller wraps, set once in the constructor; every element
	 * creation, action lookup and localized text below goes through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Hand-written view logic; the lifecycle hooks, the four action handlers and getLoggingText
	 * all just forward to it.
	 */
	private final ALVLoggerControlView delegate;

	/**
	 * Metadata for the logTable child node, mapped onto .ALVLoggerControl.logTable with
	 * cardinality zero-to-one; its type, msg and timeStamp attributes map to attributes of the
	 * same names and feed the three columns of Table in Group1. It must stay above infoContext,
	 * because field initializers run in textual order and infoContext puts this field in its child
	 * array; below it, the array would hold null.
	 */
	IGCINodeInfo infoLogTable = GCIContext.createMappedNode("logTable", null, CMICardinality.ZERO_TO_ONE, ".ALVLoggerControl.logTable", true, true,
		new IGCIAttributeInfo[]{
			GCIContext.createMappedAttribute("type", "type", false),
			GCIContext.createMappedAttribute("msg", "msg", false),
			GCIContext.createMappedAttribute("timeStamp", "timeStamp", false),
		}, (IGCINodeInfo[])null);

	/**
	 * Metadata for the Msgs child node, mapped onto .ALVLoggerControl.Msgs with cardinality
	 * zero-to-one; date and time back the two columns of Table1 in Group. Like infoLogTable, it
	 * must be initialized before infoContext reads it.
	 */
	IGCINodeInfo infoMsgs = GCIContext.createMappedNode("Msgs", null, CMICardinality.ZERO_TO_ONE, ".ALVLoggerControl.Msgs", true, true,
		new IGCIAttributeInfo[]{
			GCIContext.createMappedAttribute("date", "date", false),
			GCIContext.createMappedAttribute("time", "time", false),
		}, (IGCINodeInfo[])null);

	/**
	 * Root node metadata with cardinality one/one, so exactly one element exists. loggingText is
	 * the only attribute owned here (a string, unbuffered); all the others map to attributes under
	 * .ALVLoggerControl, so writes through them go to that mapped context. The UI binds by these
	 * plain names (User, App, logLevel, lifetime, clearUsers, clearApplications, isLogging,
	 * removeLog, GUID, logVis), so renaming one here also means changing its bind call in
	 * wdCreateUITree.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
		new IGCIAttributeInfo[]{
			GCIContext.createAttribute("loggingText", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED),
			GCIContext.createMappedAttribute("App", ".ALVLoggerControl.App", false),
			GCIContext.createMappedAttribute("isLogging", ".ALVLoggerControl.isLogging", false),
			GCIContext.createMappedAttribute("User", ".ALVLoggerControl.User", false),
			GCIContext.createMappedAttribute("clearUsers", ".ALVLoggerControl.clearUsers", false),
			GCIContext.createMappedAttribute("clearApplications", ".ALVLoggerControl.clearApplications", false),
			GCIContext.createMappedAttribute("removeLog", ".ALVLoggerControl.removeLog", false),
			GCIContext.createMappedAttribute("logVis", ".ALVLoggerControl.logVis", false),
			GCIContext.createMappedAttribute("logLevel", ".ALVLoggerControl.logLevel", false),
			GCIContext.createMappedAttribute("lifetime", ".ALVLoggerControl.lifetime", false),
			GCIContext.createMappedAttribute("GUID", ".ALVLoggerControl.GUID", false),
		}, new IGCINodeInfo[]{
			infoLogTable,
			infoMsgs,
		});

	/**
	 * Field initializers run right after super(alterEgo) returns, so infoContext is complete
	 * before wdInitContextNode uses it. The context is set up before the delegate is built, so the
	 * delegate can reach wdGetContext from its own constructor without meeting null.
	 */
	public InternalALVLoggerControlView(IGCIView alterEgo){
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// The delegate gets this controller as its back reference; it is created once, and every
		// forwarding method below relies on it being non-null.
		delegate = new ALVLoggerControlView(this);
		// Registers the four actions by name. The names must match the strings that the getters
		// below and the UI setters pass to getAction. SelectLog starts with a capital letter while
		// the other three do not, so a lookup spelled differently will not find it.
		wdAlterEgo.createAction("logging", WDActionEventHandler.LOGGING, "", "");
		wdAlterEgo.createAction("display", WDActionEventHandler.DISPLAY, "", "");
		wdAlterEgo.createAction("selectTab", WDActionEventHandler.SELECT_TAB, "", "");
		wdAlterEgo.createAction("SelectLog", WDActionEventHandler.SELECT_LOG, "", "");
	}

	/**
	 * Builds the single root element from infoContext with no parent node; the field it sets stays
	 * null until the constructor calls this.
	 */
	private void wdInitContextNode(){
		contextNode = new IContextNode(this, infoContext, (Node)null);
	}




	/**
	 * The root context node; wdGetRootNode and wdGetContext return this same object, typed as
	 * generic and as view-specific.
	 */
	private IContextNode contextNode;

	public IWDNode wdGetRootNode(){
		return contextNode;
	}
		

	public IContextNode wdGetContext(){
		return contextNode;
	}


	/**
	 * Each action getter looks the action up by its registered name on every call rather than
	 * caching it.
	 */
	public IWDAction wdGetLoggingAction(){
		return wdAlterEgo.getAction("logging");
	}

	public IWDAction wdGetDisplayAction(){
		return wdAlterEgo.getAction("display");
	}

	public IWDAction wdGetSelectTabAction(){
		return wdAlterEgo.getAction("selectTab");
	}

	public IWDAction wdGetSelectLogAction(){
		return wdAlterEgo.getAction("SelectLog");
	}

	/**
	 * Creates an action with a null name, so it can only be reached through the returned object;
	 * the text becomes its label.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text){
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * Same as wdCreateAction, but registered under the given name, so getAction can find it later.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,String name, String text){
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}


	/**
	 * Exposes the wrapped framework view object as this controller's public API.
	 */
	public IWDViewController wdGetAPI(){
		return wdAlterEgo;
	}


	/**
	 * Initialization runs entirely in the delegate; nothing is set up here beyond what the
	 * constructor already did.
	 */
	public void wdDoInit(){
		this.delegate.wdDoInit();
	}


	/**
	 * Exit handling runs entirely in the delegate.
	 */
	public void wdDoExit(){
		this.delegate.wdDoExit();
	}




	/**
	 * Returns whatever the delegate computes for the given context element, with no caching or
	 * checks here; the toggle button's text is bound to the loggingText attribute.
	 */
	public String getLoggingText(IContextElement element) {
		String result;
		result = this.delegate.getLoggingText(element);
		return result;
	}


	/**
	 * Dispatches by handler name with exact, case-sensitive string matches; for example,
	 * "onActionSelectTab" calls delegate.onActionSelectTab(event) and returns null. Each known
	 * handler returns null. Any other name throws NoSuchMethodException, with the handler name and
	 * event name in the message.
	 */
	public java.lang.Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException{
		if("onActionLogging".equals(handlerName)){
			this.delegate.onActionLogging(event);
			return null;
		} 
		else if("onActionDisplay".equals(handlerName)){
			this.delegate.onActionDisplay(event);
			return null;
		} 
		else if("onActionSelectTab".equals(handlerName)){
			this.delegate.onActionSelectTab(event);
			return null;
		} 
		else if("onActionSelectLog".equals(handlerName)){
			this.delegate.onActionSelectLog(event);
			return null;
		} 
		else throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}


	/**
	 * Typed entry points that match the dispatcher branches; each forwards straight to the
	 * delegate's handler of the same name.
	 */
	public void onActionLogging(IWDCustomEvent wdEvent){
		this.delegate.onActionLogging(wdEvent);
	}

	public void onActionDisplay(IWDCustomEvent wdEvent){
		this.delegate.onActionDisplay(wdEvent);
	}

	public void onActionSelectTab(IWDCustomEvent wdEvent){
		this.delegate.onActionSelectTab(wdEvent);
	}

	public void onActionSelectLog(IWDCustomEvent wdEvent){
		this.delegate.onActionSelectLog(wdEvent);
	}


	/**
	 * Looks up the component's public interface under the name ALVLoggerControl and casts it; if
	 * the object registered under that name is of another type, the cast throws
	 * ClassCastException.
	 */
	public com.sap.ip.bi.alv.techinfo.logger.wdp.IPublicALVLoggerControl wdGetALVLoggerControlController(){
		return (com.sap.ip.bi.alv.techinfo.logger.wdp.IPublicALVLoggerControl)wdAlterEgo.getComponentGCI().getPublicInterface("ALVLoggerControl");
	}



	/**
	 * Builds the view's element tree once per call. The root transparent container uses a grid
	 * layout at full width, and its children are added in this order: header text, tab strip,
	 * Group, Group1. The grid places them in that order, one below the other. The nested braces
	 * only limit the scope of the local variables.
	 */
	public IWDViewElement wdCreateUITree(){
		{
		IWDTransparentContainer _RootUIElementContainer;
		_RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
		_RootUIElementContainer.setWidth("100%");
		IWDGridLayout _RootUIElementContainer__Layout;
		_RootUIElementContainer__Layout= (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
		{
		IWDTextView _DefaultTextView;
		_DefaultTextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"DefaultTextView");
		// Header style with localized text and tooltip; the grid cell is left-aligned and has 15px
		// of bottom padding to separate it from the tab strip.
		_DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2"));
		_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.DefaultTextView.text"));
		_DefaultTextView.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.DefaultTextView.tooltip"));
		IWDGridData _DefaultTextView__LayoutData;
		_DefaultTextView__LayoutData = (IWDGridData)_DefaultTextView.createLayoutData(IWDGridData.class);
		_DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_DefaultTextView__LayoutData.setPaddingBottom("15px");
		_RootUIElementContainer.addChild(_DefaultTextView);
		}
		{
		IWDTabStrip _TabStrip;
		_TabStrip = (IWDTabStrip)wdAlterEgo.createElement(IWDTabStrip.class,"TabStrip");
		_TabStrip.setWidth("100%");
		_TabStrip.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.tooltip"));
		// Selecting a tab fires the selectTab action, which reaches onActionSelectTab on the
		// delegate.
		_TabStrip.setOnSelect(wdAlterEgo.getAction("selectTab"));
		IWDGridData _TabStrip__LayoutData;
		_TabStrip__LayoutData = (IWDGridData)_TabStrip.createLayoutData(IWDGridData.class);
		_TabStrip__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		{
		// First tab. Its content uses a matrix layout, where an element with head data starts a
		// new row and an element with plain matrix data continues it. That gives these rows: User
		// label and field, App label and field, log level, lifetime, the two clear check boxes,
		// and the toggle button.
		IWDTab _Tab;
		_Tab = (IWDTab)wdAlterEgo.createElement(IWDTab.class,"Tab");
		{
		IWDTransparentContainer _Tab_content;
		_Tab_content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"Tab_content");
		_Tab_content.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.Tab.Tab.Content.tooltip"));
		IWDMatrixLayout _Tab_content__Layout;
		_Tab_content__Layout= (IWDMatrixLayout)_Tab_content.createLayout(IWDMatrixLayout.class);
		{
		IWDLabel _Label;
		_Label = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class,"Label");
		// Ties the label to the element created with id InputField, so that id string must stay in
		// step with the createElement call below.
		_Label.setLabelFor("InputField");
		_Label.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.Label.text"));
		IWDMatrixHeadData _Label__LayoutData;
		_Label__LayoutData = (IWDMatrixHeadData)_Label.createLayoutData(IWDMatrixHeadData.class);
		_Tab_content.addChild(_Label);
		}
		{
		IWDInputField _InputField;
		_InputField = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class,"InputField");
		// Read-only display of the User attribute; the user cannot edit it here.
		_InputField.setReadOnly(true);
		_InputField.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.InputField.tooltip"));
		_InputField.bindValue("User");
		IWDMatrixData _InputField__LayoutData;
		_InputField__LayoutData = (IWDMatrixData)_InputField.createLayoutData(IWDMatrixData.class);
		_Tab_content.addChild(_InputField);
		}
		{
		IWDLabel _Label1;
		_Label1 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class,"Label1");
		_Label1.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.Label1.text"));
		_Label1.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.Label1.tooltip"));
		IWDMatrixHeadData _Label1__LayoutData;
		_Label1__LayoutData = (IWDMatrixHeadData)_Label1.createLayoutData(IWDMatrixHeadData.class);
		_Tab_content.addChild(_Label1);
		}
		{
		IWDInputField _InputField1;
		_InputField1 = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class,"InputField1");
		_InputField1.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.InputField1.tooltip"));
		// Editable, unlike the User field, so input goes back into the mapped App attribute.
		_InputField1.bindValue("App");
		IWDMatrixData _InputField1__LayoutData;
		_InputField1__LayoutData = (IWDMatrixData)_InputField1.createLayoutData(IWDMatrixData.class);
		_Tab_content.addChild(_InputField1);
		}
		{
		IWDLabel _Label2;
		_Label2 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class,"Label2");
		_Label2.setLabelFor("DropDownByKey");
		_Label2.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.Label2.text"));
		IWDMatrixHeadData _Label2__LayoutData;
		_Label2__LayoutData = (IWDMatrixHeadData)_Label2.createLayoutData(IWDMatrixHeadData.class);
		_Tab_content.addChild(_Label2);
		}
		{
		IWDDropDownByKey _DropDownByKey;
		_DropDownByKey = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class,"DropDownByKey");
		// The selected key is bound to logLevel; this code does not set the list of choices.
		_DropDownByKey.bindSelectedKey("logLevel");
		IWDMatrixData _DropDownByKey__LayoutData;
		_DropDownByKey__LayoutData = (IWDMatrixData)_DropDownByKey.createLayoutData(IWDMatrixData.class);
		_Tab_content.addChild(_DropDownByKey);
		}
		{
		IWDLabel _Label3;
		_Label3 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class,"Label3");
		_Label3.setLabelFor("DropDownByKey2");
		_Label3.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.Label3.text"));
		// Label3 is set to full width and labels the lifetime drop-down.
		_Label3.setWidth("100%");
		IWDMatrixHeadData _Label3__LayoutData;
		_Label3__LayoutData = (IWDMatrixHeadData)_Label3.createLayoutData(IWDMatrixHeadData.class);
		_Tab_content.addChild(_Label3);
		}
		{
		IWDDropDownByKey _DropDownByKey2;
		_DropDownByKey2 = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class,"DropDownByKey2");
		// The selected key is bound to lifetime, on the same row as Label3.
		_DropDownByKey2.bindSelectedKey("lifetime");
		IWDMatrixData _DropDownByKey2__LayoutData;
		_DropDownByKey2__LayoutData = (IWDMatrixData)_DropDownByKey2.createLayoutData(IWDMatrixData.class);
		_Tab_content.addChild(_DropDownByKey2);
		}
		{
		IWDCheckBox _CheckBox;
		_CheckBox = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class,"CheckBox");
		_CheckBox.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.CheckBox.text"));
		// Head data starts a new row, and CheckBox1, with plain matrix data, joins it; the two
		// boxes write clearUsers and clearApplications.
		_CheckBox.bindChecked("clearUsers");
		IWDMatrixHeadData _CheckBox__LayoutData;
		_CheckBox__LayoutData = (IWDMatrixHeadData)_CheckBox.createLayoutData(IWDMatrixHeadData.class);
		_Tab_content.addChild(_CheckBox);
		}
		{
		IWDCheckBox _CheckBox1;
		_CheckBox1 = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class,"CheckBox1");
		_CheckBox1.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.CheckBox1.text"));
		_CheckBox1.bindChecked("clearApplications");
		IWDMatrixData _CheckBox1__LayoutData;
		_CheckBox1__LayoutData = (IWDMatrixData)_CheckBox1.createLayoutData(IWDMatrixData.class);
		_Tab_content.addChild(_CheckBox1);
		}
		{
		// Gets head data, so it sits alone on the last row. Its checked state is bound to
		// isLogging and its caption to loggingText, and a toggle fires the logging action, so
		// onActionLogging runs after isLogging has changed.
		IWDToggleButton _ToggleButton;
		_ToggleButton = (IWDToggleButton)wdAlterEgo.createElement(IWDToggleButton.class,"ToggleButton");
		_ToggleButton.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.b.t.ToggleButton.tooltip"));
		_ToggleButton.bindChecked("isLogging");
		_ToggleButton.bindText("loggingText");
		_ToggleButton.setOnToggle(wdAlterEgo.getAction("logging"));
		IWDMatrixHeadData _ToggleButton__LayoutData;
		_ToggleButton__LayoutData = (IWDMatrixHeadData)_ToggleButton.createLayoutData(IWDMatrixHeadData.class);
		_Tab_content.addChild(_ToggleButton);
		}
		// Sets the filled container as the tab's body; the header caption is attached separately
		// below.
		_Tab.setContent(_Tab_content);
		}
		{
		IWDCaption _Tab_header;
		_Tab_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Tab_header");
		_Tab_header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.Tab.Tab.Header.text"));
		_Tab_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.Tab.Tab.Header.tooltip"));
		_Tab.setHeader(_Tab_header);
		}
		// Tabs appear in the order they are added, so this tab comes first.
		_TabStrip.addTab(_Tab);
		}
		{
		// Second tab. It uses a flow layout holding, in order, the GUID selector container, the
		// removeLog check box container and the display button.
		IWDTab _LoggerRead;
		_LoggerRead = (IWDTab)wdAlterEgo.createElement(IWDTab.class,"LoggerRead");
		{
		IWDTransparentContainer _Tab1_content;
		_Tab1_content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"Tab1_content");
		IWDFlowLayout _Tab1_content__Layout;
		_Tab1_content__Layout= (IWDFlowLayout)_Tab1_content.createLayout(IWDFlowLayout.class);
		_Tab1_content.addChild(wdCreateUITreeForTransparentContainer5());
		_Tab1_content.addChild(wdCreateUITreeForTransparentContainer3());
		{
		IWDButton _Button;
		_Button = (IWDButton)wdAlterEgo.createElement(IWDButton.class,"Button");
		_Button.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.ggerRead.t.Button.text"));
		_Button.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.ggerRead.t.Button.tooltip"));
		// Clicking the button fires the display action, which reaches onActionDisplay on the
		// delegate.
		_Button.setOnAction(wdAlterEgo.getAction("display"));
		IWDFlowData _Button__LayoutData;
		_Button__LayoutData = (IWDFlowData)_Button.createLayoutData(IWDFlowData.class);
		_Tab1_content.addChild(_Button);
		}
		_LoggerRead.setContent(_Tab1_content);
		}
		{
		IWDCaption _Tab1_header;
		_Tab1_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Tab1_header");
		_Tab1_header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.Tab.LoggerRead.Header.text"));
		_Tab1_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.Tab.LoggerRead.Header.tooltip"));
		_LoggerRead.setHeader(_Tab1_header);
		}
		_TabStrip.addTab(_LoggerRead);
		}
		_RootUIElementContainer.addChild(_TabStrip);
		}
		// Both groups bind their visibility to logVis, so they are shown or hidden together below
		// the tab strip.
		_RootUIElementContainer.addChild(wdCreateUITreeForGroup());
		_RootUIElementContainer.addChild(wdCreateUITreeForGroup1());
		return _RootUIElementContainer;
	}
	}

	/**
	 * Flow container with a label and a drop-down whose selected key is bound to GUID; it is added
	 * to the log-reading tab before the check box container.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer5(){
		IWDTransparentContainer _TransparentContainer5;
		_TransparentContainer5 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"TransparentContainer5");
		IWDFlowData _TransparentContainer5__LayoutData;
		_TransparentContainer5__LayoutData = (IWDFlowData)_TransparentContainer5.createLayoutData(IWDFlowData.class);
		IWDFlowLayout _TransparentContainer5__Layout;
		_TransparentContainer5__Layout= (IWDFlowLayout)_TransparentContainer5.createLayout(IWDFlowLayout.class);
		{
		IWDLabel _Label4;
		_Label4 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class,"Label4");
		_Label4.setLabelFor("InputField4");
		_Label4.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.ggerRead.t.TransparentContainer5.Label4.text"));
		_Label4.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.ggerRead.t.TransparentContainer5.Label4.tooltip"));
		IWDFlowData _Label4__LayoutData;
		_Label4__LayoutData = (IWDFlowData)_Label4.createLayoutData(IWDFlowData.class);
		_TransparentContainer5.addChild(_Label4);
		}
		{
		IWDDropDownByKey _DropDownByKey1;
		_DropDownByKey1 = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class,"DropDownByKey1");
		_DropDownByKey1.bindSelectedKey("GUID");
		IWDFlowData _DropDownByKey1__LayoutData;
		_DropDownByKey1__LayoutData = (IWDFlowData)_DropDownByKey1.createLayoutData(IWDFlowData.class);
		_TransparentContainer5.addChild(_DropDownByKey1);
		}
		return _TransparentContainer5;
	}


	/**
	 * Flow container holding a single check box bound to removeLog; it is placed between the GUID
	 * selector and the display button.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer3(){
		IWDTransparentContainer _TransparentContainer3;
		_TransparentContainer3 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"TransparentContainer3");
		IWDFlowData _TransparentContainer3__LayoutData;
		_TransparentContainer3__LayoutData = (IWDFlowData)_TransparentContainer3.createLayoutData(IWDFlowData.class);
		IWDFlowLayout _TransparentContainer3__Layout;
		_TransparentContainer3__Layout= (IWDFlowLayout)_TransparentContainer3.createLayout(IWDFlowLayout.class);
		{
		IWDCheckBox _CheckBox2;
		_CheckBox2 = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class,"CheckBox2");
		_CheckBox2.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.ggerRead.t.TransparentContainer3.CheckBox2.text"));
		_CheckBox2.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.TabStrip.ggerRead.t.TransparentContainer3.CheckBox2.tooltip"));
		_CheckBox2.bindChecked("removeLog");
		IWDFlowData _CheckBox2__LayoutData;
		_CheckBox2__LayoutData = (IWDFlowData)_CheckBox2.createLayoutData(IWDFlowData.class);
		_TransparentContainer3.addChild(_CheckBox2);
		}
		return _TransparentContainer3;
	}

	/**
	 * Group with the Msgs table. It has full width, 7px of top padding in the grid cell and a
	 * matrix layout, and its visibility is bound to logVis. It comes before Group1 in the root
	 * container.
	 */
	private IWDUIElement wdCreateUITreeForGroup(){
		IWDGroup _Group;
		_Group = (IWDGroup)wdAlterEgo.createElement(IWDGroup.class,"Group");
		_Group.setWidth("100%");
		_Group.bindVisible("logVis");
		IWDGridData _Group__LayoutData;
		_Group__LayoutData = (IWDGridData)_Group.createLayoutData(IWDGridData.class);
		_Group__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Group__LayoutData.setPaddingTop("7px");
		IWDMatrixLayout _Group__Layout;
		_Group__Layout= (IWDMatrixLayout)_Group.createLayout(IWDMatrixLayout.class);
		{
		IWDTable _Table1;
		_Table1 = (IWDTable)wdAlterEgo.createElement(IWDTable.class,"Table1");
		_Table1.setWidth("100%");
		// Rows come from the Msgs node; since that node has cardinality zero-to-one, the table
		// shows at most one row.
		_Table1.bindDataSource("Msgs");
		// Changing the lead selection fires SelectLog, which reaches onActionSelectLog on the
		// delegate.
		_Table1.setOnLeadSelect(wdAlterEgo.getAction("SelectLog"));
		IWDMatrixData _Table1__LayoutData;
		_Table1__LayoutData = (IWDMatrixData)_Table1.createLayoutData(IWDMatrixData.class);
		{
		IWDTableColumn _date;
		_date = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"date");
		{
		IWDCaption _date_header;
		_date_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"date_header");
		_date_header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.date.Header.text"));
		_date_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.date.Header.tooltip"));
		_date.setHeader(_date_header);
		}
		{
		IWDTextView _date_editor;
		_date_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"date_editor");
		// Cells are text views, so dates are shown but not edited; the path Msgs.date is resolved
		// from the root context.
		_date_editor.bindText("Msgs.date");
		_date.setTableCellEditor(_date_editor);
		}
		_Table1.addGroupedColumn(_date);
		}
		{
		IWDTableColumn _time;
		_time = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"time");
		{
		IWDCaption _time_header;
		_time_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"time_header");
		_time_header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.time.Header.text"));
		_time_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group.Table1.OutgoingAggregation.GroupedColumns.AggregatedObject.time.Header.tooltip"));
		_time.setHeader(_time_header);
		}
		{
		IWDTextView _time_editor;
		_time_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"time_editor");
		// Same pattern as the date column, showing Msgs.time read-only.
		_time_editor.bindText("Msgs.time");
		_time.setTableCellEditor(_time_editor);
		}
		_Table1.addGroupedColumn(_time);
		}
		_Group.addChild(_Table1);
		}
		{
		IWDCaption _Group_Header;
		_Group_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Group_Header");
		_Group_Header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group.Header.text"));
		_Group_Header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group.Header.tooltip"));
		_Group.setHeader(_Group_Header);
		}
		return _Group;
	}

	/**
	 * Group with the logTable table, using a flow layout and 3px of top padding; like Group, it is
	 * visible only while logVis is true.
	 */
	private IWDUIElement wdCreateUITreeForGroup1(){
		IWDGroup _Group1;
		_Group1 = (IWDGroup)wdAlterEgo.createElement(IWDGroup.class,"Group1");
		_Group1.setWidth("100%");
		_Group1.bindVisible("logVis");
		IWDGridData _Group1__LayoutData;
		_Group1__LayoutData = (IWDGridData)_Group1.createLayoutData(IWDGridData.class);
		_Group1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Group1__LayoutData.setPaddingTop("3px");
		IWDFlowLayout _Group1__Layout;
		_Group1__Layout= (IWDFlowLayout)_Group1.createLayout(IWDFlowLayout.class);
		{
		IWDTable _Table;
		_Table = (IWDTable)wdAlterEgo.createElement(IWDTable.class,"Table");
		// Shows 15 rows at a time; logTable has cardinality zero-to-one, so it holds at most one
		// element.
		_Table.setVisibleRowCount(15);
		_Table.setWidth("100%");
		_Table.bindDataSource("logTable");
		IWDFlowData _Table__LayoutData;
		_Table__LayoutData = (IWDFlowData)_Table.createLayoutData(IWDFlowData.class);
		{
		IWDTableColumn _type;
		_type = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"type");
		{
		IWDCaption _type_header;
		_type_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"type_header");
		_type_header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.type.Header.text"));
		_type_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.type.Header.tooltip"));
		_type.setHeader(_type_header);
		}
		{
		IWDTextView _type_editor;
		_type_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"type_editor");
		_type_editor.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.type.TableCellEditor.tooltip"));
		// The type, msg and timeStamp columns each display their logTable attribute through a
		// read-only text view.
		_type_editor.bindText("logTable.type");
		_type.setTableCellEditor(_type_editor);
		}
		_Table.addGroupedColumn(_type);
		}
		{
		IWDTableColumn _msg;
		_msg = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"msg");
		{
		IWDCaption _msg_header;
		_msg_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"msg_header");
		_msg_header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.msg.Header.text"));
		_msg_header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.msg.Header.tooltip"));
		_msg.setHeader(_msg_header);
		}
		{
		IWDTextView _msg_editor;
		_msg_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"msg_editor");
		_msg_editor.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.msg.TableCellEditor.tooltip"));
		_msg_editor.bindText("logTable.msg");
		_msg.setTableCellEditor(_msg_editor);
		}
		_Table.addGroupedColumn(_msg);
		}
		{
		IWDTableColumn _timeStamp;
		// The header caption and cell editor of this column have the ids Header and TextView; ids
		// must stay unique in the view, so reusing either name elsewhere would clash.
		_timeStamp = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"timeStamp");
		{
		IWDCaption _Header;
		_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Header");
		_Header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.timeStamp.Header.text"));
		_timeStamp.setHeader(_Header);
		}
		{
		IWDTextView _TextView;
		_TextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"TextView");
		_TextView.bindText("logTable.timeStamp");
		_timeStamp.setTableCellEditor(_TextView);
		}
		_Table.addGroupedColumn(_timeStamp);
		}
		_Group1.addChild(_Table);
		}
		{
		IWDCaption _Group1_Header;
		_Group1_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Group1_Header");
		_Group1_Header.setText(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Header.text"));
		_Group1_Header.setTooltip(wdAlterEgo.getLocalizedText("view.ALVLoggerControlView.Group1.Header.tooltip"));
		_Group1.setHeader(_Group1_Header);
		}
		return _Group1;
	}


	/**
	 * Passes this controller, the root context, the view and the first-time flag to the delegate,
	 * which does any dynamic changes to the view.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}


	/**
	 * Final, so subclasses cannot override it. The framework passes the manager typed as Object,
	 * and the cast throws ClassCastException if it is not an IWDContextMenuManager.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}



	/**
	 * Validation before an action runs is left entirely to the delegate.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		this.delegate.wdDoBeforeAction(validation);
	}




}
