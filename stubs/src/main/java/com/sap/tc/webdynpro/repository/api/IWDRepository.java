// Stand-in for IWDRepository of the web UI framework runtime: hands out repository models.
package com.sap.tc.webdynpro.repository.api;

public interface IWDRepository {
    IWDRepositoryModel getRepositoryModel(Class modelInterface);
}
