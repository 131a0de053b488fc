/*
 * Holds the controller code of a view in a Web Dynpro component, linked to the framework through
 * the IPrivateALVExcelView handle passed to the constructor. The constructor caches the context
 * root, the controller API and the component API from that handle. The framework then drives the
 * lifecycle hooks below, and as written none of them changes the context or the layout.
 */
package com.sap.bi.alv.examples.alvexcel;

import com.sap.bi.alv.examples.alvexcel.wdp.IPrivateALVExcelView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVExcelView
  implements Serializable
{

  private static final long serialVersionUID = -6817554833378851195L;

  private static final Location logger = Location.getLocation(com.sap.bi.alv.examples.alvexcel.ALVExcel.class);

  private final IPrivateALVExcelView wdThis;

  private final IPrivateALVExcelView.IContextNode wdContext;

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  static { String id = "$Id$"; com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  /**
   * All four fields are final, so they are set here once from wdThis; wdGetAPI is called twice,
   * once for the view controller and once to reach its owning component.
   */
  public ALVExcelView(IPrivateALVExcelView wdThis)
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

  public final void wdOnContextMenu(IWDContextMenuManager wdContextMenuManager, IWDContextMenuEvent wdContextMenuEvent)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction wdBeforeAction)
  {
  }
}
