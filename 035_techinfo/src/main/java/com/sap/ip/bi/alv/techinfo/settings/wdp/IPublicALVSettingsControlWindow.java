/*
 * Describes the public side of the window controller: its API handle and a typed context. The
 * context has only a root node type. createNode and doCreateElement give typed classes only for
 * the delegate's infoContext, matched by reference, and any other node info falls through to the
 * base types.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVSettingsControlWindow {

  public IWDWindowController wdGetAPI();

  public IContextNode wdGetContext();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = 4735382853488930178L;

    private InternalALVSettingsControlWindow gen_delegate;

    IContextNode(InternalALVSettingsControlWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo childNode, Node parentNode, NodeElement referenceElement) {
      // No child info is recognised here, so children built from any other info stay base types
      // and cannot be cast to this class.
      if (childNode == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, childNode, parentNode);
      }
      return super.createNode(childNode,parentNode,referenceElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo node, Object referenceObject) {
      if (node == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, node);
      }
      return super.doCreateElement(node, referenceObject);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }

    /**
     * Null binds an empty list; any other element is bound as the only element.
     */
    public void bind(IContextElement contextElement) {
      bind(contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(contextElement));
    }

    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }

  }

  /**
   * Carries no attribute accessors, so the window's context element exposes no typed values.
   */
  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -6684347343930245947L;

    private InternalALVSettingsControlWindow gen_delegate;

    IContextElement(InternalALVSettingsControlWindow delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

  }

}
