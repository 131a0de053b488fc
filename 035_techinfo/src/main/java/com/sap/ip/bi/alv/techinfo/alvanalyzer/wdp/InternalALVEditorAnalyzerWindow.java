/*
 * Serves as the window controller for the ALV editor analyzer; it owns a root context node with
 * exactly one element and no attributes or children, and it has no UI tree of its own. The
 * constructor stores the view handle, then builds the context node, then creates the
 * ALVEditorAnalyzerWindow delegate. That order means wdGetContext already returns a node, not
 * null, by the time the delegate constructor runs. The framework calls the init, exit, modify-view
 * and before-action hooks, and each one is passed straight to that delegate. Actions are created
 * through the stored view handle.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVEditorAnalyzerWindow;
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

public class InternalALVEditorAnalyzerWindow extends GCIWindowController
	implements
		IPrivateALVEditorAnalyzerWindow, IGCIViewDelegate {
	private static final long serialVersionUID = 4966720779160565538L;
	private final IGCIView wdAlterEgo;
	private final ALVEditorAnalyzerWindow delegate;

	/**
	 * Metadata for the root node: cardinality and selection are both exactly one, and there are no
	 * attributes or child nodes. This field initializer runs right after super(alterEgo) returns,
	 * so it is set before wdInitContextNode reads it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			(IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
	private IPublicALVEditorAnalyzerWindow.IContextNode contextNode;

	/*
	 * This method instantiates all statically existing ContextNodes
	 */
	private void wdInitContextNode() {
		// A null parent node makes this the root of the controller's context.
		contextNode = new IPublicALVEditorAnalyzerWindow.IContextNode(this, infoContext, (Node)null);

	}

	/*
	 * This method returns the root context node of this controller
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicALVEditorAnalyzerWindow.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(
		IPrivateALVEditorAnalyzerWindow.WDActionEventHandler eventHandler,
			String text) {
		// A null name makes the action unnamed, while wdCreateNamedAction passes its name through;
		// the final argument is null in both.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
		IPrivateALVEditorAnalyzerWindow.WDActionEventHandler eventHandler,
			String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVEditorAnalyzerWindow(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVEditorAnalyzerWindow(this);
	}

	/*
	 * This method returns the Public API of this GCIWindowController.
	 */
	public IWDWindowController wdGetAPI() {
	    // The view handle is cast to the window API, so a handle that does not implement
	    // IWDWindowController throws ClassCastException here.
	    return ((IWDWindowController)wdAlterEgo);
	}

	/*
	 * This method is intended for initialization purposes.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/*
	 * This method notifies the window controller that it will be closed.
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public Object wdInvokeEventHandler(String wdKey, IWDCustomEvent wdEvent)
		throws NoSuchMethodException {
	    // No event handler keys are defined here, so every call fails, and the message names both
	    // the key and the event.
	    throw new NoSuchMethodException("Eventhandler " + wdKey
	    					+ " not found for event " + wdEvent.getName());
	}

	/*
	 * No UI element tree is created for this window
	 */
	public IWDViewElement wdCreateUITree() {
		return null;
	}

	/*
	 * Hook to propagate view rendering events to application code.
	 */
	public void wdDoModifyView(IWDView wdCurrentView, boolean wdIsFirstRendering) {
		delegate.wdDoModifyView(wdCurrentView, wdIsFirstRendering);
	}


	public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
		delegate.wdDoBeforeAction(beforeAction);
	}

}
