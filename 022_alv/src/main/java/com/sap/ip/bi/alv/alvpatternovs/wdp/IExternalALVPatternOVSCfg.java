/*
 * Declares the configuration-side external controller interface, which adds nothing beyond
 * wdGetAPI. Its nested WD helper casts a generic external controller interface to this type, or
 * checks whether it is one, through GCIComponentHelper.
 */
package com.sap.ip.bi.alv.alvpatternovs.wdp;

public  interface IExternalALVPatternOVSCfg extends com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface {

    public com.sap.tc.webdynpro.progmodel.api.IWDExternalController wdGetAPI();

    public static final class WD {

        public static final com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVSCfg cast(com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface controllerinterface) {
            return (com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVSCfg)com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.castTo(controllerinterface,com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVSCfg.class);
        }

        public static final boolean isTypeOf(com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface controllerinterface) {
            // Null is reported as not of this type without calling the helper.
            if (controllerinterface == null) {
                return false;   
            }
            return com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.isInstanceOf(controllerinterface,com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVSCfg.class);
        }

        /**
         * WD is never instantiated; it only carries the static cast and isTypeOf methods.
         */
        private WD() {} 
    }

}
