package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Public typed interface of OVSHelp. The context root holds Input, a MappedNode, and Result, a
 * DataNode. Each has one String attribute, RESIDENCE.
 */
public interface IPublicOVSHelp
{
  /**
   * This method provides access to the controller generic interface
   */ 
  public IWDController wdGetAPI();

  /**
   * This method provides access to the typed context
   */
  public IContextNode wdGetContext();

  /**
   * Context type definition
   */
  public static class IContextNode extends DataNode
  {


    private static final long serialVersionUID = -1019366147404964977L;

    private InternalOVSHelp gen_delegate;

    IContextNode(InternalOVSHelp delegate, IGCINodeInfo info, Node parentNode) 
    {
      super(info, parentNode);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Dispatch is by identity of the node info. Root, Input and Result each get their typed
      // class, and any other info gets the generic node.
      if (nodeInfo == gen_delegate.infoContext) 
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoInput) 
      {
        return new IInputNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoResult) 
      {
        return new IResultNode(gen_delegate, nodeInfo, parentNode);
      } else
      {
        return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext) 
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoInput) 
      {
        // Only Input elements are handed the reference. Root and Result elements are created
        // without it.
        return new IInputElement(gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == gen_delegate.infoResult) 
      {
        return new IResultElement(gen_delegate, nodeInfo);
      } else
      {
        return super.doCreateElement(nodeInfo, reference);
      }
    }

    public IWDContext wdGetAPI()
    {
        return getContext();
    }


    public IContextElement createContextElement() 
    {
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement() 
    {
      return (IContextElement) this.createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // Null binds an empty list. A non-null element becomes the node's only element.
      bind( (element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)) );
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

        /**
         * Use the API methods on the returned node to retrieve the corresponding element.
         */
        public IInputNode nodeInput()
        {
            // The child lookup uses the same info object that createNode dispatches on, so the
            // cast holds.
            return (IInputNode) this.getChildNode( gen_delegate.infoInput );
        }

        public IInputElement currentInputElement()
        {
            // Goes through nodeInput(), so it returns the Input node's current element, not the
            // root's.
            return (IInputElement) nodeInput().getCurrentElement();
        }

        /**
         * Method: Use this method if you explicitly want to create a detached element which is
         * not part of the context, i.e. resides in no node collection.
         */
        public IInputElement createInputElement() 
        {
             // Created with a null reference and not added to any node. createAndAddInputElement
             // adds to Input instead.
             return (IInputElement) doCreateElement( gen_delegate.infoInput,null);
        }

        public IInputElement createAndAddInputElement()
        {
             return (IInputElement) nodeInput().createAndAddElement();
        }

        /**
         * Use the API methods on the returned node to retrieve the corresponding element.
         */
        public IResultNode nodeResult()
        {
            return (IResultNode) this.getChildNode( gen_delegate.infoResult );
        }

        public IResultElement currentResultElement()
        {
            return (IResultElement) nodeResult().getCurrentElement();
        }

        /**
         * Method: Use this method if you explicitly want to create a detached element which is
         * not part of the context, i.e. resides in no node collection.
         */
        public IResultElement createResultElement() 
        {
             // Also detached from every node. Use createAndAddResultElement to place an element in
             // Result.
             return (IResultElement) doCreateElement( gen_delegate.infoResult,null);
        }

        public IResultElement createAndAddResultElement()
        {
             return (IResultElement) nodeResult().createAndAddElement();
        }
   }

  /**
   * Element type definition
   */
  public static class IContextElement extends DataNodeElement
  {


    private static final long serialVersionUID = -2372419005771233029L;

    private InternalOVSHelp gen_delegate;

    IContextElement(InternalOVSHelp delegate, IGCINodeInfo info) 
    {
      super(info);
      gen_delegate = delegate;
    }

    
	//@@begin others
  //you are free to add any additional code you like below

  //@@end
  
  }
  /**
   * Node type definition
   */
  public static class IInputNode extends MappedNode
  {


    /**
     * Keep the serialVersionUID values of these nested types fixed so serialized context data
     * still deserializes.
     */
    private static final long serialVersionUID = -1653431298654752617L;

