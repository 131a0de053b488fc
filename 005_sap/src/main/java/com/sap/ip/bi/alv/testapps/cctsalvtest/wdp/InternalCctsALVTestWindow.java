/*
 * Wires this test window to its delegate in the same way as the external graphics window: the
 * constructor keeps the framework view handle, builds a single-element root context and only then
 * creates the delegate with itself as argument. Initialisation, exit, view modification,
 * before-action validation and the default plug all pass straight to the delegate, and action
 * creation goes to the framework view handle.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTestWindow;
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

public class InternalCctsALVTestWindow extends GCIWindowController implements IPrivateCctsALVTestWindow, IGCIViewDelegate  
{

	private static final long serialVersionUID = 1362725812695635784L;
	private final IGCIView wdAlterEgo;
	private final CctsALVTestWindow delegate;
	
	/**
	 * Context root metadata with one-to-one cardinality; field initialization puts it in place
	 * before wdInitContextNode runs in the constructor.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);	
	private IPublicCctsALVTestWindow.IContextNode contextNode;
	private void wdInitContextNode()
	{
		this.contextNode = new IPublicCctsALVTestWindow.IContextNode(this, this.infoContext, (Node) null);
	}
	public IWDNode wdGetRootNode()
	{
		return this.contextNode;
	}
	public IPublicCctsALVTestWindow.IContextNode wdGetContext()
	{
		return this.contextNode;
	}



	public IWDAction wdCreateAction(WDActionEventHandler eventHandler,
			String text) {
				return this.wdAlterEgo.createAction(null, eventHandler, text, null);				
	}


	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,
			String name, String text) {
				return this.wdAlterEgo.createAction(name, eventHandler, text, null);				
	}

	public InternalCctsALVTestWindow(IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// Runs before the delegate is created, so a delegate that calls wdGetContext during its
		// own construction receives the node rather than null.
		this.wdInitContextNode();
		delegate = new CctsALVTestWindow(this) ;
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
		// Only onPlugDefault is dispatched by name and returns null; every other handler name
		// throws NoSuchMethodException, whose message includes the event name.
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
     			// No element tree is built for this window; null is returned.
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
