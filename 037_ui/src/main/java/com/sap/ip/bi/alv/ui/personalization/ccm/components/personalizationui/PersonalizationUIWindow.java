package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPrivatePersonalizationUIWindow;
import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPublicPersonalizationUIWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller of the component. onPlugDefault handles the default inbound plug.
 */
public class PersonalizationUIWindow implements Serializable
{
  /**
   * Fixed serial version. Altering it stops existing serialized forms from loading.
   */
  private static final long serialVersionUID = -1454917750230551593L;
  
  static
  {
    // log the source id when the class is loaded
    final String id = "$Id$"; //$NON-NLS-1$
    // Runs once per class load and writes the id to the shared location.
    Location.getLocation("ID."+"com.sap.tc.webdynpro").infoT(id);  //$NON-NLS-1$  //$NON-NLS-2$
  }

  /**
   * The logger to be used for this component.
   */
  private static final Location logger = Location.getLocation(PersonalizationUI.class);

  private final IPrivatePersonalizationUIWindow wdThis;
  /**
   * Typed by the public window interface's context node. The private interface's wdGetContext()
   * must return something assignable to it.
   */
  private final IPublicPersonalizationUIWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Captures context, controller API and component once into final fields. Later changes on the
   * private interface are not seen.
   */
  public PersonalizationUIWindow(IPrivatePersonalizationUIWindow wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * The controller hook method wdDoInit() is called once during the 
   * lifetime of a window controller.
   */
  public void wdDoInit()
  {
  }

  /**
   * The controller hook method wdDoExit() is called once during the 
   * lifetime of a window controller.
   */
  public void wdDoExit() {
  }

  /**
   * The controller hook method wdDoModifyView() is called at the beginning of view rendering.
   * @param view the currently rendered view
   * @param firstTime true if this method gets called for the first time
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }

  /**
   * The controller hook method wdDoBeforeAction() is called on the window
   * before an action is handled.
   * @param validation the before-action validation
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Handler of the default inbound plug.
   * @param wdEvent
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }
}
