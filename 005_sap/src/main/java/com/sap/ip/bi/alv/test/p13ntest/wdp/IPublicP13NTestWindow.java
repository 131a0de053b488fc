/*
 * Declares the public face of the P13NTestWindow controller: the window API accessor, the context
 * accessor, and typed classes for the root context node and its elements. InternalP13NTestWindow
 * builds the IContextNode and passes itself as the delegate. Whenever the runtime asks the node
 * for a child node or an element, the node compares the info with that delegate's infoContext. A
 * match gives the typed classes, so the casts in the typed accessors hold.
 */
package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public abstract interface IPublicP13NTestWindow
{
  /**
   * Returns the runtime window controller; the implementing class gets it by casting its view
   * alter ego.
   */
  public abstract IWDWindowController wdGetAPI();

  /**
   * Returns the typed root node, which the implementing controller builds once in its constructor.
   */
  public abstract IContextNode wdGetContext();

  /**
   * Typed root node of the window context. Only the window's own context info gets the typed
   * classes, and all other infos go to DataNode.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 162902757080175118L;
    /**
     * The owning window controller, read only for its infoContext field in the identity checks
     * below.
     */
    private InternalP13NTestWindow gen_delegate;

    /**
     * Package-private, so only code in this package, such as InternalP13NTestWindow, can build the
     * root node.
     */
    IContextNode(InternalP13NTestWindow delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Compared by reference. A different info object, even one with the same name, falls through
      // to the generic node.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // Keeps elements of the root node typed as IContextElement, which the casts in the accessors
      // below depend on.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Returns the context this node belongs to, as the base node reports it.
     */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPublicP13NTestWindow.IContextElement createContextElement() {
      return (IPublicP13NTestWindow.IContextElement)createElement();
    }

    public IPublicP13NTestWindow.IContextElement createAndAddContextElement() {
      // Creates an element and appends it to the node in one call, with the same cast as
      // createContextElement.
      return (IPublicP13NTestWindow.IContextElement)createAndAddElement();
    }

    public void bind(IPublicP13NTestWindow.IContextElement element) {
      // A null element binds an empty list and so empties the node.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicP13NTestWindow.IContextElement currentContextElement() {
      // If getCurrentElement gives null, the cast passes the null through without error.
      return (IPublicP13NTestWindow.IContextElement)getCurrentElement();
    }
  }

  /**
   * Carries no attributes, only the delegate.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 162902757080175118L;
    /**
     * Holds the same window controller as the node that created the element.
     */
    private InternalP13NTestWindow gen_delegate;

    IContextElement(InternalP13NTestWindow delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }
}
