package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVTestExternalDialogView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 *  View controller class. <br/>
 */
public class CctsALVTestExternalDialogView
  implements Serializable
{
  private static final long serialVersionUID = 4522200443981939580L;
  private static final Location logger = Location.getLocation(CctsALVTest.class);
  private final IPrivateCctsALVTestExternalDialogView wdThis;
  /**
   * useful reference to the context node <br/>
   */
  private final IPrivateCctsALVTestExternalDialogView.IContextNode wdContext;
  /**
   * useful reference to the controller API <br/>
   */
  private final IWDViewController wdControllerAPI;
  /**
   * useful reference to the component API <br/>
   */
  private final IWDComponent wdComponentAPI;
  
  /**
   * Runs once when the class is loaded and logs the id string at info level.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  

  /**
   * Caches the context and the APIs, so wdThis must already return its context and controller API.
   */
  public CctsALVTestExternalDialogView(IPrivateCctsALVTestExternalDialogView wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  

  public void wdDoInit() {}
  

  public void wdDoExit() {}
  

  public void wdDoModifyView(IPrivateCctsALVTestExternalDialogView wdThis, IPrivateCctsALVTestExternalDialogView.IContextNode wdContext, IWDView view, boolean firstTime) {}
  

  /**
   * @param contextMenuManager - context menu manager
   * @param event - context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {}
  

  public void wdDoBeforeAction(IWDBeforeAction validation) {}
  

  /**
   * Handles the Back action: refreshes the ALV services and returns to the selection.
   */
  public void onActionBack(IWDCustomEvent wdEvent)
  {
    // The ALV services are refreshed before the plug fires. The refresh therefore finishes before
    // navigation back to the selection begins.
    wdThis.wdGetALVInterface().refreshServices();
    wdThis.wdFirePlugBackToSelection();
  }
}
