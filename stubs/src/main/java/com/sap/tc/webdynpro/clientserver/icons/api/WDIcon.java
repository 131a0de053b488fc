// Stand-in for WDIcon of the web UI framework runtime: the framework's own icon set. Its images are not
// available here, so the set is empty.
package com.sap.tc.webdynpro.clientserver.icons.api;

public enum WDIcon {
    ;

    public String getResourceName() {
        return name();
    }
}
