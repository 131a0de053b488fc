/*
 * Defines the typed context for the IconTestView view: one root node class and one element class
 * built on the data-node framework, plus action factories and an action-handler enum. The root
 * node overrides the framework's node and element factories. When the descriptor passed in is the
 * delegate's infoContext, it builds these typed classes; any other descriptor goes to the DataNode
 * defaults. The other node methods wrap the generic createElement, createAndAddElement,
 * getCurrentElement and bind calls and cast their results to the typed element.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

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

/**
 * Private interface for view 'IconTestView'.
 */
public interface IPrivateIconTestView {


  IWDViewController wdGetAPI();

  IContextNode wdGetContext();

  IWDAction wdCreateAction(IPrivateIconTestView.WDActionEventHandler handlerEnum, String actionDefault);

  IWDAction wdCreateNamedAction(IPrivateIconTestView.WDActionEventHandler handlerEnum, String actionDefault, String actionId);

  /**
   * Node Context of type {@link IContextNode}.
   */
  public static class IContextNode extends DataNode
  {

    private static final long serialVersionUID = -7376302813227760231L;

    /**
     * Shared handle whose infoContext field is the descriptor both factory overrides compare
     * against.
     */
    private InternalIconTestView gen_delegate;
    
    IContextNode(InternalIconTestView iInternalIconTestView, IGCINodeInfo iNodeInfo, Node wdParentNode) {
      super(iNodeInfo, wdParentNode);
      this.gen_delegate = iInternalIconTestView;
    }

    protected Node createNode(IGCINodeInfo iNodeInfo, Node wdParentNode, NodeElement wdParentElement)
    {
      IContextNode wdNode = null;
      // The comparison is by identity, so only the exact descriptor object held by the delegate
      // selects the typed node; an equal but distinct descriptor goes to super.
      if(iNodeInfo == gen_delegate.infoContext)
      {
        wdNode = new IContextNode(gen_delegate, iNodeInfo, wdParentNode);
      }
      // A null here means the descriptor was not the context descriptor, so the framework default
      // builds the node.
      if(wdNode != null) {
        return wdNode;
      }
      return super.createNode(iNodeInfo, wdParentNode, wdParentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo iNodeInfo, Object wdReference)
    {
      // Uses the same identity check as createNode, so typed elements are made only for the
      // context descriptor.
      if(iNodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, iNodeInfo);
      }
      return super.doCreateElement(iNodeInfo, wdReference);
    }

    public IWDContext wdGetAPI()
    {
      // Casts the owning context to IWDContext; the cast throws ClassCastException if that context
      // is of another type.
      return (IWDContext)getContext();
    }

    /**
     * Return a new {@link IContextElement} instance.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    /**
     * Create a new {@link IContextElement} instance and add it to this node.
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list; any other element binds a one-element list holding
      // just that element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      // The cast throws ClassCastException if the current element is not an IContextElement.
      return (IContextElement) getCurrentElement();
    }
  }

  /**
   * Node Element of type {@link IContextElement}.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -7597896848776662679L;

    private InternalIconTestView gen_delegate;

    IContextElement(InternalIconTestView iInternalIconTestView, IGCINodeInfo iNodeInfo) {
      super(iNodeInfo);
      this.gen_delegate = iInternalIconTestView;
    }
  }

  final class WDActionEventHandler extends GCIActionEventHandlerEnum  {

    private static final long serialVersionUID = 8478501297212724654L;

    /**
     * The private constructor keeps every handler value inside this class.
     */
    private WDActionEventHandler(final String typeName, final boolean isValidationSpecific, final Object[] wdActionEventHandlerParameters)
    {
      super(typeName, isValidationSpecific, wdActionEventHandlerParameters);
    }
  }

}
