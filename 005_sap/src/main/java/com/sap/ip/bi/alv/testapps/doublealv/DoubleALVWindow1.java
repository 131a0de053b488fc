/*
 * Web Dynpro window controller for DoubleALVWindow1, built the same way as the view controller.
 * The constructor caches handles read from its private interface, and every hook has an empty
 * body, including the default plug handler.
 */
package com.sap.ip.bi.alv.testapps.doublealv;

import com.sap.ip.bi.alv.testapps.doublealv.wdp.IPrivateDoubleALVWindow1;
import com.sap.ip.bi.alv.testapps.doublealv.wdp.IPublicDoubleALVWindow1;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller of DoubleALV. All hooks and the default plug handler are empty.
 */
public class DoubleALVWindow1 implements Serializable
{
  private static final long serialVersionUID = 1886201390746851525L;

  private static final Location logger = Location.getLocation(DoubleALV.class);

  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateDoubleALVWindow1 wdThis;
  /**
   * The node type comes from IPublicDoubleALVWindow1, because IPrivateDoubleALVWindow1 declares no
   * node type of its own.
   */
  private final IPublicDoubleALVWindow1.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public DoubleALVWindow1(IPrivateDoubleALVWindow1 wdThis)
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

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Bound through IPrivateDoubleALVWindow1.WD_EVENTHANDLER_ON_PLUG_DEFAULT, which names this
   * method; it ignores wdEvent.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }
}
