package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPrivateLayoutPropertiesWindow;
import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPublicLayoutPropertiesWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Controller for the layout properties window. Its hooks take no private interface or context, so
 * they use the fields set here.
 */
public class LayoutPropertiesWindow implements Serializable
{
  private static final long serialVersionUID = 5557592239553709234L;
  
  static
  {
    // log the source id when the class is loaded
    final String id = "$Id$"; //$NON-NLS-1$
    // Runs once per class load and writes the id to the shared location, not to the component
    // logger below.
    Location.getLocation("ID."+"com.sap.tc.webdynpro").infoT(id);  //$NON-NLS-1$  //$NON-NLS-2$
  }

  /**
   * The logger to be used for this component.
   */
  private static final Location logger = Location.getLocation(PersonalizationUI.class);

  private final IPrivateLayoutPropertiesWindow wdThis;
  /**
   * Typed as the public window interface's context node, while the view uses its private node
   * type. wdGetContext() must stay assignable to it.
   */
  private final IPublicLayoutPropertiesWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * The captured values are final and read once, so any later change on the private interface is
   * not reflected here.
   */
  public LayoutPropertiesWindow(IPrivateLayoutPropertiesWindow wdThis)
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
  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }

  /**
   * The controller hook method wdDoBeforeAction() is called on the window
   * before an action is handled.
   * @param validation the before-action validation
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }
}
