/*
 * Holds the window controller of the characteristic hierarchy example. Its constructor only caches
 * handles from wdThis. Every hook, including the default plug handler, is empty, so opening the
 * window runs no code here; the rows and the ALV configuration come from
 * ALVCharHierarchy.wdDoInit.
 */
package com.sap.bi.alv.examples.alvcharhierarchy;

import com.sap.bi.alv.examples.alvcharhierarchy.wdp.IPrivateALVCharHierarchyWindow;
import com.sap.bi.alv.examples.alvcharhierarchy.wdp.IPublicALVCharHierarchyWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Class ALVCharHierarchyWindow
 *
 * Window controller of the ALV characteristic hierarchy example.
 */
public class ALVCharHierarchyWindow implements Serializable
{
  private static final long serialVersionUID = -1734119320929896473L;
  static {
    // Runs once at class load and writes the id string as an info trace.
    final String id="$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }  
  private static final Location logger = Location.getLocation(ALVCharHierarchy.class);  
  
  private final IPrivateALVCharHierarchyWindow                wdThis;
  private final IPublicALVCharHierarchyWindow.IContextNode    wdContext;
  private final IWDWindowController                            wdControllerAPI;
  private final IWDComponent                            wdComponentAPI;
  
  /**
   * Only stores the handles from wdThis; the window context is not read.
   */
  public ALVCharHierarchyWindow(IPrivateALVCharHierarchyWindow wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  /**
   * Initialization site for the ALVCharHierarchyWindow.
   */
  public void wdDoInit()
  {
  }

  /**
   * Called when the controller is exited.
   */
  public void wdDoExit()
  {
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }  
    
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }
   
  /**
   * Handles the default plug with no action; the event and its parameters are ignored.
   */
  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
  }
}
