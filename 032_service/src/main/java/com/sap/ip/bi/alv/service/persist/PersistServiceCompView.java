/*
 * Web Dynpro view controller for the persistence component. Its constructor caches the generated
 * controller, its context, its view API and the owning component. Every lifecycle hook here is
 * empty, so the view adds no behaviour of its own.
 */
package com.sap.ip.bi.alv.service.persist;

/**
 * View controller of the persistence service component.
 * 
 */
public class PersistServiceCompView implements java.io.Serializable {

    private static final long             serialVersionUID = -8802435537283650655L;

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

    private final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompView        wdThis;
    /**
     * The context type comes from the private view interface, whereas the component controller
     * uses the public interface type.
     */
    private final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompView.IContextNode        wdContext;
    private final com.sap.tc.webdynpro.progmodel.api.IWDViewController        wdControllerAPI;
    private final com.sap.tc.webdynpro.progmodel.api.IWDComponent        wdComponentAPI;
    

    /**
     * controller must not be null; wdGetAPI is called twice, once for the view controller and once
     * to reach its component.
     */
    public PersistServiceCompView(final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompView controller) {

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
        com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompView wdThis,
        com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceCompView.IContextNode wdContext,
        com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
    }

    /**
     * Called before an action is handled.
     * 
     */
    public void wdDoBeforeAction(
        com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    }

    /**
     * Declared final, so subclasses can't replace this empty context-menu handler.
     */
    public final void wdOnContextMenu(
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager contextMenuManager,
        com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
    }

}
