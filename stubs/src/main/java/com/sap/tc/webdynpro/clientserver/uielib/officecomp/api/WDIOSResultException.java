// Stand-in for WDIOSResultException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

public class WDIOSResultException extends RuntimeException {
    public WDIOSResultException() {
    }
}
