package com.sap.ip.bi.alv.ui.persist.dialog;

import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistUICompWindow;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPublicPersistUICompWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller of the persistence dialog component. Every lifecycle hook and the default plug
 * handler are empty, so the class only holds the references taken from the controller passed in.
 */
public class PersistUICompWindow implements Serializable

{
  /**
   * Runs once when the class is loaded and writes the version id string to the Web Dynpro info
   * trace.
   */
  static
  {
    //
    //   version item
    //
    String $VersionID$ = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT($VersionID$);
  }

  /**
   * Explicit value, so serialized controller state does not depend on a UID computed from the
   * class shape.
   */
  private static final long serialVersionUID = 5175416735035247586L;
  private static final Location logger = Location.getLocation(PersistUIComp.class);
  private final  IPrivatePersistUICompWindow               wdThis;
  private final  IPublicPersistUICompWindow.IContextNode   wdContext;
  private final  IWDWindowController                 wdControllerAPI;
  private final  IWDComponent                              wdComponentAPI;

  /**
   * All four fields are read from comp once, here, so comp must not be null. wdGetAPI() must
   * already return a controller whose getComponent() works at construction time.
   */
  public PersistUICompWindow(final IPrivatePersistUICompWindow comp)
  {
    wdThis           = comp;
    wdContext        = comp.wdGetContext();
    wdControllerAPI  = comp.wdGetAPI();
    wdComponentAPI   = comp.wdGetAPI().getComponent();
  }

  //@@begin javadoc:wdDoInit()
  /** Hook method called to initialize controller. */
  //@@end
  public void wdDoInit()
  {
    //@@begin wdDoInit()
    //@@end
  }

  //@@begin javadoc:wdDoExit()
  /** Hook method called to clean up controller. */
  //@@end  
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    //@@end
  }


  //@@begin javadoc:wdDoModifyView(IWDView, boolean)
  /** Hook method called to modify view with controller in given phase. */
  //@@end
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    //@@begin wdDoModifyView(IWDView, boolean)
    //@@end
  }

  //@@begin javadoc:wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction)
  /** Hook method called to validate controller. */
  //@@end
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    //@@begin wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction)
    //@@end
  }

  //@@begin javadoc:onPlugDefault(ServerEvent)
  /** Handler for the default inbound plug. */
  //@@end
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    //@@begin onPlugDefault(ServerEvent)
    //@@end
  }
}
