/*
 * View controller for the hotkey test view. Its constructor caches the view's context, the
 * controller API and the component; every lifecycle and event hook (init, exit, modify view,
 * context menu, before action) is left empty. The ALV settings, data and functions are all built
 * in HotkeyTest, so nothing here changes the view, its context menu or incoming actions.
 */
package com.sap.ip.bi.alv.test.hotkey;

import com.sap.ip.bi.alv.test.hotkey.wdp.IPrivateHotkeyTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * The ALV hotkey test.
 */
public class HotkeyTestView implements Serializable {

  // -----------------------------------------------------------------------------
  // Version info
  // -----------------------------------------------------------------------------

  private final static long serialVersionUID = 7148909866531187910L;
  /**
   * The location is keyed to HotkeyTest.class, so entries logged through it carry the component
   * controller's location name rather than this view's.
   */
  private static final Location logger = Location.getLocation(HotkeyTest.class);
  static {
    // Runs once, when the class loads, and writes the version keyword string at info level through
    // a fixed location name.
    String version = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(version);
  }

  // -----------------------------------------------------------------------------
  // Instance members
  // -----------------------------------------------------------------------------

  private final IPrivateHotkeyTestView wdThis;
  /**
   * Context of this view; wdDoModifyView also receives a node of the same type as its parameter.
   */
  private final IPrivateHotkeyTestView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  // -----------------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------------

  /**
   * Constructor
   * 
   * @param wdThis
   */
  public HotkeyTestView(IPrivateHotkeyTestView wdThis) {
    // These fields are final and assigned only here, from the private interface passed in.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the view controller's API.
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
   * Modify view
   * 
   * @param wdThis
   * @param wdContext
   * @param view
   * @param firstTime
   */
  public void wdDoModifyView(IPrivateHotkeyTestView wdThis, IPrivateHotkeyTestView.IContextNode wdContext, IWDView view, boolean firstTime) {

  }

  // -----------------------------------------------------------------------------
  // Event handlers
  // -----------------------------------------------------------------------------

  /**
   * OnContextMenu
   * 
   * @param contextMenuManager
   * @param contextMenuEvent
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent) {

  }

  /**
   * Before action
   * 
   * @param beforeAction
   */
  public void wdDoBeforeAction(IWDBeforeAction beforeAction) {

  }
}
