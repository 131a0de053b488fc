/*
 * Sets up the Web Dynpro window that hosts the log display and hands its behaviour to an
 * ALVLogDisplayWindow delegate. It holds a root context node with no attributes or children, and
 * builds no UI tree of its own. Lifecycle calls, view modification, before-action validation and
 * the single default plug handler are all forwarded to the delegate.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayWindow;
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

@SuppressWarnings({"unused", "deprecation"})
public class InternalALVLogDisplayWindow extends GCIWindowController implements IPrivateALVLogDisplayWindow, IGCIViewDelegate {
	private static final long serialVersionUID = 2048091576253691448L;

	private final IGCIView wdAlterEgo;
	private final ALVLogDisplayWindow delegate;
	// The root node has cardinality exactly one and declares neither attributes nor child nodes.
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context", 
		true, 
		CMICardinality.ONE, 
		CMICardinality.ONE, 
		true,
		null, 
		(IGCIAttributeInfo[])null, 
		(IGCINodeInfo[])null);

	private void wdInitContextNode() {
		this.contextNode = new IPublicALVLogDisplayWindow.IContextNode(this, this.infoContext, (Node)null);
	}
	

	private IPublicALVLogDisplayWindow.IContextNode contextNode;

	/**
	 * @return type-safe root node of the window
	 */
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	/**
	 * @return type-safe context of the window
	 */
	public IPublicALVLogDisplayWindow.IContextNode wdGetContext() {
		return this.contextNode;
	}

	/**
	 * @return anonymous action for the given event handler
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * @return named action for the given event handler
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	// The context node is initialized before the delegate is created, so the context already
	// exists when the delegate is constructed.
	public InternalALVLogDisplayWindow(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVLogDisplayWindow(this);
	}

	public IWDWindowController wdGetAPI() {
		// The alter ego is typed as a view, so it is cast here to the window controller interface.
		return (IWDWindowController)this.wdAlterEgo;
	}

	// forwarded to the delegate
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	// forwarded to the delegate
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	// Only "onPlugDefault" is recognized; it is forwarded and returns null. Every other name
	// throws NoSuchMethodException, with the event's name in the message.
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	// handles the default inbound plug
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		this.delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree() {
		// the window builds no UI tree of its own
		return null;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Unlike the view, only the view and the firstTime flag are passed on, not this controller
		// or its context.
		this.delegate.wdDoModifyView(view, firstTime);
	}

	// forwarded to the delegate
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}


}
