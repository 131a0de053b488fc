/*
 * Acts as the window controller of the same component. Its context root holds no attributes or
 * child nodes, and it builds no UI tree of its own. Lifecycle hooks, view modification, the
 * before-action check and the default plug event are forwarded to a GlobalsCompWindow that
 * receives this controller when constructed. Dispatch of event handlers by name knows only
 * onPlugDefault.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.ip.bi.alv.ui.globals.GlobalsCompWindow;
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

public class InternalGlobalsCompWindow extends GCIWindowController implements
		IPrivateGlobalsCompWindow, IGCIViewDelegate {
	private static final long serialVersionUID = -1826915759444548249L;
	private final IGCIView wdAlterEgo;
	private final GlobalsCompWindow delegate;

	/**
	 * Root value node with exactly one element and no attributes or children.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",      //$NON-NLS-1$ node name
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			(IGCIAttributeInfo[]) null,
			(IGCINodeInfo[]) null);
	private IPublicGlobalsCompWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		this.contextNode = new IPublicGlobalsCompWindow.IContextNode(this,
				this.infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPublicGlobalsCompWindow.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(
			IPrivateGlobalsCompWindow.WDActionEventHandler eventHandler,
			String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			IPrivateGlobalsCompWindow.WDActionEventHandler eventHandler,
			String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The context node is built before the delegate, so the delegate's constructor can already
	 * reach a context.
	 */
	public InternalGlobalsCompWindow(IGCIView alterEgo) {

		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new GlobalsCompWindow((IPrivateGlobalsCompWindow) this);
	}

	/** {@inheritDoc} */
	public IWDWindowController wdGetAPI() {
		// The alter ego is held as a view and cast here; a view that is not also a window
		// controller raises ClassCastException.
		return (IWDWindowController) wdAlterEgo;
	}

	/** {@inheritDoc} */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/** {@inheritDoc} */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/** {@inheritDoc} */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
			throws NoSuchMethodException {
		// Putting the constant first in equals means a null handler name falls through to the
		// exception instead of throwing NullPointerException here.
		if ("onPlugDefault".equals(handlerName)) { //$NON-NLS-1$
			delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName //$NON-NLS-1$
				+ " not found for event " + event.getName()); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		delegate.onPlugDefault(wdEvent);
	}

	/** {@inheritDoc} */
	public IWDViewElement wdCreateUITree() {
		// The view is still handed to the delegate through wdDoModifyView, so any UI changes come
		// from there.
		return null; // Do not build UI tree
	}

	/** {@inheritDoc} */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		delegate.wdDoModifyView(view, firstTime);
	}

	/** {@inheritDoc} */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
}
