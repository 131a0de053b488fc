package com.sap.ip.bi.alv.test.p13ntest;

import com.sap.ip.bi.alv.test.p13ntest.wdp.IPrivateP13NTestWindow;
import com.sap.ip.bi.alv.test.p13ntest.wdp.IPublicP13NTestWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller of the test component. Every hook is empty, so an instance only keeps
 * references to its controller, context and component.
 */
public class P13NTestWindow implements Serializable
{
	private static final long serialVersionUID = -4286559062202990301L;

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
    private final IPrivateP13NTestWindow      wdThis;            // own controller

    private final IPublicP13NTestWindow.IContextNode          wdContext;         // own context

    private final IWDWindowController          wdControllerAPI;  // own controller

    private final IWDComponent          wdComponentAPI;   // component API


    /**
     * Constructor to store the generated controller and context
     * 
     * @param wdThis
     *            The generated interface of the controller implemented by this
     *            class
     */
    public P13NTestWindow(final IPrivateP13NTestWindow wdThis)
    {
        // All four references come from the generated controller once, at construction. The
        // component API is taken from the controller API.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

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


    public void wdDoModifyView(
        final IWDView wdView,
        final boolean firstTime)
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
     * Default plug event.
     */
    public void onPlugDefault(final IWDCustomEvent wdEvent)
    {

    }

} // end of class
