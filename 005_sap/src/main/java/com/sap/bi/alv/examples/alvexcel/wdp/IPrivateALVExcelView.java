/*
 * Gives the view controller typed access to the framework: its controller API, its context root
 * node and its action factories. The nested IContextNode and IContextElement subclass the
 * framework's DataNode and DataNodeElement. They override node and element creation so that, for
 * the context root's node info, the framework builds these typed classes. The typed helper methods
 * then cast their results to those classes.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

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

public abstract interface IPrivateALVExcelView
{
  public abstract IWDViewController wdGetAPI();

  public abstract IContextNode wdGetContext();

  public abstract IWDAction wdCreateAction(WDActionEventHandler paramWDActionEventHandler, String paramString);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler paramWDActionEventHandler, String paramString1, String paramString2);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -3219424799236142389L;

    private WDActionEventHandler(String value, boolean validating, Object[] paramArray)
    {
      super(value, validating, paramArray);
    }
  }

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -7199159396984756167L;
    /**
     * The controller whose infoContext is compared with incoming node info to decide which typed
     * class to build.
     */
    private InternalALVExcelView gen_delegate;

    IContextNode(InternalALVExcelView controller, IGCINodeInfo info, Node parentNode) { super(info, parentNode);
      this.gen_delegate = controller;
    }

    protected Node createNode(IGCINodeInfo info, Node parentNode, NodeElement parentElement)
    {
      // Node info is matched by identity, not by equality; any other info gets the framework's
      // default node.
      if (info == this.gen_delegate.infoContext) return new IContextNode(this.gen_delegate, info, parentNode);
      return super.createNode(info, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo info, Object rowKey)
    {
      // Uses the same identity test as createNode, so elements of the root node are
      // IContextElement and the casts below hold.
      if (info == this.gen_delegate.infoContext) return new IPrivateALVExcelView.IContextElement(this.gen_delegate, info);
      return super.doCreateElement(info, rowKey);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IPrivateALVExcelView.IContextElement createContextElement()
    {
      // The cast relies on doCreateElement above returning IContextElement for this node's info.
      return (IPrivateALVExcelView.IContextElement)createElement();
    }

    public IPrivateALVExcelView.IContextElement createAndAddContextElement()
    {
      return (IPrivateALVExcelView.IContextElement)createAndAddElement();
    }

    public void bind(IPrivateALVExcelView.IContextElement element)
    {
      // A null argument clears the node by binding an empty list; otherwise the node holds exactly
      // that one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivateALVExcelView.IContextElement currentContextElement()
    {
      return (IPrivateALVExcelView.IContextElement)getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -6087268333559373355L;
    private InternalALVExcelView gen_delegate;

    IContextElement(InternalALVExcelView controller, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = controller;
    }
  }
}
