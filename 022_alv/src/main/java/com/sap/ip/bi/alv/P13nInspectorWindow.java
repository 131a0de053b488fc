package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.wdp.IPrivateP13nInspectorWindow;
import com.sap.ip.bi.alv.wdp.IPublicP13nInspectorWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller with only empty hooks. MainView creates, titles, shows and hides this window.
 */
public class P13nInspectorWindow implements Serializable {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -820913592111867601L;

    /**
     * Standard Logger.
     */
    private static final Location logger = Location.getLocation(ALV.class);

    /**
     * CVS-Version
     */
    static {
        final String id = "$Id$"; //$NON-NLS-1$
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
    }

    private final IPrivateP13nInspectorWindow wdThis;

    /**
     * The context is typed through the public interface, while the views above use their private
     * context node types.
     */
    private final IPublicP13nInspectorWindow.IContextNode wdContext;

    private final IWDWindowController wdControllerAPI;

    private final IWDComponent wdComponentAPI;

    /**
     * Every field is final and derived from the generated instance. That instance must be fully
     * wired when passed in, because its context and API are read right away.
     */
    public P13nInspectorWindow(IPrivateP13nInspectorWindow pi_thisWDInstance) {
        // Store wired actual generated API instance.
        wdThis = pi_thisWDInstance;

        // Create shortcuts to wired actual APIs of current context.
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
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
     * Hook method called by custom wdModifyView-implementation for additional,
     * context-based activities, after the framework's own processModel is
     * already executed.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime) {
    }

    /**
     * Hook method called after(!) handling any incoming client-event, before
     * any corresponding action is invoked.
     */
    public void wdDoBeforeAction(IWDBeforeAction action) {
    }

    /**
     * Handles the window's default inbound plug.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
    }

}
