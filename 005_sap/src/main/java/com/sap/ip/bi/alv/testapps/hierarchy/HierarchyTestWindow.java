package com.sap.ip.bi.alv.testapps.hierarchy;

import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPrivateHierarchyTestWindow;
import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPublicHierarchyTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller with only empty hooks; all ALV setup happens in HierarchyTest.
 */
public class HierarchyTestWindow implements Serializable
{
  private static final long serialVersionUID = 1569244367167218600L;
  /**
   * Logs under the HierarchyTest location, so window messages appear with the component's.
   */
  private static final Location logger = Location.getLocation(HierarchyTest.class);
  static 
  {
    final String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }
  private final IPrivateHierarchyTestWindow wdThis; 
  private final IPublicHierarchyTestWindow.IContextNode wdContext; 
  private final IWDWindowController wdControllerAPI; 
  private final IWDComponent wdComponentAPI; 
  
  /**
   * Creates the controller for the given generated helper.
   */
  public HierarchyTestWindow(IPrivateHierarchyTestWindow wdThis)
  {
    this.wdThis=wdThis;
    this.wdContext=wdThis.wdGetContext();
    this.wdControllerAPI=wdThis.wdGetAPI();
    this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
  }
 

  /**
   * Hook method called to initialize controller.
   */
  public void wdDoInit()
  {
    // do nothing
  }

  /**
   * Hook method called to clean up controller.
   */
  public void wdDoExit()
  {
    // do nothing
  }

  /**
   * Hook method called to modify the content of the view.
   *
   * @param view                                  -  API class instance of current view
   * @param firstTime                             -  boolean parameter indicating first-time 
   *                                              call of wdDoModifyView
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // do nothing
  }

   /**
    * Runs before each action in this window but makes no checks, so every action proceeds.
    */
   public void wdDoBeforeAction(IWDBeforeAction validation)
   {
    // do nothing
   }

 /**
   * Handles the default inbound plug.
   * @param wdEvent  
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    // do nothing
  }
 
}
