// Stand-in for WDTextViewDesign of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public enum WDTextViewDesign {
    EMPHASIZED, HEADER1, HEADER2, HEADER3, HEADER4, LEGEND, MONOSPACE, REFERENCE, STANDARD;
}
