package com.sap.ip.bi.alv.testapps.alvselectiontest;

import com.sap.ip.bi.alv.testapps.alvselectiontest.wdp.IPrivateALVSelectionTestWindow;
import com.sap.ip.bi.alv.testapps.alvselectiontest.wdp.IPublicALVSelectionTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVSelectionTestWindow implements Serializable {

  /**
   * Fixed so that serialized window state stays readable after recompiling.
   */
  private static final long serialVersionUID = -1460721744445809193L;

  static {
    // Runs once per class load and writes this id string at info level to the shared location.
    final String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  private static final Location logger = Location.getLocation(ALVSelectionTest.class);

  final private IPrivateALVSelectionTestWindow wdThis; // own controller
  final private IPublicALVSelectionTestWindow.IContextNode wdContext; // controller context
  final private IWDWindowController wdControllerAPI; // controller API
  final private IWDComponent wdComponentAPI; // component API

  /**
   * Init of window controller <br>
   */
  public ALVSelectionTestWindow(IPrivateALVSelectionTestWindow wdThis) {
    // The controller and context handles are cached here, although no window method here uses
    // them.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  /**
   * Hook (method is automatically called by framework). Implement application-specific init
   * operations of window controller here.
   */
  public void wdDoInit() {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework). Implement application-specific finish
   * operations of window controller here.
   */
  public void wdDoExit() {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    // empty default implementation
  }

  /**
   * The default inbound plug handler has no body, so entering the window changes no state.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {

  }

}
