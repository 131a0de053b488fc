package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTable;

/** 
 * Generated base implementation class for {@link com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTable}.
 */

public class InternalWDGroupingTable
extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController
implements com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTable 
,com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate 
{
	private static final long serialVersionUID = -1934898881064360793L;

	/**
	 * The alter ego of this controller.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;

	/**
	 * The user implementation instance.
	 */
	private final com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTable delegate;

	// global node info variables
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoData =  
		com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
		"Data", // node name
		true,
		com.sap.tc.cmi.metadata.CMICardinality.MANY,
		com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
		true,
		null,
		new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { // gci attribute info
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
				"From",
				"ddic:com.sap.dictionary.string",
				null,
				null,
				false,
				null
			),
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
				"Selectable",
				"ddic:com.sap.dictionary.boolean",
				null,
				null,
				false,
				null
			),
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(
				"To",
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
	 * infoData must stay declared above this field. Field initializers run in textual order, and
	 * infoData is listed as a child here, so reordering would store a null child.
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
		new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]{
			infoData
		}
	);

    /**
     * A field stored reference to the context node for fast access.
     */
	private com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTable.IContextNode contextNode;

	/**
	 * The root node has no parent. This is called from the constructor after the field
	 * initializers have run, so infoContext is already set.
	 */
	private void wdInitContextNode() {
		this.contextNode = new com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTable.IContextNode(this, infoContext, null);
	}
    
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode(){
		return contextNode;
	}

	/**
	 * Returns the root context node for this controller. The node implements an explicit interface,
	 * which offers typed access to the context elements and to the structure of the context.
	 * @return the root context node.
	 */
	public IPublicWDGroupingTable.IContextNode wdGetContext(){
		return this.contextNode;
	}

	
	/**
     * This method should be used to generate actions which have to be bound to 
     * user interface elements.
     * @param eventHandler Event Handler interface implemented by this controller
     * @param text text displayed on a user interface element is determined from this 
     * @return action to be bound to user interface element
     */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateWDGroupingTable.WDActionEventHandler eventHandler, String text )
	{
		// Passes no action name. wdCreateNamedAction is the variant that supplies one.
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
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateWDGroupingTable.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null );
	}

	// controller constructor
    public InternalWDGroupingTable(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo)
    {
        super(alterEgo);
        // save reference to the associated GCIController
        this.wdAlterEgo = alterEgo;
		// The context node is created before the user implementation, so the context already
		// exists when the WDGroupingTable delegate is constructed.
		wdInitContextNode();

		// instantiate user implementation
		this.delegate = new WDGroupingTable(this);		
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI()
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

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
		this.delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
		this.delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

    public void wdDoApplicationStateChange(
        final com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo,
        final com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn )
    {	
		this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

    // implement controller-level functions declared in interface
	public void changeGrouping(String _groupBy) {
		this.delegate.changeGrouping(_groupBy);		
	}

	
	// implement handling for custom events (e.g. event raised from component)
	public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
        throws NoSuchMethodException
    {
        // This controller declares no custom event handlers, so every call fails. Because
        // event.getName() is called, a null event raises NullPointerException instead.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

	// maps method names to the numbers used by wdInvokeMethod
	private static final java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(1, 1);
	static {
        // This index must match the case label in wdInvokeMethod. Adding a method needs both
        // places updated. Capacity 1 with load factor 1 fits this single entry without rehashing.
        wdMethodMap.put("changeGrouping", 0);
	}

	public final java.util.Map<String, Integer> wdGetMethodMap()
    {
		// Returns the shared static map itself. A caller that modifies it changes dispatch for
		// every instance.
		return wdMethodMap;
	}

	// invoke a specified method inside the controller by its number, parameters in the order of
	// specification.  Sends back return value, if any.
	public Object wdInvokeMethod(int methodIndex, Object[] params) throws Throwable
    {
    	// changeGrouping returns void, so the result stays null.
    	Object result = null;

    	// map method ID to the corresponding call
		switch(methodIndex)
        {
			case 0:
				// params[0] must be a String, otherwise a ClassCastException is thrown. A null or
				// empty params array fails before the call.
				this.delegate.changeGrouping((String)params[0]);
				break;
			// Any index other than 0 throws, so callers must take indexes from wdGetMethodMap.
			default:
				// no method with this ID found
			throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodIndex + " not found.");
		}
    	return result;
	}

}
