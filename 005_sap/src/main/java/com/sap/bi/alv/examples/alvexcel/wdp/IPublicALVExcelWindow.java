/*
 * Gives the window controller a typed public view of its API and its context root. The nested
 * IContextNode and IContextElement extend the framework's data node classes. The node's creation
 * overrides return these types for the window's infoContext, so the typed create, bind and
 * current-element helpers can cast their results.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public abstract interface IPublicALVExcelWindow
{
  public abstract IWDWindowController wdGetAPI();

  public abstract IContextNode wdGetContext();

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -8593997562288022255L;
    /**
     * The window controller supplies infoContext, the node info that both creation overrides
     * compare by identity.
     */
    private InternalALVExcelWindow gen_delegate;

    IContextNode(InternalALVExcelWindow controller, IGCINodeInfo info, Node parentNode) { super(info, parentNode);
      this.gen_delegate = controller;
    }

    protected Node createNode(IGCINodeInfo info, Node parentNode, NodeElement parentElement)
    {
      // Only the root node info gets the typed node; any other info falls back to the DataNode
      // default.
      if (info == this.gen_delegate.infoContext) return new IContextNode(this.gen_delegate, info, parentNode);
      return super.createNode(info, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo info, Object rowKey)
    {
      if (info == this.gen_delegate.infoContext) return new IPublicALVExcelWindow.IContextElement(this.gen_delegate, info);
      return super.doCreateElement(info, rowKey);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IPublicALVExcelWindow.IContextElement createContextElement()
    {
      // Relies on doCreateElement returning IContextElement for this node's info.
      return (IPublicALVExcelWindow.IContextElement)createElement();
    }

    public IPublicALVExcelWindow.IContextElement createAndAddContextElement()
    {
      return (IPublicALVExcelWindow.IContextElement)createAndAddElement();
    }

    public void bind(IPublicALVExcelWindow.IContextElement element)
    {
      // A null argument binds an empty list, which clears the node; otherwise a one-element list
      // is bound.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVExcelWindow.IContextElement currentContextElement()
    {
      return (IPublicALVExcelWindow.IContextElement)getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 803452172618851536L;
    private InternalALVExcelWindow gen_delegate;

    IContextElement(InternalALVExcelWindow controller, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = controller;
    }
  }
}
