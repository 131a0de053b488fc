/*
 * Window controller that stores typed references to itself, its context, the controller API and
 * the component API, all supplied through the constructor argument. Its lifecycle hooks and
 * default plug handler have empty bodies, so the window only holds these references.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestExternalGraphicsWindow;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicALVTestExternalGraphicsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVTestExternalGraphicsWindow implements Serializable {
	private static final long serialVersionUID = -2475536136277809733L;
/**
 * Shares the CharHierALVTest logging location with the other controllers shown here.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Runs once per class load and writes the id string at info level to the Web Dynpro id
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateALVTestExternalGraphicsWindow         wdThis;                    // own typed reference to generated superclass
  private final IPublicALVTestExternalGraphicsWindow.IContextNode wdContext;         // own typed reference to context
  private final IWDWindowController                 wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                        wdComponentAPI;  // own typed reference to Component API

  /**
   * wdThis has to be assigned first, since context, controller API and component API are all
   * derived from it.
   */
  public ALVTestExternalGraphicsWindow(IPrivateALVTestExternalGraphicsWindow wcThis) {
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
