package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateAggergationView;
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
 * Class <code>AggergationView</code> contains:
 * <ul>
 *     <li>The controller implementation of the aggregation view</li>
 * </ul>.
 */
public class AggergationView implements Serializable
{
  /** Class serial version unique ID. */
  private static final long serialVersionUID = -431821193428107169L;

  /** Logger handle, use this for all log & trace outputs. */
  private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

  
  /**
   * Controller class instance for this view, use this handle for all access to context,
   * view controller, component, inbound & outbound plugs.
   */
  private final IPrivateAggergationView wdThis;

  /**
   * Shortcut handle for quick access to view context. It corresponds to calling wdThis.wdGetContext().
   */
  private final IPrivateAggergationView.IContextNode wdContext;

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


  public AggergationView (IPrivateAggergationView wdThis)
  {
    //@@begin wdThis
    this.wdThis = wdThis; // Standard initialization
    // All handles are final and set only here, so this controller stays bound to the wdThis it was
    // built with. A null wdThis fails on this line with a NullPointerException.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the controller API, so it is the component that owns this
    // view's controller.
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
      IPrivateAggergationView wdThis,
      IPrivateAggergationView.IContextNode wdContext,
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
   * Handler method for action event onSelect.
   */
  public void onActiononSelect(IWDCustomEvent wdEvent)
  {
    //@@begin onActiononSelect(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().onAggrSelect();
    //@@end
  }

  /**
   * Handler method for action event onSubtotalsException.
   */
  public void onActionSubtotalsException(IWDCustomEvent wdEvent)
  {
    //@@begin onActionSubtotalsException(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().updateSubtotalsContext();
    // The subtotals context is refreshed before the window opens, so the window shows current
    // values. Swapping the two calls would open it on the previous state.
    wdThis.wdGetAggregColumnsSelCompController().openSubtotalsWindow();
    //@@end
  }

  /**
   * Handler method for action event onSubtotals.
   */
  public void onActionSubtotals(IWDCustomEvent wdEvent)
  {
    //@@begin onActionSubtotals(ServerEvent)
    boolean subtotalsDisplay = wdContext.nodeSubtotals().currentSubtotalsElement().getDisplay();

    // The exception option is enabled exactly when the current subtotals element has display set,
    // and disabled when it is cleared.
    wdContext.currentContextElement().setSubtotalsExceptionEnabled(subtotalsDisplay);

    // The reset comes before uiChanged, so the change notification already sees the reset
    // subtotals context.
    wdThis.wdGetAggregColumnsSelCompController().resetSubtotalsContext();
    // This is the same notification that onActionAggregationChanged sends.
    wdThis.wdGetAggregColumnsSelCompController().uiChanged();
    //@@end
  }

  /**
   * Handler method for action event onAggregationChanged.
   */
  public void onActionAggregationChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionAggregationChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().uiChanged();
    //@@end
  }

}
