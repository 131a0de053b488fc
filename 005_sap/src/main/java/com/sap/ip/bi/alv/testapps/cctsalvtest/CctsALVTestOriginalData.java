package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVTestOriginalData;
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
 * View controller whose three actions each pass one kind of refresh to the component controller:
 * data, list or full. The view keeps no state of its own.
 */
public class CctsALVTestOriginalData implements Serializable {

  static {
    // Runs once when the class loads and logs this literal at info level on the fixed Web Dynpro
    // location.
    String id = "$Id$";
    Location logger = Location.getLocation("ID.com.sap.tc.webdynpro");
    logger.infoT(id);
  }
/**
 * Changing this value makes instances serialized earlier fail to deserialize.
 */
private static final long serialVersionUID = -5822164500628779787L;
  private static final Location logger = Location.getLocation(CctsALVTest.class);
  private final IPrivateCctsALVTestOriginalData wdThis;
  private final IPrivateCctsALVTestOriginalData.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
  
  /**
   * All four fields are final and read once here, so they stay fixed for the controller's
   * lifetime. A null wdThis throws NullPointerException.
   */
  public CctsALVTestOriginalData(IPrivateCctsALVTestOriginalData wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
    
	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit()
	{
		//@@begin wdDoInit()
		//@@end
	}

  
	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit()
	{
		//@@begin wdDoExit()
		//@@end
	}

	/**
	 * Hook method for modifying the view.
	 *
	 * @param view View Controller Interface instance for current view controller. 
	 * @param firstTime - a flag indicating whether this view hook method has been called for the 1st time during lifecycle of view controller
	 */
	public void wdDoModifyView(final IPrivateCctsALVTestOriginalData wdThis, final IPrivateCctsALVTestOriginalData.IContextNode wdContext, IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(firstTime)
		//@@end
        //$wdve$begin(renderView)
        //$wdve$end
	}
    
    /**
     * Declared final, so a subclass cannot replace this empty context-menu handler.
     */
    public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event)
    {
        //@@begin wdOnContextMenu(view\Button)
        //@@end

    }

	 /**
	  * Empty, so no check runs before any of the three refresh actions.
	  */
	 public void wdDoBeforeAction(IWDBeforeAction validation) {
	 }

/**
 * Handler method for onActionOnRefreshData: refreshes the data.
 *
 * @param wdEvent
 */
public void onActionOnRefreshData(IWDCustomEvent wdEvent) {
	//@@begin onActionOnRefreshData(ServerEvent)
    wdThis.wdGetCctsALVTestController().refreshData();
	//@@end
}

/**
 * Handler method for onActionOnRefreshList: refreshes the list.
 *
 * @param wdEvent
 */
public void onActionOnRefreshList(IWDCustomEvent wdEvent) {
	//@@begin onActionOnRefreshList(ServerEvent)
    wdThis.wdGetCctsALVTestController().refreshList();
	//@@end
}

/**
 * Handler method for onActionOnRefreshFull: performs a full refresh.
 *
 * @param wdEvent
 */
public void onActionOnRefreshFull(IWDCustomEvent wdEvent) {
	//@@begin onActionOnRefreshFull(ServerEvent)
		wdThis.wdGetCctsALVTestController().refreshFull();
	//@@end
}
}
