/*
 * Window controller for a logger control window. It builds a single-element root context node,
 * then creates an ALVLoggerControlWindow delegate. Init, exit, modify-view and before-action hooks
 * and the default plug event are passed on to that delegate. Actions are created through the view
 * alter ego given at construction, which also serves as this window's public API.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControlWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalALVLoggerControlWindow
  extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
  implements com.sap.ip.bi.alv.techinfo.logger.wdp.IPrivateALVLoggerControlWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
  private static final long serialVersionUID = -6948964570517337607L;
  
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
  private final ALVLoggerControlWindow delegate;
  /**
   * Metadata of the root context node: a value node named Context with cardinality exactly one, no
   * attributes and no child nodes. As a field initializer it is set right after super() returns,
   * before the constructor body calls wdInitContextNode, which reads it.
   */
  IGCINodeInfo infoContext = 
    GCIContext.createValueNode("Context",
    				true,
    				CMICardinality.ONE,
    				CMICardinality.ONE,
    				true,
    				null,
    				(IGCIAttributeInfo[])null,// attribute
    				(IGCINodeInfo[])null);// node
  
  private IPublicALVLoggerControlWindow.IContextNode contextNode;
  /**
   * Builds the root node from infoContext with no parent node. wdGetRootNode and wdGetContext
   * return null until this has run.
   */
  private void wdInitContextNode() {
    this.contextNode = new IPublicALVLoggerControlWindow.IContextNode(this
    ,infoContext
    ,(Node)null);
    
  }
  
  public IWDNode wdGetRootNode() {
    return contextNode;
  }  
  
  public IPublicALVLoggerControlWindow.IContextNode wdGetContext() {
    return contextNode;
  }  
  
  
  /**
   * Create a new instance of an action.
   *
   * <p>The action will NOT be connected to an event.
   *
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler,String text) {
    return wdAlterEgo.createAction(null, handler, text, null);
  }

  /**
   * Create a new instance of an action with the given name.
   *
   * @param eventName the name passed on for the action
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler,String eventName,String text) {
    return wdAlterEgo.createAction(eventName, handler, text, null);
  }
  
  public InternalALVLoggerControlWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // The context node is built before the delegate, so it is already in place if the delegate's
    // constructor reads it through this controller.
    wdInitContextNode();
    this.delegate = new ALVLoggerControlWindow(this);
  }
  
  public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI() {
    // The alter ego must also implement IWDWindowController, otherwise this cast throws
    // ClassCastException.
    return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController) wdAlterEgo;
  }
  
  public void wdDoInit() {
    delegate.wdDoInit();
  }
  
  public void wdDoExit() {
    delegate.wdDoExit();
  }
  
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    // Only onPlugDefault is dispatched by name. Any other handler name throws
    // NoSuchMethodException naming both the handler and the event.
    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }
    else {
      throw new NoSuchMethodException("Eventhandler "+handlerName +" not found for event "+event.getName());
    }
  }
  
  public void onPlugDefault(IWDCustomEvent wdEvent) {
    delegate.onPlugDefault(wdEvent);
  }
  
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
    return null;
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }
  
}
