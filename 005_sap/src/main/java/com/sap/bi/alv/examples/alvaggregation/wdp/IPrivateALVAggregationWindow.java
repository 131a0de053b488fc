/*
 * Private API of the window controller, adding action creation and the default inbound plug
 * handler onPlugDefault to the public window API.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVAggregationWindow extends IPublicALVAggregationWindow {
    /**
     * Identifies the onPlugDefault handler declared below by handler name, window name and
     * component name; renaming that method without changing this string leaves the id pointing at
     * the old name.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
            "ALVAggregationWindow", "com.sap.bi.alv.examples.alvaggregation.ALVAggregation");

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

    /**
     * Handler enum with no constants; instances can only be built inside this class.
     */
    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = 6822953057878275450L;

        private WDActionEventHandler(String id, boolean restoreFlag, Object[] params) {
            super(id, restoreFlag, params);
        }

    }

    public void onPlugDefault(IWDCustomEvent event);

}
