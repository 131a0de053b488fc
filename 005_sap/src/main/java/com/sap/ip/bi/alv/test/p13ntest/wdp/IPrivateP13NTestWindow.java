package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the window controller. The event handler id pairs the handler name with the
 * window name and the P13NTest component class name.
 */
public interface IPrivateP13NTestWindow extends IPublicP13NTestWindow
{
    /**
     * Default plug event.
     */
    IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
        "onPlugDefault",
        "P13NTestWindow",
        "com.sap.ip.bi.alv.test.p13ntest.P13NTest");

    /**
     * Default plug event.
     */
    void onPlugDefault(IWDCustomEvent wdEvent);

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
        private static final long serialVersionUID = -3792395287760373037L;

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
            // Because the constructor is private, handler values can only be created inside this
            // interface.
            super(eventHandler, validation, parameters);
        }

    }
}
