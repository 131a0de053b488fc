package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestWindow;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * UI Logic of this controller should be implemented here.
 *
 */
public class ALVTestWindow extends Object implements Serializable {
  /**
   * Fixed serial version so serialized controller state stays compatible across rebuilds. Change
   * it only when the serialized form changes incompatibly.
   */
  private static final long serialVersionUID = 3916837750156221036L;
/**
 * All four references are taken once, in the constructor, from the controller passed in, and are
 * never reassigned.
 */
private final IPrivateALVTestWindow wdThis;
  private final IPublicALVTestWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Logs under the ALVTest component's location, not under this class.
   */
  private static final Location logger =
      Location.getLocation(ALVTest.class);

  /* logs the source id of this class */
  static {
    // Runs once when the class is loaded and writes this string at info level to the shared ID
    // location.
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  public ALVTestWindow(final IPrivateALVTestWindow wdController) {
    this.wdThis = wdController;
    this.wdContext = this.wdThis.wdGetContext();
    this.wdControllerAPI = this.wdThis.wdGetAPI();
    // The component is reached through the controller API, so the controller's API must already be
    // available when this constructor runs.
    this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
  }

  /*****************************************************************************
   * CONTROLLER HOOK: wdDoInit
   *****************************************************************************/

  /**
   * Hook method called to initialize controller.
   */
  public void wdDoInit() {
  }


  /*****************************************************************************
   * CONTROLLER HOOK: wdDoExit
   *****************************************************************************/

  /**
   * Hook method called to clean up controller.
   */
  public void wdDoExit() {
  }
  /*****************************************************************************
   * CONTROLLER HOOK: wdDoModifyView
   *****************************************************************************/

  /**
   * Hook method called to bring controller to desired state before the view
   * is rendered. Called only for Web Dynpro views.
   */
  public void wdDoModifyView(final IWDView view, final boolean firstTime) {
  }


  /*****************************************************************************
   * CONTROLLER HOOK: wdDoBeforeAction
   *****************************************************************************/

  /**
   * Generated method to validate inputs on server before action is fired
   *
   */
  public void wdDoBeforeAction(final IWDBeforeAction validation) {
  }

  /*****************************************************************************
   * CONTROLLER HOOK: onPlugDefault
   *****************************************************************************/
  public void onPlugDefault(final IWDCustomEvent wdEvent ) {
  }
}
