// Stand-in for IWDIOSEnvironment of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

public interface IWDIOSEnvironment extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    /**
     * This stub throws UnsupportedOperationException instead of returning the runtime's table of
     * supported applications.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSResultStringTable getSupportedApplications(com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a0, com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a1) {
        throw new UnsupportedOperationException("getSupportedApplications");
    }
}
