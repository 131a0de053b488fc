// Stand-in for GCIMessage of the web UI framework runtime: a message of a component's message pool.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public class GCIMessage implements IWDMessage, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final Class owner;
    private final String key;
    private final WDMessageType type;

    public GCIMessage(Class owner, String key, WDMessageType type) {
        this.owner = owner;
        this.key = key;
        this.type = type;
    }

    public String getMessageKey() {
        return key;
    }

    public WDMessageType getType() {
        return type;
    }

    public String toString() {
        return owner.getName() + ":" + key + " (" + type + ")";
    }
}
