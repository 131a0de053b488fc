// Stand-in for WDHotkey of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public enum WDHotkey {
    CTRL_1, CTRL_2, CTRL_3, CTRL_B, CTRL_E, CTRL_G, CTRL_L, CTRL_P;
}
