// Stand-in for WDTableDesign of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public enum WDTableDesign {
    ALTERNATING, STANDARD, TRANSPARENT, TRANSPARENT_WITH_GRID;
}
