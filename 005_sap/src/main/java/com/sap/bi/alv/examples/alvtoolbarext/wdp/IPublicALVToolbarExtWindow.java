/*
 * Typed access to the window controller's context, which has only a root node and root elements
 * without attributes. IContextNode recognises only the delegate's context info and builds
 * IContextNode or IContextElement for it, leaving every other info to the untyped superclass
 * behaviour.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVToolbarExtWindow
{
  IWDWindowController wdGetAPI();

  IContextNode wdGetContext();

  /**
   * Root node of the window context; its typed accessors cast the framework's results to
   * IContextElement.
   */
  public static class IContextNode extends DataNode
  {
    private InternalALVToolbarExtWindow gen_delegate;
    private static final long serialVersionUID = 8930930737131065310L;
	IContextNode ( InternalALVToolbarExtWindow delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Identity check against the single info this context defines; anything else yields an untyped
     * node.
     */
    protected Node createNode ( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    /**
     * Creates the typed root element for the context info and passes reference on only to the
     * fallback.
     */
    protected NodeElement doCreateElement ( IGCINodeInfo nodeInfo, Object reference )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    public IWDContext wdGetAPI ()
    {
      return getContext();
    }
    
    public IContextElement createContextElement ()
    {
      return (IContextElement) createElement();
    }
    
    public IContextElement createAndAddContextElement ()
    {
      return (IContextElement) createAndAddElement();
    }
    
    /**
     * Leaves the node with exactly this element, or with no elements when element is null.
     */
    public void bind ( IContextElement element )
    {
      bind((element == null) ? (Collections.EMPTY_LIST) : (Collections.singletonList(element)));
    }
    public IContextElement currentContextElement ()
    {
      return (IContextElement) getCurrentElement();
    }
  }

  /**
   * Root element of the window context; it has no attributes and only keeps the delegate.
   */
  public static class IContextElement extends DataNodeElement
  {
    private InternalALVToolbarExtWindow gen_delegate;
    private static final long serialVersionUID = 6191525554100713386L;
	IContextElement ( InternalALVToolbarExtWindow delegate, IGCINodeInfo info )
    {
      super(info);
      this.gen_delegate = delegate;
    }

  }
}
