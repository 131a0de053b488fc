// Stand-in for GCIEventHandlerId of the web UI framework runtime: an event handler of a controller.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;

public class GCIEventHandlerId implements IWDEventHandlerId, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String controllerName;
    private final String controllerClass;

    public GCIEventHandlerId(String name, String controllerName, String controllerClass) {
        this.name = name;
        this.controllerName = controllerName;
        this.controllerClass = controllerClass;
    }

    public String getName() {
        return name;
    }

    public String getControllerName() {
        return controllerName;
    }

    public String toString() {
        return controllerClass + "." + name;
    }
}
