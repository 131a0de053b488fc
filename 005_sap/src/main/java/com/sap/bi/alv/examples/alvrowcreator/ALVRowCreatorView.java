package com.sap.bi.alv.examples.alvrowcreator;

import com.sap.bi.alv.examples.alvrowcreator.wdp.IPrivateALVRowCreatorView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * <p>This example demonstrates how to configure an ALV table to use
 * a special row creator.  A row creator is a special cell editor that
 * creates a new data row each time it is triggered.</p>
 */
public class ALVRowCreatorView implements Serializable {

    private static final long serialVersionUID = 3624414726966030924L;
    /**
     * Uses the ALVRowCreator location, so trace output from this view is logged under that class's
     * name.
     */
    private static final Location logger = Location.getLocation(ALVRowCreator.class);

    static {
        // Runs once when the class is loaded and writes this literal at info level to the shared
        // ID location.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); 
    }
    
    private final IPrivateALVRowCreatorView wdThis;
    private final IPrivateALVRowCreatorView.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    /**
     * Reads the context and API handles once from wdThis; all four fields are final for the life
     * of the view.
     */
    public ALVRowCreatorView(IPrivateALVRowCreatorView wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    public void wdDoInit() {
        //@@begin wdDoInit()
        //@@end
    }

    public void wdDoExit() {
        //@@begin wdDoExit()
        //@@end
    }

    public void wdDoModifyView(IWDView view, boolean firstTime) {
        //@@begin wdDoModifyView()
        //@@end
    }

    /**
     * Declared final, so a subclass cannot replace this context-menu hook.
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, 
                                      IWDContextMenuEvent event) {
        //@@begin wdOnContextMenu()
        //@@end
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
        //@@begin wdDoBeforeAction()
        //@@end
    }
}
