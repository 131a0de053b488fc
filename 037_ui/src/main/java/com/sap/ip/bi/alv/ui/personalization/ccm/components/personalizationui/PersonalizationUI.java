package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPrivatePersonalizationUI;
import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPublicPersonalizationUI;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * Component controller of PersonalizationUI. Every controller in this package logs through the
 * Location of this class.
 */
public class PersonalizationUI implements Serializable
{
  /**
   * Fixed serial version. Changing it breaks reading back instances serialized under the current
   * value.
   */
  private static final long serialVersionUID = -8463950128196071087L;
  
  static
  {
    // log the source id when the class is loaded
    final String id = "$Id$"; //$NON-NLS-1$
    // Runs once per class load and writes the id at info level to the shared
    // "ID.com.sap.tc.webdynpro" location.
    Location.getLocation("ID."+"com.sap.tc.webdynpro").infoT(id);  //$NON-NLS-1$  //$NON-NLS-2$
  }

  /**
   * The logger to be used for this component.
   */
  private static final Location logger = Location.getLocation(PersonalizationUI.class);

  private final IPrivatePersonalizationUI wdThis;
  private final IPublicPersonalizationUI.IContextNode wdContext;
  /**
   * Unlike the view and window controllers, the controller API here is itself an IWDComponent.
   * wdComponentAPI is then whatever getComponent() returns on it.
   */
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public PersonalizationUI(IPrivatePersonalizationUI wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * The controller hook method wdDoInit() is called once during the 
   * lifetime of a component controller.
   */
  public void wdDoInit()
  {
  }

  /**
   * The controller hook method wdDoExit() is called once during the 
   * lifetime of a component controller.
   */
  public void wdDoExit() {
  }

  /**
   * The component hook method wdDoPostProcessing() is called during post processing.
   * @param isCurrentRoot whether this component is the current root
   */
  public void wdDoPostProcessing(boolean isCurrentRoot) {
  }

  /**
   * The component hook method wdDoBeforeNavigation() is called before navigation.
   * @param isCurrentRoot whether this component is the current root
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
  }


  /**
   * Called when the application state changes.
   * @param stateChangeInfo Contains details of the state change
   * @param stateChangeReturn the return of the state change
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
  }

}
