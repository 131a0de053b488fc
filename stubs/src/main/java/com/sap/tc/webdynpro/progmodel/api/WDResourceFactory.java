// Stand-in for WDResourceFactory of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public class WDResourceFactory {
    public WDResourceFactory() {
    }
    public static com.sap.tc.webdynpro.progmodel.api.IWDInputStream createInputStream(byte[] a0) {
        throw new UnsupportedOperationException("createInputStream");
    }
    public static com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource createResource(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {
        throw new UnsupportedOperationException("createResource");
    }
    public static com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource getSystemResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDSystemResourceId a0) {
        throw new UnsupportedOperationException("getSystemResource");
    }
}
