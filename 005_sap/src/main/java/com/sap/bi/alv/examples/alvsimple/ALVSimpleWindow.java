/*
 * Holds the controller logic for one window. The constructor takes the window's private interface
 * and keeps it, together with its context root, window controller API and owning component API, in
 * final fields. Init, exit, view modification, pre-action validation and the onPlugDefault handler
 * all have empty bodies and return at once. A static initializer logs an id string once, at class
 * load.
 */
package com.sap.bi.alv.examples.alvsimple;

import com.sap.bi.alv.examples.alvsimple.wdp.IPrivateALVSimpleWindow;
import com.sap.bi.alv.examples.alvsimple.wdp.IPublicALVSimpleWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVSimpleWindow
  implements Serializable
{
  private static final long serialVersionUID = 6101134119581373738L;
  private static final Location logger = Location.getLocation(ALVSimple.class);
  private final IPrivateALVSimpleWindow wdThis;
  /**
   * Typed as the public context node because the private window interface inherits its context
   * accessor from the public interface and does not redeclare it.
   */
  private final IPublicALVSimpleWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public ALVSimpleWindow(IPrivateALVSimpleWindow wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }

  static
  {
    String id = "$Id$";

    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
