// Stand-in for IWDApplicationStateChangeReturn of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDApplicationStateChangeReturn {
}
