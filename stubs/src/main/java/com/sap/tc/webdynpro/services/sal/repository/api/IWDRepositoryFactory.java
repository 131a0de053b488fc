// Stand-in for IWDRepositoryFactory of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.repository.api;

public interface IWDRepositoryFactory {
    default com.sap.tc.webdynpro.repository.api.IWDRepository getRepository(java.lang.Object a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("getRepository");
    }
    default java.lang.Object getVariant(java.lang.String a0) {
        throw new UnsupportedOperationException("getVariant");
    }
}
