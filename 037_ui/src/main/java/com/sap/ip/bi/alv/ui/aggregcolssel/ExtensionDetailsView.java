package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsView;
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
 * Class <code>ExtensionDetailsView</code> contains:
 * <ul>
 *     <li>The controller implementation of the extension details view</li>
 * </ul>.
 */
public class ExtensionDetailsView implements Serializable
{
  /** Class serial version unique ID. */
  private static final long serialVersionUID = -1961457275688066265L;

  /** Logger handle, use this for all log & trace outputs. */
  private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

  
  /**
   * Controller class instance for this view, use this handle for all access to context,
   * view controller, component, inbound & outbound plugs.
   */
  private final IPrivateExtensionDetailsView wdThis;

  /**
   * Shortcut handle for quick access to view context. It corresponds to calling wdThis.wdGetContext().
   */
  private final IPrivateExtensionDetailsView.IContextNode wdContext;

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


  public ExtensionDetailsView (IPrivateExtensionDetailsView wdThis)
  {
    //@@begin wdThis
    this.wdThis = wdThis; // Standard initialization
    // All handles are final and set only here, so this view stays bound to the wdThis it was built
    // with. A null wdThis fails on this line with a NullPointerException.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the view controller API. Editor changes made in this view
    // are forwarded to the AggregColumnsSelComp controller, the same one the column selection view
    // uses.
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
      IPrivateExtensionDetailsView wdThis,
      IPrivateExtensionDetailsView.IContextNode wdContext,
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
   * Handler method for action event onEditorChanged.
   */
  public void onActionEditorChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionEditorChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().extensibilityEditorChanged();
    //@@end
    
  }

  /**
   * Handler method for action event onReadOnlyChanged.
   */
  public void onActionReadOnlyChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionReadOnlyChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().extensibilityEditorReadOnlyChanged();
    //@@end
    
  }

}
