/*
 * Gives a window controller a typed root context node. IContextNode stands in for the generic
 * DataNode. Its createNode and doCreateElement overrides return typed objects only for the
 * delegate's infoContext, and its typed create, bind and current-element methods cast the generic
 * results to IContextElement. The controller exposes that node through wdGetContext and itself
 * through wdGetAPI.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

/**
 * Typed view of a window controller: its root context node and its generic API.
 */
public interface IPublicALVLoggerPopup {

  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    /**
     * Supplies infoContext for the identity checks and is handed to every typed node and element
     * created here.
     */
    private InternalALVLoggerPopup delegate;
    private static final long serialVersionUID = 7720042805414L;
    /**
     * Package-private, so only classes of this package can build the node.
     */
    IContextNode(InternalALVLoggerPopup d, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode){
      super(nodeInfo, parentNode);
      delegate = d;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
      // Only the root "Context" info gets the typed wrapper. Every other node info falls back to
      // the generic DataNode, so the casts below hold only for the root node.
      if (nodeInfo == delegate.infoContext) {
        return new IContextNode(delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
        

    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object connector) {
      // Elements of the root node are created as IContextElement, which is what lets
      // createContextElement and currentContextElement cast without failing.
      if (nodeInfo == delegate.infoContext) {
        return new IContextElement(delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, connector);
    }


    /**
     * Allows access to the generic API of the node. Not typed.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * The element is created but not added. The cast throws ClassCastException when this node's
     * info is not infoContext.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    /**
     * Like createContextElement, but the element also joins the node's list, under the same cast
     * rule.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element) {
      // A null element binds an empty list, which clears the node rather than binding a null
      // entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }

    /**
     * A null current element passes through the cast unchanged, so callers still need a null
     * check.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  }

  /**
   * Adds no attributes of its own; instances come from doCreateElement when the info is
   * infoContext.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private static final long serialVersionUID = 27476551774839L;
    private InternalALVLoggerPopup delegate;
    IContextElement(InternalALVLoggerPopup delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      this.delegate = delegate;
    }

  }

  IContextNode wdGetContext();
  IWDWindowController wdGetAPI();
}
