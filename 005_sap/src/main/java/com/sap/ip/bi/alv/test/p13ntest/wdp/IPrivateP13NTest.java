package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * This is the interface for the private controller event/action and coding
 * access for the controller implementation.
 */

public interface IPrivateP13NTest extends IPublicP13NTest
{
    /**
     * Returns the external interface of the used WDALV component.
     * 
     * @return the WDALV component's external interface
     */
    IExternalALVInterface wdGetWDALVInterface();

    /**
     * Returns the component usage information.
     * 
     * @return the component usage for the WDALV component
     */
    IWDComponentUsage wdGetWDALVComponentUsage();

    /**
     * Own Action for the Controller.
     * 
     * @param wdActionEventHandler
     *            the handler to use
     * @param wdActionLabel
     *            the action label to use
     */
    IWDAction wdCreateAction(
        final WDActionEventHandler wdActionEventHandler,
        final String wdActionLabel);

    /**
     * Own Action for the Controller.
     * 
     * @param wdActionEventHandler
     *            the handler to use
     * @param wdActionName
     *            the action name to use
     * @param wdActionLabel
     *            the action label to use
     */
    IWDAction wdCreateNamedAction(
        final WDActionEventHandler wdActionEventHandler,
        final String wdActionName,
        final String wdActionLabel);

    /**
     * Event handler enum.
     */
    static final class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        /**
         * Fixed serial id, so serialized handler values stay compatible while the class fields
         * stay the same.
         */
        private static final long serialVersionUID = -2060616301711399225L;

        /**
         * Constructor.
         *
         * @param eventHandler
         *            event handler name
         * @param validation
         *            true if validation
         * @param parameters
         *            array of parameter definitions
         */
        private WDActionEventHandler(
            final String eventHandler,
            final boolean validation,
            final Object[] parameters) {
            // GCIActionEventHandlerEnum keeps the handler name, validation flag and parameter
            // definitions. Because the constructor is private, values can only be created inside
            // this interface.
            super(eventHandler, validation, parameters);
        }

    }
}
