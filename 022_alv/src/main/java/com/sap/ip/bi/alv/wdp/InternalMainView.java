/*
 * Wraps a MainView instance as a Web Dynpro view controller. The constructor builds the root
 * context node from the node metadata declared below, registers three named actions and creates
 * the delegate. wdDoInit subscribes to the Close events of three component usages, and wdDoExit
 * unsubscribes from them. Every lifecycle call, event handler and visibility getter is forwarded
 * unchanged to MainView. wdCreateUITree builds the UI programmatically: view containers and a row
 * of logger controls whose visibility, text and resources are bound by name to attributes of the
 * context node.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.MainView;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IExternalALVAnalyzerInterface;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IExternalALVLogDisplayControlInterface;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IExternalP13nInspectorInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayoutHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * This class contains the default implementation of the methods defined in the interfaces of the view nodes.
 * It is used in the implementation of the view internal interface as wrapper. 
 */
public 
class InternalMainView 
extends GCIViewController
implements IPrivateMainView, IGCIViewDelegate 
{

	private static final long serialVersionUID = 2953002643761717012L;

	/**
	 * Framework-side view that owns action registration, UI element creation, localized texts and
	 * component usage lookup; every action fetched by name and every element built here goes
	 * through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives every lifecycle, event and getter call; it is created once in the constructor,
	 * after the context node exists.
	 */
	private final MainView delegate;

	/**
	 * Mapped node with cardinality zero-to-one, mapped to the ALVForm node under ALV, carrying
	 * EndOfList and TopOfList. Java runs field initializers in textual order, so this field must
	 * stay above infoContext, which lists it as its only child; declaring it later would hand
	 * infoContext a null child.
	 */
	IGCINodeInfo infoALVForm = GCIContext.createMappedNode("ALVForm", null, CMICardinality.ZERO_TO_ONE, ".ALV.ALVForm", true, true,
			new IGCIAttributeInfo[] {
			GCIContext.createMappedAttribute("EndOfList", "EndOfList", false),
			GCIContext.createMappedAttribute("TopOfList", "TopOfList", false),
			}, (IGCINodeInfo[])null);

	/**
	 * Root node metadata with cardinality exactly one. The two Visibility attributes are declared
	 * locally, and all other attributes are mapped to ALV's DialogSettings and LoggerSettings
	 * nodes. wdCreateUITree binds UI properties to these attribute names as plain strings, so
	 * renaming one here needs the same change there.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
			new IGCIAttributeInfo[] {
			GCIContext.createAttribute("EndOfListVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED),
			GCIContext.createAttribute("TopOfListVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED),
			GCIContext.createMappedAttribute("DialogVisible", ".ALV.DialogSettings.DialogVisible", false),
			GCIContext.createMappedAttribute("GraphicsVisible", ".ALV.DialogSettings.GraphicsVisible", false),
			GCIContext.createMappedAttribute("TableVisible", ".ALV.DialogSettings.TableVisible", false),
			GCIContext.createMappedAttribute("IDText", ".ALV.LoggerSettings.IDText", false),
			GCIContext.createMappedAttribute("IDTooltip", ".ALV.LoggerSettings.IDTooltip", false),
			GCIContext.createMappedAttribute("LoggerVisibility", ".ALV.LoggerSettings.LoggerVisibility", false),
			GCIContext.createMappedAttribute("TraceXMLFile", ".ALV.LoggerSettings.TraceXMLFile", false),
			GCIContext.createMappedAttribute("InplaceVisible", ".ALV.DialogSettings.InplaceVisible", false),
			}, new IGCINodeInfo[] {
			infoALVForm,
			});

	/**
	 * Assigned once by wdInitContextNode during construction; wdGetRootNode and wdGetContext both
	 * return this same instance.
	 */
	private IPrivateMainView.IContextNode contextNode;


	/**
	 * Creates the node with no parent, making it the root; this reads infoContext, which field
	 * initialization has already filled by the time the constructor calls this method.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IPrivateMainView.IContextNode(this, this.infoContext, (Node) null);
	}


	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	/**
	 * Looks up an action by the name registered in the constructor; the two getters that follow
	 * work the same way, so these names must match the createAction calls exactly.
	 */
	public IWDAction wdGetAnalyzerAction() {
		return this.wdAlterEgo.getAction("Analyzer");
	}

	public IWDAction wdGetStartLoggerAction() {
		return this.wdAlterEgo.getAction("startLogger");
	}

	public IWDAction wdGetPersonalizationInspectorAction() {
		return this.wdAlterEgo.getAction("PersonalizationInspector");
	}

	/**
	 * Creates an action with no name for the given handler; wdCreateNamedAction differs only in
	 * passing a name through.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order matters: the super call and wdAlterEgo come first, then the context node, then
	 * MainView. The delegate therefore receives a controller whose context getters already return
	 * the node.
	 */
	public InternalMainView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.wdInitContextNode();
		this.delegate = new MainView(this);
		// Registers the three named actions with empty texts; wdCreateUITree later attaches them
		// to controls by these same names, so they must exist before the UI tree is built.
		this.wdAlterEgo.createAction("Analyzer", WDActionEventHandler.ANALYZER, "", "");
		this.wdAlterEgo.createAction("startLogger", WDActionEventHandler.START_LOGGER, "", "");
		this.wdAlterEgo.createAction("PersonalizationInspector", WDActionEventHandler.PERSONALIZATION_INSPECTOR, "", "");
	}


	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	/**
	 * Each subscription routes the Close event of a component usage to a handler name, which
	 * wdInvokeEventHandler then dispatches; the subscriptions are made before the delegate's own
	 * init runs.
	 */
	public void wdDoInit() {
		this.wdAlterEgo.subscribeSelfToEvent("onAnalyzerClose","ALVAnalyzer","ALVAnalyzerInterface", "Close");
		this.wdAlterEgo.subscribeSelfToEvent("onLoggerClose","ALVLogDisplay","ALVLogDisplayControlInterface", "Close");
		this.wdAlterEgo.subscribeSelfToEvent("onP13nInspectorClose","P13nInspector","P13nInspectorInterface", "Close");
		this.delegate.wdDoInit();
	}

	/**
	 * Mirrors wdDoInit; each argument must match its subscribe call for the subscription to be
	 * removed, and the delegate's exit runs last.
	 */
	public void wdDoExit() {
		this.wdAlterEgo.unsubscribeSelfFromEvent("onAnalyzerClose","ALVAnalyzer","ALVAnalyzerInterface", "Close");
		this.wdAlterEgo.unsubscribeSelfFromEvent("onLoggerClose","ALVLogDisplay","ALVLogDisplayControlInterface", "Close");
		this.wdAlterEgo.unsubscribeSelfFromEvent("onP13nInspectorClose","P13nInspector","P13nInspectorInterface", "Close");
		this.delegate.wdDoExit();
	}


	/**
	 * Forwards to MainView with the element unchanged; getTopOfListVisibility below does the same
	 * for the top-of-list attribute.
	 */
	public WDVisibility getEndOfListVisibility (IContextElement element) {
		WDVisibility result = this.delegate.getEndOfListVisibility(element);
		return result;
	}


	public WDVisibility getTopOfListVisibility (IContextElement element) {
		WDVisibility result = this.delegate.getTopOfListVisibility(element);
		return result;
	}

	/**
	 * Dispatches by exact, case-sensitive string comparison against six known handler names, calls
	 * the matching MainView method and returns null. For example, the ALVLogDisplay Close
	 * subscription arrives as "onLoggerClose" and reaches delegate.onLoggerClose. Any other name
	 * throws NoSuchMethodException naming both the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {

		if ("onActionAnalyzer".equals(handlerName)) {
			this.delegate.onActionAnalyzer(event);
			return null;
		}

		if ("onAnalyzerClose".equals(handlerName)) {
			this.delegate.onAnalyzerClose(event);
			return null;
		}

		if ("onActionStartLogger".equals(handlerName)) {
			this.delegate.onActionStartLogger(event);
			return null;
		}

		if ("onLoggerClose".equals(handlerName)) {
			this.delegate.onLoggerClose(event);
			return null;
		}

		if ("onP13nInspectorClose".equals(handlerName)) {
			this.delegate.onP13nInspectorClose(event);
			return null;
		}

		if ("onActionPersonalizationInspector".equals(handlerName)) {
			this.delegate.onActionPersonalizationInspector(event);
			return null;
		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());

	}


	/**
	 * Typed entry point that reaches the same MainView method as the matching branch in
	 * wdInvokeEventHandler; the five methods below follow the same pattern.
	 */
	public void onActionAnalyzer (IWDCustomEvent wdEvent )
	{
		this.delegate.onActionAnalyzer(wdEvent);
	}

	public void onAnalyzerClose (IWDCustomEvent wdEvent )
	{
		this.delegate.onAnalyzerClose(wdEvent);
	}

	public void onActionStartLogger (IWDCustomEvent wdEvent )
	{
		this.delegate.onActionStartLogger(wdEvent);
	}

	public void onLoggerClose (IWDCustomEvent wdEvent )
	{
		this.delegate.onLoggerClose(wdEvent);
	}

	public void onP13nInspectorClose (IWDCustomEvent wdEvent )
	{
		this.delegate.onP13nInspectorClose(wdEvent);
	}

	public void onActionPersonalizationInspector (IWDCustomEvent wdEvent )
	{
		this.delegate.onActionPersonalizationInspector(wdEvent);
	}

	/**
	 * Fetches the ALVAnalyzer usage by name and casts its interface controller; the other
	 * interface getters below work the same way for their usages, and a usage bound to another
	 * interface type would fail the cast.
	 */
	public IExternalALVAnalyzerInterface wdGetALVAnalyzerInterface() {
		return (IExternalALVAnalyzerInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVAnalyzer").getInterfaceController();
	}

	public IWDComponentUsage wdGetALVAnalyzerComponentUsage() {
		return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVAnalyzer");
	}

	public IExternalALVInterface wdGetALVInterface() {
		return (IExternalALVInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}

	public IExternalALVLogDisplayControlInterface wdGetALVLogDisplayInterface() {
		return (IExternalALVLogDisplayControlInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVLogDisplay").getInterfaceController();
	}

	public IWDComponentUsage wdGetALVLogDisplayComponentUsage() {
		return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVLogDisplay");
	}

	public IWDComponentUsage wdGetALVComponentUsage() {
		return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}

	/**
	 * Unlike the usage getters, this reads the ALV controller's public interface directly from the
	 * component rather than through a component usage.
	 */
	public IPublicALV wdGetALVController() {
		return (IPublicALV) this.wdAlterEgo.getComponentGCI().getPublicInterface("ALV");
	}

	public IExternalP13nInspectorInterface wdGetP13nInspectorInterface() {
		return (IExternalP13nInspectorInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("P13nInspector").getInterfaceController();
	}


	/**
	 * Builds the root container in column layout. The order of the addChild calls sets the
	 * vertical order on screen: top of list, settings dialog, table, graphics, in-place area, end
	 * of list, and finally the logger row.
	 */
	public IWDViewElement wdCreateUITree() {

		IWDTransparentContainer RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement (IWDTransparentContainer.class, "RootUIElementContainer" );
		IWDColumnLayout RootUIElementContainer__Layout = (IWDColumnLayout) RootUIElementContainer.createLayout(IWDColumnLayout.class);
		// The column count is taken from the parent layout rather than fixed here.
		RootUIElementContainer__Layout.setColCount(WDColumnLayoutColCount.valueOf("inherit"));

		IWDViewContainerUIElement ALVTopOfList = (IWDViewContainerUIElement) this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, "ALVTopOfList" );
		// Binds visibility to a context attribute by name; each view container below binds to its
		// own attribute in the same way.
		ALVTopOfList.bindVisible("TopOfListVisibility");
		IWDColumnLayoutHeadData ALVTopOfList__LayoutData = (IWDColumnLayoutHeadData) ALVTopOfList.createLayoutData(IWDColumnLayoutHeadData.class); 
		RootUIElementContainer.addChild(ALVTopOfList);

		IWDViewContainerUIElement SettingsDialog = (IWDViewContainerUIElement) this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, "SettingsDialog" );
		SettingsDialog.bindVisible("DialogVisible");
		IWDColumnLayoutHeadData SettingsDialog__LayoutData = (IWDColumnLayoutHeadData) SettingsDialog.createLayoutData(IWDColumnLayoutHeadData.class); 
		RootUIElementContainer.addChild(SettingsDialog);

		IWDViewContainerUIElement ALVTable = (IWDViewContainerUIElement) this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, "ALVTable" );
		ALVTable.bindVisible("TableVisible");
		IWDColumnLayoutHeadData ALVTable__LayoutData = (IWDColumnLayoutHeadData) ALVTable.createLayoutData(IWDColumnLayoutHeadData.class); 
		RootUIElementContainer.addChild(ALVTable);

		IWDViewContainerUIElement ALVGraphics = (IWDViewContainerUIElement) this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, "ALVGraphics" );
		ALVGraphics.bindVisible("GraphicsVisible");
		IWDColumnLayoutHeadData ALVGraphics__LayoutData = (IWDColumnLayoutHeadData) ALVGraphics.createLayoutData(IWDColumnLayoutHeadData.class); 
		RootUIElementContainer.addChild(ALVGraphics);

		// The only view container in this tree with no bindVisible call.
		IWDViewContainerUIElement ALVInplace = (IWDViewContainerUIElement) this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, "ALVInplace" );
		IWDColumnLayoutHeadData ALVInplace__LayoutData = (IWDColumnLayoutHeadData) ALVInplace.createLayoutData(IWDColumnLayoutHeadData.class); 
		RootUIElementContainer.addChild(ALVInplace);
		
		IWDViewContainerUIElement ALVEndOfList = (IWDViewContainerUIElement) this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, "ALVEndOfList" );
		ALVEndOfList.bindVisible("EndOfListVisibility");
		IWDColumnLayoutHeadData ALVEndOfList__LayoutData = (IWDColumnLayoutHeadData) ALVEndOfList.createLayoutData(IWDColumnLayoutHeadData.class); 
		RootUIElementContainer.addChild(ALVEndOfList);

		// The logger row is built separately and appended last, so it always sits below the
		// end-of-list area.
		RootUIElementContainer.addChild(wdCreateUITreeForLogIDContainer());

		return RootUIElementContainer;
	}


	/**
	 * Lays out the logger controls in a four-column grid with 10 pixels of cell spacing, not
	 * stretched to full width. The grid fills cells left to right, so the five children take the
	 * four cells of the first row and the personalization inspector link wraps into a second row.
	 */
	private IWDUIElement wdCreateUITreeForLogIDContainer() {

		IWDTransparentContainer LogIDContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement (IWDTransparentContainer.class, "LogIDContainer" );
		LogIDContainer.setWidth("100%");
		// Binding the whole container to LoggerVisibility also hides the Trace download and the
		// inspector link, which carry no visibility binding of their own.
		LogIDContainer.bindVisible("LoggerVisibility");
		IWDColumnLayoutHeadData LogIDContainer__LayoutData = (IWDColumnLayoutHeadData) LogIDContainer.createLayoutData(IWDColumnLayoutHeadData.class); 
		IWDGridLayout LogIDContainer__Layout = (IWDGridLayout) LogIDContainer.createLayout(IWDGridLayout.class);
		LogIDContainer__Layout.setCellSpacing(10);
		LogIDContainer__Layout.setColCount(4);
		LogIDContainer__Layout.setStretchedHorizontally(false);

		IWDTextView TextView = (IWDTextView) this.wdAlterEgo.createElement (IWDTextView.class, "TextView" );
		// The label text and tooltip come from localized text keys, not from the context.
		TextView.setText(this.wdAlterEgo.getLocalizedText("view.MainView.LogIDContainer.TextView.text"));
		TextView.setTooltip(this.wdAlterEgo.getLocalizedText("view.MainView.LogIDContainer.TextView.tooltip"));
		TextView.bindVisible("LoggerVisibility");
		IWDGridData TextView__LayoutData = (IWDGridData) TextView.createLayoutData(IWDGridData.class); 
		TextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		LogIDContainer.addChild(TextView);

		IWDLinkToAction LinkToAction = (IWDLinkToAction) this.wdAlterEgo.createElement (IWDLinkToAction.class, "LinkToAction" );
		// The link's text and tooltip come from the context attributes mapped to LoggerSettings,
		// so they follow the ALV component's logger state.
		LinkToAction.bindText("IDText");
		LinkToAction.bindTooltip("IDTooltip");
		LinkToAction.bindVisible("LoggerVisibility");
		// Clicking the link fires the startLogger action registered in the constructor.
		LinkToAction.setOnAction(this.wdAlterEgo.getAction("startLogger"));
		IWDGridData LinkToAction__LayoutData = (IWDGridData) LinkToAction.createLayoutData(IWDGridData.class); 
		LinkToAction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		LogIDContainer.addChild(LinkToAction);

		IWDButton Analyzer = (IWDButton) this.wdAlterEgo.createElement (IWDButton.class, "Analyzer" );
		Analyzer.setText(this.wdAlterEgo.getLocalizedText("view.MainView.LogIDContainer.Analyzer.text"));
		Analyzer.bindVisible("LoggerVisibility");
		Analyzer.setOnAction(this.wdAlterEgo.getAction("Analyzer"));
		IWDGridData Analyzer__LayoutData = (IWDGridData) Analyzer.createLayoutData(IWDGridData.class); 
		Analyzer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// The horizontal padding gives the button 15 pixels of space on each side, in addition to
		// the grid's cell spacing.
		Analyzer__LayoutData.setPaddingLeft("15px");
		Analyzer__LayoutData.setPaddingRight("15px");
		LogIDContainer.addChild(Analyzer);
        
	    IWDFileDownload Trace = (IWDFileDownload) this.wdAlterEgo.createElement (IWDFileDownload.class, "Trace" );
        Trace.setText(this.wdAlterEgo.getLocalizedText("view.MainView.LogIDContainer.Trace.Property.text.value"));
	    // The download offers whatever resource the TraceXMLFile attribute holds when the user
	    // clicks it.
	    Trace.bindResource("TraceXMLFile");
	    IWDGridData Trace__LayoutData = (IWDGridData) Trace.createLayoutData(IWDGridData.class); 
	    Trace__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	    LogIDContainer.addChild(Trace);

		IWDLinkToAction P13nInspectorLink = (IWDLinkToAction) this.wdAlterEgo.createElement (IWDLinkToAction.class, "P13nInspectorLink" );
		P13nInspectorLink.setText(this.wdAlterEgo.getLocalizedText("view.MainView.LogIDContainer.P13nInspectorLink.text"));
		// Fires the PersonalizationInspector action; unlike the other controls in this row, the
		// link carries no binding of its own.
		P13nInspectorLink.setOnAction(this.wdAlterEgo.getAction("PersonalizationInspector"));
		IWDGridData P13nInspectorLink__LayoutData = (IWDGridData) P13nInspectorLink.createLayoutData(IWDGridData.class); 
		P13nInspectorLink__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		LogIDContainer.addChild(P13nInspectorLink);

		return LogIDContainer;

	}
	/**
	 * Passes this controller and the root context along with the view, so the delegate can change
	 * the UI tree built above.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}


    	/**
    	 * The framework passes the menu manager as an Object, and it is cast to
    	 * IWDContextMenuManager before forwarding; the method is final, so subclasses cannot
    	 * override this routing.
    	 */
    	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
	this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
}

	/**
	 * Forwards the validation object from the before-action phase to MainView unchanged.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		this.delegate.wdDoBeforeAction(validation);
	}
}
