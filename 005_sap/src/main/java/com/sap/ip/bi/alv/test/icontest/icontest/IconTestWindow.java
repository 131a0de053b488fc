package com.sap.ip.bi.alv.test.icontest.icontest;

import com.sap.ip.bi.alv.test.icontest.icontest.wdp.IPrivateIconTestWindow;
import com.sap.ip.bi.alv.test.icontest.icontest.wdp.IPublicIconTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window Controller 'IconTestWindow'
 */
public class IconTestWindow implements Serializable {

  // <-- start java-src constructor
  public IconTestWindow(IPrivateIconTestWindow wdThis) {
    this.wdThis = wdThis;
    // The window context is typed by IPublicIconTestWindow.
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI() ; 
    // The component API is reached through the window controller API.
    wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
  }
  // --> end constructor
  
  /**
   * Hook method called to initialize controller/view.
   * @wdLifecycle.hook <b>type:</b> start
   */
  public void wdDoInit()
  {
  }

  /**
   * Hook method called to clean up controller/view.
   * @wdLifecycle.hook <b>type:</b> final
   */
  public void wdDoExit()
  {
  }

  /**
   * Hook method called to finalize submit processing.
   * @wdLifecycle.hook <b>type:</b> end
   */
  public void wdDoModifyView(IWDView wdView, boolean firstTime)
  {
  }

  /**
   * Hook method called to allow data correction prior to validation actions.
   */
  public void wdDoBeforeAction(IWDBeforeAction wdAction)
  {
  }

  /**
   * Handler for WD_EVENTHANDLER_ON_PLUG_DEFAULT. It is empty, so opening the window through the
   * default plug does no extra work.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }

  // <-- start java-member-variables
  private static final long serialVersionUID = -6052408695145267147L;
  static private final Location logger = Location.getLocation(IconTest.class);
  final private IPrivateIconTestWindow wdThis;           // the owned controller's private controller interface
  final private IPublicIconTestWindow.IContextNode wdContext;        // the owned controller's context
  final private IWDWindowController wdControllerAPI;   // the owned controller's public API interface
  final private IWDComponent wdComponentAPI;         // the component API of the implementing component
  // --> end java-member-variables
  static {
    String id = "$Id$";
    // This is logged once, when the class is first loaded.
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
