/*
 * Window controller for the subtotals window. It has no UI tree of its own and no context data,
 * and it passes lifecycle calls and the onPlugDefault, ok and cancel events on to a
 * SubtotalsWindow delegate. The constructor creates the root context node before the delegate, so
 * the delegate can reach it at construction time.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.SubtotalsWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

/**
 * Controller class for "SubtotalsWindow".
 * This class provides initialization, event and lifecycle methods for this window,
 * as well as access to the window controller's context data.
 */
public class InternalSubtotalsWindow extends GCIWindowController implements IPrivateSubtotalsWindow, IGCIViewDelegate
{

	private static final long serialVersionUID = 1957078882872923352L;
private final IGCIView wdAlterEgo;
  private final SubtotalsWindow delegate;




  /**
   * Root node with cardinality exactly one and neither attributes nor child nodes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

  private IPublicSubtotalsWindow.IContextNode contextNode;

  /**
   * Initializes context node
   */
  private void wdInitContextNode()
  {
    // A null parent makes this the root node. wdGetRootNode and wdGetContext return this same
    // object.
    this.contextNode = new IPublicSubtotalsWindow.IContextNode(this, infoContext, (Node) null);
  }

  
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  /**
   * This method returns the window's root context node.
   */
  
  public IPublicSubtotalsWindow.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    // A null name gives an unnamed action. wdCreateNamedAction passes the caller's name instead.
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalSubtotalsWindow(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new SubtotalsWindow(this);
  }

  
  public IWDWindowController wdGetAPI()
  {
    // Casts the alter ego to the window controller API, and a type that is not a window controller
    // would fail here.
    return (IWDWindowController)this.wdAlterEgo;
  }

  
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }

  
  /**
   * Matches the handler name against three names, each forwarding to the delegate method of the
   * same name. Any other name throws NoSuchMethodException naming the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException
  {
    if ("onPlugDefault".equals(handlerName))
    {
      delegate.onPlugDefault(wdEvent);
      return null;
    }
    else if ("ok".equals(handlerName))
    {
      delegate.ok(wdEvent);
      return null;
    }
    else if ("cancel".equals(handlerName))
    {
      delegate.cancel(wdEvent);
      return null;
    }
    else
    {
      String s = "Eventhandler " + handlerName + " not found for event " + wdEvent.getName();
      throw new NoSuchMethodException(s);
    }
  }

  
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugDefault(wdEvent);
  }

  
  public void ok(IWDCustomEvent wdEvent)
  {
    this.delegate.ok(wdEvent);
  }

  
  public void cancel(IWDCustomEvent wdEvent)
  {
    this.delegate.cancel(wdEvent);
  }

  
  public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController()
  {
    // Fetches the component's public interface under the name AggregColumnsSelComp and casts it to
    // the expected type.
    return (IPublicAggregColumnsSelComp)wdAlterEgo.getComponentGCI().getPublicInterface("AggregColumnsSelComp");
  }

  
  public IWDViewElement wdCreateUITree()
  {
    // The window builds no element tree of its own and returns null.
    return null;   
  }

  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Unlike the view, this passes only the view and the first-time flag, without the controller
    // or its context.
    this.delegate.wdDoModifyView(view, firstTime);
  }

  
  public void wdDoBeforeAction(IWDBeforeAction wdAction)
  {
    this.delegate.wdDoBeforeAction(wdAction);
  }
}
