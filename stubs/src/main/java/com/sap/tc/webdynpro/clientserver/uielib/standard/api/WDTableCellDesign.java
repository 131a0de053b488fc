// Stand-in for WDTableCellDesign of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public enum WDTableCellDesign {
    BADVALUE_DARK, BADVALUE_LIGHT, BADVALUE_MEDIUM, CRITICALVALUE_DARK, CRITICALVALUE_LIGHT, CRITICALVALUE_MEDIUM, GOODVALUE_DARK, GOODVALUE_LIGHT, GOODVALUE_MEDIUM, GROUP_LEVEL1, GROUP_LEVEL2, GROUP_LEVEL3, KEY_MEDIUM, NEGATIVE, POSITIVE, STANDARD, TWO;
}
