/*
 * Controller for a graphics view that, like the dialog view, acts only on Back. Back refreshes the
 * ALV interface's services and then navigates to the selection through the BackToSelection plug.
 * The constructor caches the handles, and the init, exit, modify, before-action and context-menu
 * hooks are empty.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestExternalGraphicsView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVTestExternalGraphicsView implements Serializable {
   
  private static final long serialVersionUID = -4936646707405275427L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestExternalGraphicsView wdThis;
  private final IPrivateALVTestExternalGraphicsView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Caches the generated handles; only wdThis is needed, for reaching the ALV interface and firing
   * the plug.
   */
  public ALVTestExternalGraphicsView(IPrivateALVTestExternalGraphicsView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  public void wdDoInit() {
   
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IPrivateALVTestExternalGraphicsView wdThis, IPrivateALVTestExternalGraphicsView.IContextNode wdContext, IWDView view, boolean firstTime) {
   
  }

  /**
   * Final and empty, so no context menu is customised for this view.
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

  /**
   * Refreshes the ALV services and navigates back to the selection.
   */
  public void onActionBack(IWDCustomEvent wdEvent) {
    // The services are refreshed before the plug fires, so the selection is reached only after the
    // refresh call has returned; an exception here stops the navigation.
    wdThis.wdGetALVInterface().refreshServices();
    wdThis.wdFirePlugBackToSelection();
  }

}
