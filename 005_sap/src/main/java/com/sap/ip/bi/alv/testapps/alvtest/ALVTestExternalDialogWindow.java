/*
 * Window controller with no behaviour of its own. The constructor stores the framework handles,
 * and every lifecycle hook and the default-plug handler are empty, so entering the window changes
 * no context state.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestExternalDialogWindow;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTestExternalDialogWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVTestExternalDialogWindow implements Serializable {
   
  private static final long serialVersionUID = 8046830280174482934L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestExternalDialogWindow wdThis;
  private final IPublicALVTestExternalDialogWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Stores the handles given by the framework; none of them is read anywhere in this class.
   */
  public ALVTestExternalDialogWindow(IPrivateALVTestExternalDialogWindow wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  public void wdDoInit() {
   
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

  /**
   * Entry through the default plug does nothing here, unlike the direct window, which resets its
   * export flag on entry.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
    
  }

}
