/*
 * View controller whose context is a single empty root node and whose layout is one container
 * holding one view-container slot. Lifecycle hooks, view modification, context-menu requests and
 * before-action validation pass to an ALVHierarchyView delegate. The view registers no event
 * handlers, so dispatch by name always throws. wdCreateUITree builds a transparent container with
 * a flow layout, adds a ViewContainerUIElement carrying flow layout data, and returns the
 * container as the root.
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.bi.alv.examples.alvhierarchy.ALVHierarchyView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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

public class InternalALVHierarchyView extends GCIViewController implements
	IPrivateALVHierarchyView, IGCIViewDelegate {

	/**
	 * <code>IGCIView</code> implementation that receives and delegates all calls
	 * from this class
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * external delegate
	 */
	private final ALVHierarchyView delegate;

	/**
	 * Root info with exactly one element and neither attributes nor children.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
		true, // isHeterogeneous
		CMICardinality.ONE, // minCard
		CMICardinality.ONE, // maxCard
		true, // isContext
		null, // config
		null, // attributeInfos
		null); // childInfos

	private IPrivateALVHierarchyView.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPrivateALVHierarchyView.IContextNode(this, infoContext, null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateALVHierarchyView.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateALVHierarchyView.WDActionEventHandler eventHandler,
		String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVHierarchyView.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Constructs the view controller and initializes it.
	 */
	public InternalALVHierarchyView(IGCIView alterEgo) {
		// The alter ego and context node are set before the delegate is built with this, so the
		// delegate can reach both during its own construction.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVHierarchyView(this);
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	private static final long serialVersionUID = 7671251841568714326L;

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {

		// No handler names are recognised, so every dispatch ends in NoSuchMethodException naming
		// the handler and the event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public IWDViewElement wdCreateUITree() {
		// Create root UI Element
		IWDTransparentContainer _RootElement = (IWDTransparentContainer)
			wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");

		// The flow layout on the root decides which layout data its children take, which is why
		// the slot below gets IWDFlowData.
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);
		// A view container holds no content of its own; another view is shown inside it.
		IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)
			wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
		IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData)
			_ViewContainerUIElement.createLayoutData(IWDFlowData.class);

		// Only after this call is the slot part of the tree returned to the framework.
		_RootElement.addChild(_ViewContainerUIElement);
		return _RootElement;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		delegate.wdDoModifyView(view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The manager arrives as Object and is cast here, so anything other than an
		// IWDContextMenuManager raises ClassCastException. The method is final, so subclasses
		// cannot change this routing.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
}
