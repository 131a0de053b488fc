/*
 * Window controller with an empty root context that has no attributes or child nodes. It creates
 * the ALVCellActionWindow delegate after building that context. Initialisation, exit, modify-view
 * and before-action callbacks, and the onPlugDefault handler, are forwarded to the delegate.
 * wdCreateUITree returns null, so no element tree is built here.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.bi.alv.examples.alvcellaction.ALVCellActionWindow;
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

/********************************************************************************
	
	Description: 
	
		Controller for window ALVCellActionWindow.

 *********************************************************************************/
public class InternalALVCellActionWindow extends GCIWindowController implements
  IPrivateALVCellActionWindow,
  IGCIViewDelegate
{
  private static final long serialVersionUID = 6127657931196043434L;

  private final IGCIView wdAlterEgo;
  private final ALVCellActionWindow delegate;

  /**
   * Both the attribute array and the child array are null, so the root node is the only node in
   * this context.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[]) null,
    (IGCINodeInfo[]) null
  );

           private IPublicALVCellActionWindow.IContextNode contextNode;

           private void wdInitContextNode()
           {
             contextNode = new IPublicALVCellActionWindow.IContextNode(this, infoContext, (Node)null);
           }

        public IWDNode wdGetRootNode()
        {
          return contextNode;
        }

        public IPublicALVCellActionWindow.IContextNode wdGetContext()
        {
          return contextNode;
        }

           /**
            * Passes null as the action name, while wdCreateNamedAction forwards the caller's name;
            * both pass null as the last argument.
            */
           public IWDAction wdCreateAction(IPrivateALVCellActionWindow.WDActionEventHandler eventHandler, String text )
           {
            return wdAlterEgo.createAction(null, eventHandler, text, null);
           }

           public IWDAction wdCreateNamedAction(IPrivateALVCellActionWindow.WDActionEventHandler eventHandler, String name, String text )
           {
            return wdAlterEgo.createAction(name, eventHandler, text, null);
           }

  /**
   * The context node is built before the delegate, so wdGetContext already returns a node while
   * the delegate is being constructed.
   */
  public InternalALVCellActionWindow(IGCIView alterEgo){
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new ALVCellActionWindow(this);
  }
  
  /**
   * Casts the IGCIView given to the constructor to IWDWindowController; a ClassCastException
   * results if it does not implement that interface.
   */
  public IWDWindowController wdGetAPI(){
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

  /**
   * Recognises only onPlugDefault, which takes no argument besides the event; any other name
   * throws NoSuchMethodException naming both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    if ("onPlugDefault".equals(handlerName))
    {
      this.delegate.onPlugDefault(
        event
      );
      return null;
    }
    throw new NoSuchMethodException("Eventhandler "+ handlerName + " not found for event " + event.getName());
  }

  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    delegate.onPlugDefault(wdEvent);
  }

  public IWDViewElement wdCreateUITree() {
    return null;
  }

  public void wdDoModifyView( IWDView view, boolean firstTime )
  {
    this.delegate.wdDoModifyView( view, firstTime );
  }
  public void wdDoBeforeAction( IWDBeforeAction validation )
  {
    this.delegate.wdDoBeforeAction( validation );
  }
}
