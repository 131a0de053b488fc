/*
 * Web Dynpro window controller that builds one root context node and hands every lifecycle hook,
 * the default plug event and view changes to a SettingsWindow delegate. Actions are created
 * through the IGCIView passed to the constructor, and the "PersistUI" component usage is looked up
 * through that view's component.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IExternalPersistUICompInterface;
import com.sap.ip.bi.alv.ui.settings.SettingsWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

public class InternalSettingsWindow extends GCIWindowController implements IPrivateSettingsWindow, IGCIViewDelegate {
  private static final long serialVersionUID = 3684361794511340748L;

  /**
   * Describes the root as a value node named "Context" with cardinality exactly one and neither
   * attributes nor child nodes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  private com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsWindow.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    // The null parent makes this node the root that both getters return.
    contextNode = new com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsWindow.IContextNode(this, this.infoContext, (Node)null);
    
  }
  
  public IWDNode wdGetRootNode()
  {
  return contextNode;
  }
  
  public com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsWindow.IContextNode wdGetContext()
  {
    return contextNode;
  }
  
  /**
   * Passes a null name, so the action is unnamed; use wdCreateNamedAction when the action must be
   * found by name.
   */
  public IWDAction wdCreateAction(com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsWindow.WDActionEventHandler eventHandler, String text){return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsWindow.WDActionEventHandler eventHandler, String name, String text){return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  private final IGCIView wdAlterEgo;
  
  private final SettingsWindow delegate;
  
  /**
   * Field initializers, including infoContext, run after super, so the context node can be built
   * here, and the delegate is created last so it already sees a built context.
   */
  public InternalSettingsWindow(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new SettingsWindow(this);
  }

  public IWDWindowController wdGetAPI()
  {
    return (IWDWindowController)wdAlterEgo;
  }

  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit() {
    this.delegate.wdDoExit();
  }


  
  /**
   * Only "onPlugDefault" is dispatched, always returning null; any other handler name throws
   * NoSuchMethodException naming the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent eventNode) throws NoSuchMethodException
  {
    
    if("onPlugDefault".equals(handlerName))
    {
    this.delegate.onPlugDefault(eventNode);
    return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + eventNode.getName());
  }
  
  public void onPlugDefault(IWDCustomEvent wdEvent) {
    this.delegate.onPlugDefault(wdEvent);
  }
  
  public IExternalPersistUICompInterface wdGetPersistUIInterface()
  {
  // Reads the same "PersistUI" usage as wdGetPersistUIComponentUsage and casts its interface
  // controller, so that usage must be declared on the component.
  return (IExternalPersistUICompInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("PersistUI").getInterfaceController();
  }
  
  public IWDComponentUsage wdGetPersistUIComponentUsage()
  {
  return this.wdAlterEgo.getComponentGCI().getComponentUsage("PersistUI");
  }
    
      /**
       The view definition does not define a UI element that could have been the UI Root of this view controller.
      */
  
  public IWDViewElement wdCreateUITree()
  {
    return null;
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // The firstTime flag is passed unchanged, so the delegate decides what to build on the first
    // render.
    this.delegate.wdDoModifyView(view, firstTime);
  }

  public void wdDoBeforeAction(IWDBeforeAction action) {
    this.delegate.wdDoBeforeAction(action);
  }
}
