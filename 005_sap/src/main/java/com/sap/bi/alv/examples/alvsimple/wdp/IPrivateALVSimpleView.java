/*
 * Defines a view's private controller interface and the typed classes for its context root. The
 * root node and its elements keep a back-reference to an InternalALVSimpleView. That object's
 * infoContext metadata decides, by reference identity, when the node factories build these typed
 * classes instead of the base DataNode ones. The typed create, bind and current-element methods
 * then cast what the base class obtains through those factories.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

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

public abstract interface IPrivateALVSimpleView
{
  public abstract IWDViewController wdGetAPI();

  public abstract IContextNode wdGetContext();

  public abstract IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -4152890815285314973L;
    private InternalALVSimpleView gen_delegate;

    IContextNode(InternalALVSimpleView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // The comparison is by identity, so only the exact infoContext object yields a typed node.
      // Any other metadata, even if equal, goes to the base factory.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Returns the context this node belongs to, through the base class.
     */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * The cast relies on doCreateElement above producing an IContextElement for the context
     * metadata.
     */
    public IPrivateALVSimpleView.IContextElement createContextElement() {
      return (IPrivateALVSimpleView.IContextElement)createElement();
    }

    public IPrivateALVSimpleView.IContextElement createAndAddContextElement() {
      return (IPrivateALVSimpleView.IContextElement)createAndAddElement();
    }

    public void bind(IPrivateALVSimpleView.IContextElement element) {
      // A null argument becomes an empty list instead of being passed on, and any other element is
      // wrapped in a one-element list.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivateALVSimpleView.IContextElement currentContextElement() {
      return (IPrivateALVSimpleView.IContextElement)getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 5765999161385099274L;
    private InternalALVSimpleView gen_delegate;

    IContextElement(InternalALVSimpleView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 907903309759748400L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
