package com.sap.ip.bi.alv.techinfo.logger;

import com.sap.ip.bi.alv.techinfo.logger.wdp.IPrivateALVLoggerControlWindow;
import com.sap.ip.bi.alv.techinfo.logger.wdp.IPublicALVLoggerControlWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * The window class that belongs to the window ALVLoggerControlWindow of
 * the Web Dynpro component ALVLoggerControl.
 * @see com.sap.ip.bi.alv.techinfo.logger.wdp.IPrivateALVLoggerControlWindow The Web Dynpro window interface
 */
public class ALVLoggerControlWindow
    implements Serializable
{
    private static final long serialVersionUID = 1410253827082045896L;
    /**
     * Traces go to the location of the component class ALVLoggerControl, not to a location for
     * this window.
     */
    private static final Location logger
        = Location.getLocation(ALVLoggerControl.class);

    static
    {
        // Same load-time ID trace as in the component controller and view, written once per class
        // load.
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private final IPrivateALVLoggerControlWindow wdThis;

    private final IPublicALVLoggerControlWindow.IContextNode wdContext;

    private final IWDWindowController wdControllerAPI;

    private final IWDComponent wdComponentAPI;

    
    /**
     * Caches the context and controller APIs from the generated window interface. wdThis must not
     * be null, since its getters are called here.
     */
    public ALVLoggerControlWindow(IPrivateALVLoggerControlWindow wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    public void wdDoInit()
    {
      // @@begin wdDoInit()
    	
      // @@end
    }

    public void wdDoExit()
    {
      // @@begin wdDoExit()
      
      // @@end
    }

    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        // @@begin wdDoModifyView()

        // @@end
    }

    /**
     * You can use this method to perform any validations. This method is called
     * immediately before the <code>onAction</code> event is triggered. The event is not
     * triggered when this method sets the validation result to <code>false</code>.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
      // @@begin wdDoBeforeAction(ServerEvent)

      // @@end
    }

    /**
     * Handles the Default inbound plug of the ALVLoggerControlWindow.
     * @param wdEvent The client event.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent )
    {
      // @@begin onPlugDefault(ServerEvent)

      // @@end
    }
}
