/*
 * Window controller that holds the controller interface, its context root and the API handles.
 * Each lifecycle hook and the default plug handler has an empty body, so the window adds no
 * behaviour of its own beyond logging its id string when the class is loaded.
 */
package com.sap.ip.bi.alv.ui.globals;

import com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompWindow;
import com.sap.ip.bi.alv.ui.globals.wdp.IPublicGlobalsCompWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class GlobalsCompWindow implements Serializable {

	private static final long serialVersionUID = 6428057184932768922L;

private static final Location logger = Location.getLocation(GlobalsComp.class);

  private final IPrivateGlobalsCompWindow wdThis; 

  private final IPublicGlobalsCompWindow.IContextNode wdContext; 

  private final IWDWindowController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Stores the handles taken from the controller interface; wdGetAPI is called twice, once for the
   * window controller and once to reach its component.
   */
  public GlobalsCompWindow(IPrivateGlobalsCompWindow wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  public void onPlugDefault(IWDCustomEvent wdEvent ) {
  }
}
