/*
 * Window controller for the hotkey test window. Its constructor caches the window's context, the
 * controller API and the component; its lifecycle hooks, before-action hook and default plug
 * handler are all empty. Entering the window through its default plug therefore runs no code of
 * its own here.
 */
package com.sap.ip.bi.alv.test.hotkey;

import com.sap.ip.bi.alv.test.hotkey.wdp.IPrivateHotkeyTestWindow;
import com.sap.ip.bi.alv.test.hotkey.wdp.IPublicHotkeyTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * The ALV hotkey test.
 */
public class HotkeyTestWindow implements Serializable {

  // -----------------------------------------------------------------------------
  // Version info
  // -----------------------------------------------------------------------------

  private final static long serialVersionUID = 8037633340227375606L;
  /**
   * The location is keyed to HotkeyTest.class, so entries logged through it use the component
   * controller's location name rather than this window's.
   */
  private static final Location logger = Location.getLocation(HotkeyTest.class);
  static {
    // Runs once, when the class loads, and logs the version keyword string at info level through a
    // fixed location name.
    String version = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(version);
  }

  // -----------------------------------------------------------------------------
  // Instance members
  // -----------------------------------------------------------------------------

  private final IPrivateHotkeyTestWindow wdThis;
  /**
   * Context of this window, taken through the public interface's node type.
   */
  private final IPublicHotkeyTestWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
 
  // -----------------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------------

  /**
   * Constructor
   * 
   * @param wdThis
   */
  public HotkeyTestWindow(IPrivateHotkeyTestWindow wdThis) {
    // All four fields are final and set only here, from the private interface handed to the
    // constructor.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the window controller's API.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  // -----------------------------------------------------------------------------
  // Lifecycle methods
  // -----------------------------------------------------------------------------

  /**
   * Initialization
   */
  public void wdDoInit() {
  }

  /**
   * Exit
   */
  public void wdDoExit() {

  }

  /**
   * Window modifyView.
   * 
   * @param view
   * @param firstTime
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {

  }
 
  // -----------------------------------------------------------------------------
  // Event handlers
  // -----------------------------------------------------------------------------

  /**
   * Before action
   * 
   * @param beforeAction
   */
  public void wdDoBeforeAction(IWDBeforeAction beforeAction) {

  }

  /**
   * onPlugDefault
   * 
   * @param wdEvent
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {

  }
 

}
