// Stand-in for WDRepository of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.repository.api;

public class WDRepository {
    public WDRepository() {
    }
    public static com.sap.tc.webdynpro.services.sal.repository.api.IWDRepositoryFactory getRepositoryFactory() {
        throw new UnsupportedOperationException("getRepositoryFactory");
    }
}
