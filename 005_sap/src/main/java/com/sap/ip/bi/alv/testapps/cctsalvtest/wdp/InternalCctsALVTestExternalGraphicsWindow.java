/*
 * Adapts a Web Dynpro window controller for the external graphics window to a separate delegate
 * object that holds the behaviour. The constructor keeps the framework view handle, builds a
 * single root context node and then creates the delegate, passing itself so the delegate can reach
 * the context and actions. Lifecycle callbacks, before-action validation, view modification, the
 * default plug and named event dispatch all forward to that delegate, while action creation goes
 * straight to the framework view handle.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTestExternalGraphicsWindow;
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

public class InternalCctsALVTestExternalGraphicsWindow extends GCIWindowController implements IPrivateCctsALVTestExternalGraphicsWindow, IGCIViewDelegate  
{

	private static final long serialVersionUID = 2370831836542101252L;
	private final IGCIView wdAlterEgo;
	private final CctsALVTestExternalGraphicsWindow delegate;
	
	/**
	 * Metadata for the root context: a value node named Context with cardinality exactly one to
	 * one, so the root holds a single element. As a field initializer it runs after
	 * super(alterEgo) and before the constructor body, so it is set when wdInitContextNode reads
	 * it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);	
	private IPublicCctsALVTestExternalGraphicsWindow.IContextNode contextNode;
	private void wdInitContextNode()
	{
		this.contextNode = new IPublicCctsALVTestExternalGraphicsWindow.IContextNode(this, this.infoContext, (Node) null);
	}
	public IWDNode wdGetRootNode()
	{
		return this.contextNode;
	}
	public IPublicCctsALVTestExternalGraphicsWindow.IContextNode wdGetContext()
	{
		return this.contextNode;
	}



	public IWDAction wdCreateAction(WDActionEventHandler eventHandler,
			String text) {
				// Passes null as the action name, so the action is unnamed; wdCreateNamedAction
				// below supplies one.
				return this.wdAlterEgo.createAction(null, eventHandler, text, null);				
	}


	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,
			String name, String text) {
				return this.wdAlterEgo.createAction(name, eventHandler, text, null);				
	}

	public InternalCctsALVTestExternalGraphicsWindow(IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context node is built before the delegate is constructed, so wdGetContext already
		// returns a node if the delegate's constructor asks for it.
		this.wdInitContextNode();
		delegate = new CctsALVTestExternalGraphicsWindow(this) ;
	}
	public IWDWindowController wdGetAPI()
	{
		return (IWDWindowController)this.wdAlterEgo;
	}
    public void wdDoInit() 
	{
		delegate.wdDoInit();
	}

    public void wdDoExit() 
	{
		delegate.wdDoExit();
	}
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
		throws NoSuchMethodException
	{
		// Name-based dispatch knows only onPlugDefault and returns null for it; any other name,
		// such as onActionBack, ends in NoSuchMethodException naming both the handler and the
		// event.
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+ " not found for event " + event.getName());
	}
	

   public void onPlugDefault(IWDCustomEvent wdEvent) 
     {
     
  delegate.onPlugDefault(wdEvent);


     }
     
     public IWDViewElement wdCreateUITree()		
     {
     			return null;
     
     }
     public void wdDoModifyView(IWDView view, boolean firstTime) 
     {
     	delegate.wdDoModifyView(view, firstTime);
     }
    
    
    public void wdDoBeforeAction(IWDBeforeAction validation) 
     {
     delegate.wdDoBeforeAction(validation);
     }
}
