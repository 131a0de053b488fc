// Stand-in for WDPersonalizationAccessor of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public class WDPersonalizationAccessor {
    public WDPersonalizationAccessor() {
    }
    public com.sap.tc.cm.ccm.factory.api.ICcmFactory getCcmFactory() {
        throw new UnsupportedOperationException("getCcmFactory");
    }
    public static com.sap.tc.webdynpro.progmodel.api.WDPersonalizationAccessor getInstance(java.lang.Object a0) {
        throw new UnsupportedOperationException("getInstance");
    }
    public void setPersonalizationHandler(com.sap.tc.webdynpro.progmodel.api.IWDViewElement a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("setPersonalizationHandler");
    }
}
