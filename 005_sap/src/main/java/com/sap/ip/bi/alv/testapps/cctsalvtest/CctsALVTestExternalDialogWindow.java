/*
 * Window controller for the external dialog: the constructor caches the context node, the window
 * controller API and the component API from wdThis. Every lifecycle hook and the default plug
 * handler are empty, so the class adds no behaviour of its own to the window. Its logger uses
 * CctsALVTest's location, like the other controllers of this test application.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVTestExternalDialogWindow;
import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalDialogWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 *  Window controller class. <br/>
 */
public class CctsALVTestExternalDialogWindow
  implements Serializable
{
  private static final long serialVersionUID = -7472925457383730663L;
  private static final Location logger = Location.getLocation(CctsALVTest.class);
  private final IPrivateCctsALVTestExternalDialogWindow wdThis;
  /**
   * useful reference to the context node <br/>
   */
  private final IPublicCctsALVTestExternalDialogWindow.IContextNode wdContext;
  /**
   * useful reference to the controller API <br/>
   */
  private final IWDWindowController wdControllerAPI;
  /**
   * useful reference to the component API <br/>
   */
  private final IWDComponent wdComponentAPI;
  
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  

  /**
   * wdThis must already return its context and API at this point, since all three are read during
   * construction.
   */
  public CctsALVTestExternalDialogWindow(IPrivateCctsALVTestExternalDialogWindow wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  

  public void wdDoInit() {}
  

  public void wdDoExit() {}
  

  public void wdDoModifyView(IWDView view, boolean firstTime) {}
  

  public void wdDoBeforeAction(IWDBeforeAction validation) {}
  

  /**
   * Entering through the default plug runs no code of this class.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {}
}
