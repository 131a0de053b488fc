/*
 * Declares the view controller's private API: a typed root context node, the element type it
 * holds, and factories for actions. IContextNode and IContextElement keep a back-reference to the
 * InternalALVDeleteAddView instance. They compare incoming metadata with its infoContext by
 * identity to decide when the framework should build these typed classes instead of the DataNode
 * defaults.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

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

public interface IPrivateALVDeleteAddView {
  /**
   * Returns the framework view controller object behind this interface.
   */
  IWDViewController wdGetAPI();

  /**
   * Returns the typed root node, so callers get IContextNode instead of a plain node.
   */
  IContextNode wdGetContext();

  //
  // Creation of generic actions
  //

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 654795405865937040L;
    /**
     * The constructor is private, so handler values can only come from constants declared inside
     * this class.
     */
    private WDActionEventHandler(String value, boolean genericHandler, Object[] declaredParameters) {
      super(value, genericHandler, declaredParameters);
    }
  }

  /**
   * Passes no action name; the named variant below also sets one.
   */
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String resourceKey);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String resourceKey);

  //
  // Definition of data model bindabled context nodes, elements and attributes
  //

  public class IContextNode extends DataNode {
    private static final long serialVersionUID = -816114927209466577L;
    /**
     * Supplies infoContext for the identity checks in both factory overrides.
     */
    private InternalALVDeleteAddView gen_delegate;
    IContextNode(InternalALVDeleteAddView generated, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = generated;
    }

    /**
     * Only the child described by the controller's infoContext object becomes an IContextNode;
     * every other child is built by DataNode.
     */
    protected Node createNode(IGCINodeInfo childInfo, Node parentNode, NodeElement parentElement) {
      if (childInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, childInfo, parentNode);
      }
      return super.createNode(childInfo, parentNode, parentElement);
    }

    /**
     * Uses the same identity test for elements, so this node's elements are IContextElement and
     * the casts in the accessors below succeed.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object gciElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, gciElement);
    }

    /**
     * Exposes the whole context this node belongs to, not only this node.
     */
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
     * A null element is turned into an empty list, so the node ends up with no elements instead of
     * passing null on.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * The cast holds because doCreateElement builds IContextElement for this node.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  }

  /**
   * Element type of the view's root node; it adds no attributes, only the controller
   * back-reference.
   */
  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 2152699672361696184L;
    private InternalALVDeleteAddView gen_delegate;
    IContextElement(InternalALVDeleteAddView generated, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = generated;
    }
  }


}
