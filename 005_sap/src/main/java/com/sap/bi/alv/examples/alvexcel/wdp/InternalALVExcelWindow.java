package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.bi.alv.examples.alvexcel.ALVExcelWindow;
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
 *  Internal Delegation Class
 *  
 */
public class InternalALVExcelWindow extends GCIWindowController 
	implements IPrivateALVExcelWindow, IGCIViewDelegate
{

	private static final long serialVersionUID = -2544741655961733829L;

	/**
	 * Reference to underlying GCI view.
	 */
	private final IGCIView wdAlterEgo;
  
  private final ALVExcelWindow delegate;

	/**
	 * Creates an instance of the <code>ALVExcelWindow</code> window controller.
	 *
	 **/
	public InternalALVExcelWindow(IGCIView gciView) {
		super(gciView);
		this.wdAlterEgo = gciView;
		// Runs before the implementation object is built, so that object finds a root context;
		// infoContext is set by then because field initializers run right after super.
		this.wdInitContextNode();
    
    this.delegate = new ALVExcelWindow(this);
	}

	/**
	 * Tuck method to get to the API version of this <code>ALVExcelWindow</code> window controller
	 **/
	public IWDWindowController wdGetAPI() {
		// The cast relies on the view given to the constructor also being a window controller;
		// otherwise it throws ClassCastException.
		return (IWDWindowController) this.wdAlterEgo;
	}

	// ********
	// * Context
	// ********

	// node constructor for the element 'Context' 
	IGCINodeInfo infoContext =
			GCIContext.createValueNode( "Context", true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null
			, (IGCIAttributeInfo[]) null //no attributes
			,
                                                      
                (IGCINodeInfo[]) null  //no further nodes
                                                      
			);

	/** root node context reference */
	private IPublicALVExcelWindow.IContextNode contextNode;

	/**
	 * Initializes the root context node 'Context'.
	 */
	private void wdInitContextNode() {
		contextNode = new IPublicALVExcelWindow.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicALVExcelWindow.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(WDActionEventHandler handler, String buildinName)
	{
		return wdAlterEgo.createAction(null, handler, buildinName, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String localName, 
		String buildinName) 
	{
		return wdAlterEgo.createAction(localName, handler, buildinName, null);
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {

    delegate.wdDoModifyView(view, firstTime);

	}

	/**
	 * Execute hook method wdDoInit of underlying implementation class 
	 **/
	public void wdDoInit() {

    delegate.wdDoInit();

	}

	/**
	 * Execute hook method wdDoExit of underlying implementation class 
	 **/
	public void wdDoExit() {

    this.delegate.wdDoExit();

	}

	/*
	 * Dispatches the "onPlugDefault" event handler to the implementation class.
	 */
	public Object wdInvokeEventHandler( final String action, IWDCustomEvent event ) throws NoSuchMethodException {
		// The action must equal the plug name exactly, case included; anything else falls through
		// to the exception. The plug handler has no result, so null is returned.
		if ( "onPlugDefault".equals( action ) ) {
		
				this.delegate.onPlugDefault(event);
				return null;
		} 
		// The event must be non-null here, since its name goes into the message.
		throw new NoSuchMethodException( "Eventhandler " + action + " not found for event "+ event.getName() );
	}

  /**
   * Callers always get null here, never an element.
   */
  public IWDViewElement wdCreateUITree(){
    // a window has no UI tree of its own
    return null;

  }

  public void wdDoBeforeAction(IWDBeforeAction action) 
  {
    this.delegate.wdDoBeforeAction(action);
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////
  //  Plug: onPlugDefault
  /////////////////////////////////////////////////////////////////////////////////////////////////
  public void onPlugDefault( IWDCustomEvent wdEvent ){
  	// Same target as the "onPlugDefault" branch in wdInvokeEventHandler; a renamed plug must be
  	// changed in both places.
  	this.delegate.onPlugDefault(wdEvent);
  }

}
