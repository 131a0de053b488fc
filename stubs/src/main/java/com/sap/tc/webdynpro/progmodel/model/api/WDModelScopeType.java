// Stand-in for WDModelScopeType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.model.api;

public enum WDModelScopeType {
    APPLICATION_SCOPE;
}
