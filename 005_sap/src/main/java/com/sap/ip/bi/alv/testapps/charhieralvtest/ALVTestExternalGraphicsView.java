/*
 * View controller for the external graphics screen. Its one action, Back, refreshes the services
 * of the ALV component interface and then fires the plug back to the selection view. The
 * constructor caches typed handles from the framework object, and the lifecycle and context menu
 * hooks have empty bodies.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestExternalGraphicsView;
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
	private static final long serialVersionUID = 4719354275858316930L;
/**
 * Logs through the CharHierALVTest location shared by the controllers in this package.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Executed once when the class loads, writing the id string at info level to the Web Dynpro id
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateALVTestExternalGraphicsView      wdThis;                  // own typed reference to generated superclass
  private final IPrivateALVTestExternalGraphicsView.IContextNode wdContext;               // own typed reference to context
  private final IWDViewController                      wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                           wdComponentAPI;  // own typed reference to Component API

  /**
   * wdThis is stored before the others because context and both API handles are fetched through
   * it.
   */
  public ALVTestExternalGraphicsView(IPrivateALVTestExternalGraphicsView wcThis) {
    this.wdThis = wcThis;
    this.wdContext = this.wdThis.wdGetContext();
    this.wdControllerAPI = this.wdThis.wdGetAPI();
    this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {

  }

  public void wdDoExit() {

  }

  /**
   * Inside this method, wdThis and wdContext name the parameters, which shadow the fields of the
   * same name.
   */
  public void wdDoModifyView(IPrivateALVTestExternalGraphicsView wdThis, IPrivateALVTestExternalGraphicsView.IContextNode wdContext, IWDView view, boolean firstTime) {

  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {

  }
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {

  }
  
  /**
   * Services are refreshed first and navigation is triggered second, so the refresh is issued
   * before this view hands control back to the selection view.
   */
  public void onActionBack(IWDCustomEvent wdEvent ) {
    wdThis.wdGetALVInterface().refreshServices();
    wdThis.wdFirePlugBackToSelection();
  }
    
}
