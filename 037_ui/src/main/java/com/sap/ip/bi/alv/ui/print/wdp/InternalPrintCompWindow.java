/*
 * Web Dynpro window controller for the print component, with an empty root context, that forwards
 * its lifecycle, view-modification and before-action hooks to a PrintCompWindow built with this
 * controller. Its one event handler, onPlugDefault, is reached either directly or by name through
 * wdInvokeEventHandler.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.ip.bi.alv.ui.print.PrintCompWindow;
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

public class InternalPrintCompWindow extends GCIWindowController implements IPrivatePrintCompWindow, IGCIViewDelegate {

	private static final long serialVersionUID = 7379590567057528422L;
	private final IGCIView wdAlterEgo;
	private final PrintCompWindow delegate;

	/**
	 * Root node with no attributes and no children, so the window keeps no context data of its
	 * own.
	 */
	IGCINodeInfo infoContext =
		GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			(IGCIAttributeInfo[]) null,
			(IGCINodeInfo[]) null);
	/**
	 * Root context instance, set once in the constructor and returned by both wdGetRootNode and
	 * wdGetContext.
	 */
	private IPublicPrintCompWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicPrintCompWindow.IContextNode(this, infoContext, (Node) null);
	}

	@Override
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicPrintCompWindow.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(
		IPrivatePrintCompWindow.WDActionEventHandler eventHandler,
		String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
		IPrivatePrintCompWindow.WDActionEventHandler eventHandler,
		String name,
		String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	* Creates a new instance of <code>InternalPrintCompWindow</code>.
	*/
	public InternalPrintCompWindow(IGCIView alterEgo) {
		// The context node is built before the delegate, so PrintCompWindow receives a controller
		// whose root node already exists.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new PrintCompWindow(this);
	}

	/**
	 * Casts the IGCIView alter ego, so the object passed to the constructor must also implement
	 * IWDWindowController.
	 */
	public IWDWindowController wdGetAPI() {
		return (IWDWindowController) wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Matches the handler by exact, case-sensitive name: "onPlugDefault" forwards the event to the
	 * delegate and returns null, and any other name throws NoSuchMethodException naming the
	 * handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		} else {
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}

	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		delegate.onPlugDefault(wdEvent);
	}
	/**
	 * Returns null, so this controller supplies no UI element tree of its own.
	 */
	@Override
	public IWDViewElement wdCreateUITree() {
		return null;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		delegate.wdDoModifyView(view, firstTime);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

}
