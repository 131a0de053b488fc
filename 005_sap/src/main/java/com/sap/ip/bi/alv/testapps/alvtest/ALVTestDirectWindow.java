/*
 * Sets the export-allowed flag to true on the current SelectionScreen context element. It does
 * this once in wdDoInit and again each time the window is entered through its default plug. The
 * handles are cached in the constructor, and the other hooks do nothing.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestDirectWindow;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTestDirectWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVTestDirectWindow implements Serializable {
   
  private static final long serialVersionUID = -2757410270351598181L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestDirectWindow wdThis;
  private final IPublicALVTestDirectWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Stores the framework-supplied handles; wdContext is the one the flag setting reads from.
   */
  public ALVTestDirectWindow(IPrivateALVTestDirectWindow wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  public void wdDoInit() {
    // Setting the flag at init means it is already true before the window is first shown.
    wdContext.currentSelectionScreenElement().setExportAllowed(true);
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

  public void onPlugDefault(IWDCustomEvent wdEvent) {
    // Repeated on every default-plug entry, so the flag is true again even if something changed it
    // between visits.
    wdContext.currentSelectionScreenElement().setExportAllowed(true);
  }

}
