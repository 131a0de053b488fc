package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.bi.alv.examples.alvdeleteadd.ALVDeleteAddWindow;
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

/**
 * Window controller shell that builds its root context and forwards lifecycle calls and the
 * onPlugDefault handler to ALVDeleteAddWindow.
 */
public class InternalALVDeleteAddWindow extends GCIWindowController implements IPrivateALVDeleteAddWindow, IGCIViewDelegate {

  private static final long serialVersionUID = -3922298059080562285L;
  
  /**
   * generated code (based on model) - don't touch !!
   */
  private final IGCIView wdAlterEgo;
  
  /**
   * generated code (based on model) - don't touch !!
   */
  private final ALVDeleteAddWindow delegate;
  
  /**
   * generated code (based on model) - don't touch!!
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null );
  
  private IPublicALVDeleteAddWindow.IContextNode contextNode;
  
  /**
   * generated code (based on model) - init helper - don't touch !!
   */
  private void wdInitContextNode()
  {
    // As in the view, infoContext is already set by its field initializer at this point. The node
    // is the 1..1 root "Context", with a null parent.
    contextNode = new IPublicALVDeleteAddWindow.IContextNode(this, infoContext, (Node) null);

  }
  
  /**
   * generated code (based on model) - available via RootInterface - don't touch !!
   */
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  /**
   * generated code (based on model) - available via ViewControllerInterface - don't touch !!
   */
  public IPublicALVDeleteAddWindow.IContextNode wdGetContext()
  {
    return contextNode;
  }
  
  /**
   * generated code (based on model) - facory method - don't touch !!
   */
  public IWDAction wdCreateAction(IPrivateALVDeleteAddWindow.WDActionEventHandler eventHandler, String text)
  {
    // A null name gives an unnamed action, and the last argument is always null.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * generated code (based on model) - factory method - don't touch !!
   */
  public IWDAction wdCreateNamedAction(IPrivateALVDeleteAddWindow.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * generated code (based on model) - constructor of controller class - don't touch !!
   */
  public InternalALVDeleteAddWindow(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo  = alterEgo;
    // The context node and wdAlterEgo are assigned before the delegate is constructed, so both are
    // available to it.
    wdInitContextNode();
    delegate  = new ALVDeleteAddWindow(this);
  }
  
  /**
   * generated code (based on model) - available via ViewControllerInterface- don't touch
   */
  public IWDWindowController wdGetAPI() 
  {
    // This assumes the alter ego passed to the constructor is also an IWDWindowController. If it
    // is not, a ClassCastException is thrown here.
    return (IWDWindowController)wdAlterEgo;
  }

  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  
  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    // The match is exact and case-sensitive. With the constant on the left, a null handlerName
    // does not throw at this point. The handler's result is always null.
    if ( "onPlugDefault".equals(handlerName) ) {
      delegate.onPlugDefault( event ); return null;
    }
    // Any other name fails here. The event must be non-null for the message to be built.
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }

  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void onPlugDefault(IWDCustomEvent wdEvent )
  {
    delegate.onPlugDefault(wdEvent);
  }
  /**
   * generated code (based on model) - create the root view UI tree ( view designer ) - don't touch
   */
  public IWDViewElement wdCreateUITree()
  {
    // The window has no UI tree of its own, so it returns null.
    return null;
  }  
 
  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView(view, firstTime);
  }
  
  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }
}
