package com.sap.bi.alv.examples.alvgrouping;

import com.sap.bi.alv.examples.alvgrouping.wdp.IPrivateALVGroupingView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Default View Implementation class. ALVGroupingView provides empty implementations of all viewcontroller hook
 * methods,<br>
 * which you may implement according to your needs.
 */
public class ALVGroupingView implements Serializable
{

    /**
     * Changing this value makes previously serialized instances of this view fail to deserialize.
     */
    private static final long                                                  serialVersionUID = 9185024094889045758L;
    /**
     * Logs under the location of ALVGrouping, not this view, so view and window entries share one
     * location.
     */
    private static final com.sap.tc.logging.Location                           logger           = com.sap.tc.logging.Location
            .getLocation(ALVGrouping.class);
    /**
     * Runs once when the class is loaded and writes the id string at info level to the
     * "ID.com.sap.tc.webdynpro" location.
     */
    static
    {
        String id = "$Id$"; //$NON-NLS-1$
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    private final IPrivateALVGroupingView              wdThis;
    private final IPrivateALVGroupingView.IContextNode wdContext;
    private final IWDViewController                    wdControllerAPI;
    private final IWDComponent                         wdComponentAPI;

    /**
     * The constructor.
     * 
     * @param wdThis - reference to private controller API
     */
    public ALVGroupingView(IPrivateALVGroupingView wdThis)
    {
        this.wdThis = wdThis;
        // All four fields come from wdThis, so a null argument throws NullPointerException here.
        // The component is reached through the controller API, not directly from wdThis.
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
     * Implement this method to handle context menu items.
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextManager, IWDContextMenuEvent contextEvent)
    {
        //@@begin wdOnContextMenu(IWDContextMenuManager contextManager, IWDContextMenuEvent contextEvent)
        //@@end
    }
}
