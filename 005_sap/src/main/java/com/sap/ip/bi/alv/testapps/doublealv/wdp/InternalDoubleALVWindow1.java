/*
 * Window controller that holds the window's root context, forwards lifecycle and view hooks to a
 * DoubleALVWindow1 delegate and dispatches a single event handler, onPlugDefault. Its context node
 * is the typed IPublicDoubleALVWindow1.IContextNode, which reads this controller's infoContext to
 * decide which node and element types to create. wdCreateUITree returns null, so the window builds
 * no element tree of its own.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.ip.bi.alv.testapps.doublealv.DoubleALVWindow1;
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

public class InternalDoubleALVWindow1 extends GCIWindowController implements
    IPrivateDoubleALVWindow1, IGCIViewDelegate
{
  private static final long serialVersionUID = 8427855520932802350L;

  private final IGCIView wdAlterEgo;

  private final com.sap.ip.bi.alv.testapps.doublealv.DoubleALVWindow1 delegate;

  /**
   * Kept package-visible because IPublicDoubleALVWindow1.IContextNode and IContextElement compare
   * against this exact instance.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
      CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

  private IPublicDoubleALVWindow1.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // The node keeps this controller, so infoContext must already be initialised; field
    // initializers run before the constructor body calls this.
    this.contextNode = new IPublicDoubleALVWindow1.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPublicDoubleALVWindow1.IContextNode wdGetContext()
  {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateDoubleALVWindow1.WDActionEventHandler eventHandler,
      String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(
      IPrivateDoubleALVWindow1.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalDoubleALVWindow1(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();

    // Created after the context node, so the delegate can reach a non-null wdGetContext from its
    // constructor.
    delegate = new DoubleALVWindow1(this);
  }

  public IWDWindowController wdGetAPI()
  {
    // The framework's view object is cast to the window controller interface; this only works if
    // the object passed to the constructor implements both.
    return (IWDWindowController) wdAlterEgo;
  }

  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * Only "onPlugDefault" is dispatched (returning null); any other name throws
   * NoSuchMethodException naming the handler and event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {
    if ("onPlugDefault".equals(handlerName))
    {
      delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());

  }

  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    delegate.onPlugDefault(wdEvent);
  }

  public IWDViewElement wdCreateUITree()
  {
    // Returns null: the window has no UI element tree of its own.
    return null;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Passes only the view and the firstTime flag, without the controller or context that the view
    // controller supplies.
    delegate.wdDoModifyView(view, firstTime);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }


}
