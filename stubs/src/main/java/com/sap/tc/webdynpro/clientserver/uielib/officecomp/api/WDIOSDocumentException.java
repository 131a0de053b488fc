// Stand-in for WDIOSDocumentException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

public class WDIOSDocumentException extends RuntimeException {
    public WDIOSDocumentException() {
    }
}
