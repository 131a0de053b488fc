package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateAggregColumnsSelCompView;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp;
import com.sap.ip.bi.alv.ui.util.BrowseCollectUtils;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDShuttle;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Class <code>AggregColumnsSelCompView</code> contains:
 * <ul>
 *     <li>The controller implementation of the column selection view</li>
 * </ul>.
 */
public class AggregColumnsSelCompView implements Serializable
{
  /** Class serial version unique ID. */
  private static final long serialVersionUID = -4739008656445154179L;

  /** Logger handle, use this for all log & trace outputs. */
  private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

  
  /**
   * Controller class instance for this view, use this handle for all access to context,
   * view controller, component, inbound & outbound plugs.
   */
  private final IPrivateAggregColumnsSelCompView wdThis;

  /**
   * Shortcut handle for quick access to view context. It corresponds to calling wdThis.wdGetContext().
   */
  private final IPrivateAggregColumnsSelCompView.IContextNode wdContext;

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
   * string as an info trace to the ID.com.sap.tc.webdynpro location.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }


  public AggregColumnsSelCompView (IPrivateAggregColumnsSelCompView wdThis)
  {
    //@@begin wdThis
    this.wdThis = wdThis; // Standard initialization
    // All handles are final and set only here, so this view stays bound to the wdThis it was built
    // with. A null wdThis fails on this line with a NullPointerException.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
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
      IPrivateAggregColumnsSelCompView wdThis,
      IPrivateAggregColumnsSelCompView.IContextNode wdContext,
      IWDView view,
      boolean firstTime )
  {
    //@@begin wdDoModifyView
    if (firstTime)
    	{
	        // Drag and drop between BrowseTable and CollectTable is set up only on the first
	        // render.
	        BrowseCollectUtils.prepareDnD(view,"BrowseTable","Remove","CollectTable","Drop");
    	}
    
    // Only onActionAdd, onActionRemove and onActionDrop set shuttleEvent. The shuttle state is
    // therefore recomputed only after columns were added, removed or dropped, not after a move or
    // any other render.
    if(shuttleEvent){
    IWDShuttle viewElementRearrangeShuttle = (IWDShuttle)view.getElement("RearrangeShuttle");
    // If no RearrangeShuttle element exists, it is skipped, but the flag is still cleared below.
    if (viewElementRearrangeShuttle != null)
    {
      // The shuttle is enabled only while ColumnsSelection has at least one element, because an
      // empty selection leaves nothing to rearrange.
      if (wdContext.nodeColumnsSelection().isEmpty())
      {
        viewElementRearrangeShuttle.setEnabled(false);
      }
      else
      {             
        viewElementRearrangeShuttle.setEnabled(true);
      }
    }
     // The flag is cleared so later renders leave the shuttle alone until the next add, remove or drop.
     shuttleEvent = false;
    }
    //@@end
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
   * Helper Method to get the cell variant id depending on the image source.
   *
   * @param element the element containing the image source 
   * @return the Id of the cell variant to be used
   */
  public String getColumnRepositoryCellVariant( 
    IPrivateAggregColumnsSelCompView.IColumnRepositoryElement element)
  {
    // Both cell-variant getters go through getCellVariantID, so the repository and selection
    // tables pick variants by the same rule.
    return getCellVariantID(element.getImageSource());
  }

  /**
   * Helper Method to get the cell variant id depending on the image source.
   *
   * @param element the element containing the image source 
   * @return the Id of the cell variant to be used
   */
  public String getColumnsSelectionCellVariant( 
    IPrivateAggregColumnsSelCompView.IColumnsSelectionElement element)
  {
    return getCellVariantID(element.getImageSource());
  }

//@@begin helpers
// set after columns were added or removed, so the shuttle state is refreshed on the next modify
boolean shuttleEvent = false;
//@@end

  /**
   * Handler method for action event onSort.
   */
  public void onActionSort(IWDCustomEvent wdEvent, String column, WDTableColumnSortDirection direction)
  {
    //@@begin onActionSort(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().sort(column,direction);
    //@@end
    
  }

  /**
   * Handler method for action event onExtensibilityEditorChanged.
   */
  public void onActionExtensibilityEditorChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionExtensibilityEditorChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().extensibilityEditorChanged();
    //@@end
    
  }

  /**
   * Handler method for action event onExtensibilityEditorReadOnlyChanged.
   */
  public void onActionExtensibilityEditorReadOnlyChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionExtensibilityEditorReadOnlyChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().extensibilityEditorReadOnlyChanged();
    //@@end
    
  }

  /**
   * Handler method for action event onColumnSelectionFinalChanged.
   */
  public void onActionColumnSelectionFinalChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionColumnSelectionFinalChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().finalChanged();
    //@@end
    
  }

  /**
   * Handler method for action event onColumnRepositoryFinalChanged.
   */
  public void onActionColumnRepositoryFinalChanged(IWDCustomEvent wdEvent)
  {
    //@@begin onActionColumnRepositoryFinalChanged(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().finalChanged();
    //@@end
    
  }

  /**
   * Handler method for action event onRemove.
   */
  public void onActionRemove(IWDCustomEvent wdEvent, boolean all)
  {
    //@@begin onActionRemove(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().remove(all);
    // The flag is set after the controller has removed the columns, so the next wdDoModifyView
    // checks the updated ColumnsSelection node.
    shuttleEvent = true;
    //@@end
    
  }

  /**
   * Handler method for action event onDrop.
   */
  public void onActionDrop(IWDCustomEvent wdEvent, String data, int offset, String tags, IWDNodeElement nodeElement)
  {
    //@@begin onActionDrop(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().drop(data,offset,tags,nodeElement);
    shuttleEvent = true;
    //@@end
    
  }

  /**
   * Handler method for action event onAdd.
   */
  public void onActionAdd(IWDCustomEvent wdEvent, boolean all, int index)
  {
    //@@begin onActionAdd(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().add(all,index);
    // The flag is set after the controller has added the columns, so the next wdDoModifyView
    // checks the updated ColumnsSelection node.
    shuttleEvent = true;
    //@@end
    
  }

  /**
   * Handler method for action event onMove.
   */
  public void onActionMove(IWDCustomEvent wdEvent, boolean down, boolean toEnd)
  {
    //@@begin onActionMove(ServerEvent)
    wdThis.wdGetAggregColumnsSelCompController().move(down,toEnd);
    //@@end
    
  }

  /**
   * Handler method for action event onShowExtensionDetails.
   */
  public void onActionShowExtensionDetails(IWDCustomEvent wdEvent, IWDNodeElement nodeElement)
  {
    //@@begin onActionShowExtensionDetails(ServerEvent)
    
    IPrivateAggregColumnsSelCompView.IExtensionColumnNode extNode = wdContext.nodeExtensionColumn();
    // The colRef attribute must hold a Column. Any other type fails this cast with a
    // ClassCastException.
    Column column = (Column) nodeElement.getAttributeValue("colRef");
    // The search stops at the first matching extension element, so with duplicates only the first
    // one gets the lead selection.
    boolean found = false;
    for (int i = 0, n = extNode.size(); i < n && !found; i++)
    {
      IPrivateAggregColumnsSelCompView.IExtensionColumnElement extElem = extNode.getExtensionColumnElementAt(i);
      // This is an identity comparison: only the very same Column object matches, not an equal
      // copy.
      if (column == extElem.getColumnRef())
      {
        // set lead selection
        extNode.setLeadSelection(i);             
        found = true;        
      }  
    }
    // The window opens even when no element matched. In that case the lead selection of
    // ExtensionColumn is left as it was.
    wdThis.wdGetAggregColumnsSelCompController().openExtensionDetailsWindow();
    //@@end
    
  }

  /**
   * Handler method for action event onBrowseTableSelect.
   */
  public void onActionBrowseTableSelect(IWDCustomEvent wdEvent)
  {
    //@@begin onActionBrowseTableSelect(ServerEvent)
    IPrivateAggregColumnsSelCompView.IContextElement contexElem = wdContext.currentContextElement();
    // After a selection in the browse table, only the add and remove states are refreshed. The
    // move state is left unchanged.
    IPublicAggregColumnsSelComp compController = wdThis.wdGetAggregColumnsSelCompController();

    contexElem.setAddButtonEnabled(compController.isAddButtonEnabled());
    contexElem.setRemoveButtonEnabled(compController.isRemoveButtonEnabled());
    //@@end
    
  }

  /**
   * Handler method for action event onCollectTableSelect.
   */
  public void onActionCollectTableSelect(IWDCustomEvent wdEvent)
  {
    //@@begin onActionCollectTableSelect(ServerEvent)
    IPrivateAggregColumnsSelCompView.IContextElement contexElem = wdContext.currentContextElement();
    // After a selection in the collect table, the add, remove and move states are all taken from
    // the component controller.
    IPublicAggregColumnsSelComp compController = wdThis.wdGetAggregColumnsSelCompController();

    contexElem.setAddButtonEnabled(compController.isAddButtonEnabled());
    contexElem.setRemoveButtonEnabled(compController.isRemoveButtonEnabled());
    contexElem.setMoveButtonEnabled(compController.isMoveButtonEnabled());    
    //@@end
    
  }

  /**
   * Helper Method to get the cell variant id depending on the image source
   *
   * @param imageSource String containing the image source 
   * @return the Id of the cell variant to be used
   */
  private String getCellVariantID(String imageSource)
  {
    // An image source that StringUtils.isEmpty accepts yields the empty variant id. Any other
    // source selects CaptionVariant.
    return StringUtils.isEmpty(imageSource) ?  "" :  CAPTION_CELL_VARIANT_ID; 
  }

  /**
   * This is returned as a cell variant id, so it has to equal the name of a cell variant defined
   * for the tables.
   */
  private static final String CAPTION_CELL_VARIANT_ID = "CaptionVariant";
}
