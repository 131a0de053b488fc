// Stand-in for IWDBeforeAction of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDBeforeAction {
}
