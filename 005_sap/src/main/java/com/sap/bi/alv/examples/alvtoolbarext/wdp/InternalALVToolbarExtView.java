/*
 * Backs a Web Dynpro view with an ALVToolbarExtView delegate and passes the framework's lifecycle,
 * modify-view, context-menu and before-action calls straight to it. The view's context is a single
 * root node with no attributes or children. Its UI tree is built here as a transparent container
 * in flow layout that holds one view container element. The view declares no event handlers, so
 * wdInvokeEventHandler rejects every name it is given.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.bi.alv.examples.alvtoolbarext.ALVToolbarExtView;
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
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalALVToolbarExtView
	extends GCIViewController
	implements IPrivateALVToolbarExtView, IGCIViewDelegate
{
	private final static long serialVersionUID = 6511804554366515802L;
	private final IGCIView wdAlterEgo;
	private final ALVToolbarExtView delegate;
	/**
	 * Root node info with null attribute and child arrays, so this view's context holds nothing
	 * beyond the root.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, null);
	private IPrivateALVToolbarExtView.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		contextNode = new IPrivateALVToolbarExtView.IContextNode(this, infoContext, null);
	}
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}
	public IPrivateALVToolbarExtView.IContextNode wdGetContext()
	{
		return contextNode;
	}
	public IWDAction wdCreateAction(IPrivateALVToolbarExtView.WDActionEventHandler eventHandler, String text)
	{
		// Passes null where wdCreateNamedAction passes a name; everything else goes unchanged to
		// the alter ego.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateALVToolbarExtView.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	public InternalALVToolbarExtView(IGCIView alterEgo)
	{ 
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// Created after the context node, so the delegate can read the context from its
		// constructor.
		delegate = new ALVToolbarExtView(this);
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
		// Unconditional: with no handlers declared, any handler name ends in
		// NoSuchMethodException, and the message carries the event's name.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

		public IWDViewElement wdCreateUITree()
		{
			// The root is a transparent container, and the flow layout created next arranges its
			// children in order; the ViewContainerUIElement added below is its only child.
			IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement"); 
			IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
			IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement"); 
			// Layout data of type FlowData, which matches the FlowLayout of the parent container.
			IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData)_ViewContainerUIElement.createLayoutData(IWDFlowData.class);
			_RootElement.addChild( _ViewContainerUIElement );	
			return _RootElement;
		}
	public void wdDoModifyView(IWDView view, boolean firstTime) 
	{
		delegate.wdDoModifyView(view, firstTime);
	}

   			
		public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
		{
			// The framework hands over the manager as Object, so it is cast to
			// IWDContextMenuManager, which throws ClassCastException if another type arrives. The
			// method is final, so subclasses cannot replace this forwarding.
			delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
		}

			public void wdDoBeforeAction(IWDBeforeAction validation) 
			{
				delegate.wdDoBeforeAction(validation);
			}

			
		
	}
