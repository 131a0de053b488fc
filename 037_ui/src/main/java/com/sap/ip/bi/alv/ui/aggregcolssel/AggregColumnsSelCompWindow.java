package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateAggregColumnsSelCompWindow;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelCompWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Class <code>AggregColumnsSelCompWindow</code> contains:
 * <ul>
 *     <li>The controller implementation of the column selection window</li>
 * </ul>.
 */
public class AggregColumnsSelCompWindow implements Serializable
{
  /** Class serial version unique ID. */
  private static final long serialVersionUID = 2282516079253435896L;

  /** Logger handle, use this for all log & trace outputs. */
  private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

  
  /**
   * Controller class instance for this window, use this handle for all access to context,
   * window controller, component, inbound & outbound plugs.
   */
  private final IPrivateAggregColumnsSelCompWindow wdThis;

  /**
   * Shortcut handle for quick access to window context. It corresponds to calling wdThis.wdGetContext().
   */
  private final IPublicAggregColumnsSelCompWindow.IContextNode wdContext;

  /**
   * Generic window controller API reference.
   */
   private final IWDWindowController wdControllerAPI;

  /**
   * Generic API references.
   */
  private final IWDComponent wdComponentAPI;

  /**
   * Runs once, when the class is initialized and before any instance exists. It writes the id
   * string as an info trace to the ID.com.sap.tc.webdynpro location, not to the class logger.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }


  public AggregColumnsSelCompWindow (IPrivateAggregColumnsSelCompWindow wdThis)
  {
    //@@begin wdThis
    this.wdThis = wdThis; // Standard initialization
    // All handles are final and set only here, so this window controller stays bound to the wdThis
    // it was built with. A null wdThis fails on this line with a NullPointerException.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the window controller API, so it is the component that owns
    // this window.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    //@@end    
  }




  /**
   * Default controller hook method. Allows initialization of window. 
   */
  public void wdDoInit()
  {
  }

 /**
  * Default controller hook method. Allows de-initialization of window.
  */
  public void wdDoExit()
  {
  }

  /**
   * Default controller hook method. Allows modification of the view before rendering.
   * @param view - the view to modify.
   * @param firstTime - true when the view is rendered for the first time.
   */
  public void wdDoModifyView(
      IWDView view,
      boolean firstTime )
  {
  }

  /**
   * Hook method to perform checks before actions are processed.
   * 
   * @param validation - instance of interface to access/allocate a new action validation interface
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Handler method for event onPlug.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }

}
