package com.sap.bi.alv.examples.alvcellaction;

import com.sap.bi.alv.examples.alvcellaction.wdp.IPrivateALVCellActionWindow;
import com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellActionWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller with no behaviour of its own; every hook and the default plug handler are
 * empty.
 */
public class ALVCellActionWindow implements Serializable {

  private static final long serialVersionUID = 1210597573125419784L;

  /**
   * Logger
   */
  private static final Location logger = Location.getLocation(ALVCellAction.class);

  /**
   * cvs id:
   */
  static {
    // Logs the id string at info level once, when the class is loaded.
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Reference to the generated wdThis-class
   */
  private final IPrivateALVCellActionWindow wdThis;

  /**
   * Reference to the context of the generated wdThis-class
   */
  private final IPublicALVCellActionWindow.IContextNode wdContext;

  /**
   * Reference to the API of this controller
   */
  private final IWDWindowController wdControllerAPI;

  /**
   * Reference to the API of this component
   */
  private final IWDComponent wdComponentAPI;

  /**
   * Constructor
   *
   * @param wdThis 
   */
  public ALVCellActionWindow(final IPrivateALVCellActionWindow wdThis) {
    // Caches the context and API references from wdThis once, at construction.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Hook method called to initialize controller as early as possible. It will be
   * called directly after the controller instance has been created.
   */
  public void wdDoInit() {}

  /**
   * Hook method called to cleanup controller when it's not longer required. It
   * will be called directly before the controller instance will be released.
   */
  public void wdDoExit() {}

  /**
   * Hook method called to modify view before rendering.
   *
   * @param view IWDView 
   * @param firstTime boolean 
   */
  public void wdDoModifyView(final IWDView view, final boolean firstTime) {}

  /**
   * This method is called automatically at runtime for each registered
   * validator.
   *
   * @param validation The validation request.
   */
  public void wdDoBeforeAction(final IWDBeforeAction validation) {}

  /** 
 * Generated event handler. 
*/
public void onPlugDefault(IWDCustomEvent wdEvent)
{
	//@@begin onPlugDefault(ServerEvent)
	//@@end
}
  //@@begin others
  //@@end
}
