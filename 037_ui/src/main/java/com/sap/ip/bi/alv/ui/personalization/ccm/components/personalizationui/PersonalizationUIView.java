package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPrivatePersonalizationUIView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Controller for the main personalization view. It has one action handler per layout command
 * (save, save as, delete, properties, select).
 */
public class PersonalizationUIView implements Serializable
{
  /**
   * Fixed serial version. Changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 6102482464607440170L;
  
  static
  {
    // log the source id when the class is loaded
    final String id = "$Id$"; //$NON-NLS-1$
    // Runs once per class load and logs the id to the shared "ID.com.sap.tc.webdynpro" location,
    // not to the component logger declared below.
    Location.getLocation("ID."+"com.sap.tc.webdynpro").infoT(id);  //$NON-NLS-1$  //$NON-NLS-2$
  }

  /**
   * The logger to be used for this component.
   */
  private static final Location logger = Location.getLocation(PersonalizationUI.class);

  /**
   * Final fields set once in the constructor. wdDoModifyView receives its own wdThis and wdContext
   * parameters, which shadow these two inside that method.
   */
  private final IPrivatePersonalizationUIView wdThis;
  private final IPrivatePersonalizationUIView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Every value is taken from the private interface, so it must already provide context and
   * controller API when this runs.
   */
  public PersonalizationUIView(IPrivatePersonalizationUIView wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component comes from a second wdGetAPI() call followed by getComponent().
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * This hook method is called once when the controller is instantiated.
   */
  public void wdDoInit()
  {
  }

  /**
   * This hook method is called once
   * when the controller object is destroyed.
   */
  public void wdDoExit()
  {
  }

  /**
   * This hook method is called each time at the beginning of view rendering.
   * @param wdThis
   *           the private interface of this view controller
   * @param wdContext
   *           the context node of this view
   * @param view
   *           the view being rendered
   * @param firstTime
   *           <code>true</code> if this method is called for the first time
   */
  public void wdDoModifyView(IPrivatePersonalizationUIView wdThis, IPrivatePersonalizationUIView.IContextNode wdContext, IWDView view, boolean firstTime)
  {
  }

  /**
   * Handles context menu requests of the view.
   * @param contextMenuManager
   *         the context menu manager
   * @param event
   *         the context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
  }

  /**
   * This hook method is called before an action of this view is handled.
   * @param validation
   *         the before-action validation
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Action handler for saving the current layout.
   * @param wdEvent
   */
  public void onActionLayoutSave(IWDCustomEvent wdEvent)
  {
  }

  /**
   * Action handler for saving the current layout under a new name.
   * @param wdEvent
   */
  public void onActionLayoutSaveAs(IWDCustomEvent wdEvent)
  {
  }

  /**
   * Action handler for deleting the selected layout.
   * @param wdEvent
   */
  public void onActionLayoutDelete(IWDCustomEvent wdEvent)
  {
  }

  /**
   * Action handler for the layout properties.
   * @param wdEvent
   */
  public void onActionLayoutProperties(IWDCustomEvent wdEvent)
  {
  }

  /**
   * Action handler for selecting a layout.
   * @param wdEvent
   */
  public void onActionLayoutSelect(IWDCustomEvent wdEvent)
  {
  }
}
