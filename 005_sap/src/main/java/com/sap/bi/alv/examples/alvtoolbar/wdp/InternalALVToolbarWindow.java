/*
 * Connects the framework's window callbacks to an ALVToolbarWindow delegate. It builds an empty
 * root context in the constructor and then creates the delegate. The only event it dispatches is
 * onPlugDefault, which is forwarded to the delegate just as the lifecycle, modify-view and
 * before-action hooks are.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.bi.alv.examples.alvtoolbar.ALVToolbarWindow;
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

public class InternalALVToolbarWindow extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController implements com.sap.bi.alv.examples.alvtoolbar.wdp.IPrivateALVToolbarWindow , com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

  private static final long serialVersionUID = 2532947077137917124L;
  
  /**
   * Root context metadata with no attributes and no children.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( 
                                 "Context",
                                 true, CMICardinality.ONE, CMICardinality.ONE, true, null,
                                 (IGCIAttributeInfo[]) null,
                                 (IGCINodeInfo[]) null ); 
  
  private IPublicALVToolbarWindow.IContextNode contextNode;
  
  /**
   * Builds the parentless root node once the field initializers have produced infoContext.
   */
  private void wdInitContextNode() {
    contextNode = new IPublicALVToolbarWindow.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicALVToolbarWindow.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVToolbarWindow.WDActionEventHandler eventHandler, String text)
  { return wdAlterEgo.createAction(null, eventHandler, text, null); }

  public IWDAction wdCreateNamedAction(IPrivateALVToolbarWindow.WDActionEventHandler eventHandler, String name, String text)
  { return wdAlterEgo.createAction(name, eventHandler, text, null); }
  
  /**
   * The alter ego and context are assigned before the delegate is created, so the delegate sees a
   * fully set controller.
   */
  public InternalALVToolbarWindow(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new com.sap.bi.alv.examples.alvtoolbar.ALVToolbarWindow(this);
  }                                    

  private final IGCIView wdAlterEgo;    

  private final ALVToolbarWindow delegate;

  /**
   * The alter ego is held as IGCIView and is cast to IWDWindowController for callers.
   */
  public IWDWindowController wdGetAPI() {
    return (IWDWindowController) wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  
  /**
   * Only onPlugDefault is dispatched. Any other handler name throws NoSuchMethodException, naming
   * the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) 
   throws NoSuchMethodException {
    if("onPlugDefault".equals(handlerName)) {                                                              
      delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName
     + " not found for event " + event.getName()); 
  }
  
  /**
   * Direct entry for the default plug. It goes to the same delegate method as the dispatch above.
   */
  public void onPlugDefault( IWDCustomEvent wdEvent ) {
    delegate.onPlugDefault(wdEvent);
  }

  /**
   * The window builds no element tree of its own, so this returns null.
   */
  public IWDViewElement wdCreateUITree() {               
    return  null;
  }
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
  }

  /**
   * Passes the validation object to the delegate.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

  

}
