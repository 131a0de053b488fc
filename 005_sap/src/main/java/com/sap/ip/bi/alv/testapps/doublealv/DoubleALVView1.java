/*
 * Web Dynpro view controller for DoubleALVView1 that keeps handles read from the private interface
 * it is given and otherwise does nothing: every lifecycle hook, the context menu handler and the
 * before-action hook have empty bodies. The static block runs once, when the class is loaded, and
 * writes an id string at info level to the ID.com.sap.tc.webdynpro location.
 */
package com.sap.ip.bi.alv.testapps.doublealv;

import com.sap.ip.bi.alv.testapps.doublealv.wdp.IPrivateDoubleALVView1;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller of the view that holds the two list viewers. All hooks are empty.
 */
public class DoubleALVView1 implements Serializable
{
  private static final long serialVersionUID = -3479210860135447209L;

  /**
   * Named after DoubleALV rather than this class, so it shares one location with the window
   * controller.
   */
  private static final Location logger = Location.getLocation(DoubleALV.class);

  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateDoubleALVView1 wdThis;
  private final IPrivateDoubleALVView1.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * wdThis must be non-null, because the context, the controller API and the component are all
   * read from it here.
   */
  public DoubleALVView1(IPrivateDoubleALVView1 wdThis)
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

  public void wdDoModifyView(IPrivateDoubleALVView1 wdThis, IPrivateDoubleALVView1.IContextNode wdContext,
      IWDView view, boolean firstTime)
  {
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }
}
