package com.sap.bi.alv.examples.alvgraphics;

import com.sap.bi.alv.examples.alvgraphics.wdp.IPrivateALVGraphicsWindow;
import com.sap.bi.alv.examples.alvgraphics.wdp.IPublicALVGraphicsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Controller implementation of the window of the ALV graphics example.
 */
public class ALVGraphicsWindow implements Serializable {
    /**
	 * Serial version uid
	 */
    private static final long serialVersionUID = -3406048865419076341L;
    /**
	 * Reference to logger of this class
	 */
    private final static Location logger = Location.getLocation(ALVGraphics.class);

    static {
        // Runs once, when the class is loaded. It writes "$Id$" at info level to the
        // "ID.com.sap.tc.webdynpro" location, not through this class's logger.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT("$Id$");
    }

    /**
    * The reference to the controller implementation.
    */
    private final IPrivateALVGraphicsWindow wdThis;
    /**
    * The reference to the context of this controller.
    */
    private final IPublicALVGraphicsWindow.IContextNode wdContext;
    /**
     * Typed as a window controller API, while the component controller holds its wdGetAPI() result
     * as IWDComponent.
     */
    private final IWDWindowController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    /**
    * constructor - creates the controller
    * 
    * @param wdThis the custom controller
    */
    public ALVGraphicsWindow(final IPrivateALVGraphicsWindow wdThis) {
        // wdThis must be non-null. Every remaining field is read from it here.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        // Reached through the window controller API, so it is the component this window belongs
        // to.
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
	 * hook method called by Web Dynpro runtime immediately after this component has been created. <br>
	 * Note that most other hook methods are called in the context of a request.
	 */
    public void wdDoInit() {
    }

    /**
	 * hook method called by Web Dynpro runtime immediately before this component gets destroyed.
	 */
    public void wdDoExit() {
    }

    /**
	 * hook method called by Web Dynpro runtime to enable modifications of the window UI before it is rendered.
	 * 
	 * @param view
	 *            the current view
	 * @param firstTime
	 *            indicates if the view is called for the first time
	 */
    public void wdDoModifyView(IWDView view, boolean firstTime) {
    }

    /**
	 * hook method called by Web Dynpro runtime before an action is processed.
	 * 
	 * @param validation
	 *            the before-action information
	 */
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }

    /**
	 * Handles the default inbound plug of this window.
	 * 
	 * @param wdEvent
	 *            the plug event
	 */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
    }
}
