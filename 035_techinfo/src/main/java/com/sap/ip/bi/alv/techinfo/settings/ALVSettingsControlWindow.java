package com.sap.ip.bi.alv.techinfo.settings;

import com.sap.ip.bi.alv.techinfo.settings.wdp.IPrivateALVSettingsControlWindow;
import com.sap.ip.bi.alv.techinfo.settings.wdp.IPublicALVSettingsControlWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller with no behaviour of its own. Every hook is empty.
 */
public class ALVSettingsControlWindow implements Serializable {

  /**
   * Logs under the location of ALVSettingsControl, not this class.
   */
  private final static Location logger = Location.getLocation(ALVSettingsControl.class);;
  static {
       // The $Id$ keyword is written at info level once, when the class is loaded.
       final String id = "$Id$";
       Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

    /**
     * Serialization support
     *
     */
    private static final long serialVersionUID = -3370911626760282997L;

    /**
     * The custom controller's reference to the propriatary private controller interface of the component controller
     */
    private final IPrivateALVSettingsControlWindow wdThis;
        
    /**
     * The custom controller's reference to the private context of the component controller
     */
    private final IPublicALVSettingsControlWindow.IContextNode wdContext;            

    /**
     * The custom controller's reference to the private api for generated view controllers
     */
    private final IWDWindowController wdControllerAPI;    
    /**
     * The custom controller's reference to the public api for all kinds of controllers
     *
     */
    private final IWDComponent wdComponentAPI;    
    
    /**
     * Only caches references from wdThis. There is no per-window state to set up.
     */
    public ALVSettingsControlWindow(IPrivateALVSettingsControlWindow wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();   
    }


    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoInit() {}

    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoExit() {}



    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime) {}



    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation) {}


    /**
     * Handler for the default inbound plug.
     */
    public void onPlugDefault( IWDCustomEvent wdEvent ){
    }
}
