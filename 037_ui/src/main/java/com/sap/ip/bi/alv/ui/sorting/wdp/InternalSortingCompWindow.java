/*
 * Acts as the sorting component's window controller. It builds an attribute-less root context node
 * and creates a SortingCompWindow delegate. Lifecycle hooks, view hooks and the single
 * onPlugDefault handler are all forwarded to that delegate. "onPlugDefault" is the only event name
 * it dispatches, and wdCreateUITree builds no tree itself.
 */
package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalSortingCompWindow extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
                                       implements IPrivateSortingCompWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
  private static final long serialVersionUID = -7433856991639524583L;

  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
  private final com.sap.ip.bi.alv.ui.sorting.SortingCompWindow delegate;

  /**
   * Root value node with no attributes and no children, so the window context holds no data of its
   * own.
   */
  IGCINodeInfo infoContext =
    GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
               (IGCIAttributeInfo[]) null,
               (IGCINodeInfo[]) null);


  private IPublicSortingCompWindow.IContextNode contextNode;

  // Initializes wrapper class node elements
  private void wdInitContextNode()
  {
    // A null parent makes this the root; as in the component controller, the delegate is created
    // only after this has run.
    this.contextNode = new IPublicSortingCompWindow.IContextNode(this, this.infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public IPublicSortingCompWindow.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  //	 Action factory

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateSortingCompWindow.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateSortingCompWindow.WDActionEventHandler eventHandler, String name,  String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalSortingCompWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo)
  {
    super(wdAlterEgo);

    this.wdAlterEgo = wdAlterEgo;
    this.wdInitContextNode();
    this.delegate = new com.sap.ip.bi.alv.ui.sorting.SortingCompWindow(this);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
  {
    // The alter ego is held as an IGCIView and cast on every call, so it must also implement
    // IWDWindowController.
    return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController) this.wdAlterEgo;
  }

  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }

  public Object wdInvokeEventHandler (String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)  throws NoSuchMethodException
  {
    // Exact, case-sensitive match; any other name falls through to NoSuchMethodException.
    if ("onPlugDefault".equals(handlerName)) {
      this.delegate.onPlugDefault(wdEvent);
      return null;
    }

    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
  }

  /**
   * Makes the same delegate call as the dispatched path, for callers that invoke the handler
   * directly.
   */
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugDefault(wdEvent);
  }




  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
  {
    // Returns null rather than building a UI element tree.
    return null;
  }

  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
    this.delegate.wdDoModifyView(view, firstTime);
  }

  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction wdEvent)
  {
    this.delegate.wdDoBeforeAction(wdEvent);
  }
}
