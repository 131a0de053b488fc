package com.sap.ip.bi.alv.testapps.hierarchy;

import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPrivateHierarchyTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller with no logic of its own; the ALV and its data are set up by the HierarchyTest
 * component controller.
 */
public class HierarchyTestView implements Serializable
{
  private static final long serialVersionUID = 97480663565490816L;
  /**
   * Logs under the HierarchyTest location, so this view's messages appear with the component's.
   */
  private static final Location logger = Location.getLocation(HierarchyTest.class);
  static 
  {
    final String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }
  private final IPrivateHierarchyTestView wdThis; 
  private final IPrivateHierarchyTestView.IContextNode wdContext; 
  private final IWDViewController wdControllerAPI; 
  private final IWDComponent wdComponentAPI; 
  
  
    
  /**
   * Creates the controller for the given generated helper.
   */
  public HierarchyTestView(IPrivateHierarchyTestView wdThis)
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
   * @param wdThis                                -  generated helper class instance of current 
   *                                              controller
   * @param wdContext                             -  generated helper class instance of current 
   *                                              context
   * @param view                                  -  API class instance of current view
   * @param firstTime                             -  boolean parameter indicating first-time 
   *                                              call of wdDoModifyView
   */
  public void wdDoModifyView(
    IPrivateHierarchyTestView wdThis, 
    IPrivateHierarchyTestView.IContextNode wdContext,
    IWDView view,
    boolean firstTime)
  {
  
  }
  
  /**
   * Adds nothing to the context menu; declared final, so subclasses cannot change it.
   */
  public final void wdOnContextMenu( IWDContextMenuManager wdContextMenuManager , IWDContextMenuEvent wdEvent )
  {
    // do nothing
  }
   /**
    * Runs before each action but makes no checks, so every action proceeds.
    */
   public void wdDoBeforeAction(IWDBeforeAction validation)
   {
    // do nothing
   }

 
}
