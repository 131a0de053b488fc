// Stand-in for WDIOSFactoryException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

public class WDIOSFactoryException extends RuntimeException {
    public WDIOSFactoryException() {
    }
}
