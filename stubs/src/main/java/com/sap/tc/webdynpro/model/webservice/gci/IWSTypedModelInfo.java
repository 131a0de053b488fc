// Stand-in for IWSTypedModelInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.model.webservice.gci;

public interface IWSTypedModelInfo {
    default void registerModelClass(com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory a0, java.lang.String a1) {
        throw new UnsupportedOperationException("registerModelClass");
    }
}
