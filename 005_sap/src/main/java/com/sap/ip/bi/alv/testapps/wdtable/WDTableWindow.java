package com.sap.ip.bi.alv.testapps.wdtable;

import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

/**
 * Class that implements all logic of the window <b>WDTableWindow</b>.
 */
public class WDTableWindow implements java.io.Serializable
{

    private static final long serialVersionUID = 5595469470750008754L;

	/**
	 * Logs under the WDTable class location, so entries share that category with the component.
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(WDTable.class);
    static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

    /**
     * wdThis
     */
    private final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableWindow wdThis;

    /**
     * wdContext
     */
    private final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPublicWDTableWindow.IContextNode wdContext;

    /**
     * wdControllerAPI
     */
    private final IWDWindowController wdControllerAPI;

    /**
     * wdComponentAPI
     */
    private final IWDComponent wdComponentAPI;

    /**
     * Contructs the class and initializes the instance attributes.
     *
     * @param wdThis <b><i>wdThis</i></b> controller interface
     */
    public WDTableWindow(final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableWindow wdThis)
    {
        // Context and APIs are captured once at construction, and the class keeps only these
        // references.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /*********************************************************************************
     * Eventhandlers of Window
     *********************************************************************************/
    public void wdDoInit()
    {
    }

    /**
     * Every window hook is empty: init, exit, view modification, before-action and the default
     * plug do nothing.
     */
    public void wdDoExit()
    {
    }


    /**
     * Modify View event handler. Called during UI modification phase of Web Dynpro lifecycle.
     * 
     */
    public void wdDoModifyView(final IWDView view, final boolean firstTime)
    {
    }

    /**
     * No validation runs before actions, so every action proceeds.
     */
    public void wdDoBeforeAction(final IWDBeforeAction validation)
    {
    }

    /**********************************************************************************
     * Plug Event Handler Methods and processing methods
     *********************************************************************************/

    public void onPlugDefault(final IWDCustomEvent wdEvent)
    {
    }
}
