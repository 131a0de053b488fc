package com.sap.ip.bi.alv.test.p13ntest;

import com.sap.ip.bi.alv.test.p13ntest.wdp.IPrivateP13NWDALVView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller showing the ALV. Every hook is empty, and wdOnContextMenu is final, so
 * subclasses cannot change its empty behaviour.
 */
public class P13NWDALVView implements Serializable
{
	private static final long serialVersionUID = 4137121303226242716L;

	/**
	 * The location is taken from P13NTest.class rather than this class, so trace entries share the
	 * component controller's location.
	 */
	private static final Location logger = Location.getLocation(P13NTest.class);

    /**
     * Runs once per class load and writes the id string as an info trace to the named location.
     */
    static
    {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(
            id);
    }

    // private fields
    private final IPrivateP13NWDALVView      wdThis;            // own controller

    /**
     * The context type is the node class nested in IPrivateP13NWDALVView, not one from a public
     * interface.
     */
    private final IPrivateP13NWDALVView.IContextNode          wdContext;         // own context

    private final IWDViewController          wdControllerAPI;  // own controller

    private final IWDComponent          wdComponentAPI;   // component API


    /**
     * Constructor to store the generated controller and context
     * 
     * @param wdThis
     *            The generated interface of the controller implemented by this
     *            class
     */
    public P13NWDALVView(final IPrivateP13NWDALVView wdThis)
    {
        // References are read once from the generated controller. The component API is reached
        // through the view controller API.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI()
            .getComponent();

    }// end of constructor

    /**
     * Controller hook called on initialization.
     */
    public void wdDoInit()
    {

    }

    /**
     * Cleanup of wDController
     */
    public void wdDoExit()
    {

    }


    /**
	 * ViewController hook for modifying the view.
	 *
	 * @param api
	 *            private API for this view controller
	 * @param context
	 *            reference to the context of this view controller
	 * @param view
	 *            the view to modify
	 * @param firstTimeUse
	 *            whether this is the first time
	 */
	public void wdDoModifyView(
        final IPrivateP13NWDALVView api,
        final IPrivateP13NWDALVView.IContextNode context,
        final IWDView view,
        final boolean firstTimeUse)
    {

    }

    

    /**
     * Context menu handler implementation for this controller.
     * 
     * @param contextMenuManager
     *            The context menu manager
     * @param contextMenuEvent
     *            Context menu event object
     */
    public final void wdOnContextMenu(
        final IWDContextMenuManager contextMenuManager,
        final IWDContextMenuEvent contextMenuEvent)
    {

    }

    /**
     * Hook called before the framework starts processing an action.
     * 
     * @param wdValidation
     *            the before-action information
     */
    public void wdDoBeforeAction(final IWDBeforeAction wdValidation)
    {

    }

    /**
     * Event handler for event onPlugIn raised via plug-mechanism.
     */
    public void onPlugIn(final IWDCustomEvent wdEvent)
    {

    }

} // end of class
