package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * The private component interface: it extends the public one with access to the used 'ALV'
 * component and with action creation.
 */
public interface IPrivateALVGroupingTableTest extends IPublicALVGroupingTableTest {
    // region Declared Components

    /**
     * Returns the interface controller of used component with name 'ALV'.
     */
    public IExternalALVInterface wdGetALVInterface();

    /**
     * Returns the component usage of used component with name 'ALV'.
     */
    public IWDComponentUsage wdGetALVComponentUsage();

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

    /**
     * Low-level representation of the supported eventhandlers
     */
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -7592232439706073751L;

		/**
		 * The constructor is private, so instances can only be declared inside this class.
		 */
		private WDActionEventHandler(String name, boolean performServerEvent, Object[] localized) {
            super(name, performServerEvent, localized);
        }
    }

    // endregion
}
