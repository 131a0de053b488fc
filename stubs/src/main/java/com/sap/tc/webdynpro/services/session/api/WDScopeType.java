// Stand-in for WDScopeType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.session.api;

public enum WDScopeType {
    APPLICATION_SCOPE;
}
