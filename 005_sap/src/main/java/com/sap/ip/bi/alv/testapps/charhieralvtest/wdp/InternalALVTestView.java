/*
 * Connects a Web Dynpro view to its `ALVTestView` delegate, which does all the real work. The
 * view's context is built from the node-info fields. The root node carries the `hasNext` and
 * `hasPrev` boolean attributes, which `getHasNext` and `getHasPrev` obtain from the delegate, and
 * a `nextPrevButtons` attribute mapped to the selection screen. Its single child is the mapped
 * `Data` node with nine attributes. The constructor builds the context, then the delegate, then
 * registers seven named actions. `wdCreateUITree` builds buttons that refer to those actions and
 * context attributes by the same string names. Framework callbacks, events dispatched by handler
 * name, and the `BackToSelection` plug all pass through this class to the delegate or to the
 * framework view object.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestView;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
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
 * Holds no logic of its own beyond building the UI tree. Every lifecycle hook, event handler and
 * attribute getter forwards to `delegate`, so behaviour changes belong in `ALVTestView` rather
 * than here.
 */
public class InternalALVTestView
	extends GCIViewController
	implements IPrivateALVTestView, IGCIViewDelegate {

	private static final long serialVersionUID = -1430564168188451785L;
	/**
	 * The framework view object handed to the constructor. Every action lookup, element creation,
	 * localized text, component access and navigation in this class goes through it.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * Built only after the context node exists, so a delegate that reads `wdGetContext()` while it
	 * is being constructed finds the context already set.
	 */
	private final ALVTestView delegate;

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Information about context node structure
	//
	// Node Data
	IGCINodeInfo infoData = GCIContext.createMappedNode(
		"Data",
		null,
		CMICardinality.MANY,
		".CharHierALVTest.Data",
		true,
		true,
		new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("BIRTHDAY", "BIRTHDAY", false),
				GCIContext.createMappedAttribute("FIRSTNAME", "FIRSTNAME", false),
				GCIContext.createMappedAttribute("NAME", "NAME", false),
				GCIContext.createMappedAttribute("CURRENCY", "CURRENCY", false),
				GCIContext.createMappedAttribute("SALARY", "SALARY", false),
				GCIContext.createMappedAttribute("RESIDENCE", "RESIDENCE", false),
				GCIContext.createMappedAttribute("SEX", "SEX", false),
				GCIContext.createMappedAttribute("MARRIED", "MARRIED", false),
				GCIContext.createMappedAttribute("WEIGHT", "WEIGHT", false) },
		(IGCINodeInfo[]) null);

	/**
	 * Must stay declared after `infoData`, because Java runs field initializers in textual order;
	 * moving it above would pass a null child array entry. Both initializers run after
	 * `super(alterEgo)` returns and before the constructor body, so the structure is complete when
	 * `wdInitContextNode` reads it. `nextPrevButtons` is mapped to the path
	 * `.CharHierALVTest.SelectionScreen.nextPrevButtons`, while `hasNext` and `hasPrev` are
	 * declared with the dictionary boolean type and the `UNBUFFERED` mode.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		new IGCIAttributeInfo[] {
				GCIContext.createAttribute(
					"hasNext",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					true,
					WDBufferMode.UNBUFFERED),
				GCIContext.createAttribute(
					"hasPrev",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					true,
					WDBufferMode.UNBUFFERED),
				GCIContext.createMappedAttribute(
					"nextPrevButtons",
					".CharHierALVTest.SelectionScreen.nextPrevButtons",
					false)},
		new IGCINodeInfo[] { infoData });

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Context node definition
	//
	private IPrivateALVTestView.IContextNode contextNode;

	/**
	 * Creates the single root node from `infoContext` with a null parent node. It is called
	 * exactly once, from the constructor, and the result is the object both context accessors
	 * return.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateALVTestView.IContextNode(this, infoContext, (Node) null);
	}

	/** Returns context's root node. */
	public IWDNode wdGetRootNode() {
		// Returns the same object as `wdGetContext`, typed as the generic `IWDNode` for framework
		// callers; it is null only if called before the constructor has run `wdInitContextNode`.
		return contextNode;
	}

	/** Returns context. */
	public IPrivateALVTestView.IContextNode wdGetContext() {
		return contextNode;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Action definitions
	//
	public IWDAction wdGetBackAction() {
		// Each action getter looks an action up by the exact name registered in the constructor.
		// Renaming an action means changing the constructor, its getter and the matching
		// `getAction` call in the UI tree builders together.
		return wdAlterEgo.getAction("Back");
	}

	public IWDAction wdGetFirstAction() {
		return wdAlterEgo.getAction("First");
	}

	/**
	 * `Hierarchy` and `Table` are the two actions wired to the buttons in the lower `ButtonRow`.
	 * The remaining five are wired to the flow-layout container built in
	 * `wdCreateUITreeForTransparentContainer1`.
	 */
	public IWDAction wdGetHierarchyAction() {
		return wdAlterEgo.getAction("Hierarchy");
	}

	public IWDAction wdGetLastAction() {
		return wdAlterEgo.getAction("Last");
	}

	public IWDAction wdGetNextAction() {
		return wdAlterEgo.getAction("Next");
	}

	public IWDAction wdGetPrevAction() {
		return wdAlterEgo.getAction("Prev");
	}

	public IWDAction wdGetTableAction() {
		return wdAlterEgo.getAction("Table");
	}

	/**
	 * Creates an action with a null name, so it can only be reached through the returned
	 * reference, not through `getAction`.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/** Creating a named action.*/
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		// Same as `wdCreateAction` but passes a name, which makes the action reachable later by
		// that name.
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor for this class
	//
	public InternalALVTestView(IGCIView alterEgo) {
		// The superclass must receive the view object first. The field assignment and the context
		// setup follow in this order so that `delegate` can rely on both.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// The delegate is created before the seven actions below are registered. Any action lookup
		// made inside the `ALVTestView` constructor therefore runs before those actions exist.
		delegate = new ALVTestView(this);

		// Registers each action under a fixed name with its handler constant and empty strings for
		// the remaining arguments. These names are the ones the `wdGet...Action` methods and the
		// button `setOnAction` calls look up.
		wdAlterEgo.createAction("Back", WDActionEventHandler.BACK, "", "");
		wdAlterEgo.createAction("First", WDActionEventHandler.FIRST, "", "");
		wdAlterEgo.createAction("Hierarchy", WDActionEventHandler.HIERARCHY, "", "");
		wdAlterEgo.createAction("Last", WDActionEventHandler.LAST, "", "");
		wdAlterEgo.createAction("Next", WDActionEventHandler.NEXT, "", "");
		wdAlterEgo.createAction("Prev", WDActionEventHandler.PREV, "", "");
		wdAlterEgo.createAction("Table", WDActionEventHandler.TABLE, "", "");
	}

	/**
	 * Returns the View controller API if available.
	 */
	public IWDViewController wdGetAPI() {
		// Returns the framework view object directly as the controller API, so callers reach the
		// same object this class uses internally.
		return wdAlterEgo;
	}

	/**
	 * Initialization is left entirely to the delegate. The context and all seven actions already
	 * exist by the time the framework calls this.
	 */
	public void wdDoInit() {
		// @region CustomInitialization(wdDoInit)
		delegate.wdDoInit();
		// @endregion wdDoInit()
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Exit method
	//
	public void wdDoExit() {
		// @region CustomExit(wdDoExit)
		delegate.wdDoExit();
		// @endregion wdDoExit()
	}

	/**
	 * Supplies the value of the `hasNext` context attribute by asking the delegate for the given
	 * element. That attribute drives the `enabled` state of `NextButton` and `LastButton`.
	 */
	public boolean getHasNext(IPrivateALVTestView.IContextElement element) {
		boolean result;
		// @region GetHasNext(getter)
		result = delegate.getHasNext(element);
		// @endregion getHasNext(boolean)
		return result;
	}

	/**
	 * Supplies the value of the `hasPrev` context attribute from the delegate. `FirstButton` and
	 * `PrevButton` bind their `enabled` state to it.
	 */
	public boolean getHasPrev(IPrivateALVTestView.IContextElement element) {
		boolean result;
		// @region GetHasPrev(getter)
		result = delegate.getHasPrev(element);
		// @endregion getHasPrev(boolean)
		return result;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Custom event handler
	//
	/**
	 * Dispatches a custom event to the action event handler with the given name.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// Handler names are matched by exact, case-sensitive string comparison, and the first
		// match calls the delegate and returns null. Calling `equals` on the literal means a null
		// `handlerName` matches nothing and falls through to the exception.
		if ("onActionBack".equals(handlerName)) {
			delegate.onActionBack(event);
			return null;
		}

		if ("onActionLast".equals(handlerName)) {
			delegate.onActionLast(event);
			return null;
		}

		if ("onActionNext".equals(handlerName)) {
			delegate.onActionNext(event);
			return null;
		}

		if ("onActionPrev".equals(handlerName)) {
			delegate.onActionPrev(event);
			return null;
		}

		if ("onActionFirst".equals(handlerName)) {
			delegate.onActionFirst(event);
			return null;
		}

		if ("onActionHierarchy".equals(handlerName)) {
			delegate.onActionHierarchy(event);
			return null;
		}

		if ("onActionTable".equals(handlerName)) {
			delegate.onActionTable(event);
			return null;
		}

		// Reached for any name not listed above. For example, `onActionReset` produces
		// "Eventhandler onActionReset not found for event " followed by the event's name.
		throw new NoSuchMethodException(
			"Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Event handler for action 'Back'.
	 **/
	public void onActionBack(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionBack)
		delegate.onActionBack(wdEvent);
		// @endregion onActionBack(IWDCustomEvent)
	}

	/**
	 * Event handler for action 'Last'.
	 **/
	public void onActionLast(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionLast)
		delegate.onActionLast(wdEvent);
		// @endregion onActionLast(IWDCustomEvent)
	}

	/**
	 * Event handler for action 'Next'.
	 **/
	public void onActionNext(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionNext)
		delegate.onActionNext(wdEvent);
		// @endregion onActionNext(IWDCustomEvent)
	}

	/**
	 * Event handler for action 'Prev'.
	 **/
	public void onActionPrev(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionPrev)
		delegate.onActionPrev(wdEvent);
		// @endregion onActionPrev(IWDCustomEvent)
	}

	/**
	 * Event handler for action 'First'.
	 **/
	public void onActionFirst(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionFirst)
		delegate.onActionFirst(wdEvent);
		// @endregion onActionFirst(IWDCustomEvent)
	}

	/**
	 * Event handler for action 'Hierarchy'.
	 **/
	public void onActionHierarchy(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionHierarchy)
		delegate.onActionHierarchy(wdEvent);
		// @endregion onActionHierarchy(IWDCustomEvent)
	}

	/**
	 * Event handler for action 'Table'.
	 **/
	public void onActionTable(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onActionTable)
		delegate.onActionTable(wdEvent);
		// @endregion onActionTable(IWDCustomEvent)
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Methods to access embedded components
	//
	public IExternalALVInterface wdGetALVInterface() {
		// Looks up the component usage named `ALV` through the component and casts its interface
		// controller. A controller that does not implement `IExternalALVInterface` makes the cast
		// throw `ClassCastException`.
		IExternalALVInterface result;
		// @region GetALVInterface(getter)
		result = (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
		// @endregion getALVInterface(IExternalALVInterface)
		return result;
	}

	/**
	 * Uses the same `ALV` usage name as `wdGetALVInterface`, so both methods always refer to the
	 * same embedded component.
	 */
	public IWDComponentUsage wdGetALVComponentUsage() {
		IWDComponentUsage result;
		// @region GetALVComponentUsage(getter)
		result = wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
		// @endregion getALVComponentUsage(IWDComponentUsage)
		return result;
	}

	/**
	 * Fetches the public interface registered under `CharHierALVTest` and casts it to
	 * `IPublicCharHierALVTest`; a different type there fails the cast.
	 */
	public IPublicCharHierALVTest wdGetCharHierALVTestController() {
		IPublicCharHierALVTest result;
		// @region GetCharHierALVTestController(getter)
		result = (IPublicCharHierALVTest) wdAlterEgo.getComponentGCI().getPublicInterface(
			"CharHierALVTest");
		// @endregion getCharHierALVTestController(IPublicCharHierALVTest)
		return result;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// View presentation method
	//
	/** Dynamically creating whole view user interface.
	 * @see com.sap.tc.webdynpro.progmodel.api.IWDViewController#wdCreateUITree() */
	public IWDViewElement wdCreateUITree() {
		// The root container uses a grid layout. It receives four children in the order ALV table
		// container, navigation-button container, original-data container and button row, and the
		// grid places them in that order.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
					"RootUIElementContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _RootUIElementContainer
				.createLayout(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		// Only the placement of this view container is set here, left-aligned in the grid; no
		// content is assigned in this method.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVTableContainer =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,
					"ALVTableContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVTableContainer__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ALVTableContainer
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_ALVTableContainer__LayoutData
			.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_ALVTableContainer);
		// The navigation buttons are inserted second, so they appear between the ALV table and the
		// original-data container.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _OrigDataContainer =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,
					"OrigDataContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _OrigDataContainer__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _OrigDataContainer
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_OrigDataContainer__LayoutData
			.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		// The 15px top padding separates the original-data container from the navigation buttons
		// above it.
		_OrigDataContainer__LayoutData.setPaddingTop("15px");
		_RootUIElementContainer.addChild(_OrigDataContainer);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow _ButtonRow =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow.class,
					"ButtonRow");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ButtonRow__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ButtonRow
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_ButtonRow__LayoutData
			.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		// The button's label comes from a localized text key rather than a literal. Its action is
		// looked up by the same `Hierarchy` name that the constructor registered.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Hierarchy =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"Hierarchy");
		_Hierarchy
			.setText(wdAlterEgo
				.getLocalizedText("view.ALVTestView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.Hierarchy.text"));
		_Hierarchy.setOnAction(wdAlterEgo.getAction("Hierarchy"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Hierarchy__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Hierarchy
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Hierarchy__LayoutData
			.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		// Buttons in a button row are attached with `addButton`, the row's own aggregation, rather
		// than `addChild`, which the containers use.
		_ButtonRow.addButton(_Hierarchy);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Table =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"Table");
		_Table
			.setText(wdAlterEgo
				.getLocalizedText("view.ALVTestView.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.Table.text"));
		_Table.setOnAction(wdAlterEgo.getAction("Table"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Table__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Table
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Table__LayoutData
			.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_ButtonRow.addButton(_Table);
		// The button row is added last, so it ends up as the bottom element of the root grid.
		_RootUIElementContainer.addChild(_ButtonRow);
		return _RootUIElementContainer;
	}

	/** Internally used by wdCreateUITree. Creates a container for view elements. */
	private IWDUIElement wdCreateUITreeForTransparentContainer1() {
		// Builds the navigation strip as a transparent container with a flow layout. Its buttons
		// sit in a row in insertion order: Back, First, Prev, Next, Last.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1 =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
					"TransparentContainer1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TransparentContainer1
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer1__LayoutData
			.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer1__Layout =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _TransparentContainer1
				.createLayout(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Back =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"Back");
		_Back.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.Back.text"));
		_Back.setOnAction(wdAlterEgo.getAction("Back"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Back__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _Back
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		// Only `Back` receives a gutter (`xLargeWithRule`), which visually separates it from the
		// four paging buttons that follow.
		_Back__LayoutData
			.setVGutter(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellSeparator.valueOf("xLargeWithRule"));
		_TransparentContainer1.addChild(_Back);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _FirstButton =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"FirstButton");
		_FirstButton.setText(wdAlterEgo
			.getLocalizedText("view.ALVTestView.TransparentContainer1.FirstButton.text"));
		// `enabled` is bound by attribute name to the root context. When the delegate reports
		// `hasPrev` false, `FirstButton` and `PrevButton` are disabled, while `NextButton` and
		// `LastButton` follow `hasNext` independently.
		_FirstButton.bindEnabled("hasPrev");
		// All four paging buttons bind `visible` to the same `nextPrevButtons` attribute, which is
		// mapped to the selection screen. They are therefore shown or hidden together by that one
		// value.
		_FirstButton.bindVisible("nextPrevButtons");
		_FirstButton.setOnAction(wdAlterEgo.getAction("First"));
		// The flow data is created but left with default settings, unlike `Back`'s gutter.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _FirstButton__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _FirstButton
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_TransparentContainer1.addChild(_FirstButton);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _PrevButton =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"PrevButton");
		_PrevButton.setText(wdAlterEgo
			.getLocalizedText("view.ALVTestView.TransparentContainer1.PrevButton.text"));
		_PrevButton.bindEnabled("hasPrev");
		_PrevButton.bindVisible("nextPrevButtons");
		_PrevButton.setOnAction(wdAlterEgo.getAction("Prev"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _PrevButton__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _PrevButton
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_TransparentContainer1.addChild(_PrevButton);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _NextButton =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"NextButton");
		_NextButton.setText(wdAlterEgo
			.getLocalizedText("view.ALVTestView.TransparentContainer1.NextButton.text"));
		_NextButton.bindEnabled("hasNext");
		_NextButton.bindVisible("nextPrevButtons");
		_NextButton.setOnAction(wdAlterEgo.getAction("Next"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _NextButton__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _NextButton
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_TransparentContainer1.addChild(_NextButton);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _LastButton =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
					"LastButton");
		_LastButton.setText(wdAlterEgo
			.getLocalizedText("view.ALVTestView.TransparentContainer1.LastButton.text"));
		_LastButton.bindEnabled("hasNext");
		_LastButton.bindVisible("nextPrevButtons");
		_LastButton.setOnAction(wdAlterEgo.getAction("Last"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _LastButton__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _LastButton
				.createLayoutData(
					com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_TransparentContainer1.addChild(_LastButton);
		return _TransparentContainer1;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// onModifyView event handler method
	//
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// @region OnModifyView(wdDoModifyView)
		delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
		// @endregion wdDoModifyView(IWDView)
	}

	/**
	 * Forwards a context menu event together with its context menu manager to the delegate.
	 **/
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The manager arrives as `Object` and is cast before forwarding. An argument of any other
		// type makes the cast throw `ClassCastException` before the delegate is reached.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	/**
	 * Called before an action is handled; forwards the validation to the delegate.
	 **/
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		// Runs before an action is handled, leaving all validation to the delegate.
		delegate.wdDoBeforeAction(validation);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Methods for intra-component communication
	//
	public void wdFirePlugBackToSelection() {
		// @region FirePlug(wdFirePlugBackToSelection)
		Map<String, Object> parameters = Collections.emptyMap();
		// Fires the `BackToSelection` outbound plug with no parameters. The map from
		// `Collections.emptyMap()` is immutable, so any attempt to add to it throws
		// `UnsupportedOperationException`.
		wdAlterEgo.navigate("BackToSelection", parameters);
		// @endregion wdFirePlugBackToSelection()
	}

}
