/*
 * Declares the public interface of the hierarchy table's window controller. Its IContextNode
 * builds the window's root context: when the node info equals the delegate's infoContext by
 * reference, createNode and doCreateElement make the typed IContextNode and IContextElement. Any
 * other info goes to the DataNode superclass. The typed accessors cast the base results, so they
 * rely on those factory methods.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IPublicWDHierarchyTableWindow {

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
	    private static final long serialVersionUID = 3789340209948027180L;

		/**
		 * Set once in the constructor. It supplies the infoContext reference that the node factory
		 * compares against.
		 */
		private InternalWDHierarchyTableWindow gen_delegate;

	    IContextElement( InternalWDHierarchyTableWindow del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni ) {
	      super(ni);
	      gen_delegate = del;	  
	    }
	}

    public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
	      
	      private static final long serialVersionUID = 5046575467718545506L;
	  
	      /**
	       * Gives createNode and doCreateElement access to the window's infoContext.
	       */
	      private InternalWDHierarchyTableWindow gen_delegate;
	      
	      IContextNode( InternalWDHierarchyTableWindow del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent) {
	        super(ni, parent);
	      	gen_delegate = del;
	      }
	      
	    	  protected com.sap.tc.webdynpro.progmodel.context.Node createNode( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
		  
	    	  // Matching by reference means only the delegate's own infoContext yields a typed
	    	  // IContextNode.
	    	  if ( ni == gen_delegate.infoContext ) {
		          return ( new IContextNode(gen_delegate, ni, parent) );
		      }
			    
	    	  return( super.createNode( ni, parent, parentElement) );
	      }
	     
	        @Override
			protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, Object o ) {
		  
	    	  // Each root element is typed here, which lets createContextElement and
	    	  // currentContextElement cast safely to IContextElement.
	    	  if ( ni == gen_delegate.infoContext ) {
	    		  return ( new IContextElement( gen_delegate, ni ) );
		      }

	    	  return super.doCreateElement( ni, o );
	    }
	     
	     
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() {
	  
	      	// Returns the IWDContext that owns this node.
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
	      
	        	// A null argument binds an empty list, leaving the node with no elements.
	        	// Otherwise the node holds that one element.
	        	bind( newElements == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList( newElements ) );
	        }

	        public IContextElement currentContextElement()
	        {
	        	return ( (IContextElement) getCurrentElement() );
	        }
	  }
	  
	 
  /**
   * 
   * @return The window controller API.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();

  /**
   * 
   * @return The window root node.
   */
  public IContextNode wdGetContext();
}
