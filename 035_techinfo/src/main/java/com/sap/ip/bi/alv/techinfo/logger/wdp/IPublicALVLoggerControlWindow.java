/*
 * Gives the logger's window controller a typed root context. The node factory recognises only the
 * infoContext descriptor of InternalALVLoggerControlWindow, so the root gets IContextNode and
 * IContextElement instances, and any other descriptor gets the plain DataNode behaviour. The
 * element class defines no attribute accessors.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * wdGetAPI returns the window controller handle, and wdGetContext returns its typed root node.
 */
public interface IPublicALVLoggerControlWindow
{
  IWDWindowController wdGetAPI();
  IContextNode wdGetContext();

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 2527688121070659780L;
    private InternalALVLoggerControlWindow gen_delegate;
    IContextElement(InternalALVLoggerControlWindow delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

  }
  /**
   * The constructor stores the controller so that createNode and doCreateElement can compare
   * incoming node info with its infoContext.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 4505966920206782844L;
    private InternalALVLoggerControlWindow gen_delegate;
    IContextNode(InternalALVLoggerControlWindow delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // The comparison is by reference, so only that exact descriptor object yields the typed
      // classes.
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }
    /**
     * A null element binds an empty list, which empties the node. Otherwise the single given
     * element is bound.
     */
    public void bind(IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
  }
}
