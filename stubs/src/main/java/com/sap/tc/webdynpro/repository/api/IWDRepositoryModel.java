// Stand-in for IWDRepositoryModel of the web UI framework runtime: a repository model (its interface names its classes and relations).
package com.sap.tc.webdynpro.repository.api;

public interface IWDRepositoryModel {
}
