/*
 * Defines the typed context classes and controller methods for the hierarchy table's view.
 * IContextNode creates the view's typed root node and elements: when the framework asks for a node
 * or an element, it compares the node info with the delegate's infoContext and builds an
 * IContextNode or IContextElement on a match. Any other info goes to the DataNode superclass. The
 * typed helpers cast the base class results, so they rely on those factory methods having built
 * the typed objects.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IPrivateWDHierarchyTableView  {

	public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {
	  
	    private static final long serialVersionUID = 6041414719445068746L;
	  
	    private WDActionEventHandler( String name, boolean sendAlways, Object[] handlerArgs) {
			
			super( name, sendAlways, handlerArgs );
		}
	}

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
	    private static final long serialVersionUID = -7504618150277915671L;

		/**
		 * Kept so that this element holds the same delegate as the node that created it.
		 */
		private InternalWDHierarchyTableView gen_delegate;

	    IContextElement( InternalWDHierarchyTableView del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni ) {
	      super(ni);
	      gen_delegate = del;	  
	    }
	}
      
    public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
	      
	    private static final long serialVersionUID = -5553359378196629683L;
	  
	    /**
	     * Its infoContext is the reference that createNode and doCreateElement compare node info
	     * against.
	     */
	    private InternalWDHierarchyTableView gen_delegate;
	    
	    IContextNode( InternalWDHierarchyTableView del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent) {
	      super(ni, parent);
	      gen_delegate = del;
	    }
	    
  	    /**
  	     * The test is by reference (==), so only the exact info object held by the delegate gives
  	     * a typed IContextNode.
  	     */
  	    protected com.sap.tc.webdynpro.progmodel.context.Node createNode( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
		  
	    	if ( ni == gen_delegate.infoContext ) {
		    	return ( new IContextNode(gen_delegate, ni, parent) );
		    }
			
			return( super.createNode( ni, parent, parentElement) );
	    }
	    
	    /**
	     * Each element of the root node is built here, which is what lets createContextElement and
	     * currentContextElement cast their results to IContextElement.
	     */
	    @Override
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, Object o ) {
		  
	    	if ( ni == gen_delegate.infoContext ) {
		    	return ( new IContextElement( gen_delegate, ni ) );
		    }
			
			return( super.doCreateElement( ni, o ) );
		}
	    
	    
		/**
		 * Returns the IWDContext that owns this node, as given by getContext.
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() {
	  
	    	return( getContext() );
	    }
	    
	    
		  
		  //********** CONTEXT Node Methods
		  public IContextElement createContextElement()
		  {
			  return ( (IContextElement) createElement() );
		  }
		  
		  public IContextElement createAndAddContextElement()
		  {
		    return( (IContextElement) createAndAddElement() );
		  }
		  
		  public void bind( IContextElement newElements ) {
			
			// A null argument binds an empty list, which leaves the node with no elements.
			// Otherwise the node is bound to exactly that one element.
			bind( newElements == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList( newElements ) );
		  }

		  public IContextElement currentContextElement()
		  {
			  return ( (IContextElement) getCurrentElement() );
		  }
		  
		  
	  }
	  
	  
	  /**
	   * The three accessors below give the view's controller API, its typed root context node and
	   * the component's public interface.
	   */
	  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
	  public IContextNode wdGetContext();
	  public IPublicWDHierarchyTable wdGetWDHierarchyTableController();

	  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( WDActionEventHandler actionHandler, String text );
	  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( WDActionEventHandler actionHandler, String name, String text );

}
