/*
 * Public interface of the layout properties window controller, whose context holds only the root
 * node with no attributes or children. IContextNode checks node infos by identity against the
 * infoContext of the shared InternalLayoutPropertiesWindow delegate, building a typed root node or
 * element on a match and deferring to DataNode otherwise.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicLayoutPropertiesWindow {

  public IWDWindowController wdGetAPI();
  public IContextNode wdGetContext();

  /**
   * Root context node of the window; its two factories return the typed root node and element that
   * the casts below depend on.
   */
  class IContextNode extends DataNode {

    private static final long serialVersionUID = 1537916531720317608L;

    private InternalLayoutPropertiesWindow gen_delegate;

    IContextNode(InternalLayoutPropertiesWindow gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }

    // node creation
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Only the root info is known here, so any other node info yields the plain framework node.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      } else {
          return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }

    // element creation
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object modelObject) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      } else {
          return super.doCreateElement(nodeInfo, modelObject);
      }
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    } // end of IContextElement createContextElement()

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    } // end of IContextElement createAndAddContextElement()

    public void bind(IContextElement element) {
      // Null binds an empty list and leaves the root without elements; otherwise the root holds
      // exactly that element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      // The cast holds because doCreateElement returns an IContextElement for the root info.
      return (IContextElement) getCurrentElement();
    }

  }


  /**
   * Root element with no attributes; it only keeps the delegate.
   */
  class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -3417173356342687477L;

    private InternalLayoutPropertiesWindow gen_delegate;

    IContextElement(InternalLayoutPropertiesWindow gen_delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      this.gen_delegate = gen_delegate;
    }

  }
}
