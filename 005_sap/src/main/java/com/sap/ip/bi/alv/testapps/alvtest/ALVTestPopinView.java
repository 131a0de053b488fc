/*
 * Controller for the popin view that carries no logic. It only caches the handles passed in by the
 * framework, and all of its lifecycle and context-menu hooks are empty, so whatever the popin
 * shows comes from its context mapping, not from code here.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestPopinView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVTestPopinView implements Serializable {
   
  private static final long serialVersionUID = 7659874189065237078L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestPopinView wdThis;
  private final IPrivateALVTestPopinView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Stores the framework-supplied handles; none of them is used elsewhere in this class.
   */
  public ALVTestPopinView(IPrivateALVTestPopinView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  public void wdDoInit() {
   
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IPrivateALVTestPopinView wdThis, IPrivateALVTestPopinView.IContextNode wdContext, IWDView view, boolean firstTime) {
   
  }

  /**
   * Final and empty, so the popin view keeps the default context-menu behaviour and subclasses
   * cannot change it.
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

}
