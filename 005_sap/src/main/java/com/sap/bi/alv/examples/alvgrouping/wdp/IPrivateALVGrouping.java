package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the component ALVGrouping.
 */
public interface IPrivateALVGrouping extends IPublicALVGrouping
{

    /**
     * Accesses the used interface controller.
     * 
     * @return the instance of the controller
     */

    public IExternalALVTable wdGetALVInterface();

    /**
     * Accesses the used component usage.
     * 
     * @return the component Usage
     */

    public IWDComponentUsage wdGetALVComponentUsage();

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
        private static final long serialVersionUID = 2433712922662429572L;
        /**
         * The constructor is private and the class declares no handler constants. No values of
         * this type exist to pass to wdCreateAction or wdCreateNamedAction.
         */
        private WDActionEventHandler(String name, boolean validates, Object[] spec)
        {
            super(name, validates, spec);
        }
    }

}
