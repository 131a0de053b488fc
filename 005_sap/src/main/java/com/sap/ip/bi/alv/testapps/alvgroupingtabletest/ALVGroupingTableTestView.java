package com.sap.ip.bi.alv.testapps.alvgroupingtabletest;

import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp.IPrivateALVGroupingTableTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller whose callbacks are all empty. The sample data and the ALV setup are done in
 * ALVGroupingTableTest's wdDoInit.
 */
public class ALVGroupingTableTestView implements Serializable {

  private static final long serialVersionUID = 851006356076295120L;

  private static final Location logger = Location.getLocation(ALVGroupingTableTest.class);

  private final IPrivateALVGroupingTableTestView wdThis;

  private final IPrivateALVGroupingTableTestView.IContextNode wdContext;

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  static {
    // As in the component controller, this logs the id string once when the class is loaded.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  // implementation of constructor
  public ALVGroupingTableTestView(IPrivateALVGroupingTableTestView wdThis) {
    this.wdThis = wdThis;
    // Context, controller API and component API are captured once. The fields are final, so they
    // never change for this instance.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * Framework callback for the view relayout.
   * @param wdThis - reference to the view controller instance.
   * @param wdContext - reference to the context node of the view controller
   * @param view - current <code>IWDView</code> instance
   * @param firstTime - true if the view is modified for the first time
   */
  public void wdDoModifyView(IPrivateALVGroupingTableTestView wdThis,
     IPrivateALVGroupingTableTestView.IContextNode wdContext,
     IWDView view,
     boolean firstTime) {
  }

  /**
   * Context menu handler for the contextMenu opening event.
   * @param contextMenuManager Instance of the type IWDContextMenuManager
   * @param contextMenuEvent Instance of the type IWDContextMenuEvent
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent) {
  }

  /**
   * Framework callback called before an action is handled.
   * @param validation object for registering validators
   */
  public void  wdDoBeforeAction(IWDBeforeAction validation) {
  }
}
