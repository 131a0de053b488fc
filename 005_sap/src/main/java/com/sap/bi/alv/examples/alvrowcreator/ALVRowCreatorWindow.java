package com.sap.bi.alv.examples.alvrowcreator;

import com.sap.bi.alv.examples.alvrowcreator.wdp.IPrivateALVRowCreatorWindow;
import com.sap.bi.alv.examples.alvrowcreator.wdp.IPublicALVRowCreatorWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * <p>This example demonstrates how to configure an ALV table to use
 * a special row creator.  A row creator is a special cell editor that
 * creates a new data row each time it is triggered.</p>
 */
public class ALVRowCreatorWindow implements Serializable {

    /** Serial version UID... check binary compatibility issues on change. */
    private static final long serialVersionUID = -3248030706177853621L;

    /** Logging & Tracing. */
    private static final Location logger = Location.getLocation(ALVRowCreator.class);
    private final IPrivateALVRowCreatorWindow wdThis;
    private final IPublicALVRowCreatorWindow.IContextNode wdContext;

    /** Window controller api. */
    private final IWDWindowController wdControllerAPI;
    /** Component api. */
    private final IWDComponent wdComponentAPI;

    static {
        // Runs once when the class is loaded and writes this literal at info level to the same ID
        // location the controller and view use.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
    }
    /**
     * Reads the context and API handles once from wdThis; the fields are final, so they stay fixed
     * for the life of the window.
     */
    public ALVRowCreatorWindow(IPrivateALVRowCreatorWindow wdThis) {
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

    public void wdDoModifyView( IWDView view, boolean firstTime ) {
        //@@begin wdDoModifyView()
        //@@end
    }

    public void wdDoBeforeAction( IWDBeforeAction validation ) {
        //@@begin wdDoBeforeAction()
        //@@end
    }

    /**
     * Entering through the default plug does no extra work here; wdEvent is not read.
     */
    public void onPlugDefault(  IWDCustomEvent wdEvent ) {
        //@@begin onPlugDefault(ServerEvent)
        //@@end
    }
}
