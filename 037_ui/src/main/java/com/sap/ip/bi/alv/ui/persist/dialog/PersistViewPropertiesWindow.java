package com.sap.ip.bi.alv.ui.persist.dialog;

import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistViewPropertiesWindow;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPublicPersistViewPropertiesWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller of the view properties dialog. Its hooks and default plug handler do nothing,
 * so its only state is the four framework references.
 */
public class PersistViewPropertiesWindow implements Serializable

{
  /**
   * Static initializer: on class load it traces the version id string at info level under the Web
   * Dynpro location.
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
   * Fixed serial version, so a serialized instance of this window controller is read back without
   * a computed UID.
   */
  private static final long serialVersionUID = -5246237893638648595L;
  private static final Location logger = Location.getLocation(PersistUIComp.class);
  private final  IPrivatePersistViewPropertiesWindow               wdThis;
  private final  IPublicPersistViewPropertiesWindow.IContextNode   wdContext;
  private final  IWDWindowController                 wdControllerAPI;
  private final  IWDComponent                              wdComponentAPI;

  /**
   * comp must be non-null; context, controller API and component are all taken from it at
   * construction and never change afterwards.
   */
  public PersistViewPropertiesWindow(final IPrivatePersistViewPropertiesWindow comp)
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
