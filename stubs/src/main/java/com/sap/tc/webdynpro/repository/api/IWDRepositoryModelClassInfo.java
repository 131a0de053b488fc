// Stand-in for IWDRepositoryModelClassInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.repository.api;

public interface IWDRepositoryModelClassInfo {
}
