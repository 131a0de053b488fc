/*
 * Window controller for ALVTestWindow. Construction follows a fixed order: the superclass gets the
 * alter ego, the alter ego is stored, and a parentless root node of type
 * IPublicALVTestWindow.IContextNode is built from infoContext. Only then is the delegate created.
 * Every later framework hook is passed on to that delegate unchanged, including the default plug
 * reached by name through wdInvokeEventHandler.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestWindow;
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

/**
 * Window controller with an empty root context; lifecycle hooks, the default plug handler and view
 * modification all forward to an ALVTestWindow delegate.
 */
public class InternalALVTestWindow extends GCIWindowController implements IPrivateALVTestWindow , IGCIViewDelegate {
	/**
	 * Alter ego from the framework. It creates actions and is returned as the window API.
	 */
	private final IGCIView wdAlterEgo;
 
 	/**
 	 * Fixed serialization id for this controller class.
 	 */
 	private static final long serialVersionUID = 747194594538125904L;
    /**
     * Root node with one element, no attributes and no child nodes.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo [])null);
    /**
     * Null until wdInitContextNode runs in the constructor.
     */
    private IPublicALVTestWindow.IContextNode contextNode;


    private void wdInitContextNode(){
    	// The root node gets this controller as its delegate, so the node's identity test against
    	// infoContext matches this same info object.
    	contextNode = new IPublicALVTestWindow.IContextNode(this, infoContext, (Node)null);
    }
    	
	/**
	 * The same node wdGetContext returns, typed as the generic IWDNode for the framework.
	 */
	public IWDNode wdGetRootNode(){
		return contextNode;
	}

    
	public IPublicALVTestWindow.IContextNode wdGetContext(){
		return contextNode;
	}
	

	/**
	 * Creates an unnamed action by passing null as the name.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * Like wdCreateAction, but with the caller's name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);	
	}
	
 	
	/**
	 * Set once in the constructor, after the context node, and used by every forwarding method.
	 */
	private final ALVTestWindow delegate;

	
	
    /**
     * Constructor which is invoked with the alterEgo of the window by the framework. 
     * @param alterEgo Proxy to the actual Window controller.
     *        Any client specific requests are delegated to the alterEgo.
     */
    public InternalALVTestWindow(IGCIView alterEgo){
		// The context node is created before the delegate, so it exists when the delegate receives
		// this controller.
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		//init delegate
		this.delegate = new ALVTestWindow(this);
		

	}
	
	public IWDWindowController wdGetAPI(){
		// The alterEgo must also implement IWDWindowController, or this cast throws
		// ClassCastException.
		return (IWDWindowController)wdAlterEgo;
	}
	
	/**
     * Initialization hook of the window; forwards to the delegate.
     */
    public void wdDoInit(){
    
		//start delegate part:
		delegate.wdDoInit();
    }


    /**
     * Exit hook of the window; forwards to the delegate.
     */
    public void wdDoExit(){
    	//start delegate part:
		delegate.wdDoExit();
	}

    
	
	
	/**
	 * onPlugDefault is the only handler; any other name throws NoSuchMethodException, using the
	 * event's name in the message.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {		
		// The literal comes first, so a null handlerName does not throw here and falls through to
		// the exception.
		if("onPlugDefault".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onPlugDefault(event);
			return null;
		}
		// With a null event, getName() throws NullPointerException before the
		// NoSuchMethodException is built.
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());//$NON-NLS-1$ //$NON-NLS-2$
	}

	
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		// Direct route to the same delegate method that wdInvokeEventHandler calls for
		// onPlugDefault.
		this.delegate.onPlugDefault(wdEvent);

	}
	
	
	
	/*
	 * start UITree part
	 */

	public IWDViewElement wdCreateUITree(){
		// This window builds no UI tree of its own and returns null.
		final IWDViewElement _RootUIElementContainer =null;
        
		return _RootUIElementContainer;
    }
    
    
	/**
	 * The delegate receives only the view and the first-time flag.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
	
		//start delegate part:
		delegate.wdDoModifyView(view,firstTime);
		
	}	


	

	/**
	 * Called before an action of this window is executed; forwards the validation to the delegate.
	 * 
	 * @param validation IWDBeforeAction
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		
		//start delegate part:
		delegate.wdDoBeforeAction(validation);
	}
	
	
	
}
