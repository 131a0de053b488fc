/*
 * Controller class for OVSHelp whose init and exit hooks are empty. The constructor caches the
 * context, controller API and component API that the generated private interface returns. The
 * static block logs an id string at info level once, when the class loads.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateOVSHelp;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * UI Logic of this controller should be implemented here.
 *
 */
public class OVSHelp extends Object implements Serializable {
  private static final long serialVersionUID = 78748734084868224L;
private final IPrivateOVSHelp wdThis;
  private final IPublicOVSHelp.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  private static final Location logger =
      Location.getLocation(ALVTest.class);

  /* logs the source id of this class */
  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * The fields are final and set only here, so the passed controller must already supply its
   * context and API; a null controller throws NullPointerException.
   */
  public OVSHelp(final IPrivateOVSHelp wdController) {
    this.wdThis = wdController;
    this.wdContext = this.wdThis.wdGetContext();
    this.wdControllerAPI = this.wdThis.wdGetAPI();
    this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
  }


  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }
}