    private InternalOVSHelp gen_delegate;

    IInputNode(InternalOVSHelp delegate, IGCINodeInfo info, Node parentNode) 
    {
      // Extends MappedNode, unlike Result, which is a plain DataNode.
      super(info, parentNode);
      gen_delegate = delegate;
    }


    public IInputElement createInputElement() 
    {
      return (IInputElement) this.createElement();
    }

    public IInputElement createAndAddInputElement() 
    {
      return (IInputElement) this.createAndAddElement();
    }

    public void bind(IInputElement element)
    {
      // Same bind rule: null empties the node, and a non-null element becomes its only element.
      bind( (element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)) );
    }

    public IInputElement currentInputElement()
    {
      return (IInputElement) this.getCurrentElement();
    }

    public IInputElement getInputElementAt( int index )
    {
      // The index goes unchecked to getElementAt.
      return (IInputElement) this.getElementAt( index );
    }
   }

  /**
   * Element type definition
   */
  public static class IInputElement extends MappedNodeElement
  {


    private static final long serialVersionUID = -2341372078174535173L;

    private InternalOVSHelp gen_delegate;

    IInputElement(InternalOVSHelp delegate, IGCINodeInfo info, Object reference) 
    {
      super(info, reference);
      gen_delegate = delegate;
    }


    /**
     * The cast requires the mapped element to be an ALVTest2 IDataElement. Any other mapping
     * origin throws ClassCastException.
     */
    public IPublicALVTest2.IDataElement mappedDataElement()
    {
      return (IPublicALVTest2.IDataElement) wdGetMappedElement();
    }

    //public static strings to access attributes

    public static final String RESIDENCE = "RESIDENCE";
    
    //public setter / getter

    /**
     * Getter for attribute "RESIDENCE"
     */
    public String getRESIDENCE()
    {
        // RESIDENCE is read and written by position 0, not by name. The attribute order in the
        // node info must keep it first.
        return super.gciGetString(0);
    }

    /**
     * Setter for attribute "RESIDENCE"
     */
    public void setRESIDENCE(String value)
    {
        super.gciSetString(0,value);
    }

    
	//@@begin others
  //you are free to add any additional code you like below

  //@@end
  
  }
  /**
   * Node type definition
   */
  public static class IResultNode extends DataNode
  {


    private static final long serialVersionUID = -4260609835178722525L;

    private InternalOVSHelp gen_delegate;

    IResultNode(InternalOVSHelp delegate, IGCINodeInfo info, Node parentNode) 
    {
      super(info, parentNode);
      gen_delegate = delegate;
    }


    public IResultElement createResultElement() 
    {
      return (IResultElement) this.createElement();
    }

    public IResultElement createAndAddResultElement() 
    {
      return (IResultElement) this.createAndAddElement();
    }

    public void bind(IResultElement element)
    {
      // Null empties Result, and a non-null element becomes its only element.
      bind( (element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)) );
    }

    public IResultElement currentResultElement()
    {
      return (IResultElement) this.getCurrentElement();
    }

    public IResultElement getResultElementAt( int index )
    {
      // The index goes unchecked to getElementAt.
      return (IResultElement) this.getElementAt( index );
    }
   }

  /**
   * Element type definition
   */
  public static class IResultElement extends DataNodeElement
  {


    private static final long serialVersionUID = 6442112507235493530L;

    private InternalOVSHelp gen_delegate;

    IResultElement(InternalOVSHelp delegate, IGCINodeInfo info) 
    {
      super(info);
      gen_delegate = delegate;
    }


    //public static strings to access attributes

    public static final String RESIDENCE = "RESIDENCE";
    
    //public setter / getter

    /**
     * Getter for attribute "RESIDENCE"
     */
    public String getRESIDENCE()
    {
        // Also accessed by position 0, so RESIDENCE must stay the first attribute of Result.
        return super.gciGetString(0);
    }

    /**
     * Setter for attribute "RESIDENCE"
     */
    public void setRESIDENCE(String value)
    {
        super.gciSetString(0,value);
    }

    
	//@@begin others
  //you are free to add any additional code you like below

  //@@end
  
  }

  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
