/*
 * Connects the component's window to a PersistUICompWindow delegate. It declares an empty context,
 * builds no UI tree, and forwards lifecycle calls, view modification and the default plug event to
 * the delegate. The wrapped IGCIView creates the actions and, once cast, also serves as the window
 * controller API.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.PersistUICompWindow;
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

public class InternalPersistUICompWindow extends GCIWindowController
                       implements IPrivatePersistUICompWindow, IGCIViewDelegate
{
  private static final long serialVersionUID = 2122089265422978744L ;

  // The using window controller
  private final IGCIView wdAlterEgo ;
  private final PersistUICompWindow delegate ;


  /**
   * Root context metadata: a single value node with no attributes and no child nodes.
   */
  IGCINodeInfo infoContext =
    GCIContext.createValueNode(
      "Context",
      true,
      CMICardinality.ONE,
      CMICardinality.ONE,
      true,
      null,
      (IGCIAttributeInfo[]) null,
      (IGCINodeInfo[]) null) ;


  //	 Static node wrappers
  private IPublicPersistUICompWindow.IContextNode contextNode ;

  /**
   * Creates the root node wrapper with no parent; it is called once from the constructor, before
   * the delegate is built.
   */
  private void wdInitContextNode( )
  {
    contextNode = new IPublicPersistUICompWindow.IContextNode(
                        this,
                        infoContext,
                        (Node) null) ;
  }

  public IWDNode wdGetRootNode( ) 
  {
     return contextNode ;
  }

  public IPublicPersistUICompWindow.IContextNode wdGetContext( )
  {
     return contextNode ;
  }

  public IWDAction wdCreateAction( WDActionEventHandler eventHandler,
                                   java.lang.String tooltip )
  {
    return wdAlterEgo.createAction(null, eventHandler, tooltip, null) ;
  }

  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler,
                                        java.lang.String name,
                                        java.lang.String tooltip )
  {
    return wdAlterEgo.createAction(name, eventHandler, tooltip, null) ;
  }

  public InternalPersistUICompWindow(IGCIView wdContext)
  {
    super(wdContext) ;
    wdAlterEgo = wdContext ;

    wdInitContextNode( ) ;

    delegate = new PersistUICompWindow( this ) ;

  }


  /**
   * Casts the wrapped view to the window controller interface, which throws ClassCastException if
   * the wrapped object does not implement it.
   */
  public IWDWindowController wdGetAPI( )
  {
    return (IWDWindowController) wdAlterEgo ;
  }


  public void wdDoInit( ){
    delegate.wdDoInit();
  }

  public void wdDoExit( ){
    delegate.wdDoExit();
  }

  /**
   * Only onPlugDefault is handled: it calls the delegate and returns null, and any other name
   * throws NoSuchMethodException with the event's name in the message.
   */
  public Object wdInvokeEventHandler( String eventName,
                                      IWDCustomEvent event )
                throws NoSuchMethodException
  {
    if ("onPlugDefault".equals(eventName))
    {
       delegate.onPlugDefault(event) ;
       return null;
    }

    throw new NoSuchMethodException( "Eventhandler " +eventName+" not found for event " +event.getName());
  }

  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
    delegate.onPlugDefault( wdEvent ) ;
  }



  /**
   * The window has no UI tree of its own, so null is returned.
   */
  public IWDViewElement wdCreateUITree( )
  {
    return null ;
  }


  public void wdDoModifyView( IWDView inView, boolean viewInitialized )
  {
    delegate.wdDoModifyView(inView, viewInitialized);
  }

  
   public void wdDoBeforeAction( IWDBeforeAction actionEvent )
   {
     delegate.wdDoBeforeAction( actionEvent ) ;
   }

}
