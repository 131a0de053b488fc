/*
 * View controller whose three actions each pass a refresh request to the CharHierALVTest component
 * controller, one controller method per button. The view keeps no state of its own beyond the
 * handles cached in the constructor, and its lifecycle and context menu hooks have empty bodies.
 * Which data each refresh reloads is decided entirely by the controller.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestOriginalData;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVTestOriginalData implements Serializable {
	private static final long serialVersionUID = -4255409523365408989L;
/**
 * Logs under the CharHierALVTest location rather than this class.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Executes once at class load and writes the id string at info level to the Web Dynpro id
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateALVTestOriginalData           wdThis;                  // own typed reference to generated superclass
  private final IPrivateALVTestOriginalData.IContextNode wdContext;               // own typed reference to context
  private final IWDViewController                      wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                           wdComponentAPI;  // own typed reference to Component API

  /**
   * Sets wdThis first because the context and both API handles are read through it.
   */
  public ALVTestOriginalData(IPrivateALVTestOriginalData wcThis) {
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
   * The wdThis and wdContext parameters shadow the fields, so inside this method those names mean
   * the arguments.
   */
  public void wdDoModifyView(IPrivateALVTestOriginalData wdThis, IPrivateALVTestOriginalData.IContextNode wdContext, IWDView view, boolean firstTime) {

  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {

  }
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {

  }
  
  /**
   * The three refresh actions differ only in the controller method they call (refreshData,
   * refreshList or refreshFull), and none of them reads or writes this view's context.
   */
  public void onActionOnRefreshData(IWDCustomEvent wdEvent ) {
    wdThis.wdGetCharHierALVTestController().refreshData();
  }
  
  public void onActionOnRefreshList(IWDCustomEvent wdEvent ) {
    wdThis.wdGetCharHierALVTestController().refreshList();
  }
  
  public void onActionOnRefreshFull(IWDCustomEvent wdEvent ) {
    wdThis.wdGetCharHierALVTestController().refreshFull();
  }
    
}
