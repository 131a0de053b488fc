/*
 * Window controller with an empty single-element root context, built as an
 * IPublicALVHierarchyWindow.IContextNode that checks this controller's infoContext when creating
 * nodes and elements. Lifecycle hooks, view modification, before-action validation and the
 * onPlugDefault event go to an ALVHierarchyWindow delegate. The window creates no UI tree of its
 * own.
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.bi.alv.examples.alvhierarchy.ALVHierarchyWindow;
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

public class InternalALVHierarchyWindow extends GCIWindowController
	implements IPrivateALVHierarchyWindow, IGCIViewDelegate {

	/**
	 * <code>IGCIView</code> implementation that receives and delegates all
	 * calls from this class
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * external delegate
	 */
	private final ALVHierarchyWindow delegate;

	/**
	 * Package-visible because IContextNode compares node infos against this exact object; a
	 * different object with the same settings would not match.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
		true, // isHeterogeneous
		CMICardinality.ONE, // minCard
		CMICardinality.ONE, // maxCard
		true, // isContext
		null, // config
		null, // attributeInfos
		null); // childInfos

	private IPublicALVHierarchyWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		// Passes this as the node's delegate, which is how the node later reaches infoContext.
		// Field initializers have already run by now, so infoContext is set.
		contextNode = new IPublicALVHierarchyWindow.IContextNode(this, infoContext, null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicALVHierarchyWindow.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateALVHierarchyWindow.WDActionEventHandler eventHandler,
		String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVHierarchyWindow.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Constructs the window controller and initializes it.
	 */
	public InternalALVHierarchyWindow(IGCIView alterEgo) {
		// The delegate is built last, after the alter ego and context node are in place, so it can
		// use both while constructing.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVHierarchyWindow(this);
	}

	public IWDWindowController wdGetAPI() {
		// The alter ego is held as IGCIView; this cast needs the same object to also implement
		// IWDWindowController.
		return (IWDWindowController)wdAlterEgo;
	}

	private static final long serialVersionUID = -6500563765764123739L;

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// The only handler name this window accepts; it returns null because the handler has no
		// result, and any other name ends in NoSuchMethodException.
		if("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
			+ event.getName());
	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree() {
		// Null root: this controller contributes no UI elements.
		return null;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		delegate.wdDoModifyView(view, firstTime);
	}

	/**
	 * Forwards the before-action validation to the delegate.
	 *
	 * @param validation The Interface to communicate with the framework from the BeforeAction handler
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
}
