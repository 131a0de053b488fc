/*
 * Controller for the external dialog window. It keeps an empty root context node and builds no UI
 * tree of its own. It hands lifecycle hooks, the "onPlugDefault" handler and view changes to a
 * CctsALVTestExternalDialogWindow delegate that is given this instance. The constructor builds the
 * context node before the delegate and registers no actions.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTestExternalDialogWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

public class InternalCctsALVTestExternalDialogWindow extends GCIWindowController 
         implements IPrivateCctsALVTestExternalDialogWindow, IGCIViewDelegate  {

  private static final long serialVersionUID = -6209548285602772075L;
  /**
   * Framework-side window object. The actions created below come from it, and wdGetAPI returns it
   * cast to the window interface.
   */
  private final IGCIView wdAlterEgo;
  private final CctsALVTestExternalDialogWindow delegate; 
  /**
   * Root node metadata: a one..one value node "Context" with no attributes and no child nodes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
                                 true,
                                 CMICardinality.ONE,
                                 CMICardinality.ONE,
                                 true,
                                 null,
                                 (IGCIAttributeInfo[])null,
                                 (IGCINodeInfo[])null);

  private IPublicCctsALVTestExternalDialogWindow.IContextNode contextNode;
        
  private void wdInitContextNode() {
    this.contextNode = new IPublicCctsALVTestExternalDialogWindow.IContextNode(
                               this,this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return this.contextNode;
  }

  public IPublicCctsALVTestExternalDialogWindow.IContextNode wdGetContext() {
    return this.contextNode;
  }

  public IWDAction wdCreateAction(IPrivateCctsALVTestExternalDialogWindow.WDActionEventHandler eventHandler, String text){
    return wdAlterEgo.createAction(null,eventHandler,text,null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateCctsALVTestExternalDialogWindow.WDActionEventHandler eventHandler, String name, String text){
    return wdAlterEgo.createAction(name,eventHandler,text,null);
  }

  /**
   * The context node is ready before the delegate is constructed. Unlike the views, no named
   * action is registered here.
   */
  public InternalCctsALVTestExternalDialogWindow(IGCIView alterEgo){
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode(); 
    this.delegate = new CctsALVTestExternalDialogWindow(this); 
  }

  public IWDWindowController wdGetAPI(){
    // Casts the alter ego; this succeeds only if the object behind it implements
    // IWDWindowController.
    return (IWDWindowController)wdAlterEgo;
  }

  public void wdDoInit(){
    delegate.wdDoInit();
  }

  public void wdDoExit(){
    delegate.wdDoExit() ;
  }

  /**
   * Only "onPlugDefault" is dispatched, returning null. Any other name throws
   * NoSuchMethodException with the handler and event names.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException{
    if ("onPlugDefault".equals(handlerName)){
      this.delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName()); 
  }

  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){ 
    delegate.onPlugDefault( wdEvent);
  }


  /**
   * Returns null, so this window supplies no element tree of its own.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {

    return null ;
  }

	public void wdDoModifyView(IWDView view,boolean firstTime){
	 	// Unlike the views, the delegate receives only the view and the first-time flag, not this
	 	// controller or its context.
	 	delegate.wdDoModifyView(view,firstTime);
	}

  public void wdDoBeforeAction(IWDBeforeAction validation) {
        delegate.wdDoBeforeAction(validation);
      }
}
