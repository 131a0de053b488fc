/*
 * Bridges the generic window controller to PersonalizationUIWindow. The constructor first builds
 * the root context node and then creates the delegate, passing itself as the private interface, so
 * the context already exists while the delegate is being constructed. Lifecycle calls (init, exit,
 * modify view, before action) and the default plug event are passed one to one to the delegate.
 * Action creation goes to the view object given at construction, which also serves as the public
 * API.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUIWindow;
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

/** Window controller that forwards its lifecycle calls and events to PersonalizationUIWindow.
*/
public class InternalPersonalizationUIWindow 
	extends GCIWindowController
	implements IPrivatePersonalizationUIWindow, IGCIViewDelegate {

	private static final long serialVersionUID = 9514468626367488L;

	private final  IGCIView 							   wdAlterEgo;	
	private final  PersonalizationUIWindow 			   delegate;
	/**
	 * Root node description: a value node named "Context" with both cardinalities exactly one and
	 * no attributes or child nodes declared here.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[]) null,
		(IGCINodeInfo[]) null );






	/**
	 * Null until wdInitContextNode runs in the constructor; it stays the same node for the
	 * controller's whole life.
	 */
	private IPublicPersonalizationUIWindow.IContextNode contextNode;

	private void wdInitContextNode(){
		// Passing a null parent node makes this the root; infoContext must already be initialised,
		// which field initialisation guarantees before the constructor body runs.
		contextNode = new IPublicPersonalizationUIWindow.IContextNode( this, this.infoContext, (Node)null );
	}

	/**
	 * Both accessors return the same root node, once as a plain IWDNode and once with its typed
	 * interface.
	 */
	public IWDNode wdGetRootNode(){
		return this.contextNode;
	}

	public IPublicPersonalizationUIWindow.IContextNode wdGetContext() {
		return this.contextNode;
	}




	/**
	 * Passes a null name, so the action is created unnamed; wdCreateNamedAction differs only in
	 * supplying the name.
	 */
	public IWDAction wdCreateAction( IPrivatePersonalizationUIWindow.WDActionEventHandler eventHandler, String text ) {
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}
	
	
	
	public IWDAction wdCreateNamedAction( IPrivatePersonalizationUIWindow.WDActionEventHandler eventHandler, String name, String text ) {
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}
	/**
	 * Order matters: wdAlterEgo and the context node are set before the delegate is built, so any
	 * call the delegate makes back through this interface finds them ready.
	 */
	public InternalPersonalizationUIWindow(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new PersonalizationUIWindow( (IPrivatePersonalizationUIWindow)this );
	}

  /** returns the public API object of this window controller */
  public IWDWindowController wdGetAPI()
  {
	// The public API is the view object itself; the cast only succeeds if the object passed at
	// construction also implements IWDWindowController.
	return (IWDWindowController)wdAlterEgo;
  }
 
 /** Calls the wdDoInit method of the delegate window controller.
  */
  public void wdDoInit()
  {
    this.delegate.wdDoInit();

  }
 /** Calls the wdDoExit method of the delegate window controller.
   */
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
   }

	/**
	 * Dispatch by name: only "onPlugDefault" is recognised and handled with a null result; any
	 * other name, including null, throws NoSuchMethodException naming the handler and the event.
	 */
	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event )
		throws NoSuchMethodException {
		if("onPlugDefault".equals(handlerName)){
			this.delegate.onPlugDefault( event );
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
  

  

  
  
 
  
 
  
	/**
	 * Direct entry to the same delegate handler that wdInvokeEventHandler reaches by name.
	 */
	public void onPlugDefault( IWDCustomEvent wdEvent ){
		this.delegate.onPlugDefault( wdEvent );
	}


  	/**
  	 * No UI tree is built here, so the caller receives null.
  	 */
  	public IWDViewElement wdCreateUITree(){
  		return null;
  	}
   /** Calls the wdDoModifyView method of the delegate window controller.
   */
	public void wdDoModifyView( IWDView view , boolean firstTime )
	{
		this.delegate.wdDoModifyView( view, firstTime);
	}
	   /** Calls the wdDoBeforeAction method of the delegate window controller.
   */
	public void wdDoBeforeAction( IWDBeforeAction validation )
	{
		this.delegate.wdDoBeforeAction( validation);
	}
  

}
