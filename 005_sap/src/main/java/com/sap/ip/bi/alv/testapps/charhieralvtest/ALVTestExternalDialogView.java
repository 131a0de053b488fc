/*
 * View controller for an external dialog whose only action is Back: it asks the ALV component
 * interface to refresh its services, then fires the outbound plug back to the selection view. The
 * constructor caches handles from the object the framework passes in, and the remaining hooks have
 * empty bodies.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestExternalDialogView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVTestExternalDialogView implements Serializable {
	private static final long serialVersionUID = 3934146278705273196L;
/**
 * Shares the CharHierALVTest logging location instead of one named after this view.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Executes once per class load and writes the id string at info level to the Web Dynpro id
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateALVTestExternalDialogView      wdThis;                  // own typed reference to generated superclass
  private final IPrivateALVTestExternalDialogView.IContextNode wdContext;               // own typed reference to context
  private final IWDViewController                      wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                           wdComponentAPI;  // own typed reference to Component API

  /**
   * Assigns wdThis before the other fields, because context, controller API and component API are
   * all obtained through it.
   */
  public ALVTestExternalDialogView(IPrivateALVTestExternalDialogView wcThis) {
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
   * The wdThis and wdContext parameters shadow the fields with the same names, so inside this
   * method those names refer to the arguments.
   */
  public void wdDoModifyView(IPrivateALVTestExternalDialogView wdThis, IPrivateALVTestExternalDialogView.IContextNode wdContext, IWDView view, boolean firstTime) {

  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {

  }
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {

  }
  
  /**
   * The ALV services are refreshed before the plug fires, so the refresh happens while this view
   * is still the active one; both calls go through wdThis.
   */
  public void onActionBack(IWDCustomEvent wdEvent ) {
    wdThis.wdGetALVInterface().refreshServices();
    wdThis.wdFirePlugBackToSelection();
  }
    
}
