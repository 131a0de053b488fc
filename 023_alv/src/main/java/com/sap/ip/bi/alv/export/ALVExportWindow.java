/*
 * Web Dynpro window controller of the export component. The runtime builds it with its generated
 * private interface, and the constructor keeps that interface, its context, its controller API and
 * its component API in final fields for hook code to use. The init, exit, view-modification and
 * before-action hooks are all empty, so the window adds no behaviour of its own.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.export.wdp.IPrivateALVExportWindow;
import com.sap.ip.bi.alv.export.wdp.IPublicALVExportWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVExportWindow implements Serializable {

  private final static long serialVersionUID = 5490393384190446642L;
  
  private static final Location logger = Location.getLocation(ALVExport.class);

  /*
   * ======================================================================
   * Definitions
   * ======================================================================
   */

  private final IPrivateALVExportWindow      wdThis;
  private final IPublicALVExportWindow.IContextNode         wdContext;
  private final IWDWindowController             wdControllerAPI;
  private final IWDComponent         wdComponentAPI;

  static {
    // Runs once when the class is loaded and writes this fixed id string as an info trace to the
    // shared Web Dynpro id location.
    final String id = "$Id$"; //$NON-NLS-1$
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
  }

  /*
   * ======================================================================
   * Internal
   * ======================================================================
   */
  public ALVExportWindow(final IPrivateALVExportWindow wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the controller API, so wdThis must already be fully wired
    // when the constructor runs.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
    //@@begin wdDoInit()
    //@@end
  }

  public void wdDoExit() {
    //@@begin wdDoExit()
    //@@end
  }

  public void wdDoModifyView(final IWDView view, final boolean firstTime) {
    //@@begin wdDoModifyView()
    //@@end
  }

  public void wdDoBeforeAction(final IWDBeforeAction validation) {
    //@@begin wdDoBeforeAction()
    //@@end
  }
}
