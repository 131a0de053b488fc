/*
 * Declares the private interface of the DoubleALVView1 view controller and its typed context.
 * IContextNode and IContextElement subclass the generic DataNode and DataNodeElement and keep the
 * InternalDoubleALVView1 delegate. The delegate's infoContext decides, by identity, which nodes
 * and elements become typed, and the typed helpers then cast what the generic methods return.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivateDoubleALVView1
{

  /**
   * Controller API of the view; DoubleALVView1 also reads the owning component from it.
   */
  public IWDViewController wdGetAPI();

  /**
   * @return Node Context
   */
  public IContextNode wdGetContext();

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  /**
   * Only this class can create values, so the action factories above take handlers declared for
   * this view and for no other controller.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -6082231959614374412L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }

  
  /**
   * Typed root node for the window's "Context" node; child nodes and elements whose info is
   * anything else are built by DataNode as plain generic instances.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 3950271686415926338L;

    /**
     * Set once by the constructor and read by createNode and doCreateElement for its infoContext.
     */
    private InternalDoubleALVView1 delegate;

    /**
     * Package-private, so only code in this package builds typed root nodes.
     */
    IContextNode(final InternalDoubleALVView1 delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    protected Node createNode(final IGCINodeInfo nodeInfo,final Node parentNode,final NodeElement parentElement)
    {
      // Compared by reference, so only the exact infoContext instance owned by the delegate
      // produces a typed IContextNode.
      if(nodeInfo == delegate.infoContext)
      {
        return new IContextNode(delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // Same reference test as createNode; the casts in createContextElement and
      // currentContextElement rely on it.
      if(nodeInfo == delegate.infoContext)
      {
        return new IContextElement(delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }



    /**
     * Returns the context this node belongs to, as reported by the inherited getContext.
     */
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }
  
  
  
        /**
         * Makes an element without adding it to the node; the element appears in the node only
         * once it is passed to bind.
         */
        public IContextElement createContextElement()
        {
                return (IContextElement) this.createElement();
        }
        
        /**
         * Unlike createContextElement, this also adds the new element to the node before returning
         * it.
         */
        public IContextElement createAndAddContextElement()
        {
                return (IContextElement) this.createAndAddElement();
        }
                
        public void bind(IContextElement element)
        {
                // A null element binds an empty list, leaving the node with no elements; otherwise
                // the node holds exactly that one element.
                this.bind(element==null?Collections.EMPTY_LIST:Collections.singletonList(element));
        }
        
        public IContextElement currentContextElement()
        {
                return (IContextElement) this.getCurrentElement();
        }
        
  }

  /**
   * Typed element of the Context node; it keeps the delegate like its node does but declares no
   * attribute accessors.
   */
  public static class IContextElement extends DataNodeElement
  {		
    private static final long serialVersionUID = -1180347734306924190L;

    private InternalDoubleALVView1 delegate;

    IContextElement(final InternalDoubleALVView1 delegate, IGCINodeInfo info)
    {
      super(info);
      this.delegate = delegate;
    }
  }


}
