/*
 * Builds the controller behind a selection screen for the ALV table test. It declares a context
 * whose Selection node holds one attribute per table option, lays out groups of check boxes, input
 * fields and drop-downs bound to those attributes, and hands lifecycle, event and context-menu
 * calls to an ALVSelectionScreen delegate. The constructor sets things up in a fixed order: it
 * stores the view, creates the root context node, builds the delegate and registers the StartALV
 * action. wdCreateUITree then wires the Start button to that action, and wdInvokeEventHandler
 * sends the action and the StartSelection plug to the delegate. wdFirePlugStartALV leaves the view
 * through the StartALV plug without parameters.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.ip.bi.alv.testapps.alvtest2.ALVSelectionScreen;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButtonGroupByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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
 * Sits between the framework's view object (wdAlterEgo) and the ALVSelectionScreen logic
 * (delegate): the framework calls the IPrivateALVSelectionScreen and IGCIViewDelegate methods
 * here, and the lifecycle and event methods pass their arguments on unchanged. Its own state is
 * the two final references, the two node descriptions and the root context node; everything the
 * screen shows lives in the Selection node and is read and written through bindings declared in
 * the UI-building methods.
 */
public class InternalALVSelectionScreen extends GCIViewController implements
		IPrivateALVSelectionScreen, IGCIViewDelegate {

	/**
	 * Fixed serialization version for this class; if it changes, instances serialized under the
	 * old value can no longer be read back by Java serialization.
	 */
	private final static long serialVersionUID = -254127648591798721L;

	/**
	 * Framework view that this controller works through: action lookup and creation, element
	 * creation, localized texts, component usages and navigation all go through it. Assigned once
	 * in the constructor and never replaced.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * Receives the lifecycle, event and context-menu calls. It is constructed with this controller
	 * as argument after the context node exists, so from its own constructor it can already reach
	 * a non-null wdGetContext.
	 */
	private final ALVSelectionScreen delegate;

	/**
	 * Metadata for the Selection node. Cardinality ZERO_TO_ONE allows at most one element, and the
	 * node is mapped to the path .ALVTest2.SelectionScreen, so its attributes take their values
	 * from that node. Each createMappedAttribute pairs a local name with the same name on the
	 * mapped side. Every bind call in the UI methods below names one of these as Selection.<name>,
	 * spelled exactly, case included; a binding to a name missing from this list has no attribute
	 * to attach to. The final null declares no child nodes.
	 */
	IGCINodeInfo infoSelection = GCIContext.createMappedNode("Selection",
			null, CMICardinality.ZERO_TO_ONE, ".ALVTest2.SelectionScreen",
			true, true, new IGCIAttributeInfo[] {
			    //Functionality
				GCIContext.createMappedAttribute("ReadOnly", "ReadOnly", false),
				GCIContext.createMappedAttribute("columnSelectionAllowed",
						"columnSelectionAllowed", false), // Allow the
															// columnSelection
															// button
				GCIContext.createMappedAttribute("globalSettingsAllowed",
						"globalSettingsAllowed", false),
				 GCIContext.createMappedAttribute("sortAllowed", "sortAllowed",
						false),
				GCIContext.createMappedAttribute("aggregationAllowed",
						"aggregationAllowed", false), // Allow the aggregation
														// button
				GCIContext.createMappedAttribute("subtotalsAllowed",
						"subtotalsAllowed", false),
				GCIContext.createMappedAttribute("popupDialogSettings",
						"popupDialogSettings", false),
			    //FixedCols
				GCIContext.createMappedAttribute("fixedTableLayout",
				        "fixedTableLayout", false),
				GCIContext.createMappedAttribute("scrollableColCount",
				        "scrollableColCount", false),
				//table
				GCIContext.createMappedAttribute("cellWiseReadonly",
						"cellWiseReadonly", false),
				GCIContext.createMappedAttribute("dataCheck", "dataCheck",
						false),
				//Toolbar Functions
				GCIContext.createMappedAttribute("applFuncButton",
						"applFuncButton", false), // Other functions in Context
													// of ALV Toolbar
				GCIContext.createMappedAttribute("toolbarInsert",
						"toolbarInsert", false), // Insert Row/Column
				GCIContext.createMappedAttribute("groupingAllowed",
						"groupingAllowed", false),
				GCIContext.createMappedAttribute("applFuncInput",
						"applFuncInput", false),
				GCIContext.createMappedAttribute("applFuncDD", "applFuncDD",
						false),
				GCIContext.createMappedAttribute("applFuncLink", "applFuncLink",
						false),
				GCIContext.createMappedAttribute("endOfList", "endOfList",
						false),
				GCIContext.createMappedAttribute("topOfList", "topOfList",
						false),
				//Events
				GCIContext.createMappedAttribute("eventEnter", "eventEnter",
						false),
				GCIContext.createMappedAttribute("eventAfterStd",
						"eventAfterStd", false),
				GCIContext.createMappedAttribute("eventBeforeStd",
						"eventBeforeStd", false),
				GCIContext.createMappedAttribute("eventLeadSelection",
						"eventLeadSelection", false),
				GCIContext.createMappedAttribute("eventDataCheck",
						"eventDataCheck", false),
				GCIContext.createMappedAttribute("eventClick", "eventClick",
						false),
				GCIContext.createMappedAttribute("eventApplFunction",
						"eventApplFunction", false),
				GCIContext.createMappedAttribute("columnProgressBar",
						"columnProgressBar", false),
				//Column types
				GCIContext.createMappedAttribute("columnImage", "columnImage",
						false),
				GCIContext.createMappedAttribute("columnLinkAction",
						"columnLinkAction", false),
				GCIContext.createMappedAttribute("columnLinkURL",
						"columnLinkURL", false),
				GCIContext.createMappedAttribute("columnButton", "columnButton",
						false),
				GCIContext.createMappedAttribute("visibleOriginalData",
						"visibleOriginalData", false),
				//misc
				GCIContext.createMappedAttribute("cellDesign", "cellDesign",
						false),
				GCIContext.createMappedAttribute("cellWiseVisible",
						"cellWiseVisible", false),
				GCIContext.createMappedAttribute("columnTriStateCheckbox",
						"columnTriStateCheckbox", false),
				GCIContext.createMappedAttribute("columnValueComparison",
						"columnValueComparison", false),
				//init table
				GCIContext.createMappedAttribute("selectionMode",
						"selectionMode", false),
				GCIContext.createMappedAttribute("randomToolbar",
						"randomToolbar", false),
				GCIContext.createMappedAttribute("nextPrevButtons",
						"nextPrevButtons", false),
				GCIContext.createMappedAttribute("enableWrapping",
						"enableWrapping", false),
				GCIContext.createMappedAttribute("columnCaption",
						"columnCaption", false),
				GCIContext.createMappedAttribute("enabled", "enabled", false),
				GCIContext.createMappedAttribute("columnOrder", "columnOrder",
						false),
				GCIContext.createMappedAttribute("columnSelection",
						"columnSelection", false),
				GCIContext.createMappedAttribute("eventHeaderClick",
						"eventHeaderClick", false),
				GCIContext.createMappedAttribute("sapicons", "sapicons", false),
				GCIContext.createMappedAttribute("graphicsAllowed",
						"graphicsAllowed", false),
				GCIContext.createMappedAttribute("inplaceAllowed",
						"inplaceAllowed", false),
				GCIContext.createMappedAttribute("personalizationAllowed",
						"personalizationAllowed", false),
				GCIContext.createMappedAttribute("initialDisplayType",
						"initialDisplayType", false),
				GCIContext.createMappedAttribute("exportAllowed",
						"exportAllowed", false),
				GCIContext.createMappedAttribute("filterAllowed",
						"filterAllowed", false),
				GCIContext.createMappedAttribute("firstScrollableCol",
						"firstScrollableCol", false),
				GCIContext.createMappedAttribute("rightFixedColumns",
						"rightFixedColumns", false),
				GCIContext.createMappedAttribute("leftFixedColumns",
						"leftFixedColumns", false),
				GCIContext.createMappedAttribute("broadcastingAllowed",
						"broadcastingAllowed", false),
				GCIContext.createMappedAttribute("toolbarPopin", "toolbarPopin",
						false),
				GCIContext.createMappedAttribute("emptyData", "emptyData",
						false),
				GCIContext.createMappedAttribute("groupingTableAllowed",
						"groupingTableAllowed", false),
				GCIContext.createMappedAttribute("columnWiseReadOnly",
						"columnWiseReadOnly", false),
				GCIContext.createMappedAttribute("showTitle", "showTitle",
						false),
				GCIContext.createMappedAttribute("groupingTableEnableCounter",
						"groupingTableEnableCounter", false),
				GCIContext.createMappedAttribute("displayEmptyRows",
						"displayEmptyRows", false),
				GCIContext.createMappedAttribute("WidthMode", "WidthMode",
						false),
				GCIContext.createMappedAttribute("rowSelectable",
						"rowSelectable", false),
				GCIContext.createMappedAttribute("enableTable", "enableTable",
						false),
				GCIContext.createMappedAttribute("enableToolbar",
						"enableToolbar", false),
				GCIContext.createMappedAttribute("toolbarVisible",
						"toolbarVisible", false),
				GCIContext.createMappedAttribute("cellAction", "cellAction",
						false),
				GCIContext.createMappedAttribute("eventCellAction",
						"eventCellAction", false),
				GCIContext.createMappedAttribute("hierarchy", "hierarchy",
						false),
				GCIContext.createMappedAttribute("masterColumn",
						"masterColumn", false),
				GCIContext.createMappedAttribute("semanticColor",
						"semanticColor", false),
				GCIContext.createMappedAttribute("eventChildrenLoad",
						"eventChildrenLoad", false),
				GCIContext.createMappedAttribute("childrenLoad", "childrenLoad",
						false),
				GCIContext.createMappedAttribute("appendAllowed",
						"appendAllowed", false),
				GCIContext.createMappedAttribute("deleteAllowed",
						"deleteAllowed", false),
				GCIContext.createMappedAttribute("undowAllowed",
						"undowAllowed", false),
				GCIContext.createMappedAttribute("insertAllowed",
						"insertAllowed", false),
				GCIContext.createMappedAttribute("checkAllowed",
						"checkAllowed", false),
				GCIContext.createMappedAttribute("settingsAllowed",
						"settingsAllowed", false),
				GCIContext.createMappedAttribute("printAllowed",
						"printAllowed", false),
				GCIContext.createMappedAttribute("applFuncChoice",
						"applFuncChoice", false),
				GCIContext.createMappedAttribute("menu", "menu", false),
				GCIContext.createMappedAttribute("eventMenu", "eventMenu",
						false),
				GCIContext.createMappedAttribute("outplace", "outplace", false),
				GCIContext.createMappedAttribute("displayOnlyList",
						"displayOnlyList", false),
				GCIContext.createMappedAttribute("columnGrouping",
						"columnGrouping", false),
				GCIContext.createMappedAttribute("bexAnalyzerAllowed",
						"bexAnalyzerAllowed", false),
				GCIContext.createMappedAttribute("emptyIcons", "emptyIcons",
						false),
				GCIContext.createMappedAttribute("titleBinding",
						"titleBinding", false),
				GCIContext.createMappedAttribute("personalizationMode",
						"personalizationMode", false),
				GCIContext.createMappedAttribute("columnToggle",
						"columnToggle", false),
				GCIContext.createMappedAttribute("eventBeforeService",
						"eventBeforeService", false),
				GCIContext.createMappedAttribute("createRowEnabled",
						"createRowEnabled", false),
				GCIContext.createMappedAttribute("columnHAlign",
						"columnHAlign", false),
				GCIContext.createMappedAttribute("validatingAction",
						"validatingAction", false),
				GCIContext.createMappedAttribute("columnDropDownByKey",
						"columnDropDownByKey", false),
				GCIContext.createMappedAttribute("graphicsType",
						"graphicsType", false),
				GCIContext.createMappedAttribute("columnWiseCellAction",
						"columnWiseCellAction", false),
				GCIContext.createMappedAttribute("inputPrompt",
						"inputPrompt", false),
				GCIContext.createMappedAttribute("displayAsText",
						"displayAsText", false),
				GCIContext.createMappedAttribute("explanation", "explanation", false),
				GCIContext.createMappedAttribute("RowArrangement", "RowArrangement", false)
		}, (IGCINodeInfo[]) null);

	/**
	 * Root value node named Context, cardinality ONE, with Selection as its only child and no
	 * attributes of its own. As an instance field it reads infoSelection, so it must stay declared
	 * after that field: Java runs field initializers in textual order, and moving this one higher
	 * would put null into the child array.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			(IGCIAttributeInfo[]) null,
			new IGCINodeInfo[] {
					infoSelection
	});

	/**
	 * Typed root of the context, built from infoContext. It is assigned only in the constructor
	 * after super(alterEgo) returns, so anything the superclass constructor calls would still see
	 * null here.
	 */
	private IPrivateALVSelectionScreen.IContextNode contextNode;
	/**
	 * Creates the root node from infoContext with no parent (the null Node). Called once, from the
	 * constructor; field initializers have already run by then, so infoContext and infoSelection
	 * are set.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateALVSelectionScreen.IContextNode(this,
				infoContext, (Node) null );
	}

	/**
	 * Same object as wdGetContext, returned through the generic node interface for callers that do
	 * not need the typed accessors.
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Gives callers the typed root so they can reach the Selection node without casting; both
	 * getters return the single instance made in the constructor.
	 */
	public IPrivateALVSelectionScreen.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * Type-safe convenience method for accessing the 'StartALV' action.
	 */
	public IWDAction wdGetStartALVAction() {
		// Looks the action up by name on every call. It finds one only because the constructor
		// registered StartALV under that exact name; renaming either string without the other
		// breaks this lookup and the Start button wiring.
		return wdAlterEgo.getAction("StartALV");
	}

	/**
	 * Type-safe convenience method to create an action using a predefined
	 * event-handler method.
	 * 
	 * @param eventHandler
	 *            The event-handler method to be used.
	 * @param text
	 *            The text of the action.
	 */
	public IWDAction wdCreateAction(
			IPrivateALVSelectionScreen.WDActionEventHandler eventHandler,
			java.lang.String text) {
		// Passes null as the name, so the new action has no name that getAction could later find;
		// use wdCreateNamedAction when the action must be looked up again. The last argument is
		// null here, while the constructor passes an empty string in that position.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * Type-safe convenience method to create a named action using a predefined
	 * event-handler method.
	 * 
	 * @param eventHandler
	 *            The event-handler method to be used.
	 * @param name
	 *            The name of the action to be created.
	 * @param text
	 *            The text of the action.
	 */
	public IWDAction wdCreateNamedAction(
			IPrivateALVSelectionScreen.WDActionEventHandler eventHandler,
			java.lang.String name, java.lang.String text) {
		// Same as wdCreateAction except that the given name is registered, which is what a later
		// getAction call needs, as wdGetStartALVAction does for StartALV.
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order matters: the view is stored before anything uses it, the context exists before the
	 * delegate is built, and the StartALV action is registered last. A lookup of StartALV made
	 * from inside the delegate's constructor therefore runs before that action exists.
	 */
	public InternalALVSelectionScreen(final IGCIView alterEgo) {
		// Java requires the superclass call first; the field initializers, including both node
		// descriptions, run immediately after it returns and before the next statement.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// Must come before the delegate is built, so the delegate never sees a null context.
		wdInitContextNode();
		delegate = new ALVSelectionScreen(this);

		// Registers StartALV with the START_ALV handler and empty strings for the text and the
		// last argument. The Start button's caption comes from a localized text in wdCreateUITree,
		// not from this empty action text.
		wdAlterEgo.createAction("StartALV",
				IPrivateALVSelectionScreen.WDActionEventHandler.START_ALV, "",
				"");
	}

	/**
	 * Returns the framework view itself as the controller API, not this wrapper.
	 */
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Forwards initialization to the delegate; this class sets no context values itself, so
	 * initial Selection values come from the delegate or from the mapped node.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Forwards cleanup to the delegate; nothing here is released separately.
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Dispatches by exact, case-sensitive handler name; only onActionStartALV and
	 * onPlugStartSelection are known. Any other name, null included, throws NoSuchMethodException,
	 * whose message reads event.getName(), so that path needs a non-null event. For both known
	 * names the method returns null. A new handler needs a branch here as well as a public method
	 * below.
	 */
	public Object wdInvokeEventHandler(final String handlerName,
			IWDCustomEvent event) throws java.lang.NoSuchMethodException {
		// The literal stands on the left so the comparison returns false rather than failing when
		// handlerName is null.
		if ("onActionStartALV".equals(handlerName)) {
			// Same delegate call as onActionStartALV below; both routes must stay in step.
			delegate.onActionStartALV(event);
		} else if ("onPlugStartSelection".equals(handlerName)) {
			// Plug handler branch; the event goes to the delegate unchanged, so any plug
			// parameters are read there from the event.
			delegate.onPlugStartSelection(event);
		} else {
			// Unknown names end here; the caller receives the checked exception and no delegate
			// method runs.
			throw new NoSuchMethodException("Eventhandler " + handlerName
					+ " not found for event " + event.getName());
		}
		return null;
	}

	/**
	 * The following methods enable you to call your own declared event
	 * handlers
	 */
	public void onActionStartALV(IWDCustomEvent wdEvent) {
		// Direct entry point doing the same as the matching dispatch branch.
		delegate.onActionStartALV(wdEvent);
	}

	public void onPlugStartSelection(IWDCustomEvent wdEvent) {
		// Forwards the StartSelection plug event unchanged to the delegate.
		delegate.onPlugStartSelection(wdEvent);
	}

	/**
	 * @wdgen
	 *        description="Declaration for the (strongly typed) interface of component usage ALVTable."
	 *        default-usage-declaration="true"
	 */
	public IExternalALVTable wdGetALVTableInterface() {
		// Looks up the component usage named ALVTable on every call and casts its interface
		// controller; if that controller is not an IExternalALVTable, the cast throws
		// ClassCastException. The usage name must match the one in wdGetALVTableComponentUsage.
		return (IExternalALVTable) wdAlterEgo.getComponentGCI()
				.getComponentUsage("ALVTable").getInterfaceController();
	}

	/**
	 * @wdgen
	 *        description="Declaration for the (generic) component usage object
	 *        of usage ALVTable (default usage)."
	 */
	public IWDComponentUsage wdGetALVTableComponentUsage() {
		// Returns the generic usage object for ALVTable, the same lookup the typed getter above
		// does before it asks for the interface controller.
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALVTable");
	}

	/**
	 * @wdgen
	 *        description="Declaration for the (strongly typed) Public API of
	 *        component usage ALVTest2."
	 *        default-usage-declaration="true"
	 */
	public IPublicALVTest2 wdGetALVTest2Controller() {
		// Casts the component's public interface registered as ALVTest2; a different type there
		// throws ClassCastException.
		return (IPublicALVTest2) wdAlterEgo.getComponentGCI()
				.getPublicInterface("ALVTest2");
	}

	/**
	 * Builds the whole view tree and returns its root. The root uses a matrix layout:
	 * ColumnContainer1 carries MatrixHeadData and so opens a row, ColumnContainer2 carries
	 * MatrixData and sits beside it in that row, each 50% wide, and the Start button's
	 * MatrixHeadData opens a new row beneath both columns. Children appear in the order of the
	 * addChild calls.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"RootUIElementContainer");
		IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout) _RootUIElementContainer
				.createLayout(IWDMatrixLayout.class);
		// Each column is built by its own helper, which returns a finished container with all its
		// groups already attached.
		_RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer1());
		_RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer2());
		IWDButton _StartButton = (IWDButton) wdAlterEgo.createElement(
				IWDButton.class, "StartButton");
		// The caption is read from the view's localized texts by key, not from the action, whose
		// text the constructor left empty.
		_StartButton.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.StartButton.text"));
		// Wires the button to the action registered in the constructor; if the tree were built
		// before that registration, getAction would find nothing named StartALV.
		_StartButton.setOnAction(wdAlterEgo.getAction("StartALV"));
		// MatrixHeadData opens a new matrix row, which puts the button below both column
		// containers. The cast goes through Object so it compiles whatever return type
		// createLayoutData declares; a wrong type would show only at run time as
		// ClassCastException.
		IWDMatrixHeadData _StartButton__LayoutData = (IWDMatrixHeadData) (Object) _StartButton
				.createLayoutData(IWDMatrixHeadData.class);
		_RootUIElementContainer.addChild(_StartButton);
		return _RootUIElementContainer;
	}

	/**
	 * Left column: five groups, each with MatrixHeadData and so each on its own row, stacked as
	 * Services, Editability, SettingsDialog, Events, Hierarchy.
	 */
	private IWDUIElement wdCreateUITreeForColumnContainer1() {
		IWDTransparentContainer _ColumnContainer1 = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"ColumnContainer1");
		// Half the root's width; together with ColumnContainer2 at 50% the two columns fill the
		// row.
		_ColumnContainer1.setWidth("50%");
		IWDMatrixHeadData _ColumnContainer1__LayoutData = (IWDMatrixHeadData) (Object) _ColumnContainer1
				.createLayoutData(IWDMatrixHeadData.class);
		IWDMatrixLayout _ColumnContainer1__Layout = (IWDMatrixLayout) _ColumnContainer1
				.createLayout(IWDMatrixLayout.class);
		// The helpers are called in display order; swapping two calls swaps those groups on
		// screen.
		_ColumnContainer1.addChild(wdCreateUITreeForServices());
		_ColumnContainer1.addChild(wdCreateUITreeForEditability());
		_ColumnContainer1.addChild(wdCreateUITreeForSettingsDialog());
		_ColumnContainer1.addChild(wdCreateUITreeForEvents());
		_ColumnContainer1.addChild(wdCreateUITreeForHierarchy());
		return _ColumnContainer1;
	}

	/**
	 * Right column, built like the left one: scrolling, toolbar, controls, miscellaneous and
	 * personalization groups, each opening its own matrix row inside this container.
	 */
	private IWDUIElement wdCreateUITreeForColumnContainer2() {
		IWDTransparentContainer _ColumnContainer2 = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"ColumnContainer2");
		_ColumnContainer2.setWidth("50%");
		// MatrixData rather than MatrixHeadData keeps this container in the row opened by
		// ColumnContainer1, so the two columns appear side by side.
		IWDMatrixData _ColumnContainer2__LayoutData = (IWDMatrixData) (Object) _ColumnContainer2
				.createLayoutData(IWDMatrixData.class);
		IWDMatrixLayout _ColumnContainer2__Layout = (IWDMatrixLayout) _ColumnContainer2
				.createLayout(IWDMatrixLayout.class);
		_ColumnContainer2.addChild(wdCreateUITreeForScrollingGroup());
		_ColumnContainer2.addChild(wdCreateUITreeForToolbarFunctions());
		_ColumnContainer2.addChild(wdCreateUITreeForControls());
		_ColumnContainer2.addChild(wdCreateUITreeForMiscellaneous());
		_ColumnContainer2.addChild(wdCreateUITreeForPersonalization());
		return _ColumnContainer2;
	}

	/**
	 * Service switches in a two-column grid. Check boxes with colSpan 2 fill a whole grid row
	 * each, so they stack one per line; the RowArrangement label and drop-down have no span and
	 * share one row as a pair. Each check box writes its checked state into the Selection
	 * attribute named in its bindChecked string.
	 */
	private IWDUIElement wdCreateUITreeForServices() {
		IWDGroup _Services = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "Services");
		_Services.setWidth("100%");
		IWDMatrixHeadData _Services__LayoutData = (IWDMatrixHeadData) (Object) _Services
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _Services__Layout = (IWDGridLayout) _Services
				.createLayout(IWDGridLayout.class);
		// Two columns let label/field pairs share a line while spanning boxes take the full width:
		// SubtotalsAllowed with span 2 is one row, and RowArrangement with RowArrangementDDBox
		// forms another.
		_Services__Layout.setColCount(2);
		IWDCheckBox _SubtotalsAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "SubtotalsAllowed");
		_SubtotalsAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.SubtotalsAllowed.text"));
		// The path is node.attribute; Selection.subtotalsAllowed must match the name declared in
		// infoSelection exactly, case included.
		_SubtotalsAllowed.bindChecked("Selection.subtotalsAllowed");
		IWDGridData _SubtotalsAllowed__LayoutData = (IWDGridData) _SubtotalsAllowed
				.createLayoutData(IWDGridData.class);
		_SubtotalsAllowed__LayoutData.setColSpan(2);
		// valueOf looks the alignment up by its string name; every cell in this view uses left.
		_SubtotalsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_SubtotalsAllowed);
		IWDCheckBox _ColumnSelectionAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ColumnSelectionAllowed");
		_ColumnSelectionAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.ColumnSelectionAllowed.text"));
		_ColumnSelectionAllowed.bindChecked("Selection.columnSelectionAllowed");
		IWDGridData _ColumnSelectionAllowed__LayoutData = (IWDGridData) _ColumnSelectionAllowed
				.createLayoutData(IWDGridData.class);
		_ColumnSelectionAllowed__LayoutData.setColSpan(2);
		_ColumnSelectionAllowed__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_ColumnSelectionAllowed);
		IWDCheckBox _SortAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "SortAllowed");
		_SortAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.SortAllowed.text"));
		_SortAllowed.bindChecked("Selection.sortAllowed");
		IWDGridData _SortAllowed__LayoutData = (IWDGridData) _SortAllowed
				.createLayoutData(IWDGridData.class);
		_SortAllowed__LayoutData.setColSpan(2);
		_SortAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_SortAllowed);
		IWDCheckBox _GraphicsAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "GraphicsAllowed");
		_GraphicsAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.GraphicsAllowed.text"));
		_GraphicsAllowed.bindChecked("Selection.graphicsAllowed");
		IWDGridData _GraphicsAllowed__LayoutData = (IWDGridData) _GraphicsAllowed
				.createLayoutData(IWDGridData.class);
		_GraphicsAllowed__LayoutData.setColSpan(2);
		_GraphicsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_GraphicsAllowed);
		IWDCheckBox _InplaceAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "InplaceAllowed");
		_InplaceAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.InplaceAllowed.text"));
		_InplaceAllowed.bindChecked("Selection.inplaceAllowed");
		IWDGridData _InplaceAllowed__LayoutData = (IWDGridData) _InplaceAllowed
				.createLayoutData(IWDGridData.class);
		_InplaceAllowed__LayoutData.setColSpan(2);
		_InplaceAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_InplaceAllowed);
		IWDCheckBox _PersonalizationAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "PersonalizationAllowed");
		_PersonalizationAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.PersonalizationAllowed.text"));
		// Writes to Selection.personalizationAllowed, a flag separate from the personalization
		// mode chosen by the drop-down in the Personalization group.
		_PersonalizationAllowed.bindChecked("Selection.personalizationAllowed");
		IWDGridData _PersonalizationAllowed__LayoutData = (IWDGridData) _PersonalizationAllowed
				.createLayoutData(IWDGridData.class);
		_PersonalizationAllowed__LayoutData.setColSpan(2);
		_PersonalizationAllowed__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_PersonalizationAllowed);
		IWDCheckBox _ExportAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ExportAllowed");
		_ExportAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.ExportAllowed.text"));
		_ExportAllowed.bindChecked("Selection.exportAllowed");
		IWDGridData _ExportAllowed__LayoutData = (IWDGridData) _ExportAllowed
				.createLayoutData(IWDGridData.class);
		_ExportAllowed__LayoutData.setColSpan(2);
		_ExportAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_ExportAllowed);
		IWDCheckBox _FilterAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "FilterAllowed");
		_FilterAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.FilterAllowed.text"));
		_FilterAllowed.bindChecked("Selection.filterAllowed");
		IWDGridData _FilterAllowed__LayoutData = (IWDGridData) _FilterAllowed
				.createLayoutData(IWDGridData.class);
		_FilterAllowed__LayoutData.setColSpan(2);
		_FilterAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_FilterAllowed);
		IWDLabel _RowArrangement = (IWDLabel) wdAlterEgo
				.createElement(IWDLabel.class, "RowArrangement");
		// labelFor takes the id string of the drop-down created just below; renaming
		// RowArrangementDDBox without changing this string breaks the label's link to it.
		_RowArrangement.setLabelFor("RowArrangementDDBox");
		_RowArrangement
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.RowArrangement.text"));
		IWDGridData _RowArrangement__LayoutData = (IWDGridData) _RowArrangement
				.createLayoutData(IWDGridData.class);
		_RowArrangement__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_RowArrangement);
		IWDDropDownByKey _RowArrangementDDBox = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "RowArrangementDDBox");
		// Reads and writes Selection.RowArrangement, spelled with a capital R as declared. No
		// entries are set here; a DropDownByKey draws its keys from the bound attribute's type.
		_RowArrangementDDBox.bindSelectedKey("Selection.RowArrangement");
		IWDGridData _RowArrangementDDBox__LayoutData = (IWDGridData) _RowArrangementDDBox
				.createLayoutData(IWDGridData.class);
		_RowArrangementDDBox__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_RowArrangementDDBox);
		// Second check box bound to Selection.globalSettingsAllowed; the GlobalSettingsAllowed box
		// in the settings-dialog group binds the same attribute, so ticking either one changes
		// what both show. Its id ends in 1 to stay distinct from that other element's id.
		IWDCheckBox _GlobalSettingsAllowed1 = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "GlobalSettingsAllowed1");
		_GlobalSettingsAllowed1
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.GlobalSettingsAllowed1.text"));
		_GlobalSettingsAllowed1.bindChecked("Selection.globalSettingsAllowed");
		IWDGridData _GlobalSettingsAllowed1__LayoutData = (IWDGridData) _GlobalSettingsAllowed1
				.createLayoutData(IWDGridData.class);
		// No colSpan here, so this box takes a single cell of the two, unlike the spanning boxes
		// around it.
		_GlobalSettingsAllowed1__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_Services.addChild(_GlobalSettingsAllowed1);
		IWDCheckBox _PrintAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "PrintAllowed");
		_PrintAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.PrintAllowed.text"));
		_PrintAllowed.bindChecked("Selection.printAllowed");
		IWDGridData _PrintAllowed__LayoutData = (IWDGridData) _PrintAllowed
				.createLayoutData(IWDGridData.class);
		_PrintAllowed__LayoutData.setColSpan(2);
		_PrintAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Services.addChild(_PrintAllowed);
		IWDCaption _Services_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "Services_Header");
		_Services_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.Header.text"));
		// The caption becomes the group header rather than a child, so it takes no part in the
		// grid flow.
		_Services.setHeader(_Services_Header);
		return _Services;
	}

	/**
	 * Editability switches in a two-column grid: the DataCheck label and drop-down share the first
	 * row, then check boxes for cell actions, read-only modes and enabled states.
	 * EnableCellAction, CellWiseReadonly, ColumnWiseReadonly, ReadOnly, Enabled and TableEnabled
	 * span both columns; ColumnWiseCellAction and CreateRow take one cell each.
	 */
	private IWDUIElement wdCreateUITreeForEditability() {
		IWDGroup _Editability = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "Editability");
		_Editability.setWidth("100%");
		IWDMatrixHeadData _Editability__LayoutData = (IWDMatrixHeadData) (Object) _Editability
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _Editability__Layout = (IWDGridLayout) _Editability
				.createLayout(IWDGridLayout.class);
		_Editability__Layout.setColCount(2);
		IWDLabel _DataCheckLabel = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "DataCheckLabel");
		_DataCheckLabel.setLabelFor("DataCheck");
		_DataCheckLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.DataCheckLabel.text"));
		IWDGridData _DataCheckLabel__LayoutData = (IWDGridData) _DataCheckLabel
				.createLayoutData(IWDGridData.class);
		_DataCheckLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_DataCheckLabel);
		IWDDropDownByKey _DataCheck = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "DataCheck");
		// dataCheck is bound as the drop-down's selected key rather than as a checked state, so it
		// holds one chosen key.
		_DataCheck.bindSelectedKey("Selection.dataCheck");
		IWDGridData _DataCheck__LayoutData = (IWDGridData) _DataCheck
				.createLayoutData(IWDGridData.class);
		_DataCheck__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_DataCheck);
		IWDCheckBox _EnableCellAction = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EnableCellAction");
		_EnableCellAction
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.EnableCellAction.text"));
		// The id is EnableCellAction but the binding is Selection.cellAction; the binding string,
		// not the id, decides which attribute changes.
		_EnableCellAction.bindChecked("Selection.cellAction");
		IWDGridData _EnableCellAction__LayoutData = (IWDGridData) _EnableCellAction
				.createLayoutData(IWDGridData.class);
		_EnableCellAction__LayoutData.setColSpan(2);
		_EnableCellAction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_EnableCellAction);
		IWDCheckBox _ColumnWiseCellAction = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ColumnWiseCellAction");
		_ColumnWiseCellAction
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.ColumnWiseCellAction.text"));
		// Works alongside cellAction above: this box sets its own flag,
		// Selection.columnWiseCellAction, and has no colSpan, so it takes one cell.
		_ColumnWiseCellAction.bindChecked("Selection.columnWiseCellAction");
		IWDGridData _ColumnWiseCellAction__LayoutData = (IWDGridData) _ColumnWiseCellAction
				.createLayoutData(IWDGridData.class);
		_ColumnWiseCellAction__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_Editability.addChild(_ColumnWiseCellAction);
		IWDCheckBox _CellWiseReadonly = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "CellWiseReadonly");
		_CellWiseReadonly
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.CellWiseReadonly.text"));
		_CellWiseReadonly.bindChecked("Selection.cellWiseReadonly");
		IWDGridData _CellWiseReadonly__LayoutData = (IWDGridData) _CellWiseReadonly
				.createLayoutData(IWDGridData.class);
		_CellWiseReadonly__LayoutData.setColSpan(2);
		_CellWiseReadonly__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_CellWiseReadonly);
		IWDCheckBox _ColumnWiseReadonly = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ColumnWiseReadonly");
		_ColumnWiseReadonly
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.ColumnWiseReadonly.text"));
		// The attribute is columnWiseReadOnly with a capital O while the element id ends in
		// Readonly; binding paths are case-sensitive, so this spelling must match infoSelection.
		_ColumnWiseReadonly.bindChecked("Selection.columnWiseReadOnly");
		IWDGridData _ColumnWiseReadonly__LayoutData = (IWDGridData) _ColumnWiseReadonly
				.createLayoutData(IWDGridData.class);
		_ColumnWiseReadonly__LayoutData.setColSpan(2);
		_ColumnWiseReadonly__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_ColumnWiseReadonly);
		IWDCheckBox _ReadOnly = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ReadOnly");
		_ReadOnly
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.ReadOnly.text"));
		// Binds Selection.ReadOnly, spelled with a capital R as in infoSelection.
		_ReadOnly.bindChecked("Selection.ReadOnly");
		IWDGridData _ReadOnly__LayoutData = (IWDGridData) _ReadOnly
				.createLayoutData(IWDGridData.class);
		_ReadOnly__LayoutData.setColSpan(2);
		_ReadOnly__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_ReadOnly);
		IWDCheckBox _Enabled = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "Enabled");
		_Enabled.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.Enabled.text"));
		_Enabled.bindChecked("Selection.enabled");
		IWDGridData _Enabled__LayoutData = (IWDGridData) _Enabled
				.createLayoutData(IWDGridData.class);
		_Enabled__LayoutData.setColSpan(2);
		_Enabled__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_Enabled);
		IWDCheckBox _TableEnabled = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "TableEnabled");
		_TableEnabled
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.TableEnabled.text"));
		// TableEnabled sets Selection.enableTable, separate from Selection.enabled bound by the
		// box above.
		_TableEnabled.bindChecked("Selection.enableTable");
		IWDGridData _TableEnabled__LayoutData = (IWDGridData) _TableEnabled
				.createLayoutData(IWDGridData.class);
		_TableEnabled__LayoutData.setColSpan(2);
		_TableEnabled__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_TableEnabled);
		IWDCheckBox _CreateRow = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "CreateRow");
		_CreateRow.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.CreateRow.text"));
		// CreateRow sets Selection.createRowEnabled and, without colSpan, occupies a single grid
		// cell.
		_CreateRow.bindChecked("Selection.createRowEnabled");
		IWDGridData _CreateRow__LayoutData = (IWDGridData) _CreateRow
				.createLayoutData(IWDGridData.class);
		_CreateRow__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Editability.addChild(_CreateRow);
		IWDCaption _Editability_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "Editability_Header");
		_Editability_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.Header.text"));
		_Editability.setHeader(_Editability_Header);
		return _Editability;
	}

	/**
	 * Settings-dialog group with three check boxes and no colCount set, so the grid keeps the
	 * layout's default column count. GlobalSettingsAllowed here shares its attribute with
	 * GlobalSettingsAllowed1 in the Services group.
	 */
	private IWDUIElement wdCreateUITreeForSettingsDialog() {
		IWDGroup _SettingsDialog = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "SettingsDialog");
		_SettingsDialog.setWidth("100%");
		IWDMatrixHeadData _SettingsDialog__LayoutData = (IWDMatrixHeadData) (Object) _SettingsDialog
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _SettingsDialog__Layout = (IWDGridLayout) _SettingsDialog
				.createLayout(IWDGridLayout.class);
		IWDCheckBox _SettingsAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "SettingsAllowed");
		_SettingsAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.SettingsAllowed.text"));
		_SettingsAllowed.bindChecked("Selection.settingsAllowed");
		IWDGridData _SettingsAllowed__LayoutData = (IWDGridData) _SettingsAllowed
				.createLayoutData(IWDGridData.class);
		_SettingsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_SettingsDialog.addChild(_SettingsAllowed);
		IWDCheckBox _PopupDialogSettings = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "PopupDialogSettings");
		_PopupDialogSettings
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.PopupDialogSettings.text"));
		_PopupDialogSettings.bindChecked("Selection.popupDialogSettings");
		IWDGridData _PopupDialogSettings__LayoutData = (IWDGridData) _PopupDialogSettings
				.createLayoutData(IWDGridData.class);
		_PopupDialogSettings__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_SettingsDialog.addChild(_PopupDialogSettings);
		IWDCheckBox _GlobalSettingsAllowed = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "GlobalSettingsAllowed");
		_GlobalSettingsAllowed
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.GlobalSettingsAllowed.text"));
		_GlobalSettingsAllowed.bindChecked("Selection.globalSettingsAllowed");
		IWDGridData _GlobalSettingsAllowed__LayoutData = (IWDGridData) _GlobalSettingsAllowed
				.createLayoutData(IWDGridData.class);
		_GlobalSettingsAllowed__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_SettingsDialog.addChild(_GlobalSettingsAllowed);
		IWDCaption _SettingsDialog_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "SettingsDialog_Header");
		_SettingsDialog_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.Header.text"));
		_SettingsDialog.setHeader(_SettingsDialog_Header);
		return _SettingsDialog;
	}

	/**
	 * Events group: eleven check boxes, each toggling one event flag in Selection, from
	 * eventBeforeStd to eventBeforeService. None sets a colSpan, and the grid keeps its default
	 * column count.
	 */
	private IWDUIElement wdCreateUITreeForEvents() {
		IWDGroup _Events = (IWDGroup) wdAlterEgo
				.createElement(IWDGroup.class, "Events");
		_Events.setWidth("100%");
		IWDMatrixHeadData _Events__LayoutData = (IWDMatrixHeadData) (Object) _Events
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _Events__Layout = (IWDGridLayout) _Events
				.createLayout(IWDGridLayout.class);
		IWDCheckBox _EventBeforeStd = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EventBeforeStd");
		_EventBeforeStd
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventBeforeStd.text"));
		// Each event box binds an attribute whose name matches its id apart from the first
		// letter's case, for example EventBeforeStd to eventBeforeStd.
		_EventBeforeStd.bindChecked("Selection.eventBeforeStd");
		IWDGridData _EventBeforeStd__LayoutData = (IWDGridData) _EventBeforeStd
				.createLayoutData(IWDGridData.class);
		_EventBeforeStd__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventBeforeStd);
		IWDCheckBox _EventApplFunction = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EventApplFunction");
		_EventApplFunction
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventApplFunction.text"));
		_EventApplFunction.bindChecked("Selection.eventApplFunction");
		IWDGridData _EventApplFunction__LayoutData = (IWDGridData) _EventApplFunction
				.createLayoutData(IWDGridData.class);
		_EventApplFunction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventApplFunction);
		IWDCheckBox _EventAfterStd = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EventAfterStd");
		_EventAfterStd
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventAfterStd.text"));
		_EventAfterStd.bindChecked("Selection.eventAfterStd");
		IWDGridData _EventAfterStd__LayoutData = (IWDGridData) _EventAfterStd
				.createLayoutData(IWDGridData.class);
		_EventAfterStd__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventAfterStd);
		IWDCheckBox _EventDataCheck = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EventDataCheck");
		_EventDataCheck
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventDataCheck.text"));
		_EventDataCheck.bindChecked("Selection.eventDataCheck");
		IWDGridData _EventDataCheck__LayoutData = (IWDGridData) _EventDataCheck
				.createLayoutData(IWDGridData.class);
		_EventDataCheck__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventDataCheck);
		IWDCheckBox _EventLeadSelection = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EventLeadSelection");
		_EventLeadSelection
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventLeadSelection.text"));
		// Lead selection events have their own flag, distinct from eventClick and eventHeaderClick
		// below.
		_EventLeadSelection.bindChecked("Selection.eventLeadSelection");
		IWDGridData _EventLeadSelection__LayoutData = (IWDGridData) _EventLeadSelection
				.createLayoutData(IWDGridData.class);
		_EventLeadSelection__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventLeadSelection);
		IWDCheckBox _EventClick = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EventClick");
		_EventClick.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventClick.text"));
		_EventClick.bindChecked("Selection.eventClick");
		IWDGridData _EventClick__LayoutData = (IWDGridData) _EventClick
				.createLayoutData(IWDGridData.class);
		_EventClick__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventClick);
		IWDCheckBox _EventHeaderClick = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EventHeaderClick");
		_EventHeaderClick
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventHeaderClick.text"));
		_EventHeaderClick.bindChecked("Selection.eventHeaderClick");
		IWDGridData _EventHeaderClick__LayoutData = (IWDGridData) _EventHeaderClick
				.createLayoutData(IWDGridData.class);
		_EventHeaderClick__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventHeaderClick);
		IWDCheckBox _EventCellAction = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EventCellAction");
		_EventCellAction
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventCellAction.text"));
		_EventCellAction.bindChecked("Selection.eventCellAction");
		IWDGridData _EventCellAction__LayoutData = (IWDGridData) _EventCellAction
				.createLayoutData(IWDGridData.class);
		_EventCellAction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventCellAction);
		IWDCheckBox _EventChildrenLoad = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EventChildrenLoad");
		_EventChildrenLoad
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventChildrenLoad.text"));
		_EventChildrenLoad.bindChecked("Selection.eventChildrenLoad");
		IWDGridData _EventChildrenLoad__LayoutData = (IWDGridData) _EventChildrenLoad
				.createLayoutData(IWDGridData.class);
		_EventChildrenLoad__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventChildrenLoad);
		IWDCheckBox _EventMenu = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EventMenu");
		_EventMenu.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventMenu.text"));
		_EventMenu.bindChecked("Selection.eventMenu");
		IWDGridData _EventMenu__LayoutData = (IWDGridData) _EventMenu
				.createLayoutData(IWDGridData.class);
		_EventMenu__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventMenu);
		IWDCheckBox _EventBeforeService = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "EventBeforeService");
		_EventBeforeService
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventBeforeService.text"));
		_EventBeforeService.bindChecked("Selection.eventBeforeService");
		IWDGridData _EventBeforeService__LayoutData = (IWDGridData) _EventBeforeService
				.createLayoutData(IWDGridData.class);
		_EventBeforeService__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_Events.addChild(_EventBeforeService);
		IWDCaption _Event_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "Event_Header");
		_Event_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.Header.text"));
		// The header caption id is Event_Header, while its text key ends in Events.Header.
		_Events.setHeader(_Event_Header);
		return _Events;
	}

	/**
	 * Hierarchy group uses a matrix layout instead of a grid; every child carries MatrixHeadData,
	 * so the two check boxes and the radio button group each open their own row and stack
	 * vertically.
	 */
	private IWDUIElement wdCreateUITreeForHierarchy() {
		IWDGroup _Hierarchy = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "Hierarchy");
		_Hierarchy.setWidth("100%");
		IWDMatrixHeadData _Hierarchy__LayoutData = (IWDMatrixHeadData) (Object) _Hierarchy
				.createLayoutData(IWDMatrixHeadData.class);
		IWDMatrixLayout _Hierarchy__Layout = (IWDMatrixLayout) _Hierarchy
				.createLayout(IWDMatrixLayout.class);
		IWDCheckBox _HierarchyEnabled = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "HierarchyEnabled");
		_HierarchyEnabled
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Hierarchy.HierarchyEnabled.text"));
		// Selection.hierarchy turns the hierarchy on; childrenLoad below is a separate flag.
		_HierarchyEnabled.bindChecked("Selection.hierarchy");
		IWDMatrixHeadData _HierarchyEnabled__LayoutData = (IWDMatrixHeadData) (Object) _HierarchyEnabled
				.createLayoutData(IWDMatrixHeadData.class);
		_Hierarchy.addChild(_HierarchyEnabled);
		IWDCheckBox _ChildrenLoad = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ChildrenLoad");
		_ChildrenLoad
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Hierarchy.ChildrenLoad.text"));
		_ChildrenLoad.bindChecked("Selection.childrenLoad");
		IWDMatrixHeadData _ChildrenLoad__LayoutData = (IWDMatrixHeadData) (Object) _ChildrenLoad
				.createLayoutData(IWDMatrixHeadData.class);
		_Hierarchy.addChild(_ChildrenLoad);
		IWDRadioButtonGroupByKey _MasterColumnRadioButtonGroup = (IWDRadioButtonGroupByKey) wdAlterEgo
				.createElement(IWDRadioButtonGroupByKey.class,
						"MasterColumnRadioButtonGroup");
		// The radio group reads and writes one key in Selection.masterColumn; no options are set
		// here, so they come from that attribute's type.
		_MasterColumnRadioButtonGroup.bindSelectedKey("Selection.masterColumn");
		IWDMatrixHeadData _MasterColumnRadioButtonGroup__LayoutData = (IWDMatrixHeadData) (Object) _MasterColumnRadioButtonGroup
				.createLayoutData(IWDMatrixHeadData.class);
		_Hierarchy.addChild(_MasterColumnRadioButtonGroup);
		IWDCaption _Hierarchy_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "Hierarchy_Header");
		_Hierarchy_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Hierarchy.Header.text"));
		_Hierarchy.setHeader(_Hierarchy_Header);
		return _Hierarchy;
	}

	/**
	 * Fixed-column settings in a two-column grid of label/input pairs: scrollable column count,
	 * first visible scrollable column, left and right fixed columns, then the fixed-layout check
	 * box in a single cell.
	 */
	private IWDUIElement wdCreateUITreeForScrollingGroup() {
		IWDGroup _ScrollingGroup = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "ScrollingGroup");
		_ScrollingGroup.setWidth("100%");
		IWDMatrixHeadData _ScrollingGroup__LayoutData = (IWDMatrixHeadData) (Object) _ScrollingGroup
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _ScrollingGroup__Layout = (IWDGridLayout) _ScrollingGroup
				.createLayout(IWDGridLayout.class);
		_ScrollingGroup__Layout.setColCount(2);
		IWDLabel _ScrollableColCountLabel = (IWDLabel) wdAlterEgo
				.createElement(IWDLabel.class, "ScrollableColCountLabel");
		// Pairs the label with the input whose id is ScrollableColCount; the two strings must stay
		// equal.
		_ScrollableColCountLabel.setLabelFor("ScrollableColCount");
		_ScrollableColCountLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.ScrollableColCountLabel.text"));
		IWDGridData _ScrollableColCountLabel__LayoutData = (IWDGridData) _ScrollableColCountLabel
				.createLayoutData(IWDGridData.class);
		_ScrollableColCountLabel__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_ScrollingGroup.addChild(_ScrollableColCountLabel);
		IWDInputField _ScrollableColCount = (IWDInputField) wdAlterEgo
				.createElement(IWDInputField.class, "ScrollableColCount");
		// Input fields bind their value, so Selection.scrollableColCount receives what is typed
		// rather than a checked state.
		_ScrollableColCount.bindValue("Selection.scrollableColCount");
		IWDGridData _ScrollableColCount__LayoutData = (IWDGridData) _ScrollableColCount
				.createLayoutData(IWDGridData.class);
		_ScrollableColCount__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_ScrollableColCount);
		IWDLabel _FirstVisScrollColLabel = (IWDLabel) wdAlterEgo
				.createElement(IWDLabel.class, "FirstVisScrollColLabel");
		_FirstVisScrollColLabel.setLabelFor("FirstVisScrollCol");
		_FirstVisScrollColLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.FirstVisScrollColLabel.text"));
		// Visibility none hides the label without keeping its space; the input below is hidden the
		// same way, so the pair disappears together and the following pairs still line up as label
		// left, field right.
		_FirstVisScrollColLabel.setVisible(WDVisibility.valueOf("none"));
		IWDGridData _FirstVisScrollColLabel__LayoutData = (IWDGridData) _FirstVisScrollColLabel
				.createLayoutData(IWDGridData.class);
		_FirstVisScrollColLabel__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_FirstVisScrollColLabel);
		IWDInputField _FirstVisScrollCol = (IWDInputField) wdAlterEgo
				.createElement(IWDInputField.class, "FirstVisScrollCol");
		_FirstVisScrollCol.setVisible(WDVisibility.valueOf("none"));
		// Stays bound to Selection.firstScrollableCol while hidden, so the attribute keeps
		// whatever value the context holds even though it cannot be edited here.
		_FirstVisScrollCol.bindValue("Selection.firstScrollableCol");
		IWDGridData _FirstVisScrollCol__LayoutData = (IWDGridData) _FirstVisScrollCol
				.createLayoutData(IWDGridData.class);
		_FirstVisScrollCol__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_FirstVisScrollCol);
		IWDLabel _LeftFixedLabel = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "LeftFixedLabel");
		_LeftFixedLabel.setLabelFor("LeftFixed");
		_LeftFixedLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.LeftFixedLabel.text"));
		IWDGridData _LeftFixedLabel__LayoutData = (IWDGridData) _LeftFixedLabel
				.createLayoutData(IWDGridData.class);
		_LeftFixedLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_LeftFixedLabel);
		IWDInputField _LeftFixed = (IWDInputField) wdAlterEgo.createElement(
				IWDInputField.class, "LeftFixed");
		// leftFixedColumns and rightFixedColumns are separate attributes; each input edits only
		// one of them.
		_LeftFixed.bindValue("Selection.leftFixedColumns");
		IWDGridData _LeftFixed__LayoutData = (IWDGridData) _LeftFixed
				.createLayoutData(IWDGridData.class);
		_LeftFixed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_LeftFixed);
		IWDLabel _RightFixedLabel = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "RightFixedLabel");
		_RightFixedLabel.setLabelFor("RightFixed");
		_RightFixedLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.RightFixedLabel.text"));
		IWDGridData _RightFixedLabel__LayoutData = (IWDGridData) _RightFixedLabel
				.createLayoutData(IWDGridData.class);
		_RightFixedLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_RightFixedLabel);
		IWDInputField _RightFixed = (IWDInputField) wdAlterEgo.createElement(
				IWDInputField.class, "RightFixed");
		_RightFixed.bindValue("Selection.rightFixedColumns");
		IWDGridData _RightFixed__LayoutData = (IWDGridData) _RightFixed
				.createLayoutData(IWDGridData.class);
		_RightFixed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_RightFixed);
		IWDCheckBox _FixedTableLayout = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "FixedTableLayout");
		_FixedTableLayout
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.FixedTableLayout.text"));
		// With four label/input pairs filling whole rows, this single check box starts a new row
		// in the left cell.
		_FixedTableLayout.bindChecked("Selection.fixedTableLayout");
		IWDGridData _FixedTableLayout__LayoutData = (IWDGridData) _FixedTableLayout
				.createLayoutData(IWDGridData.class);
		_FixedTableLayout__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ScrollingGroup.addChild(_FixedTableLayout);
		IWDCaption _Scrolling_Header = (IWDCaption) wdAlterEgo.createElement(
				IWDCaption.class, "Scrolling_Header");
		_Scrolling_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.Header.text"));
		_ScrollingGroup.setHeader(_Scrolling_Header);
		return _ScrollingGroup;
	}

	/**
	 * Toolbar group: check boxes for application function kinds (button, input, link, drop-down,
	 * choice), the random toolbar, popin, enabled and visible toolbar, and validating actions,
	 * each bound to one Selection flag.
	 */
	private IWDUIElement wdCreateUITreeForToolbarFunctions() {
		IWDGroup _ToolbarFunctions = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "ToolbarFunctions");
		_ToolbarFunctions.setWidth("100%");
		IWDMatrixHeadData _ToolbarFunctions__LayoutData = (IWDMatrixHeadData) (Object) _ToolbarFunctions
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _ToolbarFunctions__Layout = (IWDGridLayout) _ToolbarFunctions
				.createLayout(IWDGridLayout.class);
		IWDCheckBox _ApplFuncButton = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ApplFuncButton");
		_ApplFuncButton
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncButton.text"));
		_ApplFuncButton.bindChecked("Selection.applFuncButton");
		IWDGridData _ApplFuncButton__LayoutData = (IWDGridData) _ApplFuncButton
				.createLayoutData(IWDGridData.class);
		_ApplFuncButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_ApplFuncButton);
		IWDCheckBox _AppFuncInput = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "AppFuncInput");
		_AppFuncInput
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.AppFuncInput.text"));
		// Id AppFuncInput binds Selection.applFuncInput; the id drops an l that the attribute name
		// keeps.
		_AppFuncInput.bindChecked("Selection.applFuncInput");
		IWDGridData _AppFuncInput__LayoutData = (IWDGridData) _AppFuncInput
				.createLayoutData(IWDGridData.class);
		_AppFuncInput__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_AppFuncInput);
		IWDCheckBox _ApplFuncLink = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ApplFuncLink");
		_ApplFuncLink
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncLink.text"));
		_ApplFuncLink.bindChecked("Selection.applFuncLink");
		IWDGridData _ApplFuncLink__LayoutData = (IWDGridData) _ApplFuncLink
				.createLayoutData(IWDGridData.class);
		_ApplFuncLink__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_ApplFuncLink);
		IWDCheckBox _ApplFunctionDropDown = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ApplFunctionDropDown");
		_ApplFunctionDropDown
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFunctionDropDown.text"));
		// Id ApplFunctionDropDown, attribute applFuncDD: the names differ, so trace this flag by
		// its binding string.
		_ApplFunctionDropDown.bindChecked("Selection.applFuncDD");
		IWDGridData _ApplFunctionDropDown__LayoutData = (IWDGridData) _ApplFunctionDropDown
				.createLayoutData(IWDGridData.class);
		_ApplFunctionDropDown__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_ApplFunctionDropDown);
		IWDCheckBox _ApplFuncChoice = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ApplFuncChoice");
		_ApplFuncChoice
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncChoice.text"));
		_ApplFuncChoice.bindChecked("Selection.applFuncChoice");
		IWDGridData _ApplFuncChoice__LayoutData = (IWDGridData) _ApplFuncChoice
				.createLayoutData(IWDGridData.class);
		_ApplFuncChoice__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_ApplFuncChoice);
		IWDCheckBox _RandomToolbar = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "RandomToolbar");
		_RandomToolbar
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.RandomToolbar.text"));
		// The tooltip also comes from the localized texts, under a .tooltip key beside the .text
		// key.
		_RandomToolbar
				.setTooltip(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.RandomToolbar.tooltip"));
		_RandomToolbar.bindChecked("Selection.randomToolbar");
		IWDGridData _RandomToolbar__LayoutData = (IWDGridData) _RandomToolbar
				.createLayoutData(IWDGridData.class);
		_RandomToolbar__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_RandomToolbar);
		IWDCheckBox _toolbarPopin = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "toolbarPopin");
		_toolbarPopin
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.toolbarPopin.text"));
		_toolbarPopin.bindChecked("Selection.toolbarPopin");
		IWDGridData _toolbarPopin__LayoutData = (IWDGridData) _toolbarPopin
				.createLayoutData(IWDGridData.class);
		_toolbarPopin__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_toolbarPopin);
		IWDCheckBox _ToolbarEnabled = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ToolbarEnabled");
		_ToolbarEnabled
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ToolbarEnabled.text"));
		// ToolbarEnabled sets Selection.enableToolbar; visibility has its own flag in the next
		// box.
		_ToolbarEnabled.bindChecked("Selection.enableToolbar");
		IWDGridData _ToolbarEnabled__LayoutData = (IWDGridData) _ToolbarEnabled
				.createLayoutData(IWDGridData.class);
		_ToolbarEnabled__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_ToolbarEnabled);
		IWDCheckBox _ToolbarVisible = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ToolbarVisible");
		_ToolbarVisible
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ToolbarVisible.text"));
		_ToolbarVisible.bindChecked("Selection.toolbarVisible");
		IWDGridData _ToolbarVisible__LayoutData = (IWDGridData) _ToolbarVisible
				.createLayoutData(IWDGridData.class);
		_ToolbarVisible__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ToolbarFunctions.addChild(_ToolbarVisible);
		IWDCheckBox _ValidatingActions = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "ValidatingActions");
		_ValidatingActions
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ValidatingActions.text"));
		_ValidatingActions
				.setTooltip(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ValidatingActions.tooltip"));
		_ValidatingActions.bindChecked("Selection.validatingAction");
		IWDGridData _ValidatingActions__LayoutData = (IWDGridData) _ValidatingActions
				.createLayoutData(IWDGridData.class);
		_ValidatingActions__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// 15px of top padding sets the ValidatingActions box apart from the toolbar switches above
		// it.
		_ValidatingActions__LayoutData.setPaddingTop("15px");
		_ToolbarFunctions.addChild(_ValidatingActions);
		IWDCaption _ToolbarFunction_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "ToolbarFunction_Header");
		_ToolbarFunction_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.Header.text"));
		_ToolbarFunctions.setHeader(_ToolbarFunction_Header);
		return _ToolbarFunctions;
	}

	/**
	 * Column-type group: each check box enables one kind of column through a Selection flag
	 * (button, progress bar, image, link by URL or action, tri-state check box, value comparison,
	 * caption, toggle, drop-down by key). The alignment container is added after all boxes, so its
	 * label and drop-down come last.
	 */
	private IWDUIElement wdCreateUITreeForControls() {
		IWDGroup _Controls = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "Controls");
		_Controls.setWidth("100%");
		IWDMatrixHeadData _Controls__LayoutData = (IWDMatrixHeadData) (Object) _Controls
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _Controls__Layout = (IWDGridLayout) _Controls
				.createLayout(IWDGridLayout.class);
		IWDCheckBox _columnButton = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "columnButton");
		_columnButton
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnButton.text"));
		_columnButton.bindChecked("Selection.columnButton");
		IWDGridData _columnButton__LayoutData = (IWDGridData) _columnButton
				.createLayoutData(IWDGridData.class);
		_columnButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnButton);
		IWDCheckBox _columnProgress = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "columnProgress");
		_columnProgress
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnProgress.text"));
		// Id columnProgress binds Selection.columnProgressBar.
		_columnProgress.bindChecked("Selection.columnProgressBar");
		IWDGridData _columnProgress__LayoutData = (IWDGridData) _columnProgress
				.createLayoutData(IWDGridData.class);
		_columnProgress__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnProgress);
		IWDCheckBox _columnImage = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "columnImage");
		_columnImage
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnImage.text"));
		_columnImage.bindChecked("Selection.columnImage");
		IWDGridData _columnImage__LayoutData = (IWDGridData) _columnImage
				.createLayoutData(IWDGridData.class);
		_columnImage__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnImage);
		IWDCheckBox _columnLinkURL = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "columnLinkURL");
		_columnLinkURL
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnLinkURL.text"));
		_columnLinkURL.bindChecked("Selection.columnLinkURL");
		IWDGridData _columnLinkURL__LayoutData = (IWDGridData) _columnLinkURL
				.createLayoutData(IWDGridData.class);
		_columnLinkURL__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnLinkURL);
		IWDCheckBox _columnLinkAction = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "columnLinkAction");
		_columnLinkAction
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnLinkAction.text"));
		_columnLinkAction.bindChecked("Selection.columnLinkAction");
		IWDGridData _columnLinkAction__LayoutData = (IWDGridData) _columnLinkAction
				.createLayoutData(IWDGridData.class);
		_columnLinkAction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnLinkAction);
		IWDCheckBox _columnTriState = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "columnTriState");
		_columnTriState
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnTriState.text"));
		// Id columnTriState binds Selection.columnTriStateCheckbox.
		_columnTriState.bindChecked("Selection.columnTriStateCheckbox");
		IWDGridData _columnTriState__LayoutData = (IWDGridData) _columnTriState
				.createLayoutData(IWDGridData.class);
		_columnTriState__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnTriState);
		IWDCheckBox _columnValueComparison = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "columnValueComparison");
		_columnValueComparison
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnValueComparison.text"));
		_columnValueComparison.bindChecked("Selection.columnValueComparison");
		IWDGridData _columnValueComparison__LayoutData = (IWDGridData) _columnValueComparison
				.createLayoutData(IWDGridData.class);
		_columnValueComparison__LayoutData
				.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnValueComparison);
		IWDCheckBox _columnCaption = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "columnCaption");
		_columnCaption
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnCaption.text"));
		_columnCaption.bindChecked("Selection.columnCaption");
		IWDGridData _columnCaption__LayoutData = (IWDGridData) _columnCaption
				.createLayoutData(IWDGridData.class);
		_columnCaption__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnCaption);
		IWDCheckBox _columnToggle = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "columnToggle");
		_columnToggle
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnToggle.text"));
		_columnToggle.bindChecked("Selection.columnToggle");
		IWDGridData _columnToggle__LayoutData = (IWDGridData) _columnToggle
				.createLayoutData(IWDGridData.class);
		_columnToggle__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnToggle);
		IWDCheckBox _columnDropDownByKey = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "columnDropDownByKey");
		_columnDropDownByKey
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnDropDownByKey.text"));
		_columnDropDownByKey.bindChecked("Selection.columnDropDownByKey");
		IWDGridData _columnDropDownByKey__LayoutData = (IWDGridData) _columnDropDownByKey
				.createLayoutData(IWDGridData.class);
		_columnDropDownByKey__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Controls.addChild(_columnDropDownByKey);
		// Nested container from wdCreateUITreeForColumnHAlignContainer; it brings its own layout
		// and carries grid data for its place in this group.
		_Controls.addChild(wdCreateUITreeForColumnHAlignContainer());
		IWDCaption _Controls_Header = (IWDCaption) wdAlterEgo.createElement(
				IWDCaption.class, "Controls_Header");
		_Controls_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.Header.text"));
		_Controls.setHeader(_Controls_Header);
		return _Controls;
	}

	/**
	 * Miscellaneous group: single check boxes bound to Selection flags, followed by GridContainer
	 * with six label/drop-down pairs for choices. Several ids differ from their attributes, for
	 * example ApplOpFunction to toolbarInsert and SortColumns to columnOrder.
	 */
	private IWDUIElement wdCreateUITreeForMiscellaneous() {
		IWDGroup _Miscellaneous = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "Miscellaneous");
		_Miscellaneous.setWidth("100%");
		IWDMatrixHeadData _Miscellaneous__LayoutData = (IWDMatrixHeadData) (Object) _Miscellaneous
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _Miscellaneous__Layout = (IWDGridLayout) _Miscellaneous
				.createLayout(IWDGridLayout.class);
		IWDCheckBox _ApplOpFunction = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ApplOpFunction");
		_ApplOpFunction
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ApplOpFunction.text"));
		// ApplOpFunction toggles Selection.toolbarInsert, not an attribute named after the id.
		_ApplOpFunction.bindChecked("Selection.toolbarInsert");
		IWDGridData _ApplOpFunction__LayoutData = (IWDGridData) _ApplOpFunction
				.createLayoutData(IWDGridData.class);
		_ApplOpFunction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_ApplOpFunction);
		IWDCheckBox _CellDesign = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "CellDesign");
		_CellDesign
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.CellDesign.text"));
		_CellDesign.bindChecked("Selection.cellDesign");
		IWDGridData _CellDesign__LayoutData = (IWDGridData) _CellDesign
				.createLayoutData(IWDGridData.class);
		_CellDesign__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_CellDesign);
		IWDCheckBox _CellWiseVisible = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "CellWiseVisible");
		_CellWiseVisible
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.CellWiseVisible.text"));
		_CellWiseVisible.bindChecked("Selection.cellWiseVisible");
		IWDGridData _CellWiseVisible__LayoutData = (IWDGridData) _CellWiseVisible
				.createLayoutData(IWDGridData.class);
		_CellWiseVisible__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_CellWiseVisible);
		IWDCheckBox _EnableWrapping = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EnableWrapping");
		_EnableWrapping
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EnableWrapping.text"));
		_EnableWrapping.bindChecked("Selection.enableWrapping");
		IWDGridData _EnableWrapping__LayoutData = (IWDGridData) _EnableWrapping
				.createLayoutData(IWDGridData.class);
		_EnableWrapping__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_EnableWrapping);
		IWDCheckBox _SortColumns = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "SortColumns");
		_SortColumns
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SortColumns.text"));
		// SortColumns toggles Selection.columnOrder.
		_SortColumns.bindChecked("Selection.columnOrder");
		IWDGridData _SortColumns__LayoutData = (IWDGridData) _SortColumns
				.createLayoutData(IWDGridData.class);
		_SortColumns__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_SortColumns);
		IWDCheckBox _ColumnSelection = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ColumnSelection");
		_ColumnSelection
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ColumnSelection.text"));
		_ColumnSelection.bindChecked("Selection.columnSelection");
		IWDGridData _ColumnSelection__LayoutData = (IWDGridData) _ColumnSelection
				.createLayoutData(IWDGridData.class);
		_ColumnSelection__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_ColumnSelection);
		IWDCheckBox _SapIcons = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "SapIcons");
		_SapIcons
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SapIcons.text"));
		// Id SapIcons binds Selection.sapicons, all lower case.
		_SapIcons.bindChecked("Selection.sapicons");
		IWDGridData _SapIcons__LayoutData = (IWDGridData) _SapIcons
				.createLayoutData(IWDGridData.class);
		_SapIcons__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_SapIcons);
		IWDCheckBox _EmptyData = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EmptyData");
		_EmptyData
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EmptyData.text"));
		_EmptyData.bindChecked("Selection.emptyData");
		IWDGridData _EmptyData__LayoutData = (IWDGridData) _EmptyData
				.createLayoutData(IWDGridData.class);
		_EmptyData__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_EmptyData);
		IWDCheckBox _ShowTitle = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ShowTitle");
		_ShowTitle
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ShowTitle.text"));
		_ShowTitle
				.setTooltip(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ShowTitle.tooltip"));
		_ShowTitle.bindChecked("Selection.showTitle");
		IWDGridData _ShowTitle__LayoutData = (IWDGridData) _ShowTitle
				.createLayoutData(IWDGridData.class);
		_ShowTitle__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_ShowTitle);
		IWDCheckBox _GroupingTableEnableCounter = (IWDCheckBox) wdAlterEgo
				.createElement(IWDCheckBox.class, "GroupingTableEnableCounter");
		_GroupingTableEnableCounter
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GroupingTableEnableCounter.text"));
		// Selection.groupingTableEnableCounter is separate from groupingTableAllowed, which no
		// element in this view binds.
		_GroupingTableEnableCounter
				.bindChecked("Selection.groupingTableEnableCounter");
		IWDGridData _GroupingTableEnableCounter__LayoutData = (IWDGridData) _GroupingTableEnableCounter
				.createLayoutData(IWDGridData.class);
		_GroupingTableEnableCounter__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_Miscellaneous.addChild(_GroupingTableEnableCounter);
		IWDCheckBox _DisplayEmptyRows = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "DisplayEmptyRows");
		_DisplayEmptyRows
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.DisplayEmptyRows.text"));
		_DisplayEmptyRows.bindChecked("Selection.displayEmptyRows");
		IWDGridData _DisplayEmptyRows__LayoutData = (IWDGridData) _DisplayEmptyRows
				.createLayoutData(IWDGridData.class);
		_DisplayEmptyRows__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_DisplayEmptyRows);
		IWDCheckBox _RowSelectable = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "RowSelectable");
		_RowSelectable
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.RowSelectable.text"));
		_RowSelectable.bindChecked("Selection.rowSelectable");
		IWDGridData _RowSelectable__LayoutData = (IWDGridData) _RowSelectable
				.createLayoutData(IWDGridData.class);
		_RowSelectable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_RowSelectable);
		IWDCheckBox _SemanticColor = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "SemanticColor");
		_SemanticColor
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SemanticColor.text"));
		_SemanticColor.bindChecked("Selection.semanticColor");
		IWDGridData _SemanticColor__LayoutData = (IWDGridData) _SemanticColor
				.createLayoutData(IWDGridData.class);
		_SemanticColor__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_SemanticColor);
		IWDCheckBox _Menu = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "Menu");
		_Menu.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Menu.text"));
		_Menu.bindChecked("Selection.menu");
		IWDGridData _Menu__LayoutData = (IWDGridData) _Menu
				.createLayoutData(IWDGridData.class);
		_Menu__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_Menu);
		IWDCheckBox _Outplace = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "Outplace");
		_Outplace
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Outplace.text"));
		_Outplace.bindChecked("Selection.outplace");
		IWDGridData _Outplace__LayoutData = (IWDGridData) _Outplace
				.createLayoutData(IWDGridData.class);
		_Outplace__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_Outplace);
		IWDCheckBox _DisplayOnlyList = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "DisplayOnlyList");
		_DisplayOnlyList
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.DisplayOnlyList.text"));
		// Id DisplayOnlyList binds the attribute with the same name apart from the first letter's
		// case.
		_DisplayOnlyList.bindChecked("Selection.displayOnlyList");
		IWDGridData _DisplayOnlyList__LayoutData = (IWDGridData) _DisplayOnlyList
				.createLayoutData(IWDGridData.class);
		_DisplayOnlyList__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_DisplayOnlyList);
		IWDCheckBox _ColumnGrouping = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "ColumnGrouping");
		_ColumnGrouping
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ColumnGrouping.text"));
		_ColumnGrouping.bindChecked("Selection.columnGrouping");
		IWDGridData _ColumnGrouping__LayoutData = (IWDGridData) _ColumnGrouping
				.createLayoutData(IWDGridData.class);
		_ColumnGrouping__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_ColumnGrouping);
		IWDCheckBox _EmptyIcons = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "EmptyIcons");
		_EmptyIcons
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EmptyIcons.text"));
		_EmptyIcons.bindChecked("Selection.emptyIcons");
		IWDGridData _EmptyIcons__LayoutData = (IWDGridData) _EmptyIcons
				.createLayoutData(IWDGridData.class);
		_EmptyIcons__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_EmptyIcons);
		IWDCheckBox _TitleBinding = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "TitleBinding");
		_TitleBinding
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.TitleBinding.text"));
		_TitleBinding.bindChecked("Selection.titleBinding");
		IWDGridData _TitleBinding__LayoutData = (IWDGridData) _TitleBinding
				.createLayoutData(IWDGridData.class);
		_TitleBinding__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_TitleBinding);
		IWDCheckBox _InputPrompt = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "InputPrompt");
		_InputPrompt.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.InputPrompt.text"));
		_InputPrompt.bindChecked("Selection.inputPrompt");
		IWDGridData _InputPrompt__LayoutData = (IWDGridData) _InputPrompt
				.createLayoutData(IWDGridData.class);
		_InputPrompt__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_InputPrompt);
		IWDCheckBox _DisplayAsText = (IWDCheckBox) wdAlterEgo.createElement(
				IWDCheckBox.class, "DisplayAsText");
		_DisplayAsText
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.DisplayAsText.text"));
		_DisplayAsText.bindChecked("Selection.displayAsText");
		IWDGridData _DisplayAsText__LayoutData = (IWDGridData) _DisplayAsText
				.createLayoutData(IWDGridData.class);
		_DisplayAsText__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Miscellaneous.addChild(_DisplayAsText);
		// GridContainer is added last among the children so its drop-downs follow all the check
		// boxes.
		_Miscellaneous.addChild(wdCreateUITreeForGridContainer());
		IWDCaption _Miscellaneous_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "Miscellaneous_Header");
		_Miscellaneous_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Header.text"));
		_Miscellaneous.setHeader(_Miscellaneous_Header);
		return _Miscellaneous;
	}

	/**
	 * Personalization group: one label and PersonalizationModeDropDown side by side in a single
	 * row of a two-column grid.
	 */
	private IWDUIElement wdCreateUITreeForPersonalization() {
		IWDGroup _Personalization = (IWDGroup) wdAlterEgo.createElement(
				IWDGroup.class, "Personalization");
		_Personalization.setWidth("100%");
		IWDMatrixHeadData _Personalization__LayoutData = (IWDMatrixHeadData) (Object) _Personalization
				.createLayoutData(IWDMatrixHeadData.class);
		IWDGridLayout _Personalization__Layout = (IWDGridLayout) _Personalization
				.createLayout(IWDGridLayout.class);
		_Personalization__Layout.setColCount(2);
		// Not stretched horizontally, so the two cells keep their natural width instead of
		// spreading across the group's 100% width.
		_Personalization__Layout.setStretchedHorizontally(false);
		IWDLabel _PersonalizationModeLabel = (IWDLabel) wdAlterEgo
				.createElement(IWDLabel.class, "PersonalizationModeLabel");
		_PersonalizationModeLabel.setLabelFor("PersonalizationModeDropDown");
		_PersonalizationModeLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Personalization.PersonalizationModeLabel.text"));
		IWDGridData _PersonalizationModeLabel__LayoutData = (IWDGridData) _PersonalizationModeLabel
				.createLayoutData(IWDGridData.class);
		_PersonalizationModeLabel__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_Personalization.addChild(_PersonalizationModeLabel);
		IWDDropDownByKey _PersonalizationModeDropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class,
						"PersonalizationModeDropDown");
		// Writes the chosen key into Selection.personalizationMode; the entries come from that
		// attribute's type.
		_PersonalizationModeDropDown
				.bindSelectedKey("Selection.personalizationMode");
		IWDGridData _PersonalizationModeDropDown__LayoutData = (IWDGridData) _PersonalizationModeDropDown
				.createLayoutData(IWDGridData.class);
		_PersonalizationModeDropDown__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_Personalization.addChild(_PersonalizationModeDropDown);
		IWDCaption _Personalization_Header = (IWDCaption) wdAlterEgo
				.createElement(IWDCaption.class, "Personalization_Header");
		_Personalization_Header
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Personalization.Header.text"));
		_Personalization.setHeader(_Personalization_Header);
		return _Personalization;
	}

	/**
	 * Transparent container placed inside the Controls grid, with its own two-column grid so the
	 * alignment label and drop-down sit side by side.
	 */
	private IWDUIElement wdCreateUITreeForColumnHAlignContainer() {
		IWDTransparentContainer _ColumnHAlignContainer = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"ColumnHAlignContainer");
		IWDGridData _ColumnHAlignContainer__LayoutData = (IWDGridData) _ColumnHAlignContainer
				.createLayoutData(IWDGridData.class);
		_ColumnHAlignContainer__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		// 7px top padding separates it from the check boxes above.
		_ColumnHAlignContainer__LayoutData.setPaddingTop("7px");
		IWDGridLayout _ColumnHAlignContainer__Layout = (IWDGridLayout) _ColumnHAlignContainer
				.createLayout(IWDGridLayout.class);
		_ColumnHAlignContainer__Layout.setColCount(2);
		// Not stretched, so the label and the 180px drop-down keep their own widths.
		_ColumnHAlignContainer__Layout.setStretchedHorizontally(false);
		IWDLabel _ColumnHAlignLabel = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "ColumnHAlignLabel");
		_ColumnHAlignLabel.setLabelFor("ColumnHAlignDropDown");
		_ColumnHAlignLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.ColumnHAlignContainer.ColumnHAlignLabel.text"));
		IWDGridData _ColumnHAlignLabel__LayoutData = (IWDGridData) _ColumnHAlignLabel
				.createLayoutData(IWDGridData.class);
		_ColumnHAlignLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ColumnHAlignContainer.addChild(_ColumnHAlignLabel);
		IWDDropDownByKey _ColumnHAlignDropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "ColumnHAlignDropDown");
		// Fixed 180px width for the drop-down; its tooltip is a localized text.
		_ColumnHAlignDropDown.setWidth("180px");
		_ColumnHAlignDropDown
				.setTooltip(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.ColumnHAlignContainer.ColumnHAlignDropDown.tooltip"));
		// Writes the chosen key into Selection.columnHAlign.
		_ColumnHAlignDropDown.bindSelectedKey("Selection.columnHAlign");
		IWDGridData _ColumnHAlignDropDown__LayoutData = (IWDGridData) _ColumnHAlignDropDown
				.createLayoutData(IWDGridData.class);
		_ColumnHAlignDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ColumnHAlignContainer.addChild(_ColumnHAlignDropDown);
		return _ColumnHAlignContainer;
	}

	/**
	 * Two-column grid of six label/drop-down pairs; each label's labelFor names the drop-down
	 * created right after it, so every row holds a label on the left and its drop-down on the
	 * right.
	 */
	private IWDUIElement wdCreateUITreeForGridContainer() {
		IWDTransparentContainer _GridContainer = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class, "GridContainer");
		IWDGridData _GridContainer__LayoutData = (IWDGridData) _GridContainer
				.createLayoutData(IWDGridData.class);
		_GridContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		IWDGridLayout _GridContainer__Layout = (IWDGridLayout) _GridContainer
				.createLayout(IWDGridLayout.class);
		_GridContainer__Layout.setColCount(2);
		IWDLabel _OrigData_label = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "OrigData_label");
		_OrigData_label.setLabelFor("OrigDataDropDown");
		_OrigData_label
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.OrigData_label.text"));
		IWDGridData _OrigData_label__LayoutData = (IWDGridData) _OrigData_label
				.createLayoutData(IWDGridData.class);
		_OrigData_label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_OrigData_label);
		IWDDropDownByKey _OrigDataDropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "OrigDataDropDown");
		// visibleOriginalData is bound as a selected key, so it holds one of the attribute's keys
		// rather than a boolean.
		_OrigDataDropDown.bindSelectedKey("Selection.visibleOriginalData");
		IWDGridData _OrigDataDropDown__LayoutData = (IWDGridData) _OrigDataDropDown
				.createLayoutData(IWDGridData.class);
		_OrigDataDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_OrigDataDropDown);
		IWDLabel _SelectionMode_label = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "SelectionMode_label");
		_SelectionMode_label.setLabelFor("SelectionModeDropDown");
		_SelectionMode_label
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.SelectionMode_label.text"));
		IWDGridData _SelectionMode_label__LayoutData = (IWDGridData) _SelectionMode_label
				.createLayoutData(IWDGridData.class);
		_SelectionMode_label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_SelectionMode_label);
		IWDDropDownByKey _SelectionModeDropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "SelectionModeDropDown");
		// Selection.selectionMode receives the chosen key.
		_SelectionModeDropDown.bindSelectedKey("Selection.selectionMode");
		IWDGridData _SelectionModeDropDown__LayoutData = (IWDGridData) _SelectionModeDropDown
				.createLayoutData(IWDGridData.class);
		_SelectionModeDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_SelectionModeDropDown);
		IWDLabel _NextPrevButtons = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "NextPrevButtons");
		_NextPrevButtons.setLabelFor("NextPrevButtonsDropDown");
		_NextPrevButtons
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.NextPrevButtons.text"));
		IWDGridData _NextPrevButtons__LayoutData = (IWDGridData) _NextPrevButtons
				.createLayoutData(IWDGridData.class);
		_NextPrevButtons__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_NextPrevButtons);
		IWDDropDownByKey _NextPrevButtonsDropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "NextPrevButtonsDropDown");
		// Selection.nextPrevButtons is chosen by key here.
		_NextPrevButtonsDropDown.bindSelectedKey("Selection.nextPrevButtons");
		IWDGridData _NextPrevButtonsDropDown__LayoutData = (IWDGridData) _NextPrevButtonsDropDown
				.createLayoutData(IWDGridData.class);
		_NextPrevButtonsDropDown__LayoutData.setHAlign(WDCellHAlign
				.valueOf("left"));
		_GridContainer.addChild(_NextPrevButtonsDropDown);
		IWDLabel _DisplayTypeLabel = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "DisplayTypeLabel");
		// DisplayTypeLabel labels the drop-down with id InitialDisplayType, which binds
		// Selection.initialDisplayType.
		_DisplayTypeLabel.setLabelFor("InitialDisplayType");
		_DisplayTypeLabel
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.DisplayTypeLabel.text"));
		IWDGridData _DisplayTypeLabel__LayoutData = (IWDGridData) _DisplayTypeLabel
				.createLayoutData(IWDGridData.class);
		_DisplayTypeLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_DisplayTypeLabel);
		IWDDropDownByKey _InitialDisplayType = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "InitialDisplayType");
		_InitialDisplayType.bindSelectedKey("Selection.initialDisplayType");
		IWDGridData _InitialDisplayType__LayoutData = (IWDGridData) _InitialDisplayType
				.createLayoutData(IWDGridData.class);
		_InitialDisplayType__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_InitialDisplayType);
		IWDLabel _Label = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class,
				"Label");
		// The generic id Label belongs to the caption for WidthModeDropDown; this labelFor string
		// is what links them.
		_Label.setLabelFor("WidthModeDropDown");
		_Label.setText(wdAlterEgo
				.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.Label.text"));
		IWDGridData _Label__LayoutData = (IWDGridData) _Label
				.createLayoutData(IWDGridData.class);
		_Label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_Label);
		IWDDropDownByKey _WidthModeDropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "WidthModeDropDown");
		// Selection.WidthMode is spelled with a capital W as in infoSelection.
		_WidthModeDropDown.bindSelectedKey("Selection.WidthMode");
		IWDGridData _WidthModeDropDown__LayoutData = (IWDGridData) _WidthModeDropDown
				.createLayoutData(IWDGridData.class);
		_WidthModeDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_WidthModeDropDown);
		IWDLabel _GraphicsType_label = (IWDLabel) wdAlterEgo.createElement(
				IWDLabel.class, "GraphicsType_label");
		_GraphicsType_label.setLabelFor("GraphicsType_DropDown");
		_GraphicsType_label
				.setText(wdAlterEgo
						.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.GraphicsType_label.text"));
		IWDGridData _GraphicsType_label__LayoutData = (IWDGridData) _GraphicsType_label
				.createLayoutData(IWDGridData.class);
		_GraphicsType_label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_GraphicsType_label);
		IWDDropDownByKey _GraphicsType_DropDown = (IWDDropDownByKey) wdAlterEgo
				.createElement(IWDDropDownByKey.class, "GraphicsType_DropDown");
		// Selection.graphicsType holds the chosen key, separate from the graphicsAllowed flag in
		// the Services group.
		_GraphicsType_DropDown.bindSelectedKey("Selection.graphicsType");
		IWDGridData _GraphicsType_DropDown__LayoutData = (IWDGridData) _GraphicsType_DropDown
				.createLayoutData(IWDGridData.class);
		_GraphicsType_DropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_GridContainer.addChild(_GraphicsType_DropDown);
		return _GridContainer;
	}

	/**
	 * @wdgen This method is called by the Web Dynpro runtime to notify this
	 *        controller to pass control to the associated controller-specific
	 *        phase model
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Passes the view and the first-time flag straight to the delegate; any change to the tree
		// built above at run time happens there.
		delegate.wdDoModifyView(view, firstTime);
	}

	/**
	 * @wdgen This method is called by the Web Dynpro runtime to notify this
	 *        controller that and/or where a Context menu is opened
	 */
	public final void wdOnContextMenu(Object contextMenuManager,
			IWDContextMenuEvent event) {
		// The untyped manager is cast to IWDContextMenuManager, which throws ClassCastException if
		// the runtime passes another type. The method is final, so subclasses cannot change this
		// forwarding.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager,
				event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		// Forwards the before-action validation object to the delegate; this class checks nothing
		// itself.
		delegate.wdDoBeforeAction(validation);
	}

	/**
	 * Leaves this view through the StartALV plug without passing any values.
	 */
	public void wdFirePlugStartALV() {
		// Collections.emptyMap returns a shared immutable map, so navigate gets no parameters and
		// cannot add any; putting a value into it throws UnsupportedOperationException.
		Map<String, Object> parameters = Collections.emptyMap();
		// StartALV here names the navigation target passed to navigate; the constructor uses the
		// same string as the action name.
		wdAlterEgo.navigate("StartALV", parameters);
	}
}
