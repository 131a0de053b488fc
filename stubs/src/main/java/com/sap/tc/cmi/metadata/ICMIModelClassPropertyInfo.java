// Stand-in for ICMIModelClassPropertyInfo of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.metadata;

public interface ICMIModelClassPropertyInfo {
    default java.lang.Object getDataType() {
        throw new UnsupportedOperationException("getDataType");
    }
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
}
