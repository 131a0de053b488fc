/*
 * Implements the component controller for the hierarchy table. It defines the context metadata,
 * builds the typed root context node and hands the lifecycle callbacks to a WDHierarchyTable
 * instance. Field initializers first create the node infos from the innermost outward. The
 * constructor then builds the root IContextNode from infoContext and only afterwards creates the
 * delegate. This component has no event handlers or callable methods: the handler lookup throws on
 * every call, the method map is empty and method dispatch throws for every ID.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public class InternalWDHierarchyTable extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements IPrivateWDHierarchyTable, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {
	  
	private static final long serialVersionUID = 6535452757445922138L;
  
	/**
	 * The framework component that this controller wraps. Action creation and wdGetAPI go through
	 * it.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;
	private final com.sap.ip.bi.alv.testapps.wdhierarchytable.WDHierarchyTable delegate;
	/**
	 * Created as a recursive node that names Data, so each Data element can hold another level of
	 * the same structure. It must be declared before infoData, which lists it as a child.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoHierarchyData = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createRecursiveNode( "HierarchyData", "Data" );
	/**
	 * The attribute order Expanded, From, To, Selectable, Leaf sets the indexes 0 to 4 used by
	 * IDataElement's getters and setters. The two cardinality arguments are MANY and ZERO_TO_ONE.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoData = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode( "Data",true, com.sap.tc.cmi.metadata.CMICardinality.MANY, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, //$NON-NLS-1$
		    new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
		    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute( "Expanded", "ddic:com.sap.dictionary.boolean", null,null, false, null),
		    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute( "From", "ddic:com.sap.dictionary.string", null,null, false, null),
		    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute( "To", "ddic:com.sap.dictionary.string", null,null, false, null),
		    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute( "Selectable", "ddic:com.sap.dictionary.boolean", null,null, false, null),
		    com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute( "Leaf", "ddic:com.sap.dictionary.boolean", null,null, false, null)
		  }, new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {
		 	  infoHierarchyData
		  });
  /**
   * The root node has cardinality ONE and ONE, no attributes and infoData as its only child. It
   * must be declared after infoData, since field initializers run in textual order and an earlier
   * use would put null into the child array.
   */
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode( "Context",true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[])null, new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {
		    infoData
		  });
	    private com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPublicWDHierarchyTable.IContextNode contextNode;

	 
	    private void wdInitContextNode() { 

	    	// A null parent makes this node the root. Its createNode and doCreateElement then use
	    	// this controller's info fields to type the rest of the tree.
	    	contextNode = new IPublicWDHierarchyTable.IContextNode(this, infoContext, null);

	    }
	  
	    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {  return contextNode;  }
	    public IPublicWDHierarchyTable.IContextNode wdGetContext() {  return contextNode;  }
	    /**
	     * An unnamed action: null is passed as the name. wdCreateNamedAction passes the given name
	     * instead.
	     */
	    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateWDHierarchyTable.WDActionEventHandler actionHandler, String text ) { return wdAlterEgo.createAction( null, actionHandler, text, null ); }
	    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateWDHierarchyTable.WDActionEventHandler actionHandler, String name, String text ) { return wdAlterEgo.createAction( name, actionHandler, text, null ); }
	  
	  
	  public InternalWDHierarchyTable( com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo ) {
		  
	    super(alterEgo);
	    wdAlterEgo	= alterEgo;
	    // The context must exist before the delegate is constructed, because the delegate receives
	    // this controller and may reach the context through it.
	    wdInitContextNode();
	    delegate = new com.sap.ip.bi.alv.testapps.wdhierarchytable.WDHierarchyTable(this);
	    
	    
	    
	  }
	
	
      public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
  
  		return wdAlterEgo;
  	  }

	  public void wdDoInit()
      {
        delegate.wdDoInit();
      }

	  public void wdDoExit()
      {
        delegate.wdDoExit();
      }

	  public void wdDoPostProcessing(boolean isCurrentRoot)
      {
        delegate.wdDoPostProcessing(isCurrentRoot);
      }
      


	  public void wdDoBeforeNavigation(boolean isCurrentRoot)
      {
        delegate.wdDoBeforeNavigation(isCurrentRoot);
      }

      
      public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn)
      {
          delegate.wdDoApplicationStateChange( stateChangeInfo,  stateChangeReturn );
      }
	  
      public Object wdInvokeEventHandler(String handlerName, final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws NoSuchMethodException {
          // No handlers are registered, so every call throws NoSuchMethodException naming the
          // handler and the event.
          throw( new NoSuchMethodException("Eventhandler "+ handlerName+ " not found for event "+ event.getName())); //$NON-NLS-1$ //$NON-NLS-2$
      }
      

	  /**
	   * An empty map with capacity 0, since the component declares no callable methods.
	   */
	  private static final java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(0, 1.0f);
	  public final java.util.Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	  }
	  
	  public Object wdInvokeMethod( final int wdMethodID,  final Object[] args ) throws Throwable {
		  
		Object returnValue = null;
		  
		// There are no cases, so every method ID reaches default and throws NoSuchMethodException.
		switch (wdMethodID) {
		default: throw new NoSuchMethodException("Internal Error in generated code: Method nr "+wdMethodID+" not found.");
		}
	  }
	
		  
		  
}
