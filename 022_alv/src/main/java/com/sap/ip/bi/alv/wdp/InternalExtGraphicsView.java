/*
 * Web Dynpro view controller for the external-graphics area of the ALV component. It builds its
 * own context and UI tree, and it passes lifecycle, render, modify-view, context-menu and
 * before-action calls to an ExtGraphicsView created in its constructor. Its context root "Context"
 * carries two attributes: Description, held locally, and NoIGSError, mapped to .ALV.NoIGSError.
 * The UI tree is a root container holding one GraphicsContainer.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ExtGraphicsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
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

public class InternalExtGraphicsView extends GCIViewController implements
		IPrivateExtGraphicsView, IGCIViewDelegate {
	private static final long serialVersionUID = 3701466096465640140L;
	/**
	 * Framework view this controller wraps; wdGetAPI returns it, and actions, UI elements and the
	 * "ALV" interface lookup all come from it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Set once in the constructor; every lifecycle and view call goes to it.
	 */
	private final ExtGraphicsView delegate;
	/**
	 * Root node info with cardinality one and no child nodes. Description is a dictionary string
	 * attribute owned by this view, while NoIGSError takes its value through the mapping to the
	 * ALV component.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			new IGCIAttributeInfo[] {
					GCIContext.createAttribute("Description",
							"ddic:com.sap.dictionary.string", null, null,
							false, null),
					GCIContext.createMappedAttribute("NoIGSError", ".ALV.NoIGSError", false) }, (IGCINodeInfo[]) null);
	/**
	 * Null until wdInitContextNode runs in the constructor.
	 */
	private IPrivateExtGraphicsView.IContextNode contextNode;

	/**
	 * Method to initialize the contextNode for View controller.
	 */
	private void wdInitContextNode() {
		// The null parent makes this the root node returned by wdGetRootNode and wdGetContext.
		contextNode = new IPrivateExtGraphicsView.IContextNode(this,
				infoContext, (Node) null);
	}

	/**
	 * Method to get the root node for the context
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Method to get the context
	 */
	public IPrivateExtGraphicsView.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(
			IPrivateExtGraphicsView.WDActionEventHandler eventHandler,
			String text) {
		// Passes no name, so the action is unnamed; wdCreateNamedAction supplies one.
		return wdAlterEgo.createAction((String) null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			IPrivateExtGraphicsView.WDActionEventHandler eventHandler,
			String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalExtGraphicsView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context is created before the delegate, so ExtGraphicsView already finds a context
		// node through this controller.
		wdInitContextNode();
		this.delegate = new ExtGraphicsView(this);
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Retrieves view life cycle call for initialisation.
	 */
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	/**
	 * Retrieves view life cycle call for exit.
	 */
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	public void render(IWDView view, boolean firstTime) {
		this.delegate.render(view, firstTime);
	}

	/**
	 * This view defines no event handlers, so every call fails.
	 * 
	 * @param handlerName
	 *            the name of the event handler
	 * @param event
	 *            the event object from the dispatchEvent
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
			throws NoSuchMethodException {
		// Every handler name fails. The message calls event.getName(), so a null event gives a
		// NullPointerException instead.
		throw new NoSuchMethodException("Eventhandler " + handlerName
				+ " not found for event " + event.getName());
	}

	/**
	 * Returns the ALV controller of the ALV component
	 */
	public IPublicALV wdGetALVController() {
		// Fetches the component's public interface registered as "ALV"; the cast throws
		// ClassCastException if that object is not an IPublicALV.
		IPublicALV controller = (IPublicALV) wdAlterEgo.getComponentGCI()
				.getPublicInterface("ALV");
		return controller;
	}

	public IWDViewElement wdCreateUITree() {
		// Root container with a flow layout that holds only GraphicsContainer.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"RootUIElementContainer");
		IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout) _RootUIElementContainer
				.createLayout(IWDFlowLayout.class);
		_RootUIElementContainer
				.addChild(this.wdCreateUITreeForGraphicsContainer());
		return _RootUIElementContainer;
	}

	private IWDUIElement wdCreateUITreeForGraphicsContainer() {
		// GraphicsContainer uses flow layout data inside its parent but a matrix layout for its
		// own children; it is returned empty.
		IWDTransparentContainer _GraphicsContainer = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"GraphicsContainer");
		IWDFlowData _GraphicsContainer__LayoutData = (IWDFlowData) _GraphicsContainer
				.createLayoutData(IWDFlowData.class);
		IWDMatrixLayout _GraphicsContainer__Layout = (IWDMatrixLayout) _GraphicsContainer
				.createLayout(IWDMatrixLayout.class);
		return _GraphicsContainer;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Hands over this controller and its context root together with the view and the
		// first-time flag.
		this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The cast expects the framework to pass an IWDContextMenuManager; any other object throws
		// ClassCastException.
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}

}
