/*
 * Declares the external controller interface a component offers for the OVS pattern: it looks up
 * attribute info for a named field, sets the column-layout column count and maps a view element to
 * its column name. The nested WD helper turns a generic external controller interface into this
 * type, or tests whether it is one, through GCIComponentHelper.
 */
package com.sap.ip.bi.alv.alvpatternovs.wdp;

public  interface IExternalALVPatternOVS extends com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface {

    public com.sap.tc.webdynpro.progmodel.api.IWDExternalController wdGetAPI();

    public com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo getAttributeInfoForOVS(java.lang.String field);

    public void setLayoutColCount(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount layoutColCount);

    public java.lang.String getColumnNameOfViewElement(com.sap.tc.webdynpro.progmodel.api.IWDViewElement ui_element);

    public static final class WD {

        public static final com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVS cast(com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface controllerinterface) {
            // Lets GCIComponentHelper.castTo resolve the instance for this interface class, then
            // casts the result to the interface type.
            return (com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVS)com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.castTo(controllerinterface,com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVS.class);
        }

        public static final boolean isTypeOf(com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface controllerinterface) {
            // A null argument yields false at once, so the helper is never called with null.
            if (controllerinterface == null) {
                return false;   
            }
            return com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.isInstanceOf(controllerinterface,com.sap.ip.bi.alv.alvpatternovs.wdp.IExternalALVPatternOVS.class);
        }

        /**
         * The private constructor keeps WD a static-only holder.
         */
        private WD() {} 
    }

}
