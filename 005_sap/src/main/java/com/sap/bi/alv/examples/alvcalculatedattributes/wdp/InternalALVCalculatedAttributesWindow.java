/*
 * Window controller with an empty root context that passes init, exit, view changes and
 * before-action checks to an ALVCalculatedAttributesWindow delegate. Inbound events arrive by
 * handler name, and "onPlugDefault" is the only one dispatched to the delegate. The window builds
 * no UI tree of its own, since wdCreateUITree returns null. The context node is built before the
 * delegate, in the same order the view uses.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.bi.alv.examples.alvcalculatedattributes.ALVCalculatedAttributesWindow;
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

public class InternalALVCalculatedAttributesWindow extends GCIWindowController implements
    IPrivateALVCalculatedAttributesWindow, IGCIViewDelegate {

  private static final long serialVersionUID = 1190493631113240840L;

  private final IGCIView wdAlterEgo;
  private final ALVCalculatedAttributesWindow delegate;

  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, 
      CMICardinality.ONE, CMICardinality.ONE, true, null,
      (IGCIAttributeInfo[]) null,
      (IGCINodeInfo[]) null);
  
  private IPublicALVCalculatedAttributesWindow.IContextNode contextNode;
  
  private void wdInitContextNode() {
      // The null parent makes this the root node, with no attributes and no children.
      contextNode = new IPublicALVCalculatedAttributesWindow.IContextNode( this, infoContext, (Node) null );
  }

  @Override
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  @Override
  public IPublicALVCalculatedAttributesWindow.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVCalculatedAttributesWindow.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction( (String) null, eventHandler, text, null );
  }

  public IWDAction wdCreateNamedAction(IPrivateALVCalculatedAttributesWindow.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }

  public InternalALVCalculatedAttributesWindow(final IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new ALVCalculatedAttributesWindow(this);
  }

  public IWDWindowController wdGetAPI() {
    // The stored alter ego is typed IGCIView, so it is cast to the window controller API; the cast
    // fails if it does not also implement IWDWindowController.
    return (IWDWindowController) wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();      
  }

  public void wdDoExit() {
    delegate.wdDoExit();      
  }

  public Object wdInvokeEventHandler(String handlerName, final IWDCustomEvent event) throws NoSuchMethodException {
    // Only "onPlugDefault" is mapped; any other name throws NoSuchMethodException with the handler
    // and event names in the message.
    if("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }
    else throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Direct entry point for the same delegate call that wdInvokeEventHandler makes by name.
   */
  public void onPlugDefault( final IWDCustomEvent wdEvent ){
    delegate.onPlugDefault(wdEvent);
  }


  public IWDViewElement wdCreateUITree() {
    // A window has no UI elements of its own here, so no root element is returned.
    return null;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
  }

  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }
}
