package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the window controller ALVGroupingWindow.
 */
public interface IPrivateALVGroupingWindow extends IPublicALVGroupingWindow
{

    /**
     * Use this method to create new actions.
     * 
     * @param handler the event handler of the action
     * @param name the desired name or null (for default name)
     * @return a new instance of IWDAction
     * @see WDActionEventHandler
     */

    public IWDAction wdCreateAction(WDActionEventHandler handler, String name);
    /**
     * Use this method to create new actions with named parameters.
     * 
     * @param handler the event handler of the action
     * @param name the desired name or null (for default name)
     * @param namedParameterList list of named parameters
     * @return a new instance of IWDAction
     * @see WDActionEventHandler
     */

    public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String namedParameterList);

    /**
     * Enumeration class for event handlers.
     */

    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        /**
         * Changing this value breaks deserialization of previously serialized handler values.
         */
        private static final long serialVersionUID = -8049526060168359415L;
        /**
         * The constructor is private and no handler constants are declared, so this window defines
         * no action handlers.
         */
        private WDActionEventHandler(String name, boolean validates, Object[] spec)
        {
            super(name, validates, spec);
        }
    }

    /**
     * Event handler called on event "onPlugDefault" at "ALVGroupingWindow".
     */

    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVGroupingWindow", "com.sap.bi.alv.examples.alvgrouping.ALVGrouping");
    /**
     * Its name matches the handler name carried by WD_EVENTHANDLER_ON_PLUG_DEFAULT, together with
     * the window and the component name.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent);

}
