package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * The private window interface: it extends the public one with the default inbound plug handler
 * and with action creation.
 */
public interface IPrivateALVGroupingTableTestWindow extends IPublicALVGroupingTableTestWindow {
    /**
     * The three strings are the handler method, window and component names. They must stay equal
     * to onPlugDefault, ALVGroupingTableTestWindow and the ALVGroupingTableTest class name.
     */
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
            "ALVGroupingTableTestWindow", "com.sap.ip.bi.alv.testapps.alvgroupingtabletest.ALVGroupingTableTest");

    // region Inbound plugs

    /**
     * Event handler for the default inbound plug.
     * 
     * @param wdEvent The event - wrapped in the generic interface IWDCustomEvent which allows access to the parameter values
     */
    public void onPlugDefault(IWDCustomEvent wdEvent);

    // endregion

    // region Action methods

    /**
     * Creates a wrapper for an action.
     * 
     * @param eventHandler The event handler for which the wrapper will be created.
     * @param id An identifier to allow multiple sources of the same type within a view.
     * @return a wrapper for the action
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String id);

    /**
     * Creates a wrapper for a named action.
     * 
     * @param eventHandler The event handler for which the wrapper will be created.
     * @param id An identifier to allow multiple sources of the same type within a view.
     * @param actionName Name of action to use
     * @return a wrapper for the action
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String actionName);

    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = 5600202506821430706L;

		/**
		 * The constructor is private, so handler instances can only be declared inside this class.
		 */
		private WDActionEventHandler(String name, boolean performServerEvent, Object[] localized) {
            super(name, performServerEvent, localized);
        }
    }

    // endregion
}
