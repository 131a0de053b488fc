package com.sap.ip.bi.alv.ui.settings;

/**
 * Controller controllerBody_SettingsWindowController
 */
public class SettingsWindow implements java.io.Serializable {

  /**
   * serialVersionUID  for Java Serializable
   */
  private static final long serialVersionUID = -8201723561816509327L;

  // logger instance
  private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(SettingsComp.class);

  // version information
  static {
    // Logged once, at info level, when this class is first loaded, to the
    // "ID.com.sap.tc.webdynpro" location.
    final String id = "$Id$";
    com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  // type safe interface for the controller, which is generated according to the interface file
  // as well as for the interface controller of each used controller usage
  private final com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsWindow wdThis;

  // type safe interface for the context of the current controller
  private final com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsWindow.IContextNode  wdContext;
  // type safe interface for the API of the current controller
  private final com.sap.tc.webdynpro.progmodel.api.IWDWindowController  wdControllerAPI;
  // type safe interface for the API of the current component
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent  wdComponentAPI;

  /**
   * default constructor for generated class
   */
  public SettingsWindow(com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsWindow controller)
  {
    // wdThis must be assigned first, because the three fields below are all read through it.
    wdThis = controller;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * The window controller keeps no state of its own, so init and exit have nothing to set up or
   * release.
   */
  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * Modifies the view.
   * 
   * @param view      View of the UI element tree as IWDView instance.
   * @param firstTime Parameter is <code>true</code> only when called the
   *                  first time.
   */
  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view,boolean firstTime)
  {
  }

  
  /**
   * Hook method called by the framework to provide the opportunity to validate
   * the data of all outbound plugs of this controller.
   * 
   * @param wdValidationFailures interface to add error status messages
   */
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction wdValidationFailures)
  {
  }

  /**
   * The default inbound plug needs no handling; opening this window changes nothing here.
   */
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
  }


}
