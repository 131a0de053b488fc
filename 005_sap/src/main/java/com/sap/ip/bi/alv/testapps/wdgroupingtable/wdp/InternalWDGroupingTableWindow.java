package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableWindow;

/** 
 * Generated base implementation class for {@link com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableWindow}.
 */

public class InternalWDGroupingTableWindow
extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
implements com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTableWindow 
,com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate 
{
	private static final long serialVersionUID = 5332536596524630098L;

	/**
	 * The alter ego of this controller.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

	/**
	 * The user implementation instance.
	 */
	private final com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableWindow delegate;

	/**
	 * The root node has cardinality ONE..ONE with no attributes and no child nodes, so the window
	 * context holds a single empty element.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext =  
		com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
		"Context", // node name
		true,
		com.sap.tc.cmi.metadata.CMICardinality.ONE,
		com.sap.tc.cmi.metadata.CMICardinality.ONE,
		true,
		null,
		(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[])null, // attribute info
		(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null
	);

    /**
     * A field stored reference to the context node for fast access.
     */
	private com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTableWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		// The node type is IPublicWDGroupingTableWindow.IContextNode, whose createNode and
		// doCreateElement recognise infoContext by identity. Passing another info object loses the
		// typed wrappers.
		this.contextNode = new com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTableWindow.IContextNode(this, infoContext, null);
	}
    
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode(){
		return contextNode;
	}

	/**
	 * Returns the root context node for this controller. The node implements an explicit interface,
	 * which offers typed access to the context elements and to the structure of the context.
	 * @return the root context node.
	 */
	public IPublicWDGroupingTableWindow.IContextNode wdGetContext(){
		return this.contextNode;
	}

	
	/**
     * This method should be used to generate actions which have to be bound to 
     * user interface elements.
     * @param eventHandler Event Handler interface implemented by this controller
     * @param text text displayed on a user interface element is determined from this 
     * @return action to be bound to user interface element
     */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateWDGroupingTableWindow.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction(null,	 eventHandler, text, null );
	}

	/**
     * This method should be used to generate actions which have to be bound to 
     * user interface elements.
	 * @param eventHandler Event Handler interface implemented by this controller
	 * @param name name of the action
	 * @param text text displayed on a user interface element is determined from this 
	 * @return action to be bound to user interface element
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateWDGroupingTableWindow.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null );
	}

	// controller constructor
    public InternalWDGroupingTableWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
    {
        super(alterEgo);
        // save reference to the associated GCIController
        this.wdAlterEgo = alterEgo;
		// The context node is created before the user implementation, so it exists when the
		// WDGroupingTableWindow constructor runs.
		wdInitContextNode();

		// instantiate user implementation
		this.delegate = new WDGroupingTableWindow(this);		
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
	{
		// wdAlterEgo is declared as IGCIView. This cast relies on the object also being an
		// IWDWindowController, otherwise ClassCastException is thrown.
		return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController) wdAlterEgo;
	}
	
	public void wdDoInit()
	{ 
		this.delegate.wdDoInit();
	}

    public void wdDoExit()
	{ 
		this.delegate.wdDoExit();
	}

	// implement handling for custom events (e.g. event raised from component)
	public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
        throws NoSuchMethodException
    {
			// Only the handler for the 'Default' plug is dispatched. Any other name reaches the
			// exception below.
			if ("onPlugDefault".equals(handlerName))
			{
				this.delegate.onPlugDefault(event);
				return null;
			}

        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

	// event handler delegate method for the plug 'Default'
	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		this.delegate.onPlugDefault(wdEvent );
	}
	
	// interface implementation for visual model

	// create and return the UI tree for this view
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
	{
		// This controller builds no UI tree and always returns null.
		return null;
	}

	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
		// Unlike the view controller, the delegate here receives only the view and the first-time
		// flag.
		this.delegate.wdDoModifyView(view,firstTime);
		return;
	}

	public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
		return;
	}

}
