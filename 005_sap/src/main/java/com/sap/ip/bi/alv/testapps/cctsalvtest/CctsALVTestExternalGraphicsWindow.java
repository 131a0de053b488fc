package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVTestExternalGraphicsWindow;
import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller in which every hook and the default plug handler are empty.
 */
public class CctsALVTestExternalGraphicsWindow implements Serializable {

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
private static final long serialVersionUID = 5750478963511374834L;
  private static final Location logger = Location.getLocation(CctsALVTest.class);
  private final IPrivateCctsALVTestExternalGraphicsWindow wdThis;
  private final IPublicCctsALVTestExternalGraphicsWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
  
  /**
   * The fields are final and set once. The context is typed through the public window interface,
   * not the private one.
   */
  public CctsALVTestExternalGraphicsWindow(IPrivateCctsALVTestExternalGraphicsWindow wdThis) {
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
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
	  //@@begin wdDoModifyView(firstTime)
		//@@end
        //$wdve$begin(renderView)
        //$wdve$end
	}

	 /**
	  * Empty, so no check runs before an action.
	  */
	 public void wdDoBeforeAction(IWDBeforeAction validation) {
	 }

/**
 * Empty, so arriving through the default plug runs no code of this class.
 */
public void onPlugDefault(IWDCustomEvent wdEvent) {
	//@@begin onPlugDefault(ServerEvent)
	//@@end
}
}
