/*
 * Controls the view that shows the original data. At init it attaches an object value selector
 * help to the RESIDENCE attribute of its Data node. The help's input and result nodes come from
 * the OVSHelp controller's context, and a new OVSContextListener is registered as its listener.
 * The view's four actions each forward to one method of the ALV test controller, where the actual
 * refresh or invalidation happens.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestOriginalData;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDValueServices;

import java.io.Serializable;

public class ALVTestOriginalData implements Serializable {
   
  private static final long serialVersionUID = 4568129799909975804L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestOriginalData wdThis;
  private final IPrivateALVTestOriginalData.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Caches the handles from wdThis; wdContext supplies the Data node info that wdDoInit needs.
   */
  public ALVTestOriginalData(IPrivateALVTestOriginalData wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  /**
   * Registers an OVS value help for the RESIDENCE attribute of the data node.
   */
  public void wdDoInit() {
    // The help is bound only to RESIDENCE, the single attribute in this array. Any other attribute
    // added to the array would share the same help, nodes and listener.
    IWDAttributeInfo[] infos = new IWDAttributeInfo[] {
      wdContext.nodeData().getNodeInfo().getAttribute("RESIDENCE") };
    // The query input and output nodes belong to the OVSHelp controller's context, not to this
    // view, so that controller must be a used controller of this view.
    IPublicOVSHelp.IContextNode node = wdThis.wdGetOVSHelpController().wdGetContext();
      // Registered under the id "Value Help"; the listener instance is created once per view init
      // and passed straight to the framework.
      WDValueServices.addOVSExtension("Value Help", infos, node.nodeInput(), node.nodeResult(),
          new OVSContextListener());
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IPrivateALVTestOriginalData wdThis, IPrivateALVTestOriginalData.IContextNode wdContext, IWDView view, boolean firstTime) {
   
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

  /**
   * Each of the four action handlers calls exactly one test-controller method: refreshData,
   * refreshList, refreshFull or invalidate. Any difference between them lives in that controller.
   */
  public void onActionOnRefreshData(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVTestController().refreshData();
  }

  public void onActionOnRefreshList(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVTestController().refreshList();
  }

  public void onActionOnRefreshFull(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVTestController().refreshFull();
  }

  public void onActionInvalidate(IWDCustomEvent wdEvent) {
    wdThis.wdGetALVTestController().invalidate();
  }

}
