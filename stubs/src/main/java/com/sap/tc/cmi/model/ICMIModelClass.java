// Stand-in for ICMIModelClass of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.model;

public interface ICMIModelClass {
    default com.sap.tc.cmi.metadata.ICMIModelClassInfo associatedModelClassInfo() {
        throw new UnsupportedOperationException("associatedModelClassInfo");
    }
}
