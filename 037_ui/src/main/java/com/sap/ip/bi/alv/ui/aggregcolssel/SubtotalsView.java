package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateSubtotalsView;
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
 * Class <code>SubtotalsView</code> contains:
 * <ul>
 *     <li>The controller implementation of the subtotals view</li>
 * </ul>.
 */
public class SubtotalsView implements Serializable
{
  /** Class serial version unique ID. */
  private static final long serialVersionUID = 3104888329563498708L;

  /** Logger handle, use this for all log & trace outputs. */
  private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

  
  /**
   * Controller class instance for this view, use this handle for all access to context,
   * view controller, component, inbound & outbound plugs.
   */
  private final IPrivateSubtotalsView wdThis;

  /**
   * Shortcut handle for quick access to view context. It corresponds to calling wdThis.wdGetContext().
   */
  private final IPrivateSubtotalsView.IContextNode wdContext;

  /**
   * Generic view controller API reference.
   */
   private final IWDViewController wdControllerAPI;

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


  public SubtotalsView (IPrivateSubtotalsView wdThis)
  {
    //@@begin wdThis
    this.wdThis = wdThis; // Standard initialization
    // All handles are final and set only here, so this view stays bound to the wdThis it was built
    // with. A null wdThis fails on this line with a NullPointerException.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the view controller API. Changes to the intermediate
    // results setting are forwarded to the AggregColumnsSelComp controller.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    //@@end    
  }




  /**
   * Default controller hook method. Allows initialization of view. 
   */
  public void wdDoInit()
  {
  }

 /**
  * Default controller hook method. Allows de-initialization of view.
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
      IPrivateSubtotalsView wdThis,
      IPrivateSubtotalsView.IContextNode wdContext,
      IWDView view,
      boolean firstTime )
  {
  }

  /**
   * Hook method called when a context menu is requested.
   * 
   * @param contextMenuManager - generic API reference to the context menu manager
   * @param event - the context menu event
   */
  public final void wdOnContextMenu( IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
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
   * Handler method for action event onShowIntermediateResultsChanged.
   */
  public void onActionShowIntermediateResultsChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionShowIntermediateResultsChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().showIntermediateResultsChanged();
    //@@end
    
  }

}
