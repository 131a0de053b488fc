// Stand-in for IWDIOSFactory of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

/**
 * Both getters throw UnsupportedOperationException in this stub instead of returning the runtime's
 * environment or spreadsheet object.
 */
public interface IWDIOSFactory extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSEnvironment getEnvironment() {
        throw new UnsupportedOperationException("getEnvironment");
    }
    default com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSSpreadsheet getSpreadsheet() {
        throw new UnsupportedOperationException("getSpreadsheet");
    }
}
