/*
 * Holds the controller code of the window that shows the component's views, linked to the
 * framework through the IPrivateALVExcelWindow handle given to the constructor. The constructor
 * keeps the window's context root, controller API and component API for later use. The framework
 * calls the lifecycle hooks and the handler for the default inbound plug.
 */
package com.sap.bi.alv.examples.alvexcel;

import com.sap.bi.alv.examples.alvexcel.wdp.IPrivateALVExcelWindow;
import com.sap.bi.alv.examples.alvexcel.wdp.IPublicALVExcelWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVExcelWindow
  implements Serializable
{

  private static final long serialVersionUID = -2952003133648793365L;

  private static final Location logger = Location.getLocation(com.sap.bi.alv.examples.alvexcel.ALVExcel.class);

  private final IPrivateALVExcelWindow wdThis;

  /**
   * Typed through the public interface, because IPrivateALVExcelWindow extends
   * IPublicALVExcelWindow and inherits its wdGetContext.
   */
  private final IPublicALVExcelWindow.IContextNode wdContext;

  private final IWDWindowController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  static { String id = "$Id$"; com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  public ALVExcelWindow(IPrivateALVExcelWindow wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }

  public void wdDoModifyView(IWDView wdView, boolean firstTime)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction wdBeforeAction)
  {
  }

  /**
   * Registered under WD_EVENTHANDLER_ON_PLUG_DEFAULT in IPrivateALVExcelWindow.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }
}
