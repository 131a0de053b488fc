/*
 * Window controller that keeps typed handles to itself, its context, the controller API and the
 * component API, all obtained in the constructor. Its lifecycle hooks and default plug handler
 * have empty bodies.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestWindow;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicALVTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVTestWindow implements Serializable {
	private static final long serialVersionUID = 547154276355926496L;
/**
 * Writes to the CharHierALVTest location, shared with the other controllers shown here.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Runs once per class load and writes the id string at info level to the Web Dynpro id
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateALVTestWindow         wdThis;                    // own typed reference to generated superclass
  private final IPublicALVTestWindow.IContextNode wdContext;         // own typed reference to context
  private final IWDWindowController                 wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                        wdComponentAPI;  // own typed reference to Component API

  /**
   * wdThis must be assigned first, because context, controller API and component API are all read
   * through it.
   */
  public ALVTestWindow(IPrivateALVTestWindow wcThis) {
    this.wdThis = wcThis;
    this.wdContext = this.wdThis.wdGetContext();
    this.wdControllerAPI = this.wdThis.wdGetAPI();
    this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {

  }

  public void wdDoExit() {

  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {

  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {

  }

  public void onPlugDefault(IWDCustomEvent wdEvent) {

  }
  
}
