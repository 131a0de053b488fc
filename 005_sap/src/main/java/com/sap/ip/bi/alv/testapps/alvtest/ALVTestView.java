/*
 * Controller for the main ALV view, covering paging, navigation back to the selection and
 * switching test data. getHasNext and getHasPrev ask the used ALV interface on every call, and the
 * first, prev, next and last actions move through it. Back refreshes the services before firing
 * the plug. The NewData action alternates between two test-controller data loads, keeping its
 * state in mNewData.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVTestView implements Serializable {
   
  private static final long serialVersionUID = 8488297265176130478L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestView wdThis;
  private final IPrivateALVTestView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public ALVTestView(IPrivateALVTestView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  public void wdDoInit() {
   
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IPrivateALVTestView wdThis, IPrivateALVTestView.IContextNode wdContext, IWDView view, boolean firstTime) {
   
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

  /**
   * Calculated-attribute getter that ignores its element, so it returns the same value for every
   * element. hasNext is queried anew on each call.
   */
  public boolean  getHasNext(IPrivateALVTestView.IContextElement element) {
    return wdThis.wdGetALVInterface().hasNext();
  }

  /**
   * Same pattern as getHasNext, reading hasPrev from the ALV interface each time it is called.
   */
  public boolean  getHasPrev(IPrivateALVTestView.IContextElement element) {
    return wdThis.wdGetALVInterface().hasPrev();
  }

  /**
   * Refreshes the ALV services and navigates back to the selection.
   */
  public void onActionBack(IWDCustomEvent wdEvent) {
    // The refresh runs before the plug fires; if it throws, the view does not navigate away.
    wdThis.wdGetALVInterface().refreshServices();
    wdThis.wdFirePlugBackToSelection();
  }

  public void onActionLast(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVInterface().last();
  }

  public void onActionNext(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVInterface().next();
  }

  public void onActionPrev(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVInterface().prev();
  }

  public void onActionFirst(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVInterface().first();
  }

  /**
   * Toggles between the two test data sets.
   */
  public void onActionNewData(IWDCustomEvent wdEvent) {
    // clearData runs before either load. With mNewData starting false, the first press loads
    // setData1 and sets the flag true, and the second press loads setData and sets it back to
    // false.
    if (!mNewData) {
      wdThis.wdGetALVTestController().clearData();
      wdThis.wdGetALVTestController().setData1();
      mNewData = true;
    } else {
      wdThis.wdGetALVTestController().clearData();
      wdThis.wdGetALVTestController().setData();
      mNewData = false;
    }
  }

  /**
   * Per-instance toggle state for onActionNewData; false means the next press will load setData1.
   */
  protected boolean mNewData = false;

}
