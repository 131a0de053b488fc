/*
 * Typed view API of DummyView: through these methods the view controller gets its root context,
 * fires its outbound plug and handles its inbound plug. IContextNode and IContextElement wrap the
 * framework's generic data node and element, so the root comes back with its own types. They use
 * the delegate's infoContext to recognize the root. WDActionEventHandler stands for the view's
 * action handlers, and the view has none.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private view API of DummyView: its root context, its plugs and its actions.
 */
public interface IPrivateDummyView {

  /**
   * Identifies onPlugViewIn to the framework's event dispatch by handler name, view name and
   * component class name.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_VIEW_IN =
    new GCIEventHandlerId("onPlugViewIn", "DummyView", "com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  public void wdFirePlugViewOut();

  public void onPlugViewIn(IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String text);

  /**
   * The root node Context. It has no attributes and no children.
   */
  public static class IContextNode extends DataNode {
    private static final long serialVersionUID = 5314775036812740313L;
    /**
     * Its infoContext is the node info that marks the root node.
     */
    private InternalDummyView gen_delegate;

    IContextNode(InternalDummyView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Compares node info by reference: only the delegate's root info gets the typed IContextNode,
     * and any other info goes to DataNode.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Uses the same reference test for elements, so root elements come out as IContextElement and
     * the casts below hold.
     */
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
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element) {
      // Binding null clears the node with an empty list; otherwise the node holds only that one
      // element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  }

  /**
   * Element of the root node Context. It declares no attributes.
   */
  public static class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = -3024610655791420786L;
    private InternalDummyView gen_delegate;

    IContextElement(InternalDummyView delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }
  }

  /**
   * The view has no actions, so no handler constants exist.
   */
  final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 1740533869253090217L;

    /**
     * The class is final, its constructor is private and it declares no constants, so no handler
     * value exists to pass to wdCreateAction.
     */
    private WDActionEventHandler(String name, boolean validating, Object[] parameters) {
      super(name, validating, parameters);
    }
  }
}
