/*
 * Typed public face of the icon test window controller, whose wdGetAPI and wdGetContext
 * InternalIconTestWindow implements. IContextNode overrides the node and element factories so
 * that, for the window's package-visible infoContext only, the context builds IContextNode and
 * IContextElement objects that carry the same window delegate. Any other info falls back to
 * DataNode. The typed helpers cast what the DataNode create, add and current-element calls return
 * to IContextElement.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public interface for WDWindow <code>IconTestWindow</code>; only sees
 * context elements with visibility "public". Allows type-safe access to context
 * elements and supports code completion.
 * <p />
 * This interface is used for typing the window controller API
 * and for typing compatible window usages.
 */
public interface IPublicIconTestWindow {

  public IWDWindowController wdGetAPI();

  public IPublicIconTestWindow.IContextNode wdGetContext();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = 5638622738413650546L;
    private InternalIconTestWindow gen_delegate;

    IContextNode(InternalIconTestWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Identity comparison, not equals: only the exact info object held by the window gets the
      // typed node, and a structurally equal info built elsewhere would not.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      // The cast relies on doCreateElement returning IContextElement, which happens when this
      // node's info is the window's infoContext, as it is for every node that the window and
      // createNode build.
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }

    public void bind(IContextElement element) {
      // A null element becomes an empty list, so binding null leaves the node bound to no elements
      // rather than to a list holding null.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }

  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 6382233018827557146L;
    private InternalIconTestWindow gen_delegate;

    IContextElement(InternalIconTestWindow delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

  }

}
