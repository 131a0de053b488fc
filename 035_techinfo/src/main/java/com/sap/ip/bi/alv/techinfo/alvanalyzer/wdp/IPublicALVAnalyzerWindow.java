/*
 * Typed wrapper over the Web Dynpro context of the ALV analyzer window. The root IContextNode
 * recognizes only the delegate's root info; it builds its own node and element types by matching
 * that info by identity against InternalALVAnalyzerWindow and defers to the base node for anything
 * else. The interface exposes the window controller API and this typed root context.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public abstract interface IPublicALVAnalyzerWindow
{
  public abstract IWDWindowController wdGetAPI();

  public abstract IContextNode wdGetContext();

  /**
   * Root element of the window context; it declares no typed attributes and only keeps the
   * delegate.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -8214464634110214031L;
    private InternalALVAnalyzerWindow gen_delegate;

    IContextElement(InternalALVAnalyzerWindow delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -5487128240437617715L;
    private InternalALVAnalyzerWindow gen_delegate;

    IContextNode(InternalALVAnalyzerWindow delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Only the root info is recognized, and it is compared by identity; any other info gets the
     * base node type.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == this.gen_delegate.infoContext)
      {
        return new IPublicALVAnalyzerWindow.IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Builds the typed root element for the root info; for any other info, the base element is
     * returned, and currentContextElement's cast would then fail.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == this.gen_delegate.infoContext)
      {
        return new IPublicALVAnalyzerWindow.IContextElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPublicALVAnalyzerWindow.IContextElement createContextElement()
    {
      return (IPublicALVAnalyzerWindow.IContextElement)createElement();
    }

    public IPublicALVAnalyzerWindow.IContextElement createAndAddContextElement()
    {
      return (IPublicALVAnalyzerWindow.IContextElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzerWindow.IContextElement element)
    {
      // A null element binds an empty list, clearing the node, instead of a list holding null.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVAnalyzerWindow.IContextElement currentContextElement()
    {
      return (IPublicALVAnalyzerWindow.IContextElement)getCurrentElement();
    }
  }
}
