package com.sap.ip.bi.alv.testapps.alvgroupingtabletest;

import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp.IPrivateALVGroupingTableTestWindow;
import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp.IPublicALVGroupingTableTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVGroupingTableTestWindow implements Serializable {
	private static final long serialVersionUID = 6284416007584705770L;

	// region IDs

    // Trace the version ID on class load
    static {
        String id = "$Id$";
        // A static block runs once per class load, not once per window instance, so this trace
        // line is written once per class loader.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    // endregion

    // region Trace/Logging setup
    private static final Location logger = Location.getLocation(ALVGroupingTableTest.class);

    // endregion

    private final IPrivateALVGroupingTableTestWindow wdThis;

    /**
     * The static context to access context elements.
     */
    private final IPublicALVGroupingTableTestWindow.IContextNode wdContext;

    /**
     * The API object of this window controller.
     */
    private final IWDWindowController wdControllerAPI;

    /**
     * The static API object to allow access to component-level programming operations.
     */
    private final IWDComponent wdComponentAPI;

    /**
     * All four fields are final and come from aWDThis. A null argument throws NullPointerException
     * at wdGetContext().
     */
    public ALVGroupingTableTestWindow(IPrivateALVGroupingTableTestWindow aWDThis) {
        wdThis = aWDThis;
        
        wdContext = aWDThis.wdGetContext();
        wdControllerAPI = aWDThis.wdGetAPI();
        // Calls wdGetAPI() again instead of reusing wdControllerAPI. The component stored here is
        // the one owning that window controller.
        wdComponentAPI = aWDThis.wdGetAPI().getComponent();
    }

    // region framework controller methods

    public void wdDoInit() {
        //@@begin wdDoInit()
        //@@end
    }

    public void wdDoExit() {
        //@@begin wdDoExit()
        //@@end
    }

    public void wdDoModifyView(IWDView view, boolean firstTime) {
        //@@begin wdDoModifyView
        //@@end
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
    //@@begin wdDoBeforeAction(IWDBeforeAction validation)
    //@@end
    }

    // endregion

    // region Action event handlers

    /**
     * Event handler for incoming events of the default inbound plug.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
    //@@begin onPlugDefault(IWDCustomEvent wdEvent)
    //@@end
    }

    // endregion
}
