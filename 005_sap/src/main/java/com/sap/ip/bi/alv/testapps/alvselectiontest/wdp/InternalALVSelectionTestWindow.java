/*
 * Connects a generic window controller to the hand-written ALVSelectionTestWindow delegate. The
 * constructor builds the window's root context node, a ONE..ONE value node with no attributes, and
 * then creates the delegate. Lifecycle calls and the single event handler onPlugDefault are passed
 * through to it. No actions are registered and no UI tree is built.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

import com.sap.ip.bi.alv.testapps.alvselectiontest.ALVSelectionTestWindow;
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

public class InternalALVSelectionTestWindow extends GCIWindowController implements IPrivateALVSelectionTestWindow, IGCIViewDelegate {

	private static final long serialVersionUID = 2638771797733112100L;

	/**
	 * Filled by the instance initializer, which runs before the constructor body, so
	 * wdInitContextNode sees it set.
	 */
	IGCINodeInfo infoContext;
	{
		 infoContext = GCIContext.createValueNode("Context", true,
	      CMICardinality.ONE, CMICardinality.ONE, true, (String) null, (IGCIAttributeInfo[])
	      null, (IGCINodeInfo[]) null);
	}
	
	private final IGCIView wdAlterEgo;
	private final ALVSelectionTestWindow delegate;
	
	private void wdInitContextNode() {
	     // The root node is typed with the public window interface's IContextNode, which is also
	     // the type wdGetContext returns.
	     contextNode = new IPublicALVSelectionTestWindow.IContextNode(
	      this,
	      infoContext,
	      (Node) null);
	}
	
	 public IWDNode wdGetRootNode() {
		    return contextNode;
		  }


	  private IPublicALVSelectionTestWindow.IContextNode contextNode;

	  public IPublicALVSelectionTestWindow.IContextNode wdGetContext() {
	    return this.contextNode;
	  }
	  

	/**
	 * A null name makes the action unnamed, unlike wdCreateNamedAction.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVSelectionTestWindow(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context exists before the delegate is created, so the delegate can use wdGetContext
		// right away.
		wdInitContextNode();
		this.delegate = new ALVSelectionTestWindow(this);
	}
	
	public IWDWindowController wdGetAPI() {
		// Narrows the stored IGCIView to the window controller API with a cast.
		return (IWDWindowController)this.wdAlterEgo;
	}

	public void wdDoInit(){
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Only "onPlugDefault" is dispatched, returning null; any other name throws
	 * NoSuchMethodException naming the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugDefault".equals(handlerName)) {
			this.delegate.onPlugDefault(event);
			return null;
		}
		else {
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		this.delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree() {
    // The window contributes no UI elements of its own.
    return null;
  }

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Passes only the view and the first-time flag, without the controller or context that the
		// view's version adds.
		delegate.wdDoModifyView(view, firstTime);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
}
