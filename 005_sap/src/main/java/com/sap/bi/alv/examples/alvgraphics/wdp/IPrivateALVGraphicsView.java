/*
 * Types the context of a view controller (wdGetAPI returns IWDViewController) as a root node with
 * no child nodes or attributes reachable through these classes. IContextNode substitutes its own
 * node and element subclasses when the framework creates a node or element whose info is identical
 * to the delegate's infoContext. That substitution is what lets the typed accessors cast safely;
 * any other info falls back to DataNode's default behaviour. Action creation follows the same
 * pattern as the component's private interface.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateALVGraphicsView {
  IWDViewController wdGetAPI();

  IContextNode wdGetContext();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = 9086659128984754302L;
    private InternalALVGraphicsView gen_delegate;

    IContextNode(InternalALVGraphicsView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Compares node info by identity, not equality, against the delegate's root info, so only that
     * exact info object yields an IContextNode.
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
     * A null element binds the node to an empty list, leaving it with no elements; otherwise the
     * node holds exactly that one element.
     */
    public void bind(IContextElement newElement) {
      bind(newElement == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(newElement));
    }

    /**
     * Relies on doCreateElement having produced an IContextElement for this node's info; any other
     * element type makes the cast throw ClassCastException.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -3083422264165749589L;
    private InternalALVGraphicsView gen_delegate;

    IContextElement(InternalALVGraphicsView delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

  }

  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);
  
 /**
  * Unnamed enumeration of event handlers
  */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = -5009611587186434467L;

    private WDActionEventHandler(String eventHandlerName, boolean isValidate, Object[] methodTypeParameter) {
      super(eventHandlerName, isValidate, methodTypeParameter);
    }

  }
}
