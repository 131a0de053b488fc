/*
 * Backs the reset confirmation window by wiring a framework window object (the alter ego) to a
 * ResetConfirmationWindow delegate. The constructor stores the alter ego, builds an empty root
 * context node and then creates the delegate. Custom events are matched by handler name to
 * onPlugDefault, ok or cancel, and all three are also exposed as direct window interface methods
 * calling the same delegate methods. The window builds no element tree and reaches the
 * SettingsComp component through its public interface.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

public class InternalResetConfirmationWindow extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController implements IPrivateResetConfirmationWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
  private static final long serialVersionUID = 5348013837204319314L;

  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

  /**
   * Target of every lifecycle hook and of the three window event handlers.
   */
  private final com.sap.ip.bi.alv.ui.settings.ResetConfirmationWindow delegate;

  // Context Node Infos
  
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);
  /**
   * Typed through the public window interface, unlike the view class, which uses its own private
   * node type.
   */
  private IPublicResetConfirmationWindow.IContextNode contextNode;

  // Context

  private void wdInitContextNode() {
        contextNode = new IPublicResetConfirmationWindow.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
  }

  public IPublicResetConfirmationWindow.IContextNode wdGetContext() {
    return contextNode;
  }

  // ActionEventHandler
  
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateResetConfirmationWindow.WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateResetConfirmationWindow.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  //Constructor
  public InternalResetConfirmationWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // The context node exists before the delegate's constructor runs.
    wdInitContextNode();
    delegate = new com.sap.ip.bi.alv.ui.settings.ResetConfirmationWindow(this);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
  {
    // The alter ego is cast to IWDWindowController; this relies on it being a window-level object.
    return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController)wdAlterEgo;
  }

  //Lifecycle 
  
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }


  //OnCustomEvent 
  
  public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws NoSuchMethodException
  {
    // Handler names are matched exactly and case-sensitively; a null name fails every comparison
    // and reaches the throw below.
    if ("onPlugDefault".equals(handlerName))
    {
      delegate.onPlugDefault(event);
      return null;
    }
    else if ("ok".equals(handlerName))
    {
      delegate.ok(event);
      return null;
    }
    else if ("cancel".equals(handlerName))
    {
      delegate.cancel(event);
      return null;
    }
    // Any other name ends here, e.g. "Cancel" with a capital C throws NoSuchMethodException.
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }


  //WindowInterface 
  
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    // Direct calls go to the same delegate methods as the name-based dispatch above, skipping the
    // string comparison.
    delegate.onPlugDefault(wdEvent);
  }

  public void ok(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    delegate.ok(wdEvent);
  }

  public void cancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    delegate.cancel(wdEvent);
  }

  //WdUseInterface 
  
  public IPublicSettingsComp wdGetSettingsCompController()
  {
    // Looks the component up by the name "SettingsComp" on each call and casts the result to
    // IPublicSettingsComp.
    return (IPublicSettingsComp)wdAlterEgo.getComponentGCI().getPublicInterface("SettingsComp");
  }


  //View/UI 

  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
  {
    // A window has no element tree of its own, so null is returned.
    return null;
  }

  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
    // Only the view and first-time flag are forwarded; no controller or context is passed here.
    delegate.wdDoModifyView(view, firstTime);
  }

  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }

}
