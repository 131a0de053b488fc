/*
 * Defines the typed context of the window controller: a root node type and its element type. Both
 * keep a reference to an InternalALVTest2Window delegate. When the framework builds nodes or
 * elements, the node's factory overrides create these typed classes only for the delegate's
 * infoContext and defer to DataNode for any other node info. The typed accessors then cast the
 * results of the generic node calls to those classes.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public interface IPublicALVTest2Window
{
  /**
   * This method provides access to the controller generic interface
   */ 
  public IWDWindowController wdGetAPI();

  /**
   * This method provides access to the typed context
   */
  public IContextNode wdGetContext();

  /**
   * Context type definition
   */
  public static class IContextNode extends DataNode
  {


    private static final long serialVersionUID = 8488290204932518830L;

    /**
     * Supplies the node info objects that the two factory overrides compare against.
     */
    private InternalALVTest2Window gen_delegate;

    IContextNode(InternalALVTest2Window delegate, IGCINodeInfo info, Node parentNode) 
    {
      super(info, parentNode);
      // Kept so that nodes created later by createNode receive the same delegate.
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // The comparison is by identity, so only that exact info object yields a typed node; any
      // other info goes to the base class.
      if (nodeInfo == gen_delegate.infoContext) 
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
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
      // The cast depends on doCreateElement returning IContextElement for this node's info.
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement() 
    {
      return (IContextElement) this.createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list, clearing the node; otherwise the node holds exactly
      // that one element.
      bind( (element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)) );
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

   }

  /**
   * Element type definition
   */
  public static class IContextElement extends DataNodeElement
  {


    private static final long serialVersionUID = 8909445970474640862L;

    private InternalALVTest2Window gen_delegate;

    IContextElement(InternalALVTest2Window delegate, IGCINodeInfo info) 
    {
      super(info);
      gen_delegate = delegate;
    }

    
	//@@begin others
  //you are free to add any additional code you like below

  //@@end
  
  }

  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
