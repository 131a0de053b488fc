/*
 * Declares the public side of the ALVToolbarWindow window controller: its API handle and a context
 * made of just a root node. The typed IContextNode turns the delegate's infoContext into
 * IContextNode and IContextElement instances and hands any other node info to DataNode. The casts
 * in its helpers rely on that mapping.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVToolbarWindow
{
  public IWDWindowController wdGetAPI();

  public IContextNode wdGetContext();



  //context node classes

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -753282854054276689L;

    /**
     * Nodes and elements keep the InternalALVToolbarWindow delegate only to compare node infos
     * against its infoContext.
     */
    IContextNode(InternalALVToolbarWindow delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = delegate;
    }

    private InternalALVToolbarWindow gen_delegate;

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Identity comparison: an equal but distinct info object takes the superclass path.
      if (nodeInfo == gen_delegate.infoContext) return new IContextNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object initialValue) {
      if (nodeInfo == gen_delegate.infoContext) return new IContextElement(gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, initialValue);
    }

    public IWDContext wdGetAPI() {return getContext();}

    public IContextElement createContextElement() { return (IContextElement) createElement(); }
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }
    /**
     * Null binds an empty list; a real element is bound alone as a one-element list.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : java.util.Collections.singletonList(element)); }
    public IContextElement currentContextElement() {return (IContextElement) getCurrentElement(); }

  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -7584908936508129943L;



    /**
     * This element type declares no attributes, so it holds nothing beyond what DataNodeElement
     * provides.
     */
    IContextElement(InternalALVToolbarWindow delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVToolbarWindow gen_delegate;

  }


}
