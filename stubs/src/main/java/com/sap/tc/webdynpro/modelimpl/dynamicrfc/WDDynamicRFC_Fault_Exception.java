// Stand-in for WDDynamicRFC_Fault_Exception of the web UI framework runtime: an ABAP exception raised by a called function module.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;

public class WDDynamicRFC_Fault_Exception extends ApplicationFaultException {
    private static final long serialVersionUID = 1L;

    public WDDynamicRFC_Fault_Exception(String message) {
        super(message);
    }
}
