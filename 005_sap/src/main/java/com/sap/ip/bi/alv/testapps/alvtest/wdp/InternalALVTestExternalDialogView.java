/*
 * Acts as the view controller for a dialog view that hosts ALV table and settings view containers
 * beside a Back button. The constructor builds a root context node whose only attribute,
 * DialogVisible, is mapped to another context path, then creates an ALVTestExternalDialogView
 * delegate and registers the Back action. Lifecycle calls, the Back event, view modification,
 * context menus and before-action checks are all forwarded to that delegate. The UI tree is built
 * separately, when wdCreateUITree is called.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTestExternalDialogView;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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
 * Serves two roles: it is the private view interface given to the delegate, and it is the
 * IGCIViewDelegate whose callbacks it forwards.
 */
public class InternalALVTestExternalDialogView extends GCIViewController implements IPrivateALVTestExternalDialogView,
		IGCIViewDelegate {
	private static final long serialVersionUID = 3001942508433347988L;

	/**
	 * Framework-side view object received at construction; every action, element, localized text,
	 * component lookup and navigation in this class goes through it.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * Created once in the constructor with this controller as its argument, and final afterwards,
	 * so every forwarded call reaches the same instance.
	 */
	private final ALVTestExternalDialogView delegate;

	/**
	 * Root node description: a value node named Context, with both cardinality arguments ONE,
	 * whose single attribute DialogVisible is declared as mapped to the path
	 * .ALVTest.ExternalDialog.DialogVisible instead of being held here; wdCreateUITree binds the
	 * settings container's visibility to it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE,
			true, null,
			new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("DialogVisible",
					".ALVTest.ExternalDialog.DialogVisible", false) }, (IGCINodeInfo[]) null);

	// ------------------------------------------------------------
	// ---------------------- CONTEXT MEMBER ----------------------
	private IContextNode contextNode;

	/**
	 * Field initializers run after super(alterEgo) and before the constructor body, so infoContext
	 * is already built when the constructor calls this.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IContextNode(this, this.infoContext, (Node) null);
	}

	/**
	 * Returns the same node as wdGetContext, typed only as a generic IWDNode.
	 */
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	// ------------------------------------------------------------
	// ---------------------- ACTION MEMBER -----------------------

	public IWDAction wdGetBackAction() {
		// Lookup by name, so it returns the action that the constructor registers as "Back".
		return this.wdAlterEgo.getAction("Back");
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String accessibilityText) {
		// The null name makes this an unnamed action; wdCreateNamedAction differs only in passing
		// the caller's name.
		return this.wdAlterEgo.createAction(null, eventHandler, accessibilityText, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String accessibilityText) {
		return this.wdAlterEgo.createAction(name, eventHandler, accessibilityText, null);
	}

	/**
	 * Order matters here: the alter ego is stored first because the action setup uses it, and the
	 * context node exists before the delegate is constructed.
	 */
	public InternalALVTestExternalDialogView(IGCIView alterEgo) {
		super(alterEgo);

		// alter ego & context node
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		// delegate
		this.delegate = new ALVTestExternalDialogView(this);

		// Action & EventHandler instance creation
		this.wdAlterEgo.createAction("Back", IPrivateALVTestExternalDialogView.WDActionEventHandler.BACK, "", "");
	}

	/**
	 * Exposes the framework view object itself rather than this wrapper.
	 */
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	// ------------------------------------------------------------
	// ---------------- sectionLifeCycleMarker --------------------

	public void wdDoInit() {
		// Lifecycle callbacks carry no logic of their own; initialisation and cleanup happen
		// entirely in the delegate.
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	// ------------------------------------------------------------
	// ------------------ sectionEventHandlerMarker ---------------

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// Dispatches by handler name; "onActionBack" is the only name this view knows, and it
		// always returns null.
		if ("onActionBack".equals(handlerName)) {
			this.delegate.onActionBack(event);
			return null;
		}
		// Any other name, for example "onActionSave", ends here with the handler name and the
		// event name in the message.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public void onActionBack(IWDCustomEvent wdEvent) {
		this.delegate.onActionBack(wdEvent);
	}

	public IExternalALVInterface wdGetALVInterface() {
		// Resolved anew on each call from the component usage named "ALV"; if its interface
		// controller is not an IExternalALVInterface, the cast throws ClassCastException.
		return (IExternalALVInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV")
				.getInterfaceController();
	}

	public IWDComponentUsage wdGetALVComponentUsage() {
		// Same "ALV" usage lookup as wdGetALVInterface, returned without asking for its interface
		// controller.
		return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}

	public IPublicALVTest wdGetALVTestController() {
		// The public interface named "ALVTest" is fetched from the component on every call and
		// cast to IPublicALVTest.
		return (IPublicALVTest) this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest");
	}

	public IWDViewElement wdCreateUITree() {
		// The root container uses a grid layout and gets three children in this order: the
		// two-column inner container, the Back button, then OrigDataContainer.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement(
				IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
				.createLayout(IWDGridLayout.class);
		IWDUIElement _wdCreateUITreeForTransparentContainer1 = wdCreateUITreeForTransparentContainer1();
		_RootUIElementContainer.addChild(_wdCreateUITreeForTransparentContainer1);
		IWDButton _Back = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "Back");
		// The label comes from the localized text key, not from a literal string.
		_Back.setText(this.wdAlterEgo.getLocalizedText("view.ALVTestExternalDialogView.Back.text"));
		// Attaches the button to the Back action that the constructor registered with the BACK
		// handler.
		_Back.setOnAction(this.wdAlterEgo.getAction("Back"));
		IWDGridData _Back__LayoutData = (IWDGridData) _Back.createLayoutData(IWDGridData.class);
		_Back__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// The button and OrigDataContainer both get 15px of top padding to separate them from the
		// row above.
		_Back__LayoutData.setPaddingTop("15px");
		_RootUIElementContainer.addChild(_Back);
		IWDViewContainerUIElement _OrigDataContainer = (IWDViewContainerUIElement) this.wdAlterEgo.createElement(
				IWDViewContainerUIElement.class, "OrigDataContainer");
		IWDGridData _OrigDataContainer__LayoutData = (IWDGridData) _OrigDataContainer
				.createLayoutData(IWDGridData.class);
		_OrigDataContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_OrigDataContainer__LayoutData.setPaddingTop("15px");
		_RootUIElementContainer.addChild(_OrigDataContainer);
		return (IWDViewElement) _RootUIElementContainer;
	}

	/**
	 * Builds the inner container that holds the ALV table and the settings area.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer1() {
		IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer) this.wdAlterEgo.createElement(
				IWDTransparentContainer.class, "TransparentContainer1");
		IWDGridData _TransparentContainer1__LayoutData = (IWDGridData) _TransparentContainer1
				.createLayoutData(IWDGridData.class);
		_TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout) _TransparentContainer1
				.createLayout(IWDGridLayout.class);
		// With two columns, ALVTableContainer and ALVSettingsContainer share one row; 7px right
		// padding on the table plus 7px left padding on the settings gives a 14px gap.
		_TransparentContainer1__Layout.setColCount(2);
		IWDViewContainerUIElement _ALVTableContainer = (IWDViewContainerUIElement) this.wdAlterEgo.createElement(
				IWDViewContainerUIElement.class, "ALVTableContainer");
		IWDGridData _ALVTableContainer__LayoutData = (IWDGridData) _ALVTableContainer
				.createLayoutData(IWDGridData.class);
		_ALVTableContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ALVTableContainer__LayoutData.setPaddingRight("7px");
		_TransparentContainer1.addChild(_ALVTableContainer);
		IWDViewContainerUIElement _ALVSettingsContainer = (IWDViewContainerUIElement) this.wdAlterEgo.createElement(
				IWDViewContainerUIElement.class, "ALVSettingsContainer");
		// Visibility follows the mapped DialogVisible attribute, so changing the value at
		// .ALVTest.ExternalDialog.DialogVisible shows or hides the settings area.
		_ALVSettingsContainer.bindVisible("DialogVisible");
		IWDGridData _ALVSettingsContainer__LayoutData = (IWDGridData) _ALVSettingsContainer
				.createLayoutData(IWDGridData.class);
		_ALVSettingsContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_ALVSettingsContainer__LayoutData.setPaddingLeft("7px");
		_TransparentContainer1.addChild(_ALVSettingsContainer);
		return (IWDUIElement) _TransparentContainer1;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Passes this controller and its typed context along, so the delegate can reach both when
		// it adjusts the view.
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	// ------------------------------------------------------------
	// -------------------- Contextmenu --------------------------------
	// ------------------------------------------------------------

	/**
	 * Handle contextmenu event.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The manager arrives as an Object and is cast to IWDContextMenuManager before forwarding;
		// any other type throws ClassCastException.
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}

	public void wdFirePlugBackToSelection() {
		// The outbound plug carries no parameters, so an empty map is enough.
		Map<String, Object> params = Collections.emptyMap();
		this.wdAlterEgo.navigate("BackToSelection", params);
	}
}
