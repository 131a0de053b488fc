// Stand-in for WDModelScopeType of the web UI framework runtime: the scope in which model instances are shared.
package com.sap.tc.webdynpro.progmodel.model.api;

public enum WDModelScopeType {
    APPLICATION_SCOPE;
}
