/*
 * Types the window controller's context (wdGetAPI returns IWDWindowController) as a lone root node
 * with no children or attributes. IContextNode checks node info by identity against the
 * InternalALVGraphicsWindow delegate's infoContext. For that info it returns its own node and
 * element subclasses, falling back to DataNode otherwise, so the casting accessors hold for the
 * root.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public interface IPublicALVGraphicsWindow {
  
  IWDWindowController wdGetAPI();

  IContextNode wdGetContext();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = -761367914786261329L;
    private InternalALVGraphicsWindow gen_delegate;

    IContextNode(InternalALVGraphicsWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Uses an identity test, not equals: only the delegate's own root info object produces an
     * IContextNode.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parent);
      }
      return super.createNode(nodeInfo, parent, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object value) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, value);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list and leaves the node empty; any other element becomes its
     * single element.
     */
    public void bind(IContextElement newElement) {
      bind(newElement == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(newElement));
    }

    /**
     * The cast holds only because doCreateElement returns an IContextElement for the root info.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -8639293781423106031L;
    private InternalALVGraphicsWindow gen_delegate;

    IContextElement(InternalALVGraphicsWindow delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

  }
}
