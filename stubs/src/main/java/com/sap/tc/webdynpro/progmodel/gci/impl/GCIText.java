// Stand-in for GCIText of the web UI framework runtime: a text of a component's text pool.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDText;

public class GCIText implements IWDText, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final Class owner;
    private final String key;

    public GCIText(Class owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String toString() {
        return key;
    }
}
