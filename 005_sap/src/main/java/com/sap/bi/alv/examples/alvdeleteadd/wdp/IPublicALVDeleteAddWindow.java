/*
 * Declares the window controller's public API and the typed root context node and element for that
 * window. Both classes keep a reference to InternalALVDeleteAddWindow and compare incoming
 * metadata with its infoContext by identity. Only the node described there is built as
 * IContextNode, with IContextElement elements; other nodes fall back to the DataNode defaults. No
 * typed attributes are declared for the window context.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVDeleteAddWindow {
  IWDWindowController wdGetAPI();

  IContextNode wdGetContext();

  //
  // Definition of data model bindabled context nodes, elements and attributes
  //

  public class IContextNode extends DataNode {
    private static final long serialVersionUID = 1192708026589163784L;
    private InternalALVDeleteAddWindow gen_delegate;
    IContextNode(InternalALVDeleteAddWindow generated, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = generated;
    }

    /**
     * The framework calls this factory when creating child nodes; only the infoContext metadata
     * gets the typed class.
     */
    protected Node createNode(IGCINodeInfo childInfo, Node parentNode, NodeElement parentElement) {
      if (childInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, childInfo, parentNode);
      }
      return super.createNode(childInfo, parentNode, parentElement);
    }

    /**
     * The typed element lets the casts in currentContextElement and the create methods succeed.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object gciElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, gciElement);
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
     * A null element becomes an empty list, so the node is left without elements.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  }

  /**
   * Holds only the controller back-reference; it defines no attribute accessors.
   */
  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 5759500281848772594L;
    private InternalALVDeleteAddWindow gen_delegate;
    IContextElement(InternalALVDeleteAddWindow generated, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = generated;
    }
  }


}
