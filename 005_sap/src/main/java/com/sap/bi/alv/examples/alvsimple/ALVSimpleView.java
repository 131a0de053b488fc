/*
 * Holds the controller logic for one view. The constructor takes the view's private interface and
 * keeps it, together with its context root, view controller API and owning component API, in final
 * fields. The hooks for init, exit, view modification, context menus and pre-action validation all
 * have empty bodies, so each call returns at once. A static initializer writes an id string to a
 * logging location once, when the class loads.
 */
package com.sap.bi.alv.examples.alvsimple;

import com.sap.bi.alv.examples.alvsimple.wdp.IPrivateALVSimpleView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVSimpleView
  implements Serializable
{
  private static final long serialVersionUID = -2565959020220791237L;
  private static final Location logger = Location.getLocation(ALVSimple.class);
  private final IPrivateALVSimpleView wdThis;
  private final IPrivateALVSimpleView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public ALVSimpleView(IPrivateALVSimpleView wdThis)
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

  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  static
  {
    String id = "$Id$";

    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
