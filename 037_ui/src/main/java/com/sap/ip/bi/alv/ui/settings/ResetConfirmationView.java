package com.sap.ip.bi.alv.ui.settings;

import com.sap.ip.bi.alv.ui.settings.wdp.IPrivateResetConfirmationView;

/**
 * View controller for the reset confirmation; every hook is left empty, so the view's behaviour
 * comes from the window controller.
 */
public class ResetConfirmationView implements java.io.Serializable {
    private static final long serialVersionUID = -712020244282574737L;

    /**
     * Logs under the SettingsComp location rather than this class, so its output is grouped with
     * the component's.
     */
    private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
            .getLocation(SettingsComp.class);

    private final IPrivateResetConfirmationView wdThis; // own typed controller
    private final IPrivateResetConfirmationView.IContextNode wdContext; // context node
    private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI; // own generic api
    private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; // component generic api

    static {
        final String _versionControlId = "$Id$";
        // Runs once per class load and writes the version-control id at info level to the Web
        // Dynpro location.
        com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(_versionControlId);
    }

    /**
      * Standard constructor
      * @param wdThis controller API
      */
    public ResetConfirmationView(IPrivateResetConfirmationView wdThis) {
        this.wdThis = wdThis;
        // wdThis must not be null; all handles are fetched once here and kept for the controller's
        // lifetime.
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    
    /**
      * Hook method called to initialize controller.
      */
    public void wdDoInit() {
    }

    /**
      * Hook method called to clean up controller.
      */
    public void wdDoExit() {
    }

    /**
      * Hook method called just before rendering.
      */
    public void wdDoModifyView( IPrivateResetConfirmationView wdThis, IPrivateResetConfirmationView.IContextNode wdContext, com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
    }


    /**
      * Context menu hook; leaves the context menu unchanged.
      * @param contextMenuManager The menuManager raising the event.
      * @param wdEvent An event containing the event-specific parameters.
      */
    public final void wdOnContextMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent wdEvent) {
    }


    /**
      * Hook method called before an action is processed; does nothing here.
      * @param validation access to the before-action validation
      */
    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    }
}
