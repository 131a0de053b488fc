// Stand-in for IWDRepository of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.repository.api;

public interface IWDRepository {
    default java.lang.Object getRepositoryModel(java.lang.Class a0) {
        throw new UnsupportedOperationException("getRepositoryModel");
    }
}
