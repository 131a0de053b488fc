// Stand-in for GCIEventId of the web UI framework runtime: an event of a component (name, component, component class).
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;

public class GCIEventId implements IWDEventId, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String componentName;
    private final String componentClass;

    public GCIEventId(String name, String componentName, String componentClass) {
        this.name = name;
        this.componentName = componentName;
        this.componentClass = componentClass;
    }

    public String getName() {
        return name;
    }

    public String getComponentName() {
        return componentName;
    }

    public String toString() {
        return componentClass + "." + name;
    }
}
