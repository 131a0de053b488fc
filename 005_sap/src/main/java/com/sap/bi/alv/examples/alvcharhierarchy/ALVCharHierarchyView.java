/*
 * Holds the view controller of the characteristic hierarchy example. The constructor caches
 * handles from wdThis. Every lifecycle, context-menu and before-action hook is empty, so the view
 * adds nothing to the ALV setup, which ALVCharHierarchy performs in its wdDoInit.
 */
package com.sap.bi.alv.examples.alvcharhierarchy;

import com.sap.bi.alv.examples.alvcharhierarchy.wdp.IPrivateALVCharHierarchyView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Class ALVCharHierarchyView
 *
 * View controller of the ALV characteristic hierarchy example.
 */
public class ALVCharHierarchyView implements Serializable
{
  private static final long serialVersionUID = 4125069522242436252L;
  static {
    // Runs once at class load and writes the id string as an info trace.
    final String id="$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }  
  private static final Location logger = Location.getLocation(ALVCharHierarchy.class);  
  
  private final IPrivateALVCharHierarchyView                wdThis;
  private final IPrivateALVCharHierarchyView.IContextNode    wdContext;
  private final IWDViewController                            wdControllerAPI;
  private final IWDComponent                            wdComponentAPI;
  
  /**
   * Only stores handles taken from wdThis; nothing is read from the context here.
   */
  public ALVCharHierarchyView(IPrivateALVCharHierarchyView wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  /**
   * Initialization site for the ALVCharHierarchyView.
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
  
  /**
   * Empty for both values of firstTime, so the view layout is used unchanged.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }  
    
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }
   
}
