// Stand-in for WDBusinessGraphicsDimension of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.graphics.api;

public enum WDBusinessGraphicsDimension {
    PSEUDO_THREE, THREE, TWO;
}
