/*
 * Declares the ALVToolbarView view controller: its API handle, its context and its action
 * factories. Its context holds only the root node. So IContextNode's createNode and
 * doCreateElement map only the delegate's infoContext to the typed classes, and pass any other
 * node info on to DataNode.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivateALVToolbarView
{
  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();
  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String actionScope);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionScope, String actionName);


  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 2743684429940639844L;

    private WDActionEventHandler(String key, boolean hasDeprecatedReturnValue, Object[] paramNames) {
      super(key, hasDeprecatedReturnValue, paramNames);
    }
  } //WDActionEventHandler


  //context node classes

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -7901228924329485751L;

    /**
     * Package-private constructor; the delegate it keeps supplies the node info that createNode
     * and doCreateElement compare against.
     */
    IContextNode(InternalALVToolbarView delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = delegate;
    }

    private InternalALVToolbarView gen_delegate;

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Node infos are compared by identity, not equals, so only the very info object held by the
      // delegate yields a typed node.
      if (nodeInfo == gen_delegate.infoContext) return new IContextNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object initialValue) {
      if (nodeInfo == gen_delegate.infoContext) return new IContextElement(gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, initialValue);
    }

    public IWDContext wdGetAPI() {return getContext();}

    /**
     * Both casts assume the element was built as an IContextElement, which doCreateElement does
     * for infoContext.
     */
    public IContextElement createContextElement() { return (IContextElement) createElement(); }
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }
    /**
     * A null element binds an empty list rather than a list holding null; any other element is
     * bound as a one-element list.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : java.util.Collections.singletonList(element)); }
    public IContextElement currentContextElement() {return (IContextElement) getCurrentElement(); }


  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -2832785365889714917L;



    /**
     * Elements keep the same delegate as their node; this element type declares no attributes of
     * its own.
     */
    IContextElement(InternalALVToolbarView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVToolbarView gen_delegate;

  }


}
