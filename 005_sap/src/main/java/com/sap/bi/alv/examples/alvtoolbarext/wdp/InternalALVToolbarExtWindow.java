/*
 * A window controller that forwards lifecycle hooks, modify-view, before-action and the default
 * inbound plug to an ALVToolbarExtWindow delegate. Its context is a bare root node, and it builds
 * no UI tree of its own. wdInvokeEventHandler dispatches only the handler name onPlugDefault and
 * rejects any other name.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.bi.alv.examples.alvtoolbarext.ALVToolbarExtWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

public class InternalALVToolbarExtWindow
	extends GCIWindowController
	implements IPrivateALVToolbarExtWindow, IGCIViewDelegate
{
	private final static long serialVersionUID = 4521982396919350140L;
	private final IGCIView wdAlterEgo;
	private final ALVToolbarExtWindow delegate;
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, null);
	private IPublicALVToolbarExtWindow.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		contextNode = new IPublicALVToolbarExtWindow.IContextNode(this, infoContext, null);
	}
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}
	public IPublicALVToolbarExtWindow.IContextNode wdGetContext()
	{
		return contextNode;
	}
	public IWDAction wdCreateAction(IPrivateALVToolbarExtWindow.WDActionEventHandler eventHandler, String text)
	{
		// Passes null where wdCreateNamedAction passes a name; everything else goes unchanged to
		// the alter ego.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateALVToolbarExtWindow.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	public InternalALVToolbarExtWindow(IGCIView alterEgo)
	{ 
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// Created after the context node, so the delegate can read the context from its
		// constructor.
		delegate = new ALVToolbarExtWindow(this);
	}

	
	
	
	

	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
	{
		// The alter ego is held as IGCIView, so it is cast to IWDWindowController here; the cast
		// throws ClassCastException if the supplied view is not a window controller.
		return (IWDWindowController)wdAlterEgo;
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
		// Matches the handler name exactly, passes the event to the delegate unchanged and returns
		// null. Any other name throws NoSuchMethodException carrying both the handler name and the
		// event name.
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

		public IWDViewElement wdCreateUITree()
		{
			// Returns null because the window defines no UI elements of its own.
			return null;
		}
	public void wdDoModifyView(IWDView view, boolean firstTime) 
	{
		delegate.wdDoModifyView(view, firstTime);
	}

   			
		public void onPlugDefault(IWDCustomEvent wdEvent) 
		{
			// Direct-call counterpart of the onPlugDefault branch in wdInvokeEventHandler.
			delegate.onPlugDefault(wdEvent);
			return;
		}

			public void wdDoBeforeAction(IWDBeforeAction validation) 
			{
				delegate.wdDoBeforeAction(validation);
			}

			
		
	}
