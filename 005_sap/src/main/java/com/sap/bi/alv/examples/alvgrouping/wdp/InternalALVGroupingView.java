/*
 * View controller that builds an empty root context node, creates a fixed UI tree of one container
 * holding a single view container, and forwards init, exit, view modification, context menu and
 * before-action callbacks to an ALVGroupingView built with this controller. The constructor
 * creates the root node before the delegate, so the node already exists when the delegate receives
 * this controller. Custom event dispatch is not supported and always throws NoSuchMethodException.
 */
package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.bi.alv.examples.alvgrouping.ALVGroupingView;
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

public class InternalALVGroupingView
extends GCIViewController
implements IPrivateALVGroupingView, IGCIViewDelegate {

	private static final long serialVersionUID = -3005890415045438869L;
	private final IGCIView wdAlterEgo;
	private final ALVGroupingView delegate;


	/**
	 * Root description with cardinality ONE/ONE and neither attributes nor child nodes, so this
	 * view holds no context data of its own.
	 */
	IGCINodeInfo infoContext =
	GCIContext.createValueNode(
	 "Context", true,
	 CMICardinality.ONE, CMICardinality.ONE, true, null,

	 (IGCIAttributeInfo[]) null,

	 (IGCINodeInfo[]) null);

	/**
	 * Typed through IPrivateALVGroupingView, unlike the component and window, which use their
	 * public interfaces; set once in the constructor and returned by both getters.
	 */
	private IPrivateALVGroupingView.IContextNode contextNode;

	private void wdInitContextNode(){
		contextNode = new IPrivateALVGroupingView.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode(){
		return contextNode;
	}

	public IPrivateALVGroupingView.IContextNode wdGetContext(){
		return contextNode;
	}

	/**
	 * Both action factories go to the alter ego; this unnamed variant passes null as the name.
	 */
	public IWDAction wdCreateAction(IPrivateALVGroupingView.WDActionEventHandler eventHandler,String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVGroupingView.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVGroupingView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVGroupingView(this);
	}

	/**
	 * Returns the alter ego passed to the constructor, typed as IWDViewController.
	 */
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}
	public void wdDoExit() {
		delegate.wdDoExit();
	}


	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}

	/**
	 * Builds the tree bottom-up: a transparent container named RootElement with a flow layout,
	 * then a view container given flow layout data so the root's flow layout can place it, added
	 * as the root's only child; the root is returned.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);
		IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
		IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData) _ViewContainerUIElement.createLayoutData(IWDFlowData.class);
		_RootElement.addChild(_ViewContainerUIElement);
		return _RootElement;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		delegate.wdDoModifyView(view, firstTime);
	}

	/**
	 * The manager arrives as Object and is cast before forwarding, so anything other than an
	 * IWDContextMenuManager raises ClassCastException; being final, this method cannot be
	 * overridden.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager,event);
	}



	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

}
