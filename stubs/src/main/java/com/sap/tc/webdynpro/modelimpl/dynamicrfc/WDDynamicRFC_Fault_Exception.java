// Stand-in for WDDynamicRFC_Fault_Exception of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class WDDynamicRFC_Fault_Exception extends RuntimeException {
    public WDDynamicRFC_Fault_Exception() {
    }
}
