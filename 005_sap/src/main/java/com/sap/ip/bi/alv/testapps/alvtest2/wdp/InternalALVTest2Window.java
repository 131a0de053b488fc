/*
 * Adapts a framework window controller to the ALVTest2Window class. It owns the window's root
 * context node and its action factory, and it forwards each lifecycle hook and the default plug to
 * a single ALVTest2Window delegate. The alter ego passed to the constructor supplies action
 * creation and the public API, while the context node is built from the fixed metadata in
 * infoContext. The constructor must set the alter ego and the context before it creates the
 * delegate, because the delegate receives this object.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2Window;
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

public class InternalALVTest2Window
  extends GCIWindowController
  implements IPrivateALVTest2Window, IGCIViewDelegate
{
  private static final long serialVersionUID = -2742862493878126693L;
  private final IGCIView wdAlterEgo;
  private final ALVTest2Window delegate;
  
  /**
   * Root node metadata: a value node named Context with cardinality ONE, no attributes and no
   * child nodes. As an instance field it is initialised before the constructor body runs, so
   * wdInitContextNode can already use it.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", 
    true, 
    CMICardinality.ONE, 
    CMICardinality.ONE, 
    true, 
    null, 
    (IGCIAttributeInfo[])null, 
    (IGCINodeInfo[])null);
  private IPublicALVTest2Window.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    contextNode = new IPublicALVTest2Window.IContextNode(this, infoContext, (Node)null);
  }
  
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }
  
  public IPublicALVTest2Window.IContextNode wdGetContext() {
    return contextNode;
  }
  
  public IWDAction wdCreateAction(IPrivateALVTest2Window.WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateALVTest2Window.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * Order matters here: the delegate is built last, so anything it reads through this object, such
   * as the context or the alter ego, is already set.
   */
  public InternalALVTest2Window(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new ALVTest2Window(this);
  }
  
  public IWDWindowController wdGetAPI() {
    // The alter ego given to the constructor must also be an IWDWindowController, otherwise this
    // cast throws ClassCastException.
    return (IWDWindowController)wdAlterEgo;
  }
  
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }
  
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Only onPlugDefault is dispatched, and it returns null; any other name throws
    // NoSuchMethodException naming both the handler and the event.
    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    delegate.onPlugDefault(wdEvent);
  }
  
  public IWDViewElement wdCreateUITree()
  {
    return null;
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView(view, firstTime);
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }
}
