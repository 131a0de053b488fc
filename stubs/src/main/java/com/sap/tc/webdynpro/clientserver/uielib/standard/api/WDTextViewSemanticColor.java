// Stand-in for WDTextViewSemanticColor of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public enum WDTextViewSemanticColor {
    CRITICAL, DIMINISHED, MARKED1, MARKED2, NEGATIVE, POSITIVE, STANDARD;
}
