/*
 * Window controller that holds typed handles to itself, its context, the controller API and the
 * component API, all taken from the framework object in the constructor. Its lifecycle hooks and
 * default plug handler have empty bodies.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestExternalDialogWindow;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicALVTestExternalDialogWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVTestExternalDialogWindow implements Serializable {
	private static final long serialVersionUID = -743912809516452433L;
/**
 * Uses the CharHierALVTest location, not this class, so its log output lands with that of the
 * other controllers here.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Runs once at class load and writes the id string at info level to the Web Dynpro id
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateALVTestExternalDialogWindow         wdThis;                    // own typed reference to generated superclass
  private final IPublicALVTestExternalDialogWindow.IContextNode wdContext;         // own typed reference to context
  private final IWDWindowController                 wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                        wdComponentAPI;  // own typed reference to Component API

  /**
   * The order matters: wdThis is set first because every other field is read through it, and the
   * component API comes from the controller API.
   */
  public ALVTestExternalDialogWindow(IPrivateALVTestExternalDialogWindow wcThis) {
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
