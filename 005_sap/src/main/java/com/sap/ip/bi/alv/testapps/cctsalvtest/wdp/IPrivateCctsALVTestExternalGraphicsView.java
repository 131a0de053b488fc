/*
 * Defines the controller contract for a view whose one declared action, BACK, is handled by
 * onActionBack and exposed through wdGetBackAction. The contract also offers a plug back to
 * selection, the external ALV interface and the component controller. IContextNode makes the
 * framework create typed nodes and elements for the delegate's infoContext, and its helpers cast
 * the generic results to those types. IContextElement declares no attributes, so the root context
 * holds no typed values.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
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

public interface IPrivateCctsALVTestExternalGraphicsView
{
  /**
   * Lets the framework resolve the BACK action to the onActionBack method of this view in its
   * component.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK = 
    new GCIEventHandlerId(
      "onActionBack", 
      "CctsALVTestExternalGraphicsView", 
      "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");

  public abstract IWDViewController wdGetAPI();

  public abstract IContextNode wdGetContext();

  public abstract void wdFirePlugBackToSelection();

  public abstract void onActionBack(IWDCustomEvent event);

  public abstract IExternalALVInterface wdGetALVInterface();

  public abstract IPublicCctsALVTest wdGetCctsALVTestController();

  public abstract IWDAction wdGetBackAction();

  public abstract IWDAction wdCreateAction(WDActionEventHandler handler,String text);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler handler,String name,String text);

  /**
   * The private constructor leaves BACK as the only handler instance.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -8498966765855199151L;
    /**
     * Passes true as the isValidating flag and declares no action parameters.
     */
    public static final WDActionEventHandler BACK = 
      new WDActionEventHandler(
        "onActionBack", 
        true, 
        WDActionEventHandler.NO_PARAMETERS);

    private WDActionEventHandler(String value, 
      boolean isValidating, 
      Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -2779467710632118629L;
    /**
     * Its infoContext is the node info checked by reference in the factory overrides.
     */
    private InternalCctsALVTestExternalGraphicsView gen_delegate;

    IContextNode(InternalCctsALVTestExternalGraphicsView delegate, 
      IGCINodeInfo nodeInfo, 
      Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    // Nodes of the root context info get the typed node class.
    protected Node createNode(
      IGCINodeInfo nodeInfo, 
      Node parentNode, 
      NodeElement parentElement)
    {
      // Only the root context info gets the typed node. Other infos use DataNode's default
      // creation.
      if (nodeInfo == this.gen_delegate.infoContext)
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, 
      Object reference)
    {
      // Producing IContextElement here is what lets createContextElement and currentContextElement
      // cast safely for this node.
      if (nodeInfo == this.gen_delegate.infoContext)
        return new IContextElement(this.gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return ((IContextElement)createElement());
    }

    public IContextElement createAndAddContextElement()
    {
      return ((IContextElement)createAndAddElement());
    }

    public void bind(IContextElement element)
    {
      // Null clears the node by binding an empty list. A non-null element becomes the node's sole
      // element.
      bind(element == null ? 
        Collections.EMPTY_LIST : 
        Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return ((IContextElement)getCurrentElement());
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 6535294839184969050L;
    private InternalCctsALVTestExternalGraphicsView gen_delegate;

    IContextElement(InternalCctsALVTestExternalGraphicsView delegate, 
      IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }
}
