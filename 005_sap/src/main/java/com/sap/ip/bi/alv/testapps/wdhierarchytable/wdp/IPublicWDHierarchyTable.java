/*
 * Defines the typed context of the hierarchy table component. IContextNode is the root and builds
 * the rest of the tree: it compares node info by reference against the delegate's infoContext,
 * infoData and infoHierarchyData and creates IContextNode, IDataNode or the matching element type.
 * Data elements read and write five attributes by position, so those positions must stay aligned
 * with the attribute array that InternalWDHierarchyTable passes to createValueNode. Each recursive
 * HierarchyData child is again an IDataNode of IDataElements, which gives the nesting the
 * hierarchy table walks.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IPublicWDHierarchyTable {

	/**
	 * Serves both Data and HierarchyData elements, since doCreateElement builds this class for
	 * either info.
	 */
	public static class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    	  
    	private static final long serialVersionUID = -4613318415593218051L;
    	  
      private InternalWDHierarchyTable gen_delegate;
    	  
      /**
       * These name strings equal the attribute names given to createAttribute for the Data node.
       */
      public static final String EXPANDED = "Expanded";
      public static final String FROM = "From";
      public static final String TO = "To";
      public static final String SELECTABLE = "Selectable";
      public static final String LEAF = "Leaf";
        
      IDataElement( InternalWDHierarchyTable del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni ) {
        super(ni);
    	  gen_delegate = del;
      }
      
      /**
       * Gets this element's own recursive child node through the delegate's infoHierarchyData. The
       * cast works only if the child node created for that info is an IDataNode.
       */
      public IDataNode nodeHierarchyData(){
    	  return ((IDataNode) wdGetChildNode( gen_delegate.infoHierarchyData ));
      }

      public IDataElement currentHierarchyDataElement()
      {
    	  // Looks up the child node on each call and reads its current element.
    	  return ( (IDataElement) nodeHierarchyData().getCurrentElement() );
      }
      
      public IDataElement getHierarchyDataElementAt( int index )
      {
    	  // Looks up the child node on each call and asks it for the element at that position.
    	  return ( (IDataElement) nodeHierarchyData().getElementAt( index ));
      }
    		  
      
    	/**
         * Gets attribute 'Expanded'
         * @return attribute value.
         */
        public boolean getExpanded() {
          // Index 0 is the first entry of the Data attribute array, Expanded. The getters and
          // setters below follow the same order: 1 From, 2 To, 3 Selectable, 4 Leaf. Reordering
          // that array without changing these indexes would read and write the wrong attributes.
          return gciGetBoolean(0);
        }
         
        /**
         * Sets attribute 'Expanded'
         * @param newValue The new expanded.
         */
        public void setExpanded( boolean newValue ) {
          gciSetBoolean(0, newValue);
        }
        
        	/**
         * Gets attribute 'From'
         * @return attribute value.
         */
        public String getFrom() {
          // Index 1 is From, the second attribute created for Data.
          return gciGetString(1);
        }
         
        /**
         * Sets attribute 'From'
         * @param newValue The new from.
         */
        public void setFrom( String newValue ) {
          gciSetString(1, newValue);
        }
          
      	/**
         * Gets attribute 'To'
         * @return attribute value.
         */
        public String getTo() {
          // Index 2 is To, the third attribute created for Data.
          return gciGetString(2);
        }
         
        /**
         * Sets attribute 'To'
         * @param newValue The new to.
         */
        public void setTo( String newValue ) {
          gciSetString(2, newValue);
        }  
        
      	/**
         * Gets attribute 'Selectable'
         * @return attribute value.
         */
        public boolean getSelectable() {
          // Index 3 is Selectable, the fourth attribute created for Data.
          return gciGetBoolean(3);
        }
         
        /**
         * Sets attribute 'Selectable'
         * @param newValue The new selectable.
         */
        public void setSelectable( boolean newValue ) {
          gciSetBoolean(3, newValue);
        }
        
        /**
         * Gets attribute 'Leaf'
         * @return attribute value.
         */
        public boolean getLeaf() {
          // Index 4 is Leaf, the last attribute created for Data.
          return gciGetBoolean(4);
        }
         
        /**
         * Sets attribute 'Leaf'
         * @param newValue The new leaf.
         */
        public void setLeaf( boolean newValue ) {
          gciSetBoolean(4, newValue);
        }

	}

	/**
	 * Holds both the top-level Data node and each recursive HierarchyData node. Which constructor
	 * is used depends on whether the parent is a node or an element.
	 */
	public static class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode  {
    	  
    	  private static final long serialVersionUID = 2410955804929076868L;
    	  
      private InternalWDHierarchyTable gen_delegate;
    	  
        /**
         * Used for Data, whose parent is the root context node.
         */
        IDataNode( InternalWDHierarchyTable del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
          super(ni, parent);
    	    gen_delegate = del;
        }

       /**
        * Used for HierarchyData, which IContextNode.createNode attaches to a parent element rather
        * than a parent node.
        */
       IDataNode( InternalWDHierarchyTable del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
         super(ni, parentElement);
         gen_delegate = del;
       }
        

        /**
         * Creates a new single node element for the supplied data.
         * @return the newly created single node element.
         */
        public IDataElement createDataElement() {
          // The cast relies on element creation producing an IDataElement for this node's info.
          return( (IDataElement) createElement() );
        }
  
        /**
         * Creates a new single node element for the supplied data, add it and return it
         * @return the newly created element
         */
        public IDataElement createAndAddDataElement() {
          return( (IDataElement) createAndAddElement() );
        }

        /**
         * Binds supplied <code>IDataElement</code> object 
         * to this node after removing any existing elements from the IDataNode.
         * <p>
         * Note, if the supplied <code>IDataElement</code> is <code>null</code>, then
         * node is unbound, i.e. it has no elements.
         * </p>
         * @param newSingleElement the data to be bound.
         */
        public void bind( IDataElement newSingleElement ) {
      	
        	bind( newSingleElement == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList( newSingleElement ) );
        }
	    
        public IDataElement currentDataElement()
        {
        	// Casts the base class's current element, so a null current element comes back as
        	// null.
        	return ( (IDataElement) getCurrentElement() );
        }
        
       	public IDataElement getDataElementAt( int index )
        {
        	return ( (IDataElement) getElementAt( index ) );
        }
      
      
        /**
         * Gives null rather than failing when this node has no current element. Otherwise it
         * returns that element's HierarchyData child.
         */
        public IDataNode nodeHierarchyData( ){
    	  IDataElement currentElement = currentDataElement();
      
    	  return ( currentElement != null ? currentElement.nodeHierarchyData() : null );
        }
    	  

        public IDataNode nodeHierarchyData( int index ){
   	  
        	// The element at the given position is asked for its child node. A null element yields
        	// null.
        	IDataElement currentElement = (IDataElement) getElementAt( index );
      
        	return ( currentElement != null ? currentElement.nodeHierarchyData() : null );
        }
    	  

        
    }
	


    /**
     * The single element of the root node, with no attributes of its own, since infoContext is
     * created with a null attribute array.
     */
    public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    	  
    	private static final long serialVersionUID = -52467835563564289L;
    	  
      private InternalWDHierarchyTable gen_delegate;
    	  
      IContextElement( InternalWDHierarchyTable del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni ) {
        super(ni);
    	  gen_delegate = del;	  
      }
      
      
    }

    /**
     * The root of the component context. Through createNode and doCreateElement it chooses the
     * concrete class for each node and element in the tree.
     */
    public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
      
      private static final long serialVersionUID = 8447741034265722030L;
  
      private InternalWDHierarchyTable gen_delegate;
      
      IContextNode( InternalWDHierarchyTable del, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent) {
        super(ni, parent);
      	gen_delegate = del;
      }
      

      /**
       * Each branch compares node info by reference. An info object that matches none of them gets
       * the superclass's default node.
       */
      protected com.sap.tc.webdynpro.progmodel.context.Node createNode( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, com.sap.tc.webdynpro.progmodel.context.Node parent, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
	  
    	if ( ni == gen_delegate.infoContext ) {
          return ( new IContextNode(gen_delegate, ni, parent) );
      }
    	else
    	if ( ni == gen_delegate.infoData ) {
            return ( new IDataNode(gen_delegate, ni, parent) );
        }
    	else
    	if ( ni == gen_delegate.infoHierarchyData ) {
    		// Unlike Data, this node receives parentElement, because each HierarchyData node
    		// belongs to one element of its parent node.
    		return ( new IDataNode(gen_delegate, ni, parentElement) );
    	}
		    
    	return( super.createNode( ni, parent, parentElement) );
      }
    
      
      /**
       * Both infoData and infoHierarchyData give an IDataElement, so the two levels share one
       * element type and one set of attributes.
       */
      protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ni, Object o ) {
	  
    	if ( ni == gen_delegate.infoContext ) {
          return ( new IContextElement( gen_delegate, ni ) );
      }
    	else
      if ( ni == gen_delegate.infoData ) {
          return ( new IDataElement( gen_delegate, ni ) );
      }
      else
      if ( ni == gen_delegate.infoHierarchyData ) {
    	  return ( new IDataElement( gen_delegate, ni ) );
      }
		    
      	return( super.doCreateElement( ni, o ) );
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
      
        	// A null argument binds an empty list. Otherwise the root is bound to exactly one
        	// element.
        	bind( newElements == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList( newElements ) );
        }

        public IContextElement currentContextElement()
        {
        	return ( (IContextElement) getCurrentElement() );
        }
      
      //********** DATA Node Methods
        public IDataElement createDataElement()
        {
        	// This calls doCreateElement directly with infoData, so the new element is made with
        	// Data's info but is not added to the Data node. Use createAndAddDataElement to add
        	// it.
        	return( (IDataElement) doCreateElement( gen_delegate.infoData, null ) );
        }
	    
        public IDataElement createAndAddDataElement()
        {
        	// Creates the element through the Data child node, which also adds it to that node.
        	return( (IDataElement) nodeData().createAndAddElement() );
        }
        
        public IDataNode nodeData(){
      	  // Fetches the Data child through infoData. The cast relies on createNode having built it
      	  // as an IDataNode.
      	  return ((IDataNode) getChildNode( gen_delegate.infoData ));
        }
      
        public IDataElement currentDataElement()
        {
        	// Reads the current element of the Data child. This fails if nodeData returns null.
        	return ( (IDataElement) nodeData().getCurrentElement() );
        }
      

    }
  
  /**
   * 
   * @return The component API.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();

  /**
   * 
   * @return The component's root context node.
   */
  public IContextNode wdGetContext();
}
