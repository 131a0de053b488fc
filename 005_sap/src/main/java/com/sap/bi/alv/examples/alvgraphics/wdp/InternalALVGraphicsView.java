/*
 * Acts as the view controller the framework talks to for the graphics example, and forwards each
 * lifecycle hook (init, exit, view modification, context menu, before-action) to an
 * ALVGraphicsView built in the constructor. The constructor stores the framework view and builds
 * the root context node before it creates the delegate. Because of that order, the delegate can
 * already reach the context through this object. Actions come from the framework view, and the UI
 * tree is one transparent container that holds one view container element.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.bi.alv.examples.alvgraphics.ALVGraphicsView;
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

public class InternalALVGraphicsView extends GCIViewController implements IPrivateALVGraphicsView, IGCIViewDelegate
{
	/**
	 * generated
	 */
	private static final long				serialVersionUID	= 2136651980554593720L;

	/**
	 * Framework view object that creates this controller's actions and UI elements; wdGetAPI
	 * returns it.
	 */
	private final IGCIView					wdAlterEgo;
	
	private final ALVGraphicsView	delegate;
	
	/**
	 * Metadata for the root value node "Context", with cardinality one..one and no attribute or
	 * child node infos.
	 */
	IGCINodeInfo							infoContext			= GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

	private com.sap.bi.alv.examples.alvgraphics.wdp.IPrivateALVGraphicsView.IContextNode	contextNode;
	
	private void wdInitContextNode()
	{
		// A null parent makes this the root node; wdGetRootNode and wdGetContext both return it.
		this.contextNode = new IPrivateALVGraphicsView.IContextNode(this, this.infoContext, (Node)null);
	}
			
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}
	public IPrivateALVGraphicsView.IContextNode wdGetContext()
	{
		return contextNode;
	}
			
	public IWDAction wdCreateAction(IPrivateALVGraphicsView.WDActionEventHandler eventHandler, String text)
	{
		// Creates an unnamed action; wdCreateNamedAction differs only in passing a name to the
		// same factory call.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateALVGraphicsView.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
			

	public InternalALVGraphicsView(IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// Must run before the delegate is created, or a delegate that reads wdGetContext while it
		// is being constructed would get null.
		wdInitContextNode();
		delegate = new ALVGraphicsView((IPrivateALVGraphicsView) this);
	}

	public IWDViewController wdGetAPI()
	{
		return wdAlterEgo;
	}

	public void wdDoInit()
	{
		delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
			// The view has no custom event handlers, so every call throws; a null event instead
			// fails with NullPointerException while the message is built.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public IWDViewElement wdCreateUITree()
	{
		// Builds a root transparent container with a flow layout and adds one view container
		// element, which gets flow layout data, as its only child.
		IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);
		IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
		IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData) _ViewContainerUIElement.createLayoutData(IWDFlowData.class);
		_RootElement.addChild(_ViewContainerUIElement);

		return _RootElement;
	}


	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(OPT)
		delegate.wdDoModifyView(view, firstTime);
		//@@end
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The manager arrives as Object, so any argument that is not an IWDContextMenuManager
		// throws ClassCastException here.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}
}
