package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp.IPrivateLayoutPropertiesView;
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
 * Controller for the layout properties view. All Web Dynpro access goes through the private
 * interface handed to the constructor.
 */
public class LayoutPropertiesView implements Serializable
{
  /**
   * Fixed serial version. Changing it stops instances serialized under the old value from being
   * read back.
   */
  private static final long serialVersionUID = 7472650354789985766L;
  
  static
  {
    // log the source id when the class is loaded
    final String id = "$Id$"; //$NON-NLS-1$
    // Runs once per class load and logs the id at info level to the shared
    // "ID.com.sap.tc.webdynpro" location, not to this class's logger.
    Location.getLocation("ID."+"com.sap.tc.webdynpro").infoT(id);  //$NON-NLS-1$  //$NON-NLS-2$
  }

  /**
   * The logger to be used for this component.
   */
  private static final Location logger = Location.getLocation(PersonalizationUI.class);

  /**
   * The four fields are final and set only in the constructor, so they keep what the private
   * interface returned at construction.
   */
  private final IPrivateLayoutPropertiesView wdThis;
  private final IPrivateLayoutPropertiesView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public LayoutPropertiesView(IPrivateLayoutPropertiesView wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached by calling wdGetAPI() again and asking it for its component, not by
    // reusing wdControllerAPI.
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
  public void wdDoModifyView(IPrivateLayoutPropertiesView wdThis, IPrivateLayoutPropertiesView.IContextNode wdContext, IWDView view, boolean firstTime)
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
   * This action handler is called if the user has clicked the OK button.
   * @param wdEvent
   */
  public void onActionOK(IWDCustomEvent wdEvent)
  {
  }

  /**
   * This action handler is called if the user has clicked the Cancel button.
   * @param wdEvent
   */
  public void onActionCancel(IWDCustomEvent wdEvent)
  {
  }  

  private void initialize()
  {
  }
  
  private void setLayout()
  {
  }
  
  private void createLayout()
  {
  }
  
  private void saveLayout()
  {
  }

  private void closeWindow()
  {
  }
  
}
