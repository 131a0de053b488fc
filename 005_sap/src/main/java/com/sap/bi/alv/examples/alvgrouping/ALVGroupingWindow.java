package com.sap.bi.alv.examples.alvgrouping;

import com.sap.bi.alv.examples.alvgrouping.wdp.IPrivateALVGroupingWindow;
import com.sap.bi.alv.examples.alvgrouping.wdp.IPublicALVGroupingWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Default Window Implementation class. ALVGroupingWindow provides empty implementations of all windowcontroller hook
 * methods,<br>
 * which you may implement according to your needs.
 */
public class ALVGroupingWindow implements Serializable
{

    /**
     * Changing this value makes previously serialized instances of this window fail to
     * deserialize.
     */
    private static final long                                                    serialVersionUID = -9058210502636514751L;
    /**
     * Logs under the location of ALVGrouping, so window and view entries share one location.
     */
    private static final com.sap.tc.logging.Location                             logger           = com.sap.tc.logging.Location
            .getLocation(ALVGrouping.class);
    /**
     * Runs once when the class is loaded and writes the id string at info level.
     */
    static
    {
        String id = "$Id$"; //$NON-NLS-1$
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    private final IPrivateALVGroupingWindow             wdThis;
    private final IPublicALVGroupingWindow.IContextNode wdContext;
    private final IWDWindowController                   wdControllerAPI;
    private final IWDComponent                          wdComponentAPI;

    /**
     * The constructor.
     * 
     * @param wdThis - reference to private controller API
     */
    public ALVGroupingWindow(IPrivateALVGroupingWindow wdThis)
    {
        this.wdThis = wdThis;
        // The context is typed by the public window interface's node, because
        // IPrivateALVGroupingWindow inherits wdGetContext from IPublicALVGroupingWindow. A null
        // wdThis throws NullPointerException here.
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * Hook method called when the controller is initialized.
     */
    public void wdDoInit()
    {
        //@@begin wdDoInit()
        //@@end
    }

    /**
     * Hook method to prepare the rendering of UI elements.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        //@@begin wdDoModifyView(IWDView view, boolean firstTime)
        //@@end
    }

    /**
     * Hook method called when the controller is exited.
     */
    public void wdDoExit()
    {
        //@@begin wdDoExit()
        //@@end
    }

    /**
     * Hook method called before an action is handled.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        //@@begin wdDoBeforeAction(IWDBeforeAction validation)
        //@@end
    }

    /**
     * Hook method called on event "onPlugDefault" at "ALVGroupingWindow".
     */
    public void onPlugDefault(IWDCustomEvent wdEvent)
    {
        //@@begin onPlugDefault(ServerEvent)
        //@@end
    }
}
