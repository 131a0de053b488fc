/*
 * Holds the hooks of the ALVToolbar window. Every body is empty, including the default plug
 * handler, and the constructor caches the window context node, window controller API and component
 * from the controller passed in.
 */
package com.sap.bi.alv.examples.alvtoolbar;

import com.sap.bi.alv.examples.alvtoolbar.wdp.IPrivateALVToolbarWindow;
import com.sap.bi.alv.examples.alvtoolbar.wdp.IPublicALVToolbarWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVToolbarWindow implements Serializable {

    private static final long serialVersionUID = -4200460104066191965L;  // generated: to identify the serialized state!

    // Location - Category Enhancement
    private static final Location logger = Location.getLocation(ALVToolbar.class);
        
    static {
        String id = "$Id$";
        // Logs the id string at info level on the Web Dynpro location, once per class load.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private final IPrivateALVToolbarWindow wdThis;
    private final IPublicALVToolbarWindow.IContextNode wdContext;
    private final IWDWindowController wdControllerAPI;
    private final IWDComponent wdComponentAPI;
        
    /**
     * The context and API must be ready on the controller before this runs, because these final
     * fields are set nowhere else.
     */
    public ALVToolbarWindow(IPrivateALVToolbarWindow clientController){
        this.wdThis = clientController;
        this.wdContext = this.wdThis.wdGetContext();
        this.wdControllerAPI = this.wdThis.wdGetAPI();
        this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
    }
    
    public void wdDoInit() {
    }
    
    public void wdDoExit() {
    }
    
    public void wdDoModifyView(IWDView view, boolean firstTime) {
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }
    
    /**
     * Receives the default plug event, and the body does nothing with it.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
    }
    
}
