// Stand-in for WDVisibility of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public enum WDVisibility {
    BLANK, NONE, VISIBLE;
}
