package com.sap.ip.bi.alv.testapps.alvselectiontest;

import com.sap.ip.bi.alv.testapps.alvselectiontest.wdp.IPrivateALVSelectionTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVSelectionTestView implements Serializable {

  /**
   * Fixed so that serialized view state stays readable after recompiling.
   */
  private static final long serialVersionUID = -2401069488112028293L;

  static {
    // Runs once per class load and writes this id string at info level to the shared location.
    final String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  private static final Location logger = Location.getLocation(ALVSelectionTest.class);

  final private IPrivateALVSelectionTestView wdThis; // own controller
  final private IPrivateALVSelectionTestView.IContextNode wdContext; // controller context
  final private IWDViewController wdControllerAPI; // controller API
  final private IWDComponent wdComponentAPI; // component API

  /**
   * Init of view controller <br>
   */
  public ALVSelectionTestView(IPrivateALVSelectionTestView wdThis) {
    // The context and API handles are cached here so event handlers do not have to look them up on
    // each call.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Hook (method is automatically called by framework). Implement application-specific init
   * operations of view controller here.
   */
  public void wdDoInit() {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework). Implement application-specific finish
   * operations of view controller here.
   */
  public void wdDoExit() {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoModifyView(IPrivateALVSelectionTestView wdThis,
                             IPrivateALVSelectionTestView.IContextNode wdContext,
                             IWDView view,
                             boolean firstTime) {
    // empty default implementation
  }

  /**
   * This method is final, so subclasses cannot override the context-menu hook.
   */
  @SuppressWarnings({
      "unused", "hiding"
  })
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
                                    IWDContextMenuEvent event) {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    // empty default implementation
  }

  /**
   * The view holds no data of its own. Adding works entirely on the component controller's
   * context.
   */
  public void onActionAdd(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVSelectionTestController().add();
  }

  /**
   * Removal and re-selection of source rows happen in the controller's delete(). This view only
   * forwards the action.
   */
  public void onActionDelete(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVSelectionTestController().delete();
  }
}
