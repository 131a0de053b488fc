/*
 * Acts as the window controller for the graphics example: it keeps a root context node and
 * forwards init, exit, view modification, before-action and the default inbound plug to an
 * ALVGraphicsWindow built in its constructor. As in the view controller, the context node is set
 * up before the delegate is created, and the window builds no UI tree of its own.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.bi.alv.examples.alvgraphics.ALVGraphicsWindow;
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

public class InternalALVGraphicsWindow extends GCIWindowController implements IPrivateALVGraphicsWindow, IGCIViewDelegate
{
	/**
	 * generated
	 */
	private static final long			serialVersionUID	= 5858007128707158666L;

	private final IGCIView				wdAlterEgo;
	
	private final ALVGraphicsWindow		delegate;
	
	/**
	 * Uses the same one..one root node metadata as the view, with no attributes or child nodes.
	 */
	IGCINodeInfo						infoContext			= GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

	private com.sap.bi.alv.examples.alvgraphics.wdp.IPublicALVGraphicsWindow.IContextNode	contextNode;
	
	private void wdInitContextNode()
	{
		this.contextNode = new IPublicALVGraphicsWindow.IContextNode(this, this.infoContext, (Node)null);
	}
			
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}
	public IPublicALVGraphicsWindow.IContextNode wdGetContext()
	{
		return contextNode;
	}
			
	public IWDAction wdCreateAction(IPrivateALVGraphicsWindow.WDActionEventHandler eventHandler, String text)
	{
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateALVGraphicsWindow.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
			

	public InternalALVGraphicsWindow(IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new ALVGraphicsWindow(this);
	}

	public IWDWindowController wdGetAPI()
	{
		// The stored view object is cast to the window API, so a framework object that is not an
		// IWDWindowController fails here with ClassCastException.
		return (IWDWindowController) wdAlterEgo;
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
		 // Only the name "onPlugDefault" is dispatched. Comparing from the literal lets a null
		 // handler name fall through to the exception rather than throw NullPointerException.
		 if("onPlugDefault".equals(handlerName))
		{
			delegate.onPlugDefault(event);
			// The plug handler produces no value, so the caller gets null.
			return null;
		}
		else
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Direct entry point to the same delegate call that wdInvokeEventHandler makes by name.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
		delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree()
	{
		// Returns null because the window supplies no element tree of its own.
		return null;
	}


	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(OPT)
		delegate.wdDoModifyView(view, firstTime);
		//@@end
	}

	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}
}
