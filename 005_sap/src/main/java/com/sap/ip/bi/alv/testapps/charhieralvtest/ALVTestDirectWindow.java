/*
 * Window controller that, in its constructor, keeps typed handles to its own controller, its
 * context, the controller API and the component API. Its lifecycle hooks and its default plug
 * handler have empty bodies, so the window does nothing at runtime beyond holding these handles.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectWindow;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicALVTestDirectWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVTestDirectWindow implements Serializable {
	private static final long serialVersionUID = 6865794479271187194L;
/**
 * Logs under the location of CharHierALVTest rather than this class, so each controller shown here
 * writes to one shared location.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Runs once when the class is loaded, before any instance exists, and writes the id string at
    // info level to the Web Dynpro id location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateALVTestDirectWindow         wdThis;                    // own typed reference to generated superclass
  private final IPublicALVTestDirectWindow.IContextNode wdContext;         // own typed reference to context
  private final IWDWindowController                 wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                        wdComponentAPI;  // own typed reference to Component API

  /**
   * wdThis must be assigned first because the other three fields are all read through it; the
   * component API is taken from the controller API that wdGetAPI returns.
   */
  public ALVTestDirectWindow(IPrivateALVTestDirectWindow wcThis) {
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
