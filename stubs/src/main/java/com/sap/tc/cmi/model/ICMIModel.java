// Stand-in for ICMIModel of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.model;

public interface ICMIModel {
    default com.sap.tc.cmi.metadata.ICMIModelInfo associatedModelInfo() {
        throw new UnsupportedOperationException("associatedModelInfo");
    }
}
