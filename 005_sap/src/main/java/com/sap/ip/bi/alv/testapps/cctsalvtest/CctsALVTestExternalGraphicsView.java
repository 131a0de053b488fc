package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVTestExternalGraphicsView;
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
 * View controller with one action: Back refreshes the ALV services, then leaves through the
 * BackToSelection plug.
 */
public class CctsALVTestExternalGraphicsView implements Serializable {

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
private static final long serialVersionUID = -2009658371442853849L;
  private static final Location logger = Location.getLocation(CctsALVTest.class);
  private final IPrivateCctsALVTestExternalGraphicsView wdThis;
  private final IPrivateCctsALVTestExternalGraphicsView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
  
  /**
   * All four fields are final and read once here, so they stay fixed for the controller's
   * lifetime. A null wdThis throws NullPointerException.
   */
  public CctsALVTestExternalGraphicsView(IPrivateCctsALVTestExternalGraphicsView wdThis) {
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
	public void wdDoModifyView(final IPrivateCctsALVTestExternalGraphicsView wdThis, final IPrivateCctsALVTestExternalGraphicsView.IContextNode wdContext, IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(firstTime)
		//@@end
        //$wdve$begin(renderView)
        //$wdve$end
	}
    
    /**
     * Declared final, so a subclass cannot replace this empty handler.
     */
    public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event)
    {
        //@@begin wdOnContextMenu(view\Button)
        //@@end

    }

	 public void wdDoBeforeAction(IWDBeforeAction validation) {
	 }

    /**
     * Refreshes the ALV services and navigates back to the selection.
     * 
     * @param wdEvent
     */
    public void onActionBack(IWDCustomEvent wdEvent)
    {
        //@@begin onActionBack(ServerEvent)
        wdThis.wdGetALVInterface().refreshServices();
        // Fired only after refreshServices returns. If that call throws, no navigation happens.
        wdThis.wdFirePlugBackToSelection();
        //@@end
    }
    
}
