/*
 * Binds the runtime view object of the popin view to ALVTestPopinView. The constructor stores the
 * alter ego, builds the root node from infoContext and then creates the delegate with itself.
 * Later calls either return that one context node or go straight to the delegate. For view
 * modification the delegate also gets this controller and its context. Context menu calls cast the
 * manager first, and any event handler name makes dispatch throw.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTestPopinView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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

/**
 * Links the runtime to ALVTestPopinView. The view declares no actions and no context data; its
 * element tree is an empty container.
 */
public class InternalALVTestPopinView extends GCIViewController implements IPrivateALVTestPopinView,
		IGCIViewDelegate {
	private static final long serialVersionUID = 4423318861275316203L;

	/**
	 * Serves directly as the view API and creates both the actions and the UI elements.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * Created last in the constructor; every hook is forwarded to it.
	 */
	private final ALVTestPopinView delegate;

	/**
	 * Root info with no attributes or children; it is initialized right after super returns,
	 * before wdInitContextNode reads it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE,
			true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	// ------------------------------------------------------------
	// ---------------------- CONTEXT MEMBER ----------------------
	private IContextNode contextNode;

	private void wdInitContextNode() {
		// Built once with no parent as the top of the view context.
		this.contextNode = new IContextNode(this, this.infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	// ------------------------------------------------------------
	// ---------------------- ACTION MEMBER -----------------------

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String accessibilityText) {
		// A null name leaves the action unnamed; the fourth argument is null here and in
		// wdCreateNamedAction.
		return this.wdAlterEgo.createAction(null, eventHandler, accessibilityText, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String accessibilityText) {
		return this.wdAlterEgo.createAction(name, eventHandler, accessibilityText, null);
	}

	public InternalALVTestPopinView(IGCIView alterEgo) {
		super(alterEgo);

		// alter ego & context node
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		// delegate
		this.delegate = new ALVTestPopinView(this);
	}

	public IWDViewController wdGetAPI() {
		// Returned without a cast, so IGCIView is already an IWDViewController.
		return this.wdAlterEgo;
	}

	// ------------------------------------------------------------
	// ---------------- sectionLifeCycleMarker --------------------

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	// ------------------------------------------------------------
	// ------------------ sectionEventHandlerMarker ---------------

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// Every call throws; building the message calls event.getName(), so a null event gives
		// NullPointerException instead.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public IWDViewElement wdCreateUITree() {
		// Creates the root container through the alter ego, under the fixed id
		// RootUIElementContainer.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement(
				IWDTransparentContainer.class, "RootUIElementContainer");
		// Attaches a flow layout to the container; no children are added, so the tree stays empty.
		IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout) _RootUIElementContainer
				.createLayout(IWDFlowLayout.class);
		// The empty container is the whole element tree.
		return (IWDViewElement) _RootUIElementContainer;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Unlike the window controllers, this passes this controller and its root context to the
		// delegate along with the view and flag.
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The manager arrives as Object and is cast, so any other type throws ClassCastException;
		// the method is final, so subclasses cannot change this forwarding.
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		// Validation passes to the delegate unchanged.
		this.delegate.wdDoBeforeAction(validation);
	}
}
