/*
 * Acts as the framework-facing controller for the ALVExcelView view and forwards each lifecycle
 * hook (init, exit, view modification, before-action, context menu) to an ALVExcelView delegate
 * created in the constructor. It owns a root context node with no attributes and no child nodes,
 * and it creates actions through the underlying GCI view. Its UI tree is one transparent container
 * with a flow layout holding a single view container element. Any event handler lookup fails,
 * since none is dispatched.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.bi.alv.examples.alvexcel.ALVExcelView;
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

/**
 *  Internal Delegation Class
 *  
 */
public class InternalALVExcelView extends GCIViewController 
	implements IPrivateALVExcelView, IGCIViewDelegate
{

	private static final long serialVersionUID = 3759514100701213740L;

	/**
	 * Reference to underlying GCI view.
	 */
	private final IGCIView wdAlterEgo;
  
  /**
   * Receives every forwarded hook; it is set once, as the constructor's last step.
   */
  private final ALVExcelView delegate;

	/**
	 * Creates an instance of the <code>ALVExcelView</code> view controller.
	 *
	 **/
	public InternalALVExcelView(IGCIView gciView) {
		super(gciView);
		this.wdAlterEgo = gciView;
		// Java runs field initializers, including infoContext, after super returns and before this
		// line, so the node info exists here. The context node is built before the delegate, so
		// wdGetContext already returns a non-null node while ALVExcelView's constructor runs.
		this.wdInitContextNode();
    
    this.delegate = new ALVExcelView(this);
	}

	/**
	 * Tuck method to get to the API version of this <code>ALVExcelView</code> view controller
	 **/
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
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
	private IPrivateALVExcelView.IContextNode contextNode;

	/**
	 * Initializes the root context node 'Context'.
	 */
	private void wdInitContextNode() {
		// A null parent Node makes this the root; infoContext gives it ONE-to-ONE cardinality and
		// no attributes or children.
		contextNode = new IPrivateALVExcelView.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateALVExcelView.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(WDActionEventHandler handler, String buildinName)
	{
		// The null local name is the only difference from wdCreateNamedAction, which passes
		// localName in that position.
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
	 * No event handlers are declared in this view controller.
	 */
	public Object wdInvokeEventHandler( final String action, IWDCustomEvent event ) throws NoSuchMethodException {
		// Every action name ends here; if event is null, event.getName() throws a
		// NullPointerException instead of the NoSuchMethodException.
		throw new NoSuchMethodException( "Eventhandler " + action + " not found for event "+ event.getName() );
	}

  /**
   * Elements are created through wdAlterEgo, and the flow layout is set on the root before the
   * child exists, so the child's flow layout data matches its parent's layout.
   */
  public IWDViewElement wdCreateUITree(){
    // ui elements  
    IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
    // layout  
    IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
    // contained element's data  
    IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
    // contained element's layout data  
    IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData) _ViewContainerUIElement.createLayoutData(IWDFlowData.class); 
    // Without this call the view container element would be created but would not be part of the
    // returned tree.
    _RootElement.addChild(_ViewContainerUIElement);

    return _RootElement;

  }

  public final void wdOnContextMenu( Object manager, IWDContextMenuEvent event) {
  	// The manager arrives as Object; anything that is not an IWDContextMenuManager fails here with
  	// a ClassCastException before the delegate is called.
  	this.delegate.wdOnContextMenu( (IWDContextMenuManager) manager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction action) 
  {
    this.delegate.wdDoBeforeAction(action);
  }

}
