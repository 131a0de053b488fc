// Stand-in for CMIModelType of the common model interface of the web UI framework: the kind of a model, named by its provider.
package com.sap.tc.cmi.metadata;

public abstract class CMIModelType {
    private final String name;

    protected CMIModelType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
