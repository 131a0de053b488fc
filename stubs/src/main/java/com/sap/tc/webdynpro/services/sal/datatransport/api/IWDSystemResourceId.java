// Stand-in for IWDSystemResourceId of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.datatransport.api;

public interface IWDSystemResourceId {
}
