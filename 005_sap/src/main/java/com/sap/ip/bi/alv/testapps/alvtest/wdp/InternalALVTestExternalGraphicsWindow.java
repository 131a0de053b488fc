/*
 * Ties the runtime view object of the external graphics window to ALVTestExternalGraphicsWindow.
 * The constructor calls super and stores the alter ego. It then builds the root context node from
 * infoContext and finally creates the delegate with itself. Every later call either returns that
 * one context node or passes straight through to the delegate or the alter ego. Actions come from
 * the alter ego with a null fourth argument, and the typed root node decides its child types by
 * comparing infos with this controller's infoContext.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTestExternalGraphicsWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

/**
 * Links the runtime to ALVTestExternalGraphicsWindow. The window declares no actions of its own and
 * forwards life-cycle and plug events to the delegate.
 */
public class InternalALVTestExternalGraphicsWindow extends GCIWindowController implements
		IPrivateALVTestExternalGraphicsWindow, IGCIViewDelegate {
	private static final long serialVersionUID = -2745911062310218754L;

	/**
	 * Typed IGCIView: wdGetAPI casts it to the window controller interface, and the action
	 * factories call it directly.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * Created last in the constructor and never replaced.
	 */
	private final ALVTestExternalGraphicsWindow delegate;

	/**
	 * The root node has no attributes and no child nodes, so the window context carries no data.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE,
			true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	// ------------------------------------------------------------
	// ---------------------- CONTEXT MEMBER ----------------------
	private IPublicALVTestExternalGraphicsWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		// Built with no parent; passing this lets IContextNode compare infos against
		// this.infoContext.
		this.contextNode = new IPublicALVTestExternalGraphicsWindow.IContextNode(this, this.infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		// The same object as wdGetContext returns, typed as the plain node interface.
		return this.contextNode;
	}

	public IPublicALVTestExternalGraphicsWindow.IContextNode wdGetContext() {
		return this.contextNode;
	}

	// ------------------------------------------------------------
	// ---------------------- ACTION MEMBER -----------------------

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String accessibilityText) {
		// A null name leaves the action unnamed; the accessibility text passes through unchanged.
		return this.wdAlterEgo.createAction(null, eventHandler, accessibilityText, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String accessibilityText) {
		// Same as wdCreateAction, but the action gets the given name.
		return this.wdAlterEgo.createAction(name, eventHandler, accessibilityText, null);
	}

	/**
	 * The context node is built before the delegate, so the delegate sees a non-null context from
	 * its constructor on.
	 */
	public InternalALVTestExternalGraphicsWindow(IGCIView alterEgo) {
		// infoContext is an instance field initializer, so it is set right after this call and
		// before wdInitContextNode reads it.
		super(alterEgo);

		// alter ego & context node
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		// delegate
		this.delegate = new ALVTestExternalGraphicsWindow(this);
	}

	public IWDWindowController wdGetAPI() {
		// The alter ego passed to the constructor must also implement IWDWindowController, or this
		// cast fails.
		return (IWDWindowController) this.wdAlterEgo;
	}

	// ------------------------------------------------------------
	// ---------------- sectionLifeCycleMarker --------------------

	public void wdDoInit() {
		// Forwarded unchanged to the delegate.
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	// ------------------------------------------------------------
	// ------------------ sectionEventHandlerMarker ---------------

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// "onPlugDefault" is the only handler name dispatched here.
		if ("onPlugDefault".equals(handlerName)) {
			this.delegate.onPlugDefault(event);
			// The plug handler returns nothing, so dispatch yields null.
			return null;
		}
		// Unknown names throw. The message reads event.getName(), so event must not be null here.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		// Direct entry to the same delegate method that name-based dispatch reaches.
		this.delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree() {
		// The window has no element tree of its own, so it returns null.
		return null;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Unlike the views, only the view and the flag go to the delegate, without the controller
		// or the context.
		this.delegate.wdDoModifyView(view, firstTime);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		// Validation passes to the delegate unchanged.
		this.delegate.wdDoBeforeAction(validation);
	}
}
