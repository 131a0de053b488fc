/*
 * Private controller API for the component. It adds action creation and access to the component
 * usage named ALV and its interface controller to the public context API it extends.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateALVAggregation extends IPublicALVAggregation {
    public IExternalALVTable wdGetALVInterface();

    public IWDComponentUsage wdGetALVComponentUsage();

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

    /**
     * Handler enum holding no constants; its private constructor keeps instances inside this
     * class.
     */
    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = 8359633601373323310L;

        private WDActionEventHandler(String id, boolean restoreFlag, Object[] params) {
            super(id, restoreFlag, params);
        }

    }

}
