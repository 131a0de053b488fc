/*
 * Web Dynpro window controller for the persistence component; it caches the generated controller,
 * its context, its window API and component, and leaves every hook, including the default plug
 * handler, empty.
 */
package com.sap.ip.bi.alv.service.persist;

/**
 * Window controller of the persistence service component.
 * 
 */
public class PersistServiceCompWindow implements java.io.Serializable {

    private static final long             serialVersionUID = 8039027657900952054L;

    // logger
    private static final com.sap.tc.logging.Location logger           = com.sap.tc.logging.Location.getLocation(PersistServiceComp.class);

    static {

        // Logs a fixed identifier string once at class load to the ID.com.sap.tc.webdynpro
        // location.
        final String id =
            "$Id$";
        com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(
            id);

    }

    private final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompWindow        wdThis;
    private final com.sap.ip.bi.alv.service.persist.wdp.IPublicPersistServiceCompWindow.IContextNode        wdContext;
    private final com.sap.tc.webdynpro.progmodel.api.IWDWindowController        wdControllerAPI;
    private final com.sap.tc.webdynpro.progmodel.api.IWDComponent        wdComponentAPI;
    

    /**
     * controller must not be null; the context and both API references are read from it.
     */
    public PersistServiceCompWindow(final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompWindow controller) {

        this.wdThis = controller;
        this.wdContext = controller.wdGetContext();

        this.wdControllerAPI = controller.wdGetAPI();
        this.wdComponentAPI = controller.wdGetAPI().getComponent();

    }

    /**
     * Called after the controller is created.
     * 
     */
    public void wdDoInit() {
    }

    /**
     * Called before the controller is deleted.
     * 
     */
    public void wdDoExit() {
    }

    /**
     * Modifies the view before rendering.
     * 
     */
    public void wdDoModifyView(
        com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
    }

    public void wdDoBeforeAction(
        com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    }

    /**
     * Empty handler; the event argument is not read.
     */
    public void onPlugDefault(
        com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    }

}
