package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableView;

/** 
 * Generated base implementation class for {@link com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableView}.
 */

public class InternalWDGroupingTableView
extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController
implements com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTableView 
,com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate 
{
	private static final long serialVersionUID = -2086874728475684665L;

	/**
	 * The alter ego of this controller.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

	/**
	 * The user implementation instance.
	 */
	private final com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableView delegate;

	/**
	 * A single element (cardinality ONE..ONE) that holds the GroupBy string attribute. There are
	 * no child nodes.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext =  
		com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
		"Context", // node name
		true,
		com.sap.tc.cmi.metadata.CMICardinality.ONE,
		com.sap.tc.cmi.metadata.CMICardinality.ONE,
		true,
		null,
		new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { // gci attribute info
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
				"GroupBy",
				"ddic:com.sap.dictionary.string",
				null,
				null,
				false,
				null
			)
		},
		(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null
	);

    /**
     * A field stored reference to the context node for fast access.
     */
	private com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTableView.IContextNode contextNode;

	private void wdInitContextNode() {
		this.contextNode = new com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTableView.IContextNode(this, infoContext, null);
	}
    
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode(){
		return contextNode;
	}

	/**
	 * Returns the root context node for this controller. The node implements an explicit interface,
	 * which offers typed access to the context elements and to the structure of the context.
	 * @return the root context node.
	 */
	public IPrivateWDGroupingTableView.IContextNode wdGetContext(){
		return this.contextNode;
	}

	
	/**
	 * Returns the action 'GroupBy'.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetGroupByAction(){
		// Looks up the action registered under "GroupBy" in the constructor. The two names must
		// stay identical.
		return wdAlterEgo.getAction("GroupBy");
	}
	
	/**
     * This method should be used to generate actions which have to be bound to 
     * user interface elements.
     * @param eventHandler Event Handler interface implemented by this controller
     * @param text text displayed on a user interface element is determined from this 
     * @return action to be bound to user interface element
     */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateWDGroupingTableView.WDActionEventHandler eventHandler, String text )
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
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateWDGroupingTableView.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null );
	}

	// controller constructor
    public InternalWDGroupingTableView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
    {
        super(alterEgo);
        // save reference to the associated GCIController
        this.wdAlterEgo = alterEgo;
		// The context node is created before the delegate. The "GroupBy" action, however, is
		// registered only after the delegate is constructed, so it does not exist yet while
		// WDGroupingTableView's constructor runs.
		wdInitContextNode();

		// instantiate user implementation
		this.delegate = new WDGroupingTableView(this);		

		// construct actions
		wdAlterEgo.createAction("GroupBy", IPrivateWDGroupingTableView.WDActionEventHandler.GROUP_BY, wdAlterEgo.getLocalizedText("action.WDGroupingTableView.GroupBy"), "");
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI()
	{
		return wdAlterEgo;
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
			// Dispatch is by exact handler name. Renaming the handler means updating this string,
			// otherwise the call falls through to the exception below.
			if ("onActionGroupBy".equals(handlerName))
			{
				this.delegate.onActionGroupBy(event);
				return null;
			}

        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    // event handler delegates for all actions in this component/controller

	// event handler delegate method for the action 'GroupBy'
	public void onActionGroupBy(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		this.delegate.onActionGroupBy(wdEvent );
	}
	
	// access used controllers
	// used controller 'WDGroupingTable' declared in the view
	public com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTable wdGetWDGroupingTableController()
	{
		// The cast relies on the component returning an IPublicWDGroupingTable for the name
		// "WDGroupingTable". Any other type raises ClassCastException.
		return (com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTable) wdAlterEgo.getComponentGCI().getPublicInterface("WDGroupingTable");
	}
	
	// interface implementation for visual model

	// create and return the UI tree for this view
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
	{
		// Builds only a root container with a matrix layout. No child elements are added here.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer
		_RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)
			wdAlterEgo.createElement(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
				"RootUIElementContainer"); // element id
		_RootUIElementContainer.setWidth("1px");

		// createLayout is called for its effect on the container. The returned layout is not
		// configured further.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout
		_RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout)
			_RootUIElementContainer.createLayout(
			com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);

		return _RootUIElementContainer;
	}

	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
		// Besides the view and the first-time flag, the delegate also receives this controller and
		// its typed context.
		this.delegate.wdDoModifyView(this,this.wdGetContext(),view,firstTime);
		return;
	}

	public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
		// The cast assumes the framework passes an IWDContextMenuManager. Any other object raises
		// ClassCastException.
		this.delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) contextMenuManager, event);
		return;
	}

	public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
		return;
	}

}
