/*
 * Window controller for the icon test: it builds the root context node that
 * IPublicIconTestWindow.IContextNode recognises through infoContext. It forwards lifecycle, modify
 * and before-action calls to an IconTestWindow created in the constructor. The only event it
 * dispatches by name is onPlugDefault, and the window builds no element tree of its own.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.ip.bi.alv.test.icontest.icontest.IconTestWindow;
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

public class InternalIconTestWindow extends GCIWindowController implements IPrivateIconTestWindow, IGCIViewDelegate {

  private static final long serialVersionUID = -7932512934118271095L;
  private final IGCIView wdAlterEgo;

  private final IconTestWindow delegate;

  /**
   * Package-visible because IPublicIconTestWindow.IContextNode compares node infos against this
   * exact object to decide when to build its typed nodes and elements.
   */
  IGCINodeInfo                   infoContext      = GCIContext.createValueNode("Context", //$NON-NLS-1$
                                                        true,
                                                        CMICardinality.ONE,
                                                        CMICardinality.ONE,
                                                        true,
                                                        null,
                                                        (IGCIAttributeInfo[])null,
                                                        (IGCINodeInfo[])null);

  private IPublicIconTestWindow.IContextNode contextNode;

  private void wdInitContextNode() {
    contextNode = new IPublicIconTestWindow.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicIconTestWindow.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateIconTestWindow.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateIconTestWindow.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalIconTestWindow(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new IconTestWindow(this);
  }

  public IWDWindowController wdGetAPI() {
    // The alter ego is held as IGCIView and cast to IWDWindowController, so the object the
    // framework passes must implement both.
    return (IWDWindowController)wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    // Comparing from the literal means a null handlerName simply fails the match. A match returns
    // null after the delegate runs; any other name throws NoSuchMethodException, reading
    // event.getName().
    if("onPlugDefault".equals(handlerName)) { //$NON-NLS-1$
      delegate.onPlugDefault(event );
      return null;
    }    
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * A second route to the same delegate method, for callers that invoke the handler directly
   * instead of by name.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
    delegate.onPlugDefault(wdEvent);
  }

  /**
   * Returns null: the window has no UI element tree of its own.
   */
  public IWDViewElement wdCreateUITree() {
    return null;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime );
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

}
