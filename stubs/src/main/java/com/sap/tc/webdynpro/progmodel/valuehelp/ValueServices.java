// Stand-in for ValueServices of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.valuehelp;

public class ValueServices {
    public ValueServices() {
    }
    public static java.lang.Object getInstance() {
        throw new UnsupportedOperationException("getInstance");
    }
}
