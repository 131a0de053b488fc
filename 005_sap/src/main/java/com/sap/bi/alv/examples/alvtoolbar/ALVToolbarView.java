/*
 * Holds the hooks that the ALVToolbar view controller calls. Each hook body is empty, and the
 * constructor caches the context node, controller API and component taken from the controller
 * passed in.
 */
package com.sap.bi.alv.examples.alvtoolbar;

import com.sap.bi.alv.examples.alvtoolbar.wdp.IPrivateALVToolbarView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVToolbarView implements Serializable {

    private static final long serialVersionUID = -5743913614702439923L;  // generated: to identify the serialized state!

    // Location - Category Enhancement
    private static final Location logger = Location.getLocation(ALVToolbar.class);
        
    static {
        // Runs once when the class loads and writes the id string at info level to the Web Dynpro
        // location.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private final IPrivateALVToolbarView wdThis;
    private final IPrivateALVToolbarView.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;
        
    /**
     * The controller must already answer wdGetContext and wdGetAPI, because all three fields are
     * final and set only here. wdGetAPI is called twice: once for the API and again to reach the
     * component.
     */
    public ALVToolbarView(IPrivateALVToolbarView clientController){
        this.wdThis = clientController;
        this.wdContext = this.wdThis.wdGetContext();
        this.wdControllerAPI = this.wdThis.wdGetAPI();
        this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
    }
    
    /**
     * Init, exit, view modification, context menu and before-action all return at once without
     * touching the cached fields.
     */
    public void wdDoInit() {
    }
    
    public void wdDoExit() {
    }
    
    public void wdDoModifyView(IWDView view, boolean firstTime) {
    }
    
    /*
     * Context menu handling
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event){
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }
    
}
